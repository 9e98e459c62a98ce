/*
 * Keeps one tutorial layout call's pager state, three callbacks and flag word, so invoke can call
 * the same layout again with the composer it is given. The incoming flag argument is neither read
 * nor cast.
 */
package app.ui.screens;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the tutorial. It reruns PortraitTutorial for variant 0 and LandscapeTutorial
 * otherwise, using the arguments captured on the first call.
 */
public final class TutorialRecomposeLambda implements Function2 {
   public final int variant;
   public final PagerState pagerState;
   public final Function0 onSkip;
   public final Function0 onNext;
   public final Function0 onDone;
   public final int changed;

   /**
    * variant comes last but is assigned first. Callers must follow this parameter order, since
    * onSkip, onNext and onDone share one type.
    */
   public TutorialRecomposeLambda(PagerState pagerState, Function0 onSkip, Function0 onNext, Function0 onDone, int changed, int variant) {
      this.variant = variant;
      this.pagerState = pagerState;
      this.onSkip = onSkip;
      this.onNext = onNext;
      this.onDone = onDone;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.variant) {
         case 0:
            // Setting bit 0 of the saved flags forces the rerun instead of letting it skip.
            TutorialScreenKt.PortraitTutorial(this.pagerState, this.onSkip, this.onNext, this.onDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            // Uses the same flag word as the portrait branch, so both layouts rerun on the same
            // terms.
            TutorialScreenKt.LandscapeTutorial(this.pagerState, this.onSkip, this.onNext, this.onDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
