/*
 * Lists each reward with its icon and four display strings, so screens read every text for one
 * reward from a single constant.
 */
package ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector

/** The rewards a rewarded ad unlocks, as the offer, success dialogs and header chips show them. */
enum class BadgeType(
    val icon: ImageVector,
    val label: String,
    val title: String,
    val description: String,
    val duration: String
) {
    /**
     * duration, and the numbers inside title and description, are plain text; changing them
     * changes only what is shown, not any time span held here.
     */
    PREMIUM_TRIAL(Icons.Default.Star, "Premium", "30-Minute Premium Trial", "All premium scenes unlocked for 30 minutes", "30 minutes"),
    AD_FREE(Icons.Default.Block, "Ad-free", "1 Hour Ad-Free", "No ads for 1 hour", "1 hour"),
    EXTENDED_TIMERS(Icons.Default.Timer, "Extended", "24 Hours Extended Timers", "Timers longer than 1 hour for 24 hours", "24 hours")
}
