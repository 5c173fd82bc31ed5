// Compile shell: area M fills it.
package crash;

import android.content.Context;

import org.acra.config.CoreConfiguration;

import java.io.File;

import kotlin.Lazy;

public class CrashReportSender {
    public Lazy reportData;
    public File reportFile;
    public Context context;
    public CoreConfiguration config;
}
