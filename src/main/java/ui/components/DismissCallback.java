package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants behave identically.
 */
public final class DismissCallback implements Function0 {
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
        return Unit.INSTANCE;
      }
      default -> {
        visible.setValue(false);
        dismissal.openWriteSettings();
        return Unit.INSTANCE;
      }
    }
  }
}
