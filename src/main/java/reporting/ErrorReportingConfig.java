// Compile shell: area M fills it (it mends the callers to the served ACRA, then deletes this).
package reporting;

import logging.LogHolder;

public class ErrorReportingConfig {
    public static LogHolder log;
    public static ErrorReportingConfig instance;
}
