/*
 * Two identical helpers that join a prefix with any value; a null prints as null.
 */
package utils;

public final class StringFormat2 {

    private StringFormat2() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
