/*
 * Opens the privacy page from the settings tab. Checks that the web view loads the privacy URL
 * under the privacy title, that progress reported through the web chrome client drives the
 * progress bar, and that the back button finishes the activity.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fragment.SettingsFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StaticPageActivityTest extends AppTest {

    @Test
    public void privacyPageLoadsItsUrlWithTitleAndProgress() {
        signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        Activity main = SettingsFragmentTest.openSettings().get();
        Activity a = Robolectric.buildActivity(StaticPageActivity.class, SettingsFragmentTest.click(main, R.id.cardbtnprivacy)).setup().get();
        WebView web = a.findViewById(R.id.pagewebview);
        // The URL comes from the intent built by the settings click, with the host the test
        // configuration provides.
        assertEquals("http://site.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(a.getString(R.string.bb_privacy), ((TextView) a.findViewById(R.id.pagetitle)).getText().toString());

        // The client the activity installed is called by hand with 40 percent, as a page load
        // would report it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((ProgressBar) a.findViewById(R.id.pageprogress)).getProgress());

        a.findViewById(R.id.staticbtnback).performClick();
        assertTrue(a.isFinishing());
    }
}
