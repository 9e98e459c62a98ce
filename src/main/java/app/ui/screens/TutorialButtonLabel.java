/*
 * Draws one fixed string as text with default styling. Four shared instances cover the tutorial
 * buttons, and each is wrapped under its own key in TutorialScreenLambdas.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.interop.TextKt;

/**
 * Stateless button label of the tutorial: the portrait Done, Skip and Next buttons' texts and the
 * landscape Skip button's text.
 */
public final class TutorialButtonLabel implements Function2 {
    public static final TutorialButtonLabel DONE = new TutorialButtonLabel("Done");
    /**
     * Has the same text as SKIP but is a separate object, so the landscape and portrait wrappers
     * hold different bodies.
     */
    public static final TutorialButtonLabel LANDSCAPE_SKIP = new TutorialButtonLabel("Skip");
    public static final TutorialButtonLabel SKIP = new TutorialButtonLabel("Skip");
    public static final TutorialButtonLabel NEXT = new TutorialButtonLabel("Next");

    public final String text;

    public TutorialButtonLabel(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2, as with flags 6 (6 & 3 = 2), and the composer is
        // skipping, the text is left as it was. Flags 3 always draw.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Mask 131070 keeps every parameter but the text at its default.
        TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
