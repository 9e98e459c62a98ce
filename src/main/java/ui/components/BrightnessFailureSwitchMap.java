package ui.components;

// Switch table for BrightnessFailure values
public abstract class BrightnessFailureSwitchMap {

    public static final int[] switchMap;

    static {
        // Sized to the enum's value count. A slot left at 0 matches no case, since the case
        // numbers start at 1.
        int[] map = new int[BrightnessFailure.values().length];
        // Each slot is filled in its own try, so a missing constant leaves only that slot at 0.
        try {
            BrightnessFailure failure = BrightnessFailure.WINDOW_BRIGHTNESS_FAILED;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BrightnessFailure failure = BrightnessFailure.WINDOW_BRIGHTNESS_FAILED;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BrightnessFailure failure = BrightnessFailure.WINDOW_BRIGHTNESS_FAILED;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BrightnessFailure failure = BrightnessFailure.WINDOW_BRIGHTNESS_FAILED;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BrightnessFailure failure = BrightnessFailure.WINDOW_BRIGHTNESS_FAILED;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
