package ui.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Variant 0 builds the permission dialog, and any other value builds the timer cancellation
 * dialog. Both use the same Surface layout and pass onGrant then onDeny to their content.
 */
public final class PermissionSurface implements p3.n_2 {

    public final p3.a_2 onDeny;
    public final p3.a_2 onGrant;
    public final int variant;

    /**
     * The constructor takes onGrant before onDeny, although the fields are declared the other way
     * round, so callers must keep this order.
     */
    public PermissionSurface(p3.a_2 onGrant, p3.a_2 onDeny, int variant) {
        this.variant = variant;
        this.onGrant = onGrant;
        this.onDeny = onDeny;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0 -> {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1233136329, change, -1,
                                "com.smarttoolsdev.screenlightlamp.ui.components.PermissionDialog.<anonymous> (BrightnessController.kt:311)");
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;

                    // Same Surface masks as the error dialog: 121 keeps only shape and color, and
                    // 0xC00000 marks the content static. The key identifies this lambda's group
                    // across recompositions.
                    SurfaceKt.Surface_T9BRK9s(
                            null,
                            theme.getShapes(c, i).getMedium(),
                            theme.getColorScheme(c, i).getSurface_0d7_KjU(),
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(
                                    1879219598,
                                    true,
                                    new PermissionDialogContent(this.onGrant, this.onDeny),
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
                return c3.q.a;
            }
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
                    int i = MaterialTheme.$stable;

                    // The cancellation content receives onGrant as its first action and onDeny as
                    // its second.
                    SurfaceKt.Surface_T9BRK9s(
                            null,
                            theme.getShapes(c, i).getMedium(),
                            theme.getColorScheme(c, i).getSurface_0d7_KjU(),
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(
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
                return c3.q.a;
            }
        }
    }
}
