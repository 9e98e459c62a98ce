package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.analytics.AnalyticsManager

@Composable
private fun RowScope.TopBarActionContent(analyticsManager: AnalyticsManager, showNavIcon: State<Boolean>, dialogVisible: MutableState<Boolean>) {
    // The button shows only while the nav icon is hidden.
    if (!showNavIcon.value) {
        // Handler is remembered per analyticsManager, so recomposition reuses it.
        IconButton(
            onClick = remember(analyticsManager) { HeaderButtonAction(analyticsManager, dialogVisible, 0) as () -> Unit },
            content = PresetsScreenLambdas.premiumLambda as @Composable () -> Unit
        )
    }
}

/** The button as a composable lambda, the form PresetsTopAppBarLambda hands to the top bar's actions slot. */
fun TopBarActionContentLambda(
    analyticsManager: AnalyticsManager,
    showNavIcon: State<Boolean>,
    dialogVisible: MutableState<Boolean>
): @Composable RowScope.() -> Unit = { TopBarActionContent(analyticsManager, showNavIcon, dialogVisible) }
