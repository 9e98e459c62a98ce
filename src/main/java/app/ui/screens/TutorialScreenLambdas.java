/*
 * Supplies the tutorial's fixed pieces as shared composable wrappers: five portrait page images,
 * five landscape page images and four button labels. PortraitTutorial lists the portrait icons in
 * page order and uses doneLabel, skipLabel and nextLabel. LandscapeTutorial uses the landscape
 * icons and only landscapeSkipLabel.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one wrapper per stateless block. Each is created once at class initialisation and reused
 * by every composition.
 */
public abstract class TutorialScreenLambdas {
    /**
     * Each key must stay unique and fixed, because the composer uses it to identify the group.
     * Changing one turns it into a different group.
     */
    public static final ComposableLambda portraitPage1Icon = ComposableLambdaKt.composableLambdaInstance(-70867495, false, PortraitTutorialPage1Icon.INSTANCE);
    /**
     * Page order is fixed by the image lists in TutorialScreen.kt, not by the order of these
     * fields.
     */
    public static final ComposableLambda portraitPage2Icon = ComposableLambdaKt.composableLambdaInstance(197111824, false, PortraitTutorialPage2Icon.INSTANCE);
    public static final ComposableLambda portraitPage3Icon = ComposableLambdaKt.composableLambdaInstance(-1034180719, false, PortraitTutorialPage3Icon.INSTANCE);
    public static final ComposableLambda portraitPage4Icon = ComposableLambdaKt.composableLambdaInstance(2029494034, false, PortraitTutorialPage4Icon.INSTANCE);
    /**
     * Key 798201491 matches the trace key in PortraitTutorialPage5Icon, and 955952513 below matches
     * LandscapeTutorialPage1Icon.
     */
    public static final ComposableLambda portraitPage5Icon = ComposableLambdaKt.composableLambdaInstance(798201491, false, PortraitTutorialPage5Icon.instance);
    /**
     * The three labels wrap TutorialButtonLabel's shared instances, so their text is changed
     * there, not here.
     */
    public static final ComposableLambda doneLabel = ComposableLambdaKt.composableLambdaInstance(-2119623699, false, TutorialButtonLabel.DONE);
    public static final ComposableLambda skipLabel = ComposableLambdaKt.composableLambdaInstance(1602289654, false, TutorialButtonLabel.SKIP);
    public static final ComposableLambda nextLabel = ComposableLambdaKt.composableLambdaInstance(251266079, false, TutorialButtonLabel.NEXT);
    /**
     * This one and portraitPage5Icon read a lowercase instance field while the rest read INSTANCE,
     * and each name must match its body class.
     */
    public static final ComposableLambda landscapePage1Icon = ComposableLambdaKt.composableLambdaInstance(955952513, false, LandscapeTutorialPage1Icon.instance);
    public static final ComposableLambda landscapePage2Icon = ComposableLambdaKt.composableLambdaInstance(1200872682, false, LandscapeTutorialPage2Icon.INSTANCE);
    public static final ComposableLambda landscapePage3Icon = ComposableLambdaKt.composableLambdaInstance(633960649, false, LandscapeTutorialPage3Icon.INSTANCE);
    public static final ComposableLambda landscapePage4Icon = ComposableLambdaKt.composableLambdaInstance(67048616, false, LandscapeTutorialPage4Icon.INSTANCE);
    public static final ComposableLambda landscapePage5Icon = ComposableLambdaKt.composableLambdaInstance(-499863417, false, LandscapeTutorialPage5Icon.INSTANCE);
    /**
     * Wraps LANDSCAPE_SKIP, not SKIP, so the two Skip wrappers never share a body object under
     * different keys.
     */
    public static final ComposableLambda landscapeSkipLabel = ComposableLambdaKt.composableLambdaInstance(-1744586003, false, TutorialButtonLabel.LANDSCAPE_SKIP);
}
