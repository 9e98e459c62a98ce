package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.session.Scene
import app.session.ScenesViewModel

@Composable
fun PresetsGridContent(
    modifier: Modifier,
    isTablet: Boolean,
    isLandscape: Boolean,
    viewModel: ScenesViewModel,
    analyticsManager: AnalyticsManager,
    onNavigateToHome: () -> Unit,
    isTrialActive: Boolean,
    purchasesActive: Boolean,
    selectedScene: Scene?,
    onSelectScene: (Scene?) -> Unit,
    onShowPremiumDialog: (Boolean) -> Unit,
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
            // Four columns only on a tablet in landscape.
            isTablet && isLandscape -> 4
            // Either one gives three columns, neither gives two.
            isTablet || isLandscape -> 3
            else -> 2
        }

        // One card per scene: the free ones, then the premium ones. A locked card stores its
        // scene before it opens the premium dialog, so the dialog never opens without one.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns), verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = SceneGridItems(
                viewModel, viewModel.activeScene.collectAsState(), analyticsManager, onNavigateToHome, rememberUpdatedState(isTrialActive),
                rememberUpdatedState(purchasesActive), CallbackState(selectedScene, onSelectScene), CallbackState(false, onShowPremiumDialog)
            )
        )
    }
}
