package app.ui.screens;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for the tutorial. It reruns PortraitTutorial for variant 0 and LandscapeTutorial
 * otherwise, using the arguments captured on the first call.
 */
public final class ScreenDelegate implements p3.n_2 {
   public final int variant;
   public final PagerState pagerState;
   public final p3.a_2 onAction;
   public final p3.a_2 onAction2;
   public final p3.a_2 onAction3;
   public final int changed;

   public ScreenDelegate(PagerState pagerState, p3.a_2 onAction, p3.a_2 onAction2, p3.a_2 onAction3, int changed, int variant) {
      this.variant = variant;
      this.pagerState = pagerState;
      this.onAction = onAction;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.variant) {
         case 0:
            // Setting bit 0 of the saved flags forces the rerun instead of letting it skip.
            TutorialScreen.PortraitTutorial(this.pagerState, this.onAction, this.onAction2, this.onAction3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return c3.q.a;
         default:
            TutorialScreen.LandscapeTutorial(this.pagerState, this.onAction, this.onAction2, this.onAction3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return c3.q.a;
      }
   }
}
