/*
 * Row content that draws one Text whose string is picked from the granted flag fixed at
 * construction, passing on the composer it receives and zero changed flags; since the flag is
 * final, a changed permission state needs a new instance.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ui.interop.TextKt;
import androidx.compose.runtime.Composer;

/**
 * Label of the write-settings grant button (RowScope content): "Granted" once the permission is
 * held, otherwise "Grant".
 */
public final class GrantButtonLabel implements Function3 {
    public final boolean granted;

    public GrantButtonLabel(boolean granted) {
        this.granted = granted;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // Mask 131070 keeps every parameter but the text at its default.
        TextKt.Text__4IGK_g(this.granted ? "Granted" : "Grant", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
