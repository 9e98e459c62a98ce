package app.ui.screens;

import ui.interop.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.analytics.AnalyticsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.components.ButtonSlot;
import kotlin.Unit;

/* The presets screen's top app bar: the title with the trial chip, back, and the upgrade star. */
public final class PresetsTopAppBarLambda implements Function2 {
    // The trial minutes the title's chip shows.
    public final long $trialMinutes;
    public final State $titleState;
    public final Function0 $onBackClick;
    public final AnalyticsManager $logger;
    public final State $premiumPrices;
    public final MutableState<Boolean> $purchaseDialogVisible;

    /**
     * These captured values are passed on unchanged to the app bar slots that use them.
     */
    public PresetsTopAppBarLambda(long trialMinutes, State titleState, Function0 onBackClick, AnalyticsManager analyticsManager, State state, MutableState<Boolean> purchaseDialogVisible) {
        this.$trialMinutes = trialMinutes;
        this.$titleState = titleState;
        this.$onBackClick = onBackClick;
        this.$logger = analyticsManager;
        this.$premiumPrices = state;
        this.$purchaseDialogVisible = purchaseDialogVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Rebuild the app bar unless the low two change bits are 2 and the composer is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1502024653, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.PresetsScreen.<anonymous> (PresetsScreen.kt:95)");
            }
            // Fills the Material3 TopAppBar title, navigation icon and actions slots in that
            // order, leaving the modifier at its default. rememberComposableLambda keeps each slot
            // lambda under its key across recompositions, so a changed key gives that slot a new
            // identity. The actions slot is already a ComposableLambda (RowScope): wrapped in another,
            // its 3-argument call would fail the arity cast.
            AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(884046583, true, ScenesHeaderRowKt.ScenesHeaderRowLambda(this.$trialMinutes, this.$titleState), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-789543303, true, new ButtonSlot(this.$onBackClick, 4), composer, 54), (Function3) TopBarActionContentKt.TopBarActionContentLambda(this.$logger, this.$premiumPrices, this.$purchaseDialogVisible), 0.0f, null, null, null, composer, 3462, 242);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
