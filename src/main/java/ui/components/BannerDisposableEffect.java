package ui.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

// Cleanup run when an effect leaves the composition; the mode selects which cleanup
public final class BannerDisposableEffect implements DisposableEffectResult {

    /**
     * The mode fixes the types of owner and handle. A mismatch fails with ClassCastException only
     * when dispose runs.
     */
    public final int mode;
    public final Object owner;
    public final Object handle;

    public BannerDisposableEffect(int mode, Object owner, Object handle) {
        this.mode = mode;
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        switch (mode) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((BannerLifecycleObserver) this.handle);
                return;

            // The banner uses only mode 0; any other mode disposes nothing.
            default:
                return;
        }
    }
}
