/*
 * Closes a dialog and resets a companion state in one of two ways, chosen by variant.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
   public final int variant;
   public final MutableState showDialog;
   public final MutableState selectedState;

   public DialogDismissAction(MutableState showDialog, MutableState selectedState, int variant) {
      this.variant = variant;
      this.showDialog = showDialog;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Variants 0 and 2 hide the dialog through PresetsScreenKt.setShowDialog and clear the
            // selection to null.
            PresetsScreenKt.setShowDialog(this.showDialog, false);
            this.selectedState.setValue(null);
            return Unit.INSTANCE;
         case 1:
            // Variant 1 and any other value write false to showDialog directly and set
            // selectedState to true, so that state holds a Boolean here rather than a nullable
            // selection.
            this.showDialog.setValue(false);
            this.selectedState.setValue(true);
            return Unit.INSTANCE;
         case 2:
            PresetsScreenKt.setShowDialog(this.showDialog, false);
            this.selectedState.setValue(null);
            return Unit.INSTANCE;
         default:
            this.showDialog.setValue(false);
            this.selectedState.setValue(true);
            return Unit.INSTANCE;
      }
   }
}
