package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The premium-scene dialog's fixed contents (ComposableSingletons of PresetsScreen.kt), held as
// composable lambdas under the names PresetsScreenLambdas wraps. The button labels take no RowScope:
// a ComposableLambda wrapping another one only passes the arity-2 cast (Composer, changed).

/** Labels of the watch-ad button (PRIMARY) and of the dismiss button (SECONDARY). */
object PresetsSlotLambda {
    @JvmField val PRIMARY: @Composable () -> Unit = { Text("Watch ad: 30 min free") }
    @JvmField val SECONDARY: @Composable () -> Unit = { Text("Not now") }
}

/** Label of the upgrade button. (A companion field, as an object's own INSTANCE is taken.) */
class PresetsContentLambda private constructor() {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = { Text("Upgrade") }
    }
}

/** The dialog text: the trial offer. */
class PresetsActionLambda private constructor() {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = { Text("Watch a short ad to use every premium scene for 30 minutes.") }
    }
}

/** The dialog text: the purchase offer. */
class PresetsLabelLambda private constructor() {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = { Text("Or upgrade once to unlock them for good.") }
    }
}
