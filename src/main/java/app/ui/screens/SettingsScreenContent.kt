/*
 * Builds the settings screen as a scrollable column. The constructor gathers the state holders,
 * managers and callbacks, and invoke composes the screen from them. A top card switches on the
 * ad-free state between an upsell card and a premium-active card. A rewarded-ad card follows only
 * when both the ad-free and purchase flags are false. Setting rows are built through SettingsItem
 * from a title, subtitle, icon composable and action composable, and the privacy-options row
 * depends on the consent manager's status. State values are read during composition, so a change
 * to adFreeState, purchaseState or productInfo recomposes the affected parts, and an ElevatedCard
 * footer ends the column.
 */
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
import ui.components.ButtonSlot
import com.smarttoolsdev.screenlightlamp.MainActivity
import com.smarttoolsdev.screenlightlamp.R
import com.smarttoolsdev.screenlightlamp.ui.theme.AppColors

/**
 * Everything the screen needs arrives as constructor properties, so invoke takes only the padding.
 * The State and MutableState holders are created by the caller; this class only reads them or
 * passes them on to child content.
 */
public class SettingsScreenContent(
    private val scrollState: ScrollState,
    private val canWriteSettings: Boolean,
    private val consentManager: ConsentManager,
    private val adFreeState: State<Boolean>,
    private val analyticsManager: AnalyticsManager,
    private val productInfo: State<ProductInfo?>,
    private val showPremiumDialog: MutableState<Boolean>,
    private val activity: MainActivity?,
    private val purchaseManager: PurchaseManager,
    private val purchaseState: State<Boolean>,
    private val adManager: AdManager,
    private val showAdFreeDialog: MutableState<Boolean>,
    private val context: Context,
    private val keepAwake: Boolean,
    private val settingsViewModel: SettingsViewModel,
    private val onShowTutorial: () -> Unit,
    tempAdFreeMinutesLeft: Long,
) {
    /**
     * Because invoke is an operator, an instance is called like a function, for example
     * content(paddingValues), inside some other composable that supplies the padding.
     */
    @Composable
    public operator fun invoke(paddingValues: PaddingValues) {
        // Modifier order matters here. The outer padding comes before verticalScroll, so the
        // supplied padding stays outside the scrolled area. The 16dp horizontal and 24dp vertical
        // padding comes after it, so that padding scrolls along with the cards.
        val modifier = Modifier.Companion
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .widthIn(max = 600.dp)

        // spacedBy puts 24dp between each pair of adjacent children and adds none before the first
        // card or after the footer.
        val arrangement = Arrangement.spacedBy(24.dp)
        val alignment = Alignment.Start
        Column(
            modifier = modifier,
            verticalArrangement = arrangement,
            horizontalAlignment = alignment,
        ) {

            // Exactly one of the two cards below is composed. Because adFreeState.value is read
            // here, a change in that flag swaps the cards on the next recomposition.
            if (!adFreeState.value) {
                val fillMaxWidth = Modifier.Companion.fillMaxWidth()
                val upsellCardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                Card(fillMaxWidth, colors = upsellCardColors) {
                    val analyticsManager = this@SettingsScreenContent.analyticsManager
                    val productInfo = this@SettingsScreenContent.productInfo
                    val showPremiumDialog = this@SettingsScreenContent.showPremiumDialog
                    // The MutableState itself is passed, not its value, so the card content can
                    // write the flag that the caller owns.
                    SettingsPremiumCardContent(analyticsManager, productInfo, showPremiumDialog)
                }
            } else {
                val fillMaxWidth = Modifier.Companion.fillMaxWidth()
                // The active card uses the premium accent colour at 10% alpha as a light tint
                // instead of a theme container colour.
                val activeCardColor = AppColors.premiumAccent.copy(alpha = 0.1f)
                val activeCardColors = CardDefaults.cardColors(containerColor = activeCardColor)
                Card(fillMaxWidth, colors = activeCardColors) {
                    val activity = this@SettingsScreenContent.activity
                    val purchaseManager = this@SettingsScreenContent.purchaseManager
                    PremiumActiveCardContent(activity, purchaseManager)
                }
            }


            // This card needs both flags to be false, unlike the top card, which checks only
            // adFreeState. For example, adFreeState false with purchaseState true shows the upsell
            // card above but hides this one.
            if (!adFreeState.value && !purchaseState.value) {
                androidx.compose.material3.Card(modifier = Modifier.Companion.fillMaxWidth()) {
                    val rowModifier = Modifier.Companion.fillMaxWidth().padding(20.dp)
                    val rowArrangement = Arrangement.SpaceBetween
                    val rowAlignment = Alignment.CenterVertically
                    Row(
                        rowModifier,
                        rowArrangement, verticalAlignment = rowAlignment
                    ) {
                        // weight(1f) gives the icon-and-text group the width left over after the
                        // button is measured. Long text then wraps, and the button keeps its place
                        // at the end of the row.
                        Row(
                            modifier = Modifier.Companion
                                .weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Companion.CenterVertically
                        ) {
                            // With a null contentDescription, accessibility services skip the
                            // icon, and the title text beside it is what gets announced.
                            Icon(
                                imageVector = Icons.Filled.Block,
                                contentDescription = null,
                                modifier = Modifier.Companion.size(24.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            val columnArrangement = Arrangement.Top
                            val columnAlignment = Alignment.Start
                            Column(verticalArrangement = columnArrangement, horizontalAlignment = columnAlignment) {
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
                        // remember has no keys, so the click handler is created once for this call
                        // site and reused across recompositions. It keeps the showAdFreeDialog
                        // holder that was captured on first composition.
                        val onClick = androidx.compose.runtime.remember { BooleanStateSetter(showAdFreeDialog, 13) as () -> Unit }
                        // enabled is computed by calling adManager.isRewardedReady() each time
                        // this block composes.
                        Button(
                            onClick = onClick,
                            modifier = Modifier.Companion.height(40.dp),
                            enabled = adManager.isRewardedReady(),
                            content = WatchAdButtonContentLambda,
                        )
                    }
                }
            }

            // stringResource resolves against the current configuration, so these texts follow
            // locale changes on recomposition.
            val brightnessTitle = stringResource(R.string.brightness_auto_title)
            // The canWriteSettings flag only changes which subtitle string is shown. The title and action
            // stay the same.
            val brightnessSubtitle = if (canWriteSettings) {
                stringResource(R.string.brightness_auto_subtitle_boost)
            } else {
                stringResource(R.string.brightness_auto_subtitle)
            }
            // Each row's icon is a shared composable from SettingsScreenLambdas. It is cast to the
            // plain composable function type that SettingsItem accepts.
            val brightnessIcon = SettingsScreenLambdas.brightnessIcon as @Composable () -> Unit
            // The action object is created again on every composition of the column, because it is
            // not wrapped in remember.
            val brightnessAction = SettingsActionsLambda(context, canWriteSettings) as @Composable () -> Unit
            SettingsItem(brightnessTitle, brightnessSubtitle, brightnessIcon, brightnessAction)

            val keepAwakeTitle = stringResource(R.string.keep_screen_on_title)
            val keepAwakeSubtitle = stringResource(R.string.keep_screen_on_subtitle)
            val keepAwakeIcon = SettingsScreenLambdas.lightbulbIcon as @Composable () -> Unit
            // This row takes its own pair of inputs (the keep-awake flag and the view model)
            // rather than the context used by the brightness row above.
            val keepAwakeAction = SettingsActionsLambda(keepAwake, settingsViewModel) as @Composable () -> Unit
            SettingsItem(keepAwakeTitle, keepAwakeSubtitle, keepAwakeIcon, keepAwakeAction)

            // Only offered when the consent status reports 3
            if (consentManager.consentInfo.consentStatus == 3) {
                val privacyOptionsTitle = stringResource(R.string.privacy_options_button_text)
                val privacyOptionsSubtitle = stringResource(R.string.change_consent_subtitle)
                val privacyOptionsIcon = SettingsScreenLambdas.securityIcon as @Composable () -> Unit
                // Unlike the other rows, this action is written inline, and it wraps a Button
                // around the shared manage label.
                val privacyOptionsAction = @Composable {
                    Button(
                        onClick = remember(activity) {
                            // Keying remember on activity rebuilds the click handler only when a
                            // different activity instance, or null, is passed in. Otherwise it is
                            // reused.
                            MainContentLambda(activity, 3)
                        },
                        content = SettingsButtonLabels.manageLabel
                    )
                }
                SettingsItem(privacyOptionsTitle, privacyOptionsSubtitle, privacyOptionsIcon, privacyOptionsAction)
            }

            // This row's click goes to the onShowTutorial callback supplied by the caller, while
            // its text comes from the feedback_rate string resources.
            val tutorialTitle = stringResource(R.string.feedback_rate_title)
            val tutorialSubtitle = stringResource(R.string.feedback_rate_subtitle)
            val tutorialIcon = SettingsScreenLambdas.schoolIcon as @Composable () -> Unit
            // ButtonSlot wraps the callback into the composable action slot that SettingsItem
            // expects.
            val tutorialAction = ButtonSlot(onShowTutorial, 6) as @Composable () -> Unit
            SettingsItem(tutorialTitle, tutorialSubtitle, tutorialIcon, tutorialAction)

            val shareTitle = stringResource(R.string.support_more_title)
            val shareSubtitle = stringResource(R.string.support_more_subtitle)
            val shareIcon = SettingsScreenLambdas.shareIcon as @Composable () -> Unit
            // The share row and the privacy-policy row below use the same SettingsButtonLambda
            // type with the same context. They differ only in the integer argument.
            val shareAction = SettingsButtonLambda(context, 0) as @Composable () -> Unit
            SettingsItem(shareTitle, shareSubtitle, shareIcon, shareAction)

            val privacyPolicyTitle = stringResource(R.string.privacy_policy_title)
            val privacyPolicySubtitle = stringResource(R.string.privacy_policy_subtitle)
            val privacyPolicyIcon = SettingsScreenLambdas.privacyTipIcon as @Composable () -> Unit
            val privacyPolicyAction = SettingsButtonLambda(context, 1) as @Composable () -> Unit
            // Rows appear in the order they are composed here, since the column has no sorting or
            // keys.
            SettingsItem(privacyPolicyTitle, privacyPolicySubtitle, privacyPolicyIcon, privacyPolicyAction)

            val footerModifier = Modifier.Companion.fillMaxWidth()
            // The footer is the last child of the column, so it gets 24dp of spacing above it, and
            // below it only the column's inner vertical padding.
            ElevatedCard(
                modifier = footerModifier,
                content = SettingsCardContent,
            )
        }
    }
}
