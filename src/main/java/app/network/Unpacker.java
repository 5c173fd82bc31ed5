/*
 * Rebuilds a script packed by p,a,c,k,e,d from its packed source. The constructor prepares a
 * matcher, isUnpacked must then be called and return true, and that call fixes the groups that
 * unpack reads. Each word of the payload is read as a number in the given radix and replaced with
 * the key at that position.
 */
package app.network;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Undoes the p,a,c,k,e,d script packer: words of the payload are indexes into the key list. */
public class Unpacker {
    /**
     * Group 1 is the payload, group 2 the radix and group 4 the pipe-separated key list. DOTALL
     * lets the payload span lines.
     */
    private static final Pattern PACKED = Pattern.compile(
            "\\}\\s*\\('(.*)',\\s*(\\d+),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    /**
     * The digit alphabet for radixes up to 62: 0-9 are 0-9, a-z are 10-35 and A-Z are 36-61.
     */
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Matcher matcher;

    public Unpacker(String script) {
        // A null script leaves the matcher null, and isUnpacked then returns false.
        matcher = script == null ? null : PACKED.matcher(script);
    }

    public boolean isUnpacked() {
        // find(0) resets the matcher and searches from the start, so repeated calls give the same
        // answer and leave the groups set for unpack.
        return matcher != null && matcher.find(0);
    }

    public String unpack() {
        // Relies on a successful isUnpacked call, because group() on a matcher with no match
        // throws IllegalStateException.
        String payload = matcher.group(1);
        int radix = Integer.parseInt(matcher.group(2));
        // Empty keys are possible, for example from "a||b", and the replacement step keeps the
        // original word for them.
        String[] keys = matcher.group(4).split("\\|");
        // The word boundaries keep each replacement to a whole token.
        Matcher word = Pattern.compile("\\b\\w+\\b").matcher(payload);
        StringBuffer out = new StringBuffer();
        while (word.find()) {
            int index = decode(word.group(), radix);
            // A word that does not decode, whose index is out of range or whose key is empty is
            // kept as written. With radix 36 and keys ["x","y"], the word "1" becomes "y" and "z"
            // (35) stays "z".
            String key = index >= 0 && index < keys.length && !keys[index].isEmpty() ? keys[index] : word.group();
            // quoteReplacement makes any $ or \ in a key literal, so they are not read as group
            // references.
            word.appendReplacement(out, Matcher.quoteReplacement(key));
        }
        return word.appendTail(out).toString();
    }

    /**
     * Reads the word as a base-radix number, most significant digit first. In radix 36, "1a" is
     * 1*36+10 = 46.
     */
    private static int decode(String word, int radix) {
        int value = 0;
        for (char c : word.toCharArray()) {
            int digit = DIGITS.indexOf(c);
            // A character outside the radix, or one not in the alphabet such as '_', makes the
            // whole word fail with -1.
            if (digit < 0 || digit >= radix) {
                return -1;
            }
            value = value * radix + digit;
        }
        return value;
    }
}
