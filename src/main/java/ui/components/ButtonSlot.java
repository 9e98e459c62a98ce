/*
 * Draws the button of one dialog or screen bar, chosen by variant, as a composable lambda called
 * in Compose's (composer, changed) form. Every case runs in the same order: read the change flags,
 * and skip the whole group when nothing changed and the composer allows it. Otherwise it opens a
 * trace section, emits a Button, TextButton or IconButton wired to onAction with a fixed content
 * lambda, and closes the trace. Cases 0 and 3 also build button colours from AppColors.accent
 * before emitting.
 */
package ui.components;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.smarttoolsdev.screenlightlamp.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.screens.PresetsScreenLambdas;
import app.ui.screens.TimerScreenLambdas;
import app.ui.screens.SettingsButtonLabels;
import app.ui.screens.SettingsScreenLambdas;
import ui.interop.ButtonDefaults;

/**
 * One class serves several button slots; variant picks the slot and is fixed at construction.
 * Values 0 to 6 select a case, and any other value gets the timer icon button. Every case passes
 * onAction as the click handler.
 */
public final class ButtonSlot implements Function2 {

    /**
     * The only input that varies per instance; every case passes it unchanged as onClick, so
     * clicking the button runs it directly.
     */
    public final Function0 onAction;
    /**
     * Read only by the switch in invoke; since it is final, one instance always draws the same
     * button across recompositions.
     */
    public final int variant;

    public ButtonSlot(Function0 onAction, int variant) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each case casts composer and changed itself and returns Unit, so only the emitted button
        // matters. Going by their trace labels: 0 is the rewarded success dialog, 1 and 2 the
        // premium error dialog, 3 premium success, 4 the presets back button, 5 the settings back
        // button, 6 the settings show button, and default the timer back button.
        switch (variant) {
            // Cases 0 and 3 draw the same colored button and differ only in trace key and content
            // lambda.
            case 0: {
                // The composer belongs to the caller; every emit and skip below goes through it,
                // so the lambda keeps no composer of its own between calls.
                Composer c = (Composer) composer;
                // Cast through Number, so any boxed number works, and a null changed throws
                // NullPointerException. For example, flags 2 gives (2 & 3) == 2, so a skipping
                // composer reuses the last output, while flags 0 or 1 always redraws.
                int flags = ((Number) changed).intValue();
                // Low two bits equal to 2 means no argument changed, so while the composer is
                // skipping, the whole group is reused without emitting anything.
                if ((flags & 0x3) == 0x2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Trace start and end are both gated on isTraceInProgress, so they stay
                    // paired. The key and label only tag the trace section.
                    if (ComposerKt.isTraceInProgress()) {
                        // The key is fixed per case, so a trace shows each button variant as its
                        // own section. flags is passed so the trace records this call's change
                        // bits, and tracing never alters what is emitted.
                        ComposerKt.traceEventStart(
                                1392748911, flags, -1,
                                "com.smarttoolsdev.screenlightlamp.ui.components.RewardedAdSuccessDialog.<anonymous> (RewardedAdDialog.kt:221)"
                        );
                    }

                    // Button colors
                    int colorFlags = (ButtonDefaults.$stable << 12);
                    // Default mask 14 (0b1110) leaves content, disabled container and disabled
                    // content colors at their defaults, so the three 0L values are ignored. 0x6
                    // flags the button color argument as static. The Button below uses mask 494,
                    // which differs from 510 only in bit 4, so these colors are applied.
                    ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(
                            AppColors.accent, 0L, 0L, 0L, c, colorFlags | 0x6, 14
                    );

                    // Button
                    ButtonKt.Button(
                            onAction,
                            null,
                            false,
                            null,
                            buttonColors,
                            null,
                            null,
                            null,
                            null,
                            DialogConstants.rewardedSuccessContent,
                            c,
                            0x30000000,
                            494
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Reached on both the skip path and the draw path, so the result is Unit either
                // way.
                return Unit.INSTANCE;
            }
            // Unlike cases 0 and 3, this case builds no ButtonColors and leaves the colours bit in
            // the default mask, so the button takes the colours Button gives by default.
            case 1: {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(515794307, change, -1, "com.smarttoolsdev.screenlightlamp.ui.components.PremiumErrorDialog.<anonymous> (SimplePremiumDialog.kt:278)");
                    }
                    // Mask 510 (0b111111110) leaves every parameter but onClick and content at its
                    // default, so the false given for enabled is not used. 0x30000000 is 3 shifted
                    // left by 28 (1 + 9*3), marking the content at index 9 as static.
                    ButtonKt.Button(onAction, null, false, null, null, null, null, null, null, DialogConstants.errorDialogButtonLambda, c, 0x30000000, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Pairs with case 1 under the same dialog label; the only differences are a TextButton
            // in place of a Button and its content lambda.
            case 2: {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-889397371, change, -1, "com.smarttoolsdev.screenlightlamp.ui.components.PremiumErrorDialog.<anonymous> (SimplePremiumDialog.kt:283)");
                    }
                    // TextButton takes the same argument layout as Button, so mask 510 and flag
                    // 0x30000000 mean the same here.
                    ButtonKt.TextButton(onAction, null, false, null, null, null, null, null, null, DialogConstants.errorDialogTextButtonLambda, c, 0x30000000, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Builds colours exactly as case 0 does, so the premium and rewarded success buttons
            // share the accent container; a change to one colour block does not reach the other.
            case 3: {
                Composer c = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                1074926267, flags, -1,
                                "com.smarttoolsdev.screenlightlamp.ui.components.PremiumSuccessDialog.<anonymous> (SimplePremiumDialog.kt:241)"
                        );
                    }

                    // Button colors
                    ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(
                            AppColors.accent,
                            0L, 0L, 0L,
                            c,
                            (ButtonDefaults.$stable << 12) | 0x6,
                            14
                    );

                    // Emit Button with content lambda
                    ButtonKt.Button(
                            onAction,               // onClick
                            null,                   // modifier
                            false,                  // enabled
                            null,                   // shape
                            buttonColors,           // colors
                            null,                   // elevation
                            null,                   // border
                            null,                   // contentPadding
                            null,                   // interactionSource
                            DialogConstants.premiumSuccessButtonLambda, // content slot
                            c,                      // composer
                            0x30000000,             // $changedFlags
                            494                     // $default
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            // The nulls and false fill positions 1 to 4 only so that the content lands at index 5;
            // with mask 30, none of them is read.
            case 4: {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-789543303, change, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.PresetsScreen.<anonymous>.<anonymous> (PresetsScreen.kt:111)");
                    }
                    // IconButton's content sits at index 5, so 0x30000 (3 shifted left by 16)
                    // marks it static. Mask 30 (0b11110) defaults modifier, enabled, colors and
                    // interaction source.
                    IconButtonKt.IconButton(onAction, null, false, null, null, (Function2) PresetsScreenLambdas.presetsBackLambda, c, 0x30000, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1381361745, change, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:118)");
                    }
                    // Same IconButton layout and masks as case 4, with a different icon.
                    IconButtonKt.IconButton(onAction, null, false, null, null, (Function2) SettingsScreenLambdas.settingsBackIcon, c, 0x30000, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            // Button's content runs in a RowScope, so the label lambda is cast to Function3
            // (receiver, composer, flags) rather than the Function2 used for the icon buttons.
            case 6: {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1951812530, change, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:395)");
                    }
                    // Same masks as case 1; only the content lambda differs.
                    ButtonKt.Button(onAction, null, false, null, null, null, null, null, null, (Function3) SettingsButtonLabels.showLabel, c, 0x30000000, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Catches every variant other than 0 to 6, negatives included, so an out-of-range
            // variant draws the timer back button rather than failing.
            default: {
                Composer c = (Composer) composer;
                int change = ((Number) changed).intValue();
                if ((change & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1171023231, change, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.TimerScreen.<anonymous>.<anonymous> (TimerScreen.kt:107)");
                    }
                    // Same IconButton layout and masks as case 4.
                    IconButtonKt.IconButton(onAction, null, false, null, null, (Function2) TimerScreenLambdas.backIcon, c, 0x30000, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
