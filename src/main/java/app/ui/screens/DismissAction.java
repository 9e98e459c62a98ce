package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.billing2.PurchaseManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants hide the state first and then reset purchaseManager, so the state stays hidden even if
 * reset throws.
 */
public final class DismissAction implements Function0 {
   public final int variant;
   public final PurchaseManager purchaseManager;
   public final MutableState state;

   public DismissAction(PurchaseManager purchaseManager, MutableState state, int variant) {
      this.variant = variant;
      this.purchaseManager = purchaseManager;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.state.setValue(false);
            this.purchaseManager.reset();
            return Unit.INSTANCE;
         default:
            this.state.setValue(false);
            this.purchaseManager.reset();
            return Unit.INSTANCE;
      }
   }
}
