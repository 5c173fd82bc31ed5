// Compile shell: area M fills it (it mends the callers to the served Kotlin runtime, then deletes this).
package collections;

import java.io.File;
import java.util.Comparator;
import java.util.List;

public class ArrayUtils {

    public static List sortedWith(File[] files, Comparator comparator) {
        return null;
    }
}
