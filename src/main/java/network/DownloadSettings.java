/*
 * Declares a single source for the default download path.
 */
package network;

public interface DownloadSettings {
    String getDefaultPath();
}
