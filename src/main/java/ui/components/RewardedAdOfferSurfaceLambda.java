/*
 * Composable content that draws the rewarded ad offer on a rounded theme surface and places the
 * offer content inside it. The reward type, both callbacks and the enabled flag are captured at
 * construction and passed unchanged to the inner content on every composition. The body is skipped
 * when the changed flags and the composer allow it.
 */
package ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import ui.interop.ColorSchemes;
import ui.interop.Dp;
import ui.interop.RoundedCornerShapeKt;
import ui.interop.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Rounded surface that holds the rewarded ad offer content
public final class RewardedAdOfferSurfaceLambda implements Function2 {

    public final BadgeType rewardType;
    public final Function0 onDismiss;
    public final Function0 onWatchAd;
    public final boolean enabled;

    public RewardedAdOfferSurfaceLambda(BadgeType rewardType, Function0 onDismiss, Function0 onWatchAd, boolean enabled) {
        this.rewardType = rewardType;
        this.onDismiss = onDismiss;
        this.onWatchAd = onWatchAd;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 with a skipping composer means the earlier output is kept and
        // nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1487380, changed, -1,
                        "com.example.screenlightlamp.ui.components.RewardedAdOfferDialog.<anonymous> (RewardedAdDialog.kt:41)");
            }
            // The surface spans 90 percent of the available width, for example 324 dp of a 360 dp
            // wide window, and is clipped to corners rounded by 20 dp.
            Modifier modifier = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 0.9F),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20)));
            // The color is read from the current theme's color scheme on each run, so the surface
            // follows theme changes.
            long surfaceColor = ColorSchemes.getSurface_0d7_KjU(
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            SurfaceKt.Surface_T9BRK9s(modifier, null, surfaceColor, 0L, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1600057255, true,
                            (Function2<Composer, Integer, Unit>) (c, f) -> {
                                OfferDialogContentKt.OfferDialogContent(rewardType, onDismiss, onWatchAd, enabled, c, 0);
                                return Unit.INSTANCE;
                            }, composer, 54),
                    composer, 12582912, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
