package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler shared by two upgrade buttons. Both open the purchase dialog and record interest with
 * a source tag.
 */
public final class HeaderButtonAction implements Function0 {
    // 0: presets header button, otherwise the settings upgrade button
    public final int variant;
    public final AnalyticsManager $logger;
    public final MutableState<Boolean> $purchaseDialogVisible;

    public HeaderButtonAction(AnalyticsManager analyticsManager, MutableState<Boolean> purchaseDialogVisible, int variant) {
        this.variant = variant;
        this.$logger = analyticsManager;
        this.$purchaseDialogVisible = purchaseDialogVisible;
    }

    @Override
    public final Object invoke() {
        // Every nonzero variant takes the settings branch.
        switch (this.variant) {
            case 0:
                PresetsScreenKt.setShowDialog(this.$purchaseDialogVisible, true);
                this.$logger.logPremiumInterest("presets_header_button");
                return Unit.INSTANCE;
            default:
                PresetsScreenKt.setShowDialog(this.$purchaseDialogVisible, true);
                this.$logger.logPremiumInterest("settings_upgrade_button");
                return Unit.INSTANCE;
        }
    }
}
