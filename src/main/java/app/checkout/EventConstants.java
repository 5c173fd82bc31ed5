/*
 * Two string constants, produced by SplitStringDecoder.DEC when the class loads.
 */
package app.checkout;

public class EventConstants
{
    public static final String FIRST  = SplitStringDecoder.DEC("", "", "");

    public static final String SECOND = SplitStringDecoder.DEC("", "", "");
}
