/*
 * A Java Function2 that Compose calls with a Composer and the changed bits; kind picks which of
 * two bodies runs. Kind 0 remembers a navigation callback keyed on four instances and draws
 * BottomNav for the current route. Any other kind renders a dialog destination. It remembers an
 * effect handler keyed on the entry and navigator, runs it as a DisposableEffect on the entry, and
 * shows the destination's content inside LocalOwnersProvider. The five fields are typed Object, so
 * each body casts them, and a wrong constructor argument fails with ClassCastException only when
 * invoke runs.
 */
package app.navigation;

import ads.AdManager;
import app.analytics.AnalyticsManager;
import ui.components.BottomNavKt;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda whose captured objects depend on kind. Kind 0 uses route, controller, ads,
 * activity and analytics. Otherwise it uses entry, navigator, state holder, list and the dialog
 * destination (whose content and transition end navigation-compose keeps internal).
 */
public final class BottomBarContent implements Function2 {
    // 0: bottom navigation bar content; otherwise: dialog destination content.
    public final int kind;
    /**
     * The fields are final, so a new value for any capture needs a new BottomBarContent.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public BottomBarContent(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Always returns Unit. composerArg must be a Composer and changedArg a Number, or the casts
     * throw.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The test below reads only the two low bits. For example, changed 6 gives 6 & 3 =
                // 2, so the body may be skipped, while changed 1 gives 1 and the body runs.
                int changed = ((Number) changedArg).intValue();
                // When the low bits equal 2 and skipping is allowed, no input changed, so the
                // whole body is skipped.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Tracing runs only while a trace is recording. traceEventEnd below checks the
                    // same condition, so start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1939798665, changed, -1, "com.example.app.navigation.AppNavigation.<anonymous>.<anonymous> (AppNavigation.kt:205)");
                    }
                    // A replace group around remember keeps the slot positions stable across
                    // recompositions.
                    composer.startReplaceGroup(-1224400529);
                    NavHostController navController = (NavHostController) this.second;
                    boolean changedNav = composer.changedInstance(navController);
                    AdManager adManager = (AdManager) this.third;
                    // The flags are joined with the non-short-circuit |, so every changedInstance
                    // call runs on every pass. Each call reads and updates its own slot, and
                    // skipping one would shift the slots after it.
                    boolean changedAds = changedNav | composer.changedInstance(adManager);
                    Activity activity = (Activity) this.fourth;
                    boolean changedActivity = changedAds | composer.changedInstance(activity);
                    AnalyticsManager analyticsManager = (AnalyticsManager) this.fifth;
                    boolean changedAnalytics = changedActivity | composer.changedInstance(analyticsManager);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only when one of the four instances changes or
                    // nothing is remembered yet. Otherwise BottomNav receives the same instance.
                    if (changedAnalytics || remembered == Composer.Companion.getEmpty()) {
                        // The callback captures all four objects, which is why all four are part
                        // of the cache key.
                        remembered = new NavActionCallback(navController, adManager, activity, analyticsManager, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // The cast holds because this slot only ever stores a NavActionCallback.
                    Function1 onNavigate = (Function1) remembered;
                    composer.endReplaceGroup();
                    // first is the current route string, which BottomNav uses to highlight the
                    // matching tab.
                    BottomNavKt.BottomNav((String) this.first, onNavigate, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The composer still has to move past this group's slots, or the next sibling
                    // would read this group's data.
                    composer.skipToGroupEnd();
                }
                break;
            // Every kind other than 0, negative values included, runs this branch.
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1129586364, changed2, -1, "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous> (DialogHost.kt:55)");
                    }
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) this.first;
                    boolean changedEntry = composer2.changedInstance(backStackEntry);
                    DialogNavigator dialogNavigator = (DialogNavigator) this.second;
                    boolean changedNavigator = changedEntry | composer2.changedInstance(dialogNavigator);
                    Object effect = composer2.rememberedValue();
                    // The remembered handler is keyed only on the entry and navigator. The list in
                    // fourth is not part of the key.
                    if (changedNavigator || effect == Composer.Companion.getEmpty()) {
                        // The handler captures the list held in fourth when it is created. A new
                        // list with the same entry and navigator keeps the old handler.
                        effect = new TimerEffectHandler((SnapshotStateList) this.fourth, backStackEntry, dialogNavigator, 2);
                        composer2.updateRememberedValue(effect);
                    }
                    // Keyed on the entry, so a different entry disposes the previous effect and
                    // runs the handler again.
                    EffectsKt.DisposableEffect(backStackEntry, (Function1) effect, composer2, 0);
                    // The lambda ignores the changed bits it gets and passes 0. It reads fifth on
                    // every call, so the content always runs for this entry.
                    Function2 dialogContent = (c, ch) -> ((DialogNavigator.Destination) this.fifth).getContent$navigation_compose_release().invoke(backStackEntry, (Composer) c, 0);
                    // Remembering keeps one ComposableLambda instance across recompositions. With
                    // tracking on, a new block updates that instance instead of replacing it.
                    ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-497631156, true, dialogContent, composer2, 54);
                    // The content runs with the entry as its owners, and its saved state is kept
                    // in the holder from third, keyed by the entry.
                    NavBackStackEntryProviderKt.LocalOwnersProvider(backStackEntry, (SaveableStateHolder) this.third, (Function2) contentLambda, composer2, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        // Function2 must return an Object, so both kinds end with Unit.
        return Unit.INSTANCE;
    }
}
