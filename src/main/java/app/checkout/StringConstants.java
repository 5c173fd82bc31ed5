/*
 * One string constant, produced by SplitStringDecoder.DEC when the class loads.
 */
package app.checkout;

public class StringConstants
{
    public static final String VALUE = SplitStringDecoder.DEC("", "", "");
}
