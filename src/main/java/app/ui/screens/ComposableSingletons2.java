package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* Shared composable lambda instances, keyed by their compose group ids. */
public abstract class ComposableSingletons2 {
    /**
     * Each key here must equal the id its lambda passes to traceEventStart, as the shown icon
     * lambdas do. Changing only one side breaks that match. tracked is false, and the shown bodies
     * are stateless singletons with no captured fields.
     */
    public static final ComposableLambda settingsBackIcon = ComposableLambdaKt.composableLambdaInstance(-497201068, false, ArrowBackIconLambda.INSTANCE);
    // A Kotlin composable lambda is already a ComposableLambda and is held as it is: wrapped in
    // another, its receiver (Function3) form would fail ComposableLambdaImpl's cast.
    public static final ComposableLambda upgradeButtonContent = (ComposableLambda) (Object) UpgradeButtonContent2Kt.getUpgradeButtonContent2();
    /**
     * The SettingsLambdas fields are read while this class initializes, so they must already be
     * set by then or the field holds null. Like upgradeButtonContent they are held as they are.
     */
    public static final ComposableLambda lambdaNeg1859474624 = (ComposableLambda) (Object) SettingsLambdas.lambdaNeg1859474624;
    public static final ComposableLambda watchAdButtonContent = (ComposableLambda) (Object) WatchAdButtonContentKt.getWatchAdButtonContentLambda();
    /**
     * Fields initialize in declaration order, once per class load, and every screen that reads one
     * shares the same instance.
     */
    public static final ComposableLambda brightnessIcon = ComposableLambdaKt.composableLambdaInstance(1340916775, false, BrightnessIconLambda.INSTANCE);
    public static final ComposableLambda lightbulbIcon = ComposableLambdaKt.composableLambdaInstance(759135248, false, LightbulbIconLambda.INSTANCE);
    public static final ComposableLambda securityIcon = ComposableLambdaKt.composableLambdaInstance(-655173900, false, SecurityIconLambda.INSTANCE);
    public static final ComposableLambda lambda1363689379 = (ComposableLambda) (Object) SettingsLambdas.lambda1363689379;
    public static final ComposableLambda schoolIcon = ComposableLambdaKt.composableLambdaInstance(1629956847, false, SchoolIconLambda.INSTANCE);
    public static final ComposableLambda lambdaNeg1917332898 = (ComposableLambda) (Object) SettingsLambdas.lambdaNeg1917332898;
    public static final ComposableLambda settingsSectionContent = ComposableLambdaKt.composableLambdaInstance(-1794188850, false, ShareIconLambda.INSTANCE);
    public static final ComposableLambda lambdaNeg1046511299 = (ComposableLambda) (Object) SettingsLambdas.lambdaNeg1046511299;
    public static final ComposableLambda privacyTipIcon = ComposableLambdaKt.composableLambdaInstance(-923367251, false, PrivacyTipIconLambda.INSTANCE);
    public static final ComposableLambda lambdaNeg175689700 = (ComposableLambda) (Object) SettingsLambdas.lambdaNeg175689700;
    public static final ComposableLambda settingsCardContent = (ComposableLambda) (Object) SettingsCardContentKt.getSettingsCardContent();
    public static final ComposableLambda bugReportIcon = ComposableLambdaKt.composableLambdaInstance(215647699, false, BugReportIconLambda.INSTANCE);
}
