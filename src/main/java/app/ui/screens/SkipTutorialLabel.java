package app.ui.screens;

/** The portrait Skip button's text. */
public final class SkipTutorialLabel {
    public static final TutorialLambdas instance = new TutorialLambdas("Skip");
}
