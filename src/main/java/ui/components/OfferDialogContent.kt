/*
 * Draws the offer dialog's body from a BadgeType, taking the icon and title from it and leaving
 * every action to the caller's callbacks. RewardedAdOfferSurface places it inside a rounded
 * Surface. The enabled flag both locks the Watch Ad button and switches its label to Loading...,
 * so the caller controls whether the ad can be started yet.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.smarttoolsdev.screenlightlamp.ui.theme.AccentPrimary
import com.smarttoolsdev.screenlightlamp.ui.theme.AccentSecondary

/** Content of the offer dialog: gradient header, reward info card and the two action buttons. */
@Composable
internal fun OfferDialogContent(
    rewardType: BadgeType,
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    enabled: Boolean
) {
    // The outer Box stacks its children, so the gradient band is drawn first and the column on top
    // of it. With 24 dp of padding, the white 48 dp icon sits 24 to 72 dp from the top, inside the
    // 100 dp band.
    Box {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Brush.horizontalGradient(listOf(AccentPrimary, AccentSecondary)))
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the icon; the card below
            // names the reward in text.
            Icon(
                imageVector = rewardType.icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color.White
            )
            // The 32 dp bottom padding separates the white heading from the card, which uses
            // surfaceVariant instead of the gradient.
            Text(
                text = "Watch Ad & Get Reward",
                modifier = Modifier.padding(top = 8.dp, bottom = 32.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                Text(
                    text = rewardType.title,
                    modifier = Modifier.padding(16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each button has a weight of 1f, so the two split the row evenly after the 12 dp
                // gap.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f)
                ) {
                    Text("Cancel")
                }
                // Only this button follows enabled; Cancel stays active so the dialog can still be
                // closed while the ad loads.
                Button(
                    onClick = onWatchAd,
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AccentPrimary,
                        contentColor = Color.White
                    )
                ) {
                    // Example: enabled false shows a disabled Loading... button, and enabled true
                    // shows Watch Ad wired to onWatchAd.
                    Text(if (enabled) "Watch Ad" else "Loading...")
                }
            }
        }
    }
}
