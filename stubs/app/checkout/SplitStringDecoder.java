// Stand-in for the checkout SDK's string-decoder call; it decodes nothing: it joins its parts (the SDK is served by no registry).
package app.checkout;

public class SplitStringDecoder {
    public static String DEC(String a, String b, String c) {
        return a + b + c;
    }
}
