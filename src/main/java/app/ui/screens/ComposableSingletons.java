package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one wrapper per stateless block. Each is created once at class initialisation and reused
 * by every composition.
 */
public abstract class ComposableSingletons {
    /**
     * Each key must stay unique and fixed, because the composer uses it to identify the group.
     * Changing one turns it into a different group.
     */
    public static final ComposableLambda lambda$m70867495 = ComposableLambdaKt.composableLambdaInstance(-70867495, false, TutorialIconLambda3.INSTANCE);
    public static final ComposableLambda lambda$197111824 = ComposableLambdaKt.composableLambdaInstance(197111824, false, TutorialIconLambda5.INSTANCE);
    public static final ComposableLambda lambda$m1034180719 = ComposableLambdaKt.composableLambdaInstance(-1034180719, false, TutorialIconLambda1.INSTANCE);
    public static final ComposableLambda lambda$2029494034 = ComposableLambdaKt.composableLambdaInstance(2029494034, false, TutorialIconLambda6.INSTANCE);
    /**
     * Key 798201491 matches the trace key in TutorialIconLambdaA, and 955952513 below matches
     * TutorialIconLambdaB.
     */
    public static final ComposableLambda lambda$798201491 = ComposableLambdaKt.composableLambdaInstance(798201491, false, TutorialIconLambdaA.instance);
    public static final ComposableLambda lambda$m2119623699 = ComposableLambdaKt.composableLambdaInstance(-2119623699, false, TutorialLambdas.lambdaV);
    public static final ComposableLambda lambda$1602289654 = ComposableLambdaKt.composableLambdaInstance(1602289654, false, SkipTutorialLabel.instance);
    public static final ComposableLambda lambda$251266079 = ComposableLambdaKt.composableLambdaInstance(251266079, false, TutorialSkipLabel.INSTANCE);
    public static final ComposableLambda lambda$955952513 = ComposableLambdaKt.composableLambdaInstance(955952513, false, TutorialIconLambdaB.instance);
    public static final ComposableLambda lambda$1200872682 = ComposableLambdaKt.composableLambdaInstance(1200872682, false, TutorialIconLambda4.INSTANCE);
    public static final ComposableLambda lambda$633960649 = ComposableLambdaKt.composableLambdaInstance(633960649, false, TutorialIconLambda7.INSTANCE);
    public static final ComposableLambda lambda$67048616 = ComposableLambdaKt.composableLambdaInstance(67048616, false, TutorialIconLambda8.INSTANCE);
    public static final ComposableLambda lambda$m499863417 = ComposableLambdaKt.composableLambdaInstance(-499863417, false, TutorialIconLambda2.INSTANCE);
    public static final ComposableLambda lambda$m1744586003 = ComposableLambdaKt.composableLambdaInstance(-1744586003, false, TutorialLambdas.lambdaU);
}
