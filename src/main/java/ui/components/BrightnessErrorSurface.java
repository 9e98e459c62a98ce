/*
 * Composable lambda body that draws a Material 3 Surface, using the theme's medium shape and
 * surface color, and places the brightness error content inside it. The seven captured values are
 * passed unchanged to BrightnessControllerKt.BrightnessErrorContent through an inner remembered
 * lambda. When the change bits and the composer allow it, the whole body is skipped and the
 * previous output is kept.
 */
package ui.components;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.MaterialTheme;
import ui.interop.ColorSchemes;
import ui.interop.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrightnessErrorSurface implements Function2 {

    /**
     * All seven fields are set once in the constructor and only forwarded to the content call;
     * none is read or checked here.
     */
    public final String title;
    public final String message;
    public final Function0 onDismiss;
    public final boolean dismissible;
    public final Function0 onConfirm;
    public final boolean showCancel;
    public final Function0 onCancel;

    public BrightnessErrorSurface(String title, String message, Function0 onDismiss, boolean dismissible,
                                  Function0 onConfirm, boolean showCancel, Function0 onCancel) {
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
        this.onConfirm = onConfirm;
        this.showCancel = showCancel;
        this.onCancel = onCancel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The change bitmask arrives boxed as a Number and is unboxed before its low bits are
        // tested.
        int flags = ((Number) changed).intValue();
        // Skips only when the low two bits equal 2 and the composer reports it is skipping;
        // otherwise the surface and its content are recomposed.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Tracing is bracketed: a start event here is matched by the end event after the
            // Surface call, and both happen only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -471395814, flags, -1,
                        "com.smarttoolsdev.screenlightlamp.ui.components.BrightnessErrorDialog.<anonymous> (BrightnessController.kt:501)"
                );
            }

            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;

            // Shape and background are read through the composer from the active MaterialTheme, so
            // the surface follows whatever theme encloses it.
            CornerBasedShape shape = theme.getShapes(c, themeFlags).getMedium();
            long background = ColorSchemes.getSurface_0d7_KjU(theme.getColorScheme(c, themeFlags));

            // The trailing integer arguments are passed through exactly as given, and the content
            // is supplied as a remembered composable lambda.
            SurfaceKt.Surface_T9BRK9s(
                    null,
                    shape,
                    background,
                    0L,
                    0f,
                    0f,
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1229486411,
                            true,
                            (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
                                // Calls the content with 0 as its change flags, so it does not
                                // inherit any skip information from this call.
                                BrightnessControllerKt.BrightnessErrorContent(
                                        title,
                                        message,
                                        onDismiss,
                                        dismissible,
                                        onConfirm,
                                        showCancel,
                                        onCancel,
                                        contentComposer,
                                        0
                                );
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
        // Returns Unit on both the skipped and the drawn path.
        return Unit.INSTANCE;
    }
}
