/*
 * Holds the URL of one file to download, set once at construction.
 */
package download;

public class DownloadRequest {
    public String url;

    public DownloadRequest(String url) {
        this.url = url;
    }
}
