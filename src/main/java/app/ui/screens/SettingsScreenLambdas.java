/*
 * Keeps eight shared composable wrappers for the settings screen's icons, each built by
 * composableLambdaInstance from a fixed key, tracked set to false and the body class's singleton.
 * Code that reads these fields shares one wrapper each, so the object and its key stay the same on
 * every composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* Shared composable lambda instances, keyed by their compose group ids. */
public abstract class SettingsScreenLambdas {
    /**
     * Each key here must equal the id its lambda passes to traceEventStart, as the shown icon
     * lambdas do. Changing only one side breaks that match. tracked is false, and the shown bodies
     * are stateless singletons with no captured fields.
     */
    public static final ComposableLambda settingsBackIcon = ComposableLambdaKt.composableLambdaInstance(-497201068, false, SettingsBackIconLambda.INSTANCE);
    /**
     * Fields initialize in declaration order, once per class load, and every screen that reads one
     * shares the same instance.
     */
    public static final ComposableLambda brightnessIcon = ComposableLambdaKt.composableLambdaInstance(1340916775, false, BrightnessIconLambda.INSTANCE);
    public static final ComposableLambda lightbulbIcon = ComposableLambdaKt.composableLambdaInstance(759135248, false, LightbulbIconLambda.INSTANCE);
    /**
     * All eight keys differ; a repeated key would give two icons the same group id.
     */
    public static final ComposableLambda securityIcon = ComposableLambdaKt.composableLambdaInstance(-655173900, false, SecurityIconLambda.INSTANCE);
    public static final ComposableLambda schoolIcon = ComposableLambdaKt.composableLambdaInstance(1629956847, false, SchoolIconLambda.INSTANCE);
    /**
     * To change what an icon draws, edit its body class, because the wrapper here only pairs that
     * body with its key.
     */
    public static final ComposableLambda shareIcon = ComposableLambdaKt.composableLambdaInstance(-1794188850, false, ShareIconLambda.INSTANCE);
    public static final ComposableLambda privacyTipIcon = ComposableLambdaKt.composableLambdaInstance(-923367251, false, PrivacyTipIconLambda.INSTANCE);
    public static final ComposableLambda bugReportIcon = ComposableLambdaKt.composableLambdaInstance(215647699, false, BugReportIconLambda.INSTANCE);
}
