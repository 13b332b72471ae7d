/*
 * Builds the Help activity and checks three things: its tab host holds a tab tagged helpTab with
 * the label Help and an icon, and that tab's WebView loads the bundled help.html asset.
 */
package com.cyrevan.gotsimon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TabHost;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpShowsItsPageInOneTab() throws IOException {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        TabHost tabs = (TabHost) help.findViewById(R.id.TabHost1);
        TabHost.TabSpec tab = shadowOf(tabs).getSpecByTag("helpTab");
        assertEquals("Help", shadowOf(tab).getIndicatorLabel());
        assertNotNull(shadowOf(tab).getIndicatorIcon());
        WebView page = (WebView) help.findViewById(R.id.helpview);
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
        // The WebView's last loaded URL only names the asset, so the file is opened directly to
        // prove it is packaged and holds the how-to-play heading.
        try (InputStream html = help.getAssets().open("help.html")) {
            assertTrue(new String(html.readAllBytes()).contains("How to play"));
        }
    }
}
