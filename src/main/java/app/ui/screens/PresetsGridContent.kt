package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.session.ScenesViewModel

@Composable
fun PresetsGridContent(
    modifier: Modifier,
    isWide: Boolean,
    isTall: Boolean,
    viewModel: ScenesViewModel,
    presets: State<List<List<String>>>,
    logger: AnalyticsManager?,
    onRefresh: () -> Unit,
    isLoading: State<Boolean>,
    isPremium: State<Boolean>,
    selectedPreset: MutableState<List<String>?>,
    showDialog: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Grid selection
        val columns = when {
            // Four columns only when both wide and tall.
            isWide && isTall -> 4
            // One roomy dimension gives three columns, neither gives two.
            isWide || isTall -> 3
            else -> 2
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(columns), verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One cell per preset. Each preset is a list of strings, and that list is what ends up
            // in selectedPreset.
            items(presets.value) { preset ->
                PresetGrid(
                    viewModel = viewModel,
                    preset = preset,
                    onRefresh = onRefresh,
                    isRefreshing = isLoading.value,
                    isTablet = false, onShowAd = { watchAd ->
                        if (viewModel.canArmTimer()) {
                            // The preset is stored before showDialog is set, so the dialog never
                            // opens with a stale or null selection.
                            selectedPreset.value = preset
                            showDialog.value = true
                            logger?.logScreenView("show_ad_dialog", "button_click")
                            // Every press that passes canArmTimer opens the dialog and logs the
                            // view. Only a press with watchAd set uses up an arming chance.
                            if (watchAd) {
                                viewModel.useTimerArmingChance()
                            }
                        }
                    }, isPremium = isPremium.value
                )
            }
        }
    }
}
