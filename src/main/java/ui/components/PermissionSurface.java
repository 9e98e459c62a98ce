/*
 * One Function2 class serves as the body of two different dialogs, chosen by variant. Variant 0
 * wraps BrightnessControllerKt.PermissionDialogContent, and every other value wraps
 * TimerCancellationDialogContent. Both branches share the same steps: a skip check on the change
 * bits, bracketed tracing, and a Surface with the theme's medium shape and surface color. They
 * differ only in the trace and lambda keys and in the content placed inside. Both pass onGrant and
 * onDeny to the content in that order.
 */
package ui.components;

import androidx.compose.material3.MaterialTheme;
import ui.interop.ColorSchemes;
import ui.interop.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionSurface implements Function2 {

    /**
     * In the non-zero variant the same two callbacks go to TimerCancellationDialogContent; what
     * they do there is decided by that class.
     */
    public final Function0 onDeny;
    public final Function0 onGrant;
    public final int variant;

    /**
     * The parameter order here is onGrant, onDeny, variant, which differs from the field
     * declaration order; callers must follow the parameter order.
     */
    public PermissionSurface(Function0 onGrant, Function0 onDeny, int variant) {
        this.variant = variant;
        this.onGrant = onGrant;
        this.onDeny = onDeny;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Example: variant 0 draws the permission dialog body, while 1, 7 or -1 all take the
        // default branch and draw the timer cancellation body.
        switch (this.variant) {
            case 0 -> {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                // Uses the same rule as the other branch: the low two bits must equal 2 and the
                // composer must allow skipping before the previous output is reused.
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace start here is paired with the end event after the Surface
                        // call; both run only while tracing is active.
                        ComposerKt.traceEventStart(1233136329, change, -1,
                                "com.smarttoolsdev.screenlightlamp.ui.components.PermissionDialog.<anonymous> (BrightnessController.kt:311)");
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeFlags = MaterialTheme.$stable;

                    // The theme values are read through the current composer, so the surface's
                    // shape and color follow the enclosing MaterialTheme.
                    SurfaceKt.Surface_T9BRK9s(
                            null,
                            theme.getShapes(c, themeFlags).getMedium(),
                            ColorSchemes.getSurface_0d7_KjU(theme.getColorScheme(c, themeFlags)),
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    1879219598,
                                    true,
                                    (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
                                        // Reads the final fields when the content runs, so it uses
                                        // the callbacks given at construction; the content is
                                        // called with 0 change flags.
                                        BrightnessControllerKt.PermissionDialogContent(this.onGrant, this.onDeny, contentComposer, 0);
                                        return Unit.INSTANCE;
                                    },
                                    c,
                                    54
                            ),
                            c,
                            0xC00000,
                            121
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, including negative ones.
            default -> {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(433429149, change, -1,
                                "com.smarttoolsdev.screenlightlamp.ui.components.TimerCancellationDialog.<anonymous> (TimerCancellationDialog.kt:21)");
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeFlags = MaterialTheme.$stable;

                    // Unlike the permission branch, this passes a TimerCancellationDialogContent
                    // object as the content instead of a Java lambda. A new object is created on
                    // each pass through this branch.
                    SurfaceKt.Surface_T9BRK9s(
                            null,
                            theme.getShapes(c, themeFlags).getMedium(),
                            ColorSchemes.getSurface_0d7_KjU(theme.getColorScheme(c, themeFlags)),
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    -244376798,
                                    true,
                                    new TimerCancellationDialogContent(this.onGrant, this.onDeny),
                                    c,
                                    54
                            ),
                            c,
                            0xC00000,
                            121
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Each branch returns Unit itself, so no code after the switch is needed.
                return Unit.INSTANCE;
            }
        }
    }
}
