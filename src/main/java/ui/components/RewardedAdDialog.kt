/*
 * Builds the rewarded-ad dialogs and a status chip from a BadgeType and strings the caller
 * supplies; none of them hold state. The offer dialog wraps OfferDialogContent in a rounded
 * Surface, and the success dialog is an AlertDialog whose body is SuccessDialogContent. The chip
 * shows the reward icon next to a remaining-time string the caller has already formatted. Every
 * way out of each dialog calls the caller's onDismiss.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.smarttoolsdev.screenlightlamp.ui.theme.AccentPrimary

@Composable
fun RewardedAdOfferDialog(
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    enabled: Boolean,
    rewardType: BadgeType
) {
    // Turning off usePlatformDefaultWidth lets the content set its own size, so the Surface's 16
    // dp padding sets the margin from the screen edges. A back press or an outside tap calls
    // onDismiss, the same as Cancel.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        RewardedAdOfferSurface(rewardType, onDismiss, onWatchAd, enabled)
    }
}

/**
 * Private, so the offer dialog is the only way to show it; it adds a surface with 24 dp rounded
 * corners behind the content.
 */
@Composable
private fun RewardedAdOfferSurface(
    rewardType: BadgeType,
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    enabled: Boolean
) {
    Surface(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(24.dp)
    ) {
        OfferDialogContent(rewardType, onDismiss, onWatchAd, enabled)
    }
}

@Composable
fun RewardedAdSuccessDialog(
    onDismiss: () -> Unit,
    rewardType: BadgeType,
    remainingTime: String
) {
    // The OK button and any dismissal both call onDismiss, so this dialog has one outcome.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("OK")
            }
        },
        icon = {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                tint = AccentPrimary
            )
        },
        title = {
            Text("Reward Unlocked!")
        },
        text = {
            SuccessDialogContent(rewardType, remainingTime)
        }
    )
}

/**
 * The default onClick does nothing, but the Card still takes taps; its background is AccentPrimary
 * at 10% alpha.
 */
@Composable
fun ActiveRewardChip(
    rewardType: BadgeType,
    remainingTime: String,
    onClick: () -> Unit = {}
) {
    Card(
        onClick = onClick,
        modifier = Modifier.padding(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = AccentPrimary.copy(alpha = 0.1f)
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = rewardType.icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AccentPrimary
            )
            Text(
                text = remainingTime,
                color = AccentPrimary,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
