/*
 * Three string constants, each produced by SplitStringDecoder.DEC when the class first loads.
 */
package app.checkout;

public class PreferenceKeys
{
    public static final String KEY_ONE   = SplitStringDecoder.DEC("", "", "");

    public static final String KEY_TWO   = SplitStringDecoder.DEC("", "", "");

    public static final String KEY_THREE = SplitStringDecoder.DEC("", "", "");
}
