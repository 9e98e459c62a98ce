/*
 * Turns a BrightnessError into a small case number: switchMap[error.ordinal()] gives 1 for
 * SETTINGS_NOT_FOUND, 2 for UNKNOWN and 3 for WINDOW_BRIGHTNESS_FAILED.
 */
package ui.components;

// Switch table for BrightnessError values
public abstract class BrightnessErrorSwitchMap {

    /**
     * Indexed by ordinal, so it has exactly one slot per constant, and any constant not listed
     * below maps to 0.
     */
    public static final int[] switchMap;

    static {
        // Sized to the enum's value count. A slot left at 0 matches no case, since the case
        // numbers start at 1.
        int[] map = new int[BrightnessError.values().length];
        // Each slot is filled in its own try, so a missing constant leaves only that slot at 0.
        try {
            map[BrightnessError.SETTINGS_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BrightnessError.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BrightnessError.WINDOW_BRIGHTNESS_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
