/*
 * Holds the timer screen's one shared back-icon wrapper, which pairs TimerBackIconLambda's
 * singleton with a fixed key and has tracking off.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TimerScreenLambdas {
    /**
     * Created once at class load and shared. Each key must stay unique and unchanged, since
     * Compose uses it to identify the lambda's group.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-632168482, false, TimerBackIconLambda.INSTANCE);
}
