package app.ui.screens;

import androidx.compose.foundation.pager.PagerState;

/**
 * Advance handler. Variant 0 scrolls with ScrollNextPageCoroutine and other variants with
 * ScrollNextPageCoroutine2.
 */
public final class PagerNavigationAction implements p3.a_2 {
   public final int variant;
   public final PagerState pagerState;
   public final H4.A_2 coroutineScope;
   public final p3.a_2 onLastPage;

   public PagerNavigationAction(PagerState pagerState, H4.A_2 coroutineScope, p3.a_2 onLastPage, int variant) {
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
            // The 4 is fixed rather than read from pagerState, so it must track the pager's last
            // page index. On page 3 a tap scrolls forward; on page 4 it calls onLastPage.
            if (this.pagerState.getCurrentPage() < 4) {
               H4.D.v(this.coroutineScope, null, null, new ScrollNextPageCoroutine(this.pagerState, null), 3);
            } else {
               this.onLastPage.invoke();
            }

            return c3.q.a;
         default:
            if (this.pagerState.getCurrentPage() < 4) {
               H4.D.v(this.coroutineScope, null, null, new ScrollNextPageCoroutine2(this.pagerState, null), 3);
            } else {
               this.onLastPage.invoke();
            }

            return c3.q.a;
      }
   }
}
