package ui.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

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
                ((LifecycleOwner) this.owner).getLifecycle().b((BannerLifecycleObserver) this.handle);
                return;

            case 1:
                ((X.d_2) this.owner).A.j.b((Y.l_2) this.handle);
                return;

            default:
                // The list is read at dispose time, so the entries present at that moment are
                // passed, and none when it is empty.
                for (X.d_2 entry : (List<X.d_2>) ((State) this.owner).getValue()) {
                    ((Y.i_2) this.handle).b().c(entry);
                }

                return;
        }
    }
}
