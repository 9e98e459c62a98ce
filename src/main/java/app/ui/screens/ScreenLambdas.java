package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    /**
     * Created once at class load and shared. Each key must stay unique and unchanged, since
     * Compose uses it to identify the lambda's group.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-632168482, false, TimerBackIconLambda.INSTANCE);
    // A Kotlin composable lambda is already a ComposableLambda and is held as it is: wrapped in
    // another, its receiver (Function3) form would fail ComposableLambdaImpl's cast.
    public static final ComposableLambda secondLambda = (ComposableLambda) (Object) TimerWatchAdIconContentKt.getTimerWatchAdIconContentLambda();
    public static final ComposableLambda thirdLambda = (ComposableLambda) (Object) UnlockHintContentKt.getUnlockHintContentLambda();
    public static final ComposableLambda fourthLambda = (ComposableLambda) (Object) TimerExtendedInfoCardContentKt.getTimerExtendedInfoCardContentLambda();
}
