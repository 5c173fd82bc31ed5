/*
 * Holds a single constant, ITEM_TYPE, which is zero.
 */
package details;

public class SettingsHolder {
    public static class SettingsConstants {
        public static final int ITEM_TYPE = 0;
    }
}
