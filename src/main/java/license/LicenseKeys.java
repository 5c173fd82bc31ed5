/*
 * Names the stored licence code preference and its default, in a class that cannot be
 * instantiated.
 */
package license;

/**
 * The preference that holds the stored licence code; the default value means "not verified".
 */
public final class LicenseKeys {
    private LicenseKeys() {
    }

    public static String key() {
        return "license_code";
    }

    public static String defaultValue() {
        return "";
    }
}
