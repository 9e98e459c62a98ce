package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The premium-scene dialog's fixed contents, held as composable lambdas under the names
// PresetsScreenLambdas wraps. The button labels take no RowScope: a ComposableLambda wrapping
// another one only passes the arity-2 cast (Composer, changed).

/** The premium-scene dialog's button labels and texts. */
object PremiumDialogLabels {
    /** Label of the watch-ad button. */
    @JvmField val WATCH_AD: @Composable () -> Unit = { Text("Watch ad: 30 min free") }
    /** Label of the dismiss button. */
    @JvmField val NOT_NOW: @Composable () -> Unit = { Text("Not now") }
    /** Label of the upgrade button. */
    @JvmField val UPGRADE: @Composable () -> Unit = { Text("Upgrade") }
    /** The dialog text: the trial offer. */
    @JvmField val TRIAL_OFFER: @Composable () -> Unit = { Text("Watch a short ad to use every premium scene for 30 minutes.") }
    /** The dialog text: the purchase offer. */
    @JvmField val PURCHASE_OFFER: @Composable () -> Unit = { Text("Or upgrade once to unlock them for good.") }
}
