// Compile shell: area M fills it (it mends the callers to the served Kotlin runtime, then deletes this).
package checks;

public class KotlinChecks {

    public static void checkParameterNotNull(Object value, String name) {
    }

    public static void checkExpressionNotNull(Object value, String expression) {
    }

    public static String concat(String prefix, Object value) {
        return null;
    }
}
