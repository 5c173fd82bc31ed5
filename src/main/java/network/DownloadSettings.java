// Compile shell: area K fills it.
package network;

public interface DownloadSettings {
    String getDefaultPath();
}
