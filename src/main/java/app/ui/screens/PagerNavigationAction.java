/*
 * Moves a pager forward one page per call, or hands off to onLastPage once the current page is 4
 * or more.
 */
package app.ui.screens;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Advance handler of the portrait (variant 0) and landscape tutorial; both scroll with
 * ScrollNextPageCoroutine.
 */
public final class PagerNavigationAction implements Function0 {
   public final int variant;
   public final PagerState pagerState;
   public final CoroutineScope coroutineScope;
   /**
    * Called synchronously inside invoke, not from the scroll coroutine.
    */
   public final Function0 onLastPage;

   public PagerNavigationAction(PagerState pagerState, CoroutineScope coroutineScope, Function0 onLastPage, int variant) {
      this.variant = variant;
      this.pagerState = pagerState;
      this.coroutineScope = coroutineScope;
      this.onLastPage = onLastPage;
   }

   // Scrolls on until page 4 is reached; from there the finish action runs
   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Example: at current page 2 one scroll coroutine is launched; at page 4 or 5
            // onLastPage is called instead and nothing is launched.
            if (this.pagerState.getCurrentPage() < 4) {
               // The scroll is launched in coroutineScope with an empty extra context and default
               // start, so invoke returns without waiting for it to finish.
               BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollNextPageCoroutine(this.pagerState, null));
            } else {
               this.onLastPage.invoke();
            }

            return Unit.INSTANCE;
         default:
            if (this.pagerState.getCurrentPage() < 4) {
               BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollNextPageCoroutine(this.pagerState, null));
            } else {
               this.onLastPage.invoke();
            }

            return Unit.INSTANCE;
      }
   }
}
