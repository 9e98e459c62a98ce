/*
 * Supplies the two bodies of the settings premium card: an upsell offer and a thank-you shown once
 * premium is active. The upsell reads productInfo on each composition, and its Upgrade button runs
 * HeaderButtonAction with the shared showPremiumDialog state. The active card's Refresh button
 * runs ActivityLaunchAction with the activity and the purchase manager.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.billing2.ProductInfo
import app.billing2.PurchaseManager
import com.smarttoolsdev.screenlightlamp.MainActivity

/** Upsell card body: what premium gives, its price once loaded, and Upgrade (opens the purchase dialog). */
@Composable
fun ColumnScope.SettingsPremiumCardContent(
    analyticsManager: AnalyticsManager,
    productInfo: State<ProductInfo?>,
    showPremiumDialog: MutableState<Boolean>
) {
    // Both cards use the same 20 dp padding and 8 dp spacing, so swapping one for the other keeps
    // the layout steady.
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Go Premium", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // Until the product loads, the price suffix is empty. With a price of "4.99", the text
        // ends "and no ads for 4.99".
        Text(
            "All colour scenes, extended sleep timers and no ads" +
                (productInfo.value?.let { " for ${it.price}" } ?: ""),
            style = MaterialTheme.typography.bodyMedium
        )
        // Created once per analyticsManager and given the showPremiumDialog holder itself, so its
        // write reaches every reader of that state.
        Button(
            onClick = remember(analyticsManager) { HeaderButtonAction(analyticsManager, showPremiumDialog, 1) as () -> Unit },
            content = UpgradeButtonContent
        )
    }
}

/** Premium-active card body: thanks, and Refresh, which restores the purchases from the store. */
@Composable
fun ColumnScope.PremiumActiveCardContent(activity: MainActivity?, purchaseManager: PurchaseManager) {
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Premium active", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text("Thank you! All features are unlocked and ads are removed.", style = MaterialTheme.typography.bodyMedium)
        // activity may be null and is passed as is. The action is rebuilt only when the activity
        // or the purchase manager changes.
        Button(
            onClick = remember(activity, purchaseManager) { ActivityLaunchAction(activity, purchaseManager, 1) as () -> Unit },
            content = SettingsButtonLabels.refreshLabel
        )
    }
}
