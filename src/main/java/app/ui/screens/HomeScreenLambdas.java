/*
 * Keeps one shared composable lambda instance, created once at class load, that draws the palette
 * icon from PickColourIconLambda.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeScreenLambdas {
   public static final ComposableLambda pickColourLambda = ComposableLambdaKt.composableLambdaInstance(-1622826624, false, PickColourIconLambda.INSTANCE);
}
