/*
 * Confirms activation of a pending scene from a dialog. It closes the dialog, activates the scene
 * held in pendingItem, logs the activation with the scene's id and name, calls onDone and then
 * clears the pending slot. Both variants run the same steps.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsManager;
import app.session.Scene;
import app.session.ScenesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0 {
   public final int variant;
   public final MutableState dialogShown;
   public final MutableState pendingItem;
   public final ScenesViewModel scenesViewModel;
   public final AnalyticsManager analyticsManager;
   public final Function0 onDone;

   public ConfirmAction(MutableState dialogShown, MutableState pendingItem, ScenesViewModel scenesViewModel, AnalyticsManager analyticsManager, Function0 onDone, int variant) {
      this.variant = variant;
      this.dialogShown = dialogShown;
      this.pendingItem = pendingItem;
      this.scenesViewModel = scenesViewModel;
      this.analyticsManager = analyticsManager;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The dialog closes first on every call, even when nothing is pending.
            this.dialogShown.setValue(false);
            // pendingItem must hold a Scene or null; any other value makes this cast throw
            // ClassCastException after the dialog has already been closed.
            Scene scene = (Scene)this.pendingItem.getValue();
            if (scene != null) {
               this.scenesViewModel.activateScene(scene);
               this.analyticsManager.logSceneActivated(scene.id, scene.name);
               // onDone runs only after the scene was activated and logged; with nothing pending
               // it is not called.
               this.onDone.invoke();
            }

            // Cleared on every path, so a repeated call finds nothing pending and only closes the
            // dialog again.
            this.pendingItem.setValue(null);
            return Unit.INSTANCE;
         default:
            this.dialogShown.setValue(false);
            Scene pending = (Scene)this.pendingItem.getValue();
            if (pending != null) {
               this.scenesViewModel.activateScene(pending);
               this.analyticsManager.logSceneActivated(pending.id, pending.name);
               this.onDone.invoke();
            }

            this.pendingItem.setValue(null);
            return Unit.INSTANCE;
      }
   }
}
