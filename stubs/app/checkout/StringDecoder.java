// Stand-in for the checkout SDK's string-decoder call; it decodes nothing: it returns its argument (the SDK is served by no registry).
package app.checkout;

public class StringDecoder {
    public static String DEC(String s) {
        return s;
    }
}
