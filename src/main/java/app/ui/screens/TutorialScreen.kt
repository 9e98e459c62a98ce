/*
 * Builds a five-page tutorial on a horizontal pager. TutorialScreen remembers a pager sized from
 * tutorialPages and a coroutine scope, then lets ToastUtils.AdaptiveLayout pick the portrait or
 * landscape layout. Both layouts take each page's image from TutorialScreenLambdas by page index
 * and its title and text from tutorialPages, and both change their buttons on the last page. Skip
 * and Done run finish, which invokes TutorialDismiss built on the view model and then calls
 * onDone. Next runs a PagerNavigationAction built for that layout.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.session.SettingsViewModel
import app.session.TutorialDismiss
import app.util.ToastUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Title and text of the five pages, in page order. */
private val tutorialPages = listOf(
    "Your light" to "Drag up or down to change the brightness, sideways to change the colour.",
    "Pick a colour" to "Tap the colour button to choose any colour for the light.",
    "Scenes" to "Play colour scenes that change the light for you.",
    "Sleep timer" to "Set a timer and the light dims when the time is up.",
    "Settings" to "Keep the screen on, allow brightness control and see this tutorial again.",
)

/** Five pages on the app's jobs; finishing or skipping hides the tutorial for good, then runs onDone. */
@Composable
fun TutorialScreen(viewModel: SettingsViewModel, onDone: () -> Unit) {
    // The page count is tutorialPages.size, 5. Both image lists also hold five items, and
    // images[page] throws if a page is added without an image.
    val pagerState = rememberPagerState { tutorialPages.size }
    // This scope is tied to this composition and handed to each PagerNavigationAction.
    val coroutineScope = rememberCoroutineScope()
    // Dismissal always runs before onDone.
    val finish = {
        TutorialDismiss(viewModel)()
        onDone()
    }
    // Portrait builds its PagerNavigationAction with 0 and landscape with 1; each also gets finish
    // and is wrapped in a lambda for onNext. onSkip and onDone both get finish, so skipping ends
    // the tutorial the same way Done does.
    ToastUtils.AdaptiveLayout(
        portrait = {
            val next = PagerNavigationAction(pagerState, coroutineScope, finish, 0)
            PortraitTutorial(pagerState, finish, { next() }, finish)
        },
        landscape = {
            val next = PagerNavigationAction(pagerState, coroutineScope, finish, 1)
            LandscapeTutorial(pagerState, finish, { next() }, finish)
        },
    )
}

@Composable
fun PortraitTutorial(pagerState: PagerState, onSkip: () -> Unit, onNext: () -> Unit, onDone: () -> Unit) {
    val images = listOf(
        TutorialScreenLambdas.portraitPage1Icon,
        TutorialScreenLambdas.portraitPage2Icon,
        TutorialScreenLambdas.portraitPage3Icon,
        TutorialScreenLambdas.portraitPage4Icon,
        TutorialScreenLambdas.portraitPage5Icon,
    )
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // weight(1f) gives the pager whatever height the button row leaves.
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TutorialBlock(images[page])
                Spacer(Modifier.height(24.dp))
                TutorialPageText(page)
            }
        }
        // lastIndex is 4, so page 4 shows only Done, while pages 0 to 3 show Skip and Next.
        if (pagerState.currentPage == tutorialPages.lastIndex) {
            Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { TutorialBlock(TutorialScreenLambdas.doneLabel) }
        } else {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onSkip) { TutorialBlock(TutorialScreenLambdas.skipLabel) }
                Button(onClick = onNext) { TutorialBlock(TutorialScreenLambdas.nextLabel) }
            }
        }
    }
}

@Composable
fun LandscapeTutorial(pagerState: PagerState, onSkip: () -> Unit, onNext: () -> Unit, onDone: () -> Unit) {
    val images = listOf(
        TutorialScreenLambdas.landscapePage1Icon,
        TutorialScreenLambdas.landscapePage2Icon,
        TutorialScreenLambdas.landscapePage3Icon,
        TutorialScreenLambdas.landscapePage4Icon,
        TutorialScreenLambdas.landscapePage5Icon,
    )
    // Read once per composition and used for Skip's visibility and for the main button's action
    // and label.
    val lastPage = pagerState.currentPage == tutorialPages.lastIndex
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                TutorialBlock(images[page])
                Spacer(Modifier.width(24.dp))
                Column(Modifier.weight(1f)) { TutorialPageText(page) }
            }
        }
        Row(Modifier.fillMaxWidth()) {
            if (!lastPage) {
                TextButton(onClick = onSkip) { TutorialBlock(TutorialScreenLambdas.landscapeSkipLabel) }
            }
            // The spacer pushes the main button to the right edge whether or not Skip is shown.
            Spacer(Modifier.weight(1f))
            Button(onClick = if (lastPage) onDone else onNext) {
                // Landscape draws Done and Next with Text directly, so doneLabel and nextLabel are
                // used only in portrait.
                Text(if (lastPage) "Done" else "Next")
            }
        }
    }
}

@Composable
private fun TutorialPageText(page: Int) {
    // Destructures the Pair, and a page outside 0 to 4 throws.
    val (title, text) = tutorialPages[page]
    Text(title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
    Spacer(Modifier.height(12.dp))
    Text(text, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
}

/** Draws one of the tutorial's stateless blocks held in TutorialScreenLambdas. */
@Composable
private fun TutorialBlock(block: ComposableLambda) = (block as @Composable () -> Unit)()

/** Next's scroll, launched by PagerNavigationAction: one page on. */
class ScrollNextPageCoroutine(
    private val pagerState: PagerState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // currentPage is read when the scroll starts, so from page 2 it animates to page 3. The scope
    // argument and completion are never used.
    override suspend fun invoke(scope: CoroutineScope) = pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
