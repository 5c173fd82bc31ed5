/*
 * Builds EmbedActivity through Robolectric with a "link" extra, then checks through the WebView's
 * shadow that exactly that URL was the last one loaded and that JavaScript is on in the view's
 * settings.
 */
package com.thaidramapro.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.thaidramapro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The embed page loads its "link" extra with JavaScript on. */
@RunWith(RobolectricTestRunner.class)
public class EmbedActivityTest {
    @Test
    public void loadsLinkExtra() {
        Intent intent = new Intent().putExtra("link", "http://127.0.0.1/embed/x");
        // setup() runs create, start and resume, so any loading done in those callbacks has
        // happened before the checks.
        EmbedActivity activity = Robolectric.buildActivity(EmbedActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.embedWebView);
        assertEquals("http://127.0.0.1/embed/x", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
