package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeScreenLambdas {
   // A Kotlin composable lambda is already a ComposableLambda and is held as it is: wrapped in
   // another, its receiver (Function3) form would fail ComposableLambdaImpl's cast.
   public static final ComposableLambda lowBrightnessLambda = (ComposableLambda) (Object) LowBrightnessContentKt.getLowBrightnessContentLambda();
   /**
    * This key must match the trace key inside PickColourIconLambda, -1622826624.
    */
   public static final ComposableLambda pickColourLambda = ComposableLambdaKt.composableLambdaInstance(-1622826624, false, PickColourIconLambda.INSTANCE);
}
