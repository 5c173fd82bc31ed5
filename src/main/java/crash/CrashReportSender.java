/*
 * Holds the inputs needed to send one crash report after the user comments on it: the report data,
 * its file, a Context and the ACRA configuration.
 */
package crash;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;

import java.io.File;

import kotlin.Lazy;

// The report a user comments on before it is sent.
public class CrashReportSender {
    /**
     * A Lazy, so the report data is only produced when it is first read.
     */
    public final Lazy<CrashReportData> reportData;
    public final File reportFile;
    public final Context context;
    public final CoreConfiguration config;

    public CrashReportSender(Lazy<CrashReportData> reportData, File reportFile, Context context, CoreConfiguration config) {
        this.reportData = reportData;
        this.reportFile = reportFile;
        this.context = context;
        this.config = config;
    }
}
