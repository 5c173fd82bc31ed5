// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.main;

public class DownloadItem {
}
