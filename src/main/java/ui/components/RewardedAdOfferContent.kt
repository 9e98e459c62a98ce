/*
 * Renders the body of a rewarded-ad offer as a centered column: the offer's title, its description
 * in a muted color, then a row pairing a clock icon with the offer's duration.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.smarttoolsdev.screenlightlamp.ui.theme.AccentPrimary

@Composable
fun RewardedAdOfferContent(
    offer: BadgeType
) {
    // CenterHorizontally centers each child as a block. The TextAlign.Center on the texts below
    // also centers the wrapped lines inside each text, so long titles and descriptions stay
    // centered.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = offer.title,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = offer.description,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        // This 16dp gap is wider than the 8dp gap after the title, which sets the duration row
        // apart from the title and description above.
        Spacer(Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clock icon is decorative because its contentDescription is null; the duration
            // text next to it carries the meaning for accessibility.
            Icon(
                imageVector = Icons.Default.Schedule,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AccentPrimary
            )
            // The fixed English prefix is joined to offer.duration's string form. For example, a
            // duration string "30 min" shows as "Duration: 30 min".
            Text(
                text = "Duration: ${offer.duration}",
                color = AccentPrimary,
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
