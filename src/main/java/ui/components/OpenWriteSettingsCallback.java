/*
 * Closes a dialog and then asks the helper to open the write-settings screen. invoke sets the
 * shared visibility state to false, and any composable reading that state sees the change, before
 * it calls openWriteSettings.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants behave identically.
 */
public final class OpenWriteSettingsCallback implements Function0 {
  public final WriteSettingsHelper helper;
  /**
   * This state is shared with the composable that shows the dialog; writing false here is what
   * hides it.
   */
  public final MutableState visible;
  public final int variant;

  public OpenWriteSettingsCallback(WriteSettingsHelper helper, MutableState visible, int variant) {
    this.variant = variant;
    this.helper = helper;
    this.visible = visible;
  }

  @Override
  public Object invoke() {
    switch (variant) {
      case 0 -> {
        // Hiding comes first, so the dialog is already closed even if openWriteSettings throws.
        visible.setValue(false);
        helper.openWriteSettings();
        return Unit.INSTANCE;
      }
      default -> {
        visible.setValue(false);
        helper.openWriteSettings();
        return Unit.INSTANCE;
      }
    }
  }
}
