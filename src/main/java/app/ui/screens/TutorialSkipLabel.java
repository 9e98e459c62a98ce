package app.ui.screens;

/** The portrait Next button's text. */
public final class TutorialSkipLabel {
    public static final TutorialLambdas INSTANCE = new TutorialLambdas("Next");
}
