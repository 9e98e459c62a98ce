package ui.components;

import androidx.compose.runtime.MutableState;

/**
 * Both variants behave identically.
 */
public final class DismissCallback implements p3.a_2 {
  public final WriteSettingsHelper dismissal;
  public final MutableState visible;
  public final int variant;

  public DismissCallback(WriteSettingsHelper dismissal, MutableState visible, int variant) {
    this.variant = variant;
    this.dismissal = dismissal;
    this.visible = visible;
  }

  @Override
  public Object invoke() {
    switch (variant) {
      case 0 -> {
        // Hiding comes first, so the dialog is already closed even if openWriteSettings throws.
        visible.setValue(false);
        dismissal.openWriteSettings();
        return c3.q.a;
      }
      default -> {
        visible.setValue(false);
        dismissal.openWriteSettings();
        return c3.q.a;
      }
    }
  }
}
