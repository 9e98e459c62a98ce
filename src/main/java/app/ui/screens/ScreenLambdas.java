package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    /**
     * Created once at class load and shared. Each key must stay unique and unchanged, since
     * Compose uses it to identify the lambda's group.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-632168482, false, TimerBackIconLambda.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1034758895, false, TimerWatchAdIconContent.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1479273846, false, UnlockHintContent.INSTANCE);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1832000206, false, TimerExtendedInfoCardContent.INSTANCE);
}
