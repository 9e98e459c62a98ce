package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ads.AdManager;
import app.billing2.PurchaseManager;
import app.config.AppConfig;
import app.data.AppSettings;
import app.data.AppState;

/**
 * Restarts a screen composable when its recompose scope is invalidated.
 */
public final class ScreenRecomposeLambda implements p3.n_2 {
    public final int kind;
    public final AppSettings settings;
    public final AppConfig config;
    public final AdManager adManager;
    public final Object model;
    public final p3.a_2 action;
    public final c3.c_2 callback;
    public final int changed;

    /**
     * Kind 0: model must be a PurchaseManager and callback a p3.a_2, because invoke casts them
     * back to those types.
     */
    public ScreenRecomposeLambda(AppSettings settings, AppConfig config, AdManager adManager, PurchaseManager purchaseManager, p3.a_2 action, p3.a_2 callback, int changed) {
        this.kind = 0;
        this.settings = settings;
        this.config = config;
        this.adManager = adManager;
        this.model = purchaseManager;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind set by the constructor decides the casts below. A model or callback of another
        // type fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 makes the restarted call run its body instead of being skipped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsComposables.SettingsScreen(this.settings, this.config, this.adManager, (PurchaseManager) this.model, this.action, (p3.a_2) this.callback, composer, updateChangedFlags);
                return c3.q.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainScreenComposables.MainScreen((AppState) this.model, this.settings, this.config, this.adManager, (p3.k_2) this.callback, this.action, composer, updateChangedFlags);
                return c3.q.a;
            }
        }
    }

    /**
     * Kind 1: model must be an AppState and callback a p3.k_2 for the MainScreen restart.
     */
    public ScreenRecomposeLambda(AppState state, AppSettings settings, AppConfig config, AdManager adManager, p3.k_2 callback, p3.a_2 action, int changed) {
        this.kind = 1;
        this.model = state;
        this.settings = settings;
        this.config = config;
        this.adManager = adManager;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }
}
