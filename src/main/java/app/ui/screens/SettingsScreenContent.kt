package app.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ads.AdManager
import ads.ConsentManager
import app.analytics.AnalyticsManager
import app.billing2.ProductInfo
import app.billing2.PurchaseManager
import app.session.SettingsViewModel
import app.screen.MainContentLambda
import ui.components.BooleanStateSetter
import ui.components.DialogSlot
import com.smarttoolsdev.screenlightlamp.MainActivity
import com.smarttoolsdev.screenlightlamp.R
import com.smarttoolsdev.screenlightlamp.ui.theme.AppColors

/**
 * Renders the settings screen from state and controllers passed in. Which cards appear depends on
 * the ad-free, purchase and consent values read during composition.
 */
public class SettingsScreenContent(
    private val scrollState: ScrollState,
    private val expanded: Boolean,
    private val prefs: ConsentManager,
    private val adFreeState: State<Boolean>,
    private val adLoader: AnalyticsManager,
    private val adLoading: State<ProductInfo?>,
    private val adVisible: MutableState<Boolean>,
    private val activity: MainActivity?,
    private val viewModel: PurchaseManager,
    private val purchaseState: State<Boolean>,
    private val adController: AdManager,
    private val removeAdsDialog: MutableState<Boolean>,
    private val context: Context,
    private val darkMode: Boolean,
    private val timerState: SettingsViewModel,
    private val onBack: () -> Unit,
    offset: Long,
) {
    /**
     * Declared as an operator so the instance can be called directly with the padding values from
     * the enclosing scaffold.
     */
    @Composable
    public operator fun invoke(paddingValues: PaddingValues) {
        // Order matters. The outer insets go outside the scroll so they stay fixed. The 16/24 dp
        // padding sits inside the scroll and moves with the content. The 600 dp cap applies to the
        // scrolled content.
        val modifier = Modifier.Companion
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .widthIn(max = 600.dp)

        val arrangement = Arrangement.spacedBy(24.dp)
        val alignment = Alignment.Start
        Column(
            modifier = modifier,
            verticalArrangement = arrangement,
            horizontalAlignment = alignment,
        ) {

            // Exactly one of the two cards is shown. When the ad-free flag changes, the read here
            // triggers recomposition and swaps them.
            if (!adFreeState.value) {
                val fillMaxWidth = Modifier.Companion.fillMaxWidth()
                val dimGradientDrawable = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                Card(fillMaxWidth, colors = dimGradientDrawable) {
                    // These locals read the class properties through the outer receiver and pass
                    // them on unchanged.
                    val adLoader = this@SettingsScreenContent.adLoader
                    val adLoading = this@SettingsScreenContent.adLoading
                    val adVisible = this@SettingsScreenContent.adVisible
                    SettingsPremiumCardContent(adLoader, adLoading, adVisible)
                }
            } else {
                val fillMaxWidth = Modifier.Companion.fillMaxWidth()
                // The accent is tinted to 10% opacity so the card reads as a highlight rather than
                // a solid block.
                val dimColor = AppColors.premiumAccent.copy(alpha = 0.1f)
                val dimGradientColors = CardDefaults.cardColors(containerColor = dimColor)
                Card(fillMaxWidth, colors = dimGradientColors) {
                    val context = this@SettingsScreenContent.activity
                    val viewModel = this@SettingsScreenContent.viewModel
                    PremiumActiveCardContent(context, viewModel)
                }
            }


            // The temporary removal row appears only when both flags are false. A true value in
            // either hides it.
            if (!adFreeState.value && !purchaseState.value) {
                androidx.compose.material3.Card(modifier = Modifier.Companion.fillMaxWidth()) {
                    val useCryptoLocalStorage = Modifier.Companion.fillMaxWidth().padding(20.dp)
                    val widthProbe = Arrangement.SpaceBetween
                    val start = Alignment.CenterVertically
                    Row(
                        useCryptoLocalStorage,
                        widthProbe, verticalAlignment = start
                    ) {
                        // The weight lets the icon and text take the leftover width, so the button
                        // at the end keeps its own size.
                        Row(
                            modifier = Modifier.Companion
                                .weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Companion.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Block,
                                contentDescription = null,
                                modifier = Modifier.Companion.size(24.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            val depth0 = Arrangement.Top
                            val columnAlignment = Alignment.Start
                            Column(verticalArrangement = depth0, horizontalAlignment = columnAlignment) {
                                Text(
                                    text = "Remove Ads Temporarily",
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Text(
                                    text = "Watch an ad for 1 hour ad-free",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                        // Kept with remember so the same click handler survives recomposition
                        // instead of being rebuilt on every pass.
                        val onClick = androidx.compose.runtime.remember { BooleanStateSetter(removeAdsDialog, 13) as () -> Unit }
                        // The enabled flag comes from a plain call, so its value is whatever
                        // isRewardedReady() returned when this row last composed.
                        Button(
                            onClick = onClick,
                            modifier = Modifier.Companion.height(40.dp),
                            enabled = adController.isRewardedReady(),
                            content = WatchAdButtonContentLambda,
                        )
                    }
                }
            }

            val title = stringResource(R.string.brightness_auto_title)
            // The expanded flag only changes which subtitle string is shown. The title and action
            // stay the same.
            val subtitle = if (expanded) {
                stringResource(R.string.brightness_auto_subtitle_boost)
            } else {
                stringResource(R.string.brightness_auto_subtitle)
            }
            val icon = ComposableSingletons2.brightnessIcon as @Composable () -> Unit
            val onClick = SettingsActionsLambda(context, expanded) as @Composable () -> Unit
            SettingsItem(title, subtitle, icon, onClick)

            val title2 = stringResource(R.string.keep_screen_on_title)
            val subtitle2 = stringResource(R.string.keep_screen_on_subtitle)
            val icon2 = ComposableSingletons2.lightbulbIcon as @Composable () -> Unit
            // This row takes its own pair of inputs (the dark-mode flag and the timer state)
            // rather than the context used by the brightness row above.
            val onClick2 = SettingsActionsLambda(darkMode, timerState) as @Composable () -> Unit
            SettingsItem(title2, subtitle2, icon2, onClick2)

            // Only offered when the consent status reports 3
            if (prefs.consentInfo.consentStatus == 3) {
                val title3 = stringResource(R.string.privacy_options_button_text)
                val subtitle3 = stringResource(R.string.change_consent_subtitle)
                val icon3 = ComposableSingletons2.securityIcon as @Composable () -> Unit
                val onClick3 = @Composable {
                    Button(
                        onClick = remember(activity) {
                            MainContentLambda(activity, 3)
                        },
                        content = SettingsLambdas.lambda1363689379
                    )
                }
                SettingsItem(title3, subtitle3, icon3, onClick3)
            }

            val title4 = stringResource(R.string.feedback_rate_title)
            val subtitle4 = stringResource(R.string.feedback_rate_subtitle)
            val icon4 = ComposableSingletons2.schoolIcon as @Composable () -> Unit
            val onClick4 = DialogSlot(onBack, 6) as @Composable () -> Unit
            SettingsItem(title4, subtitle4, icon4, onClick4)

            val title5 = stringResource(R.string.support_more_title)
            val subtitle5 = stringResource(R.string.support_more_subtitle)
            val icon5 = ComposableSingletons2.settingsSectionContent as @Composable () -> Unit
            // The support and privacy policy rows call the same lambda with the same context. Only
            // the second argument, 0 here and 1 below, differs.
            val onClick5 = SettingsButtonLambda(context, 0) as @Composable () -> Unit
            SettingsItem(title5, subtitle5, icon5, onClick5)

            val title6 = stringResource(R.string.privacy_policy_title)
            val subtitle6 = stringResource(R.string.privacy_policy_subtitle)
            val icon6 = ComposableSingletons2.privacyTipIcon as @Composable () -> Unit
            val onClick6 = SettingsButtonLambda(context, 1) as @Composable () -> Unit
            SettingsItem(title6, subtitle6, icon6, onClick6)

            // The footer card is unconditional and always renders last in the column.
            val fillMaxWidth2 = Modifier.Companion.fillMaxWidth()
            ElevatedCard(
                modifier = fillMaxWidth2,
                content = SettingsCardContent,
            )
        }
    }
}
