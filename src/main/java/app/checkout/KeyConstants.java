/*
 * Four string constants, each the result of StringDecoder.DEC, computed once when the class first
 * loads.
 */
package app.checkout;

public class KeyConstants
{
    public static final String KEY_ONE   = StringDecoder.DEC("");

    public static final String KEY_TWO   = StringDecoder.DEC("");

    public static final String KEY_THREE = StringDecoder.DEC("");

    public static final String KEY_FOUR  = StringDecoder.DEC("");
}
