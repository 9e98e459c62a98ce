package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsManager;
import app.session.Scene;
import app.session.ScenesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Activates the pending scene. Both variants run the same steps.
 */
public final class ConfirmAction implements Function0 {
   public final int variant;
   public final MutableState menuExpanded;
   public final MutableState pendingItem;
   public final ScenesViewModel repository;
   public final AnalyticsManager actions;
   public final Function0 onDone;

   public ConfirmAction(MutableState menuExpanded, MutableState pendingItem, ScenesViewModel repository, AnalyticsManager actions, Function0 onDone, int variant) {
      this.variant = variant;
      this.menuExpanded = menuExpanded;
      this.pendingItem = pendingItem;
      this.repository = repository;
      this.actions = actions;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The menu closes first on every call, even when nothing is pending.
            this.menuExpanded.setValue(false);
            Scene scene = (Scene)this.pendingItem.getValue();
            if (scene != null) {
               // The order is activate, log, then onDone. If activateScene throws, nothing is
               // logged and pendingItem is not cleared.
               this.repository.activateScene(scene);
               this.actions.logSceneActivated(scene.id, scene.name);
               this.onDone.invoke();
            }

            // Cleared unconditionally so that a later confirm cannot reactivate the same scene.
            this.pendingItem.setValue((Object)null);
            return Unit.INSTANCE;
         default:
            this.menuExpanded.setValue(false);
            Scene pending = (Scene)this.pendingItem.getValue();
            if (pending != null) {
               this.repository.activateScene(pending);
               this.actions.logSceneActivated(pending.id, pending.name);
               this.onDone.invoke();
            }

            this.pendingItem.setValue((Object)null);
            return Unit.INSTANCE;
      }
   }
}
