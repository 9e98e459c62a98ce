// Reaches the @PublishedApi internals used by the hand-expanded Box layout node.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import ads.AdManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.session.ScenesViewModel
import app.session.SettingsViewModel
import app.session.TimerState
import app.session.TimerViewModel
import ui.components.TimerOverlay

/**
 * Lays out a scaffold's content area as a Box-style layout node padded by the scaffold insets. The
 * node holds a navigation host and, while the timer is active, a timer overlay on top. invoke
 * unpacks its three untyped arguments as padding, composer and change bits, and skips all work
 * when those bits and the composer allow it. Otherwise it emits the node, sets its measure policy,
 * locals, key hash and modifier, and then composes the children inside it. The graph builder and
 * the stop action are remembered, and each is rebuilt only when one of its captured inputs
 * changes.
 */
class ScaffoldContent(
    val navController: NavHostController,
    val homeContent: ComposableLambda,
    val timerViewModel: TimerViewModel,
    val settingsViewModel: SettingsViewModel,
    val adManager: AdManager,
    val analytics: AnalyticsManager,
    val scenesViewModel: ScenesViewModel,
    val purchaseManager: PurchaseManager,
    val onShowTutorial: () -> Unit,
    val stateValue: androidx.compose.runtime.State<*>
) {
    @OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The casts fail with ClassCastException if a caller passes arguments in any other order
        // or of any other type.
        val values = p1 as PaddingValues
        val composer = p2 as Composer
        var bits = (p3 as Number).toInt()
        // When the caller sent no change information for the padding (bits 1 and 2 both clear),
        // the composer is asked directly. It marks 4 when the padding changed and 2 when it did
        // not.
        if ((bits and 6) == 0) {
            bits = bits or (if (composer.changed(values)) 4 else 2)
        }
        // Skipping needs bits 1 and 4 set and bit 0 clear. For example, bits 0 with unchanged
        // padding becomes 2, and 2 and 0x13 is 2, not 18, so the body still runs.
        if ((bits and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -2137526145, bits, -1,
                "com.smarttoolsdev.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous> (AppNavigation.kt:216)",
            )
            // Box node padded by the scaffold insets, content aligned to the top start
            val modifier = Modifier.padding(values)
            // Top-start alignment with propagateMinConstraints false, so children are not forced
            // up to the Box's minimum size.
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val companion = ComposeUiNode
            val constructor = companion.Constructor
            // Stops composition with an error when no applier is attached, because node creation
            // below needs one.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = companion.SetCompositeKeyHash
            // The key hash is kept in a remembered slot, so it is pushed to the node only on
            // insert or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, companion.SetModifier)
            val startDestination = HomeTab.INSTANCE.route
            composer.startReplaceGroup(-1224400529)
            // NavHostContent captures every one of these, so any changed dependency rebuilds it.
            // This keeps the graph from holding a stale view model or manager.
            val invalid = composer.changed(homeContent) or
                composer.changedInstance(timerViewModel) or
                composer.changedInstance(settingsViewModel) or
                composer.changedInstance(adManager) or
                composer.changedInstance(analytics) or
                composer.changedInstance(navController) or
                composer.changedInstance(scenesViewModel) or
                composer.changedInstance(purchaseManager) or
                composer.changed(onShowTutorial)
            // Composer.Empty means no value is stored yet, so the first composition always builds
            // the graph.
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = NavHostContent(1, adManager, analytics, purchaseManager, settingsViewModel, scenesViewModel, timerViewModel, navController, homeContent, onShowTutorial)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val graph = remembered as NavGraphBuilder.() -> Unit
            composer.endReplaceGroup()
            // The remembered lambda is handed to NavHost unchanged, so the host gets the same
            // builder instance until a dependency changes.
            NavHost(navController, startDestination, builder = graph)
            composer.startReplaceGroup(-1240414267)
            // Reading the state value during composition makes this scope recompose when the timer
            // state changes.
            val timerState = stateValue.value as TimerState
            // Wrapping the conditional in a group keeps the slot layout consistent whether or not
            // the overlay is present.
            composer.startReplaceGroup(-1240413080)
            if (timerState.isActive) {
                composer.startReplaceGroup(-1746271574)
                // timerState is included, so the stop action is rebuilt with the current state
                // rather than the one first captured.
                val invalidStop = composer.changedInstance(timerViewModel) or
                    composer.changedInstance(analytics) or
                    composer.changed(timerState)
                var rememberedStop = composer.rememberedValue()
                if (invalidStop || rememberedStop === Composer.Empty) {
                    rememberedStop = TimerCancelAction(timerViewModel, analytics, timerState, 1)
                    composer.updateRememberedValue(rememberedStop)
                }
                @Suppress("UNCHECKED_CAST")
                val onStop = rememberedStop as () -> Unit
                composer.endReplaceGroup()
                TimerOverlay(timerState, onStop)
            }
            // Closes the conditional group and then the timer group, in the reverse order they
            // were opened.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // Pairs with startReusableNode, so everything emitted above this point is a child of
            // the Box node.
            composer.endNode()
            if (isTraceInProgress()) traceEventEnd()
        }
        // Unit is returned as Any to fit the untyped lambda-style signature.
        return Unit
    }
}
