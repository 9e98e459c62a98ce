/*
 * A no-argument function object that starts one outside activity from the app's context, chosen by
 * kind. Each branch builds a single Intent and hands it to startActivity.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.smarttoolsdev.screenlightlamp.R

/**
 * Click action of the settings rows that leave the app. kind 1 opens the system write-settings
 * screen for this app, 2 shares the app's store link, any other kind opens the privacy policy.
 */
class OpenSettingsAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The package: URI points the screen at this app's own entry, not at a list of all
            // apps.
            1 -> context.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
            )
            2 -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
                // A null title gives the plain system chooser, so the user picks the sharing app
                // each time and no default app is used.
                context.startActivity(Intent.createChooser(send, null))
            }
            else -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)))
            )
        }
    }
}
