/*
 * Holds eight composable lambda instances for the presets screen, each created once at class load:
 * icon bodies for back, premium and star, and text bodies taken from PremiumDialogLabels.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PresetsScreenLambdas {
   public static final ComposableLambda presetsBackLambda = ComposableLambdaKt.composableLambdaInstance(-2083816618, false, PresetsBackIconLambda.INSTANCE);
   /**
    * The keys given here for premiumLambda and starLambda are the same numbers their bodies pass
    * to traceEventStart.
    */
   public static final ComposableLambda premiumLambda = ComposableLambdaKt.composableLambdaInstance(21934314, false, PremiumStarIconLambda.INSTANCE);
   /**
    * The three label fields and the two offer texts wrap constants from PremiumDialogLabels rather
    * than singleton INSTANCE fields.
    */
   public static final ComposableLambda watchAdLabel = ComposableLambdaKt.composableLambdaInstance(-1597852619, false, PremiumDialogLabels.WATCH_AD);
   public static final ComposableLambda upgradeLabel = ComposableLambdaKt.composableLambdaInstance(1292440280, false, PremiumDialogLabels.UPGRADE);
   public static final ComposableLambda notNowLabel = ComposableLambdaKt.composableLambdaInstance(-1678552189, false, PremiumDialogLabels.NOT_NOW);
   public static final ComposableLambda starLambda = ComposableLambdaKt.composableLambdaInstance(-2110196217, false, StarIconLambda.INSTANCE);
   public static final ComposableLambda trialOfferText = ComposableLambdaKt.composableLambdaInstance(-1864388343, false, PremiumDialogLabels.TRIAL_OFFER);
   public static final ComposableLambda purchaseOfferText = ComposableLambdaKt.composableLambdaInstance(315083344, false, PremiumDialogLabels.PURCHASE_OFFER);
}
