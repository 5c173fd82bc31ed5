// Compile shell: area M fills it (it mends the callers to the served ACRA, then deletes this).
package logging;

public interface LogWriter extends LogHolder {

    void warn(String tag, String message);
}
