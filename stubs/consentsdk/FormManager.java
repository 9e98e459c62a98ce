// Stand-in for the User Messaging Platform (consent) SDK's form loader: holds the loaded form.
package consentsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final AtomicReference<ConsentFormView> loadedForm = new AtomicReference<>();
    public final Executor executor;
    final ConsentState state;

    FormManager(ConsentState state, Executor executor) {
        this.state = state;
        this.executor = executor;
    }

    public void loadForm() {
        loadedForm.set(new ConsentFormView(state));
    }
}
