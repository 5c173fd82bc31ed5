// Compile shell: area K fills it.
package download;

public class DownloadRequest {
    public String url;
}
