/*
 * Adapts a composable lambda into a navigation destination's content. content forwards NavHost's
 * scope, entry and the current composer to invoke, which casts them and runs homeContent inside a
 * trace bracket. caseIndex only picks the trace key and label; every index otherwise does the
 * same.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry

class ComposableContentLambda(
    val homeContent: ComposableLambda,
    val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * The route's content as NavHost's composable destinations take it. It runs [invoke] with
     * NavHost's scope and entry and the current composer.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { invoke(this, it, currentComposer, 0) }

    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?) {
        // Case 0 and any other index take identical steps, so NavHostContent's registrations with
        // index 0 and 1 render the same Home content.
        when (caseIndex) {
            0 -> {
                val animatedContentScope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-1635748374, changed, -1, "com.example.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:126)")
                }
                // Passes 0 as the changed flags instead of forwarding changed, which only reaches
                // the trace event; scope and entry are cast but not used.
                homeContent.invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                val animatedContentScope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-183401944, changed, -1, "com.example.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:222)")
                }
                homeContent.invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
