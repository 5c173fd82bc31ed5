// Compile shell: area M fills it (it mends the callers to the served ACRA, then deletes this).
package reports;

import android.content.Context;

public class CrashReportSender {
    public Context context;
}
