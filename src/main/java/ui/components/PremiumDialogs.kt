/*
 * Builds the premium dialogs as Material 3 alert dialogs: an offer listing three features with a
 * buy button, a success notice, and a failure notice with retry. The offer's button state comes
 * from the product and the ads-removed flag. The top-level wrapper turns the Settings screen's
 * loading flag into a null product and never reports ads as removed. Feature rows share
 * FeatureItem, and the success and failure buttons come from ButtonSlot, which draws its labels
 * from DialogConstants.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.billing2.ProductInfo
import com.smarttoolsdev.screenlightlamp.ui.theme.AppColors

/** The premium purchase dialogs, static for the Java restart lambdas. */
object PremiumDialogs {
    /** Purchase offer: the premium features and the product's price. Buying waits for the product. */
    @JvmStatic
    @Composable
    fun SimplePremiumDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        premiumProduct: ProductInfo?,
        adsRemoved: Boolean
    ) {
        // Dismissing with back or an outside tap calls onDismiss, the same action as the Not now
        // button.
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = { Icon(Icons.Default.Star, contentDescription = null, tint = AppColors.premiumAccent) },
            title = { Text("Upgrade to Premium") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    FeatureItem(Icons.Default.Palette, "All colour scenes")
                    FeatureItem(Icons.Default.Timer, "Extended sleep timers")
                    FeatureItem(Icons.Default.Block, "No ads")
                }
            },
            confirmButton = {
                Button(onClick = onConfirm, enabled = premiumProduct != null && !adsRemoved) {
                    // Label and enablement read the same two inputs. adsRemoved true shows
                    // Purchased and disables the button even when a product is present. A product
                    // that is not yet bought shows its price and enables the button. No product
                    // shows Loading... and disables it. Through the top-level wrapper, priceState
                    // true therefore gives Loading..., and Purchased never appears there because
                    // adsRemoved is false.
                    Text(
                        when {
                            adsRemoved -> "Purchased"
                            // premiumProduct is smart-cast to non-null here because the branch
                            // condition has just checked it; price is inserted as given, with no
                            // formatting.
                            premiumProduct != null -> "Buy for ${premiumProduct.price}"
                            else -> "Loading..."
                        }
                    )
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Not now") } }
        )
    }

    /** Shown after a completed purchase (PremiumSuccessDialog). */
    @JvmStatic
    @Composable
    fun SuccessDialog(onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = { Icon(Icons.Default.CheckCircle, contentDescription = null, tint = AppColors.premiumAccent) },
            title = { Text("Welcome to Premium!") },
            text = { Text("Thank you for your purchase. All premium features are unlocked and ads are removed.") },
            confirmButton = ButtonSlot(onDismiss, 3) as @Composable () -> Unit
        )
    }

    /** A failed purchase (PremiumErrorDialog): Retry and Cancel. */
    @JvmStatic
    @Composable
    fun ErrorDialog(onDismiss: () -> Unit, onRetry: () -> Unit, errorMessage: String) {
        // onRetry goes to slot 1 and onDismiss to slot 2. The slot number picks the label, not the
        // action, so changing a number relabels a button without changing what it does.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Purchase failed") },
            text = { Text(errorMessage) },
            confirmButton = ButtonSlot(onRetry, 1) as @Composable () -> Unit,
            dismissButton = ButtonSlot(onDismiss, 2) as @Composable () -> Unit
        )
    }

    /**
     * JvmStatic gives Java callers, such as the restart lambdas, a static
     * PremiumDialogs.FeatureItem instead of a call through the object's instance.
     */
    @JvmStatic
    @Composable
    fun FeatureItem(icon: ImageVector, text: String) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description leaves the icon unannounced, so accessibility services
            // read only the text beside it.
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.premiumAccent)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

// The purchase offer under the plain name and arguments the Settings screen uses. There the upsell
// that opens it shows only without premium, and priceState (product or restore loading) holds the
// price back.
@Composable
fun SimplePremiumDialog(onDismiss: () -> Unit, onPurchase: () -> Unit, productInfo: ProductInfo?, priceState: Boolean) =
    PremiumDialogs.SimplePremiumDialog(onDismiss, onPurchase, productInfo.takeUnless { priceState }, adsRemoved = false)

/** Button labels that ButtonSlot composes: 0 reward success, 1-3 the premium dialogs above. */
object DialogConstants {
    // JvmField exposes each lambda as a static field that Java reads directly; the RowScope
    // receiver matches what a Button's content slot receives.
    @JvmField val rewardedSuccessContent: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val errorDialogButtonLambda: @Composable RowScope.() -> Unit = { Text("Retry") }
    @JvmField val errorDialogTextButtonLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val premiumSuccessButtonLambda: @Composable RowScope.() -> Unit = { Text("Continue") }
}
