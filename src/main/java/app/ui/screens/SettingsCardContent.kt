package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.smarttoolsdev.screenlightlamp.R

/**
 * Receiver is ColumnScope so this can fill a card's content slot; it still adds its own padded
 * inner Column.
 */
val SettingsCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.appTitle),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.appTagline),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.rp_not_affiliated_reminder),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The year is passed as a format argument here, not stored in the string resource.
        Text(
            text = stringResource(R.string.copyright_template, 2025),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
