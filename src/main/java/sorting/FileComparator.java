// Compile shell: area M fills it (it mends the callers to the served Kotlin runtime, then deletes this).
package sorting;

import java.util.Comparator;

public class FileComparator<T> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        return 0;
    }
}
