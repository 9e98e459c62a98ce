package app.ui.screens;

/**
 * Every variant simply runs the wrapped action and drops its result. The variant only tells
 * instances apart.
 */
public final class ActionWrapper implements p3.a_2 {
   public final int variant;
   public final p3.a_2 action;

   public ActionWrapper(p3.a_2 action, int variant) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.action.invoke();
            return c3.q.a;
         case 1:
            this.action.invoke();
            return c3.q.a;
         default:
            this.action.invoke();
            return c3.q.a;
      }
   }
}
