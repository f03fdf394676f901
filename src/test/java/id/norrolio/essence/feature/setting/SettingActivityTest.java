/*
 * Opens Settings and then About from the profile tab and checks the version text. It then opens
 * the Information row to reach the FAQ. The FAQ's WebView shadow only records the URL it loaded,
 * so the bundled faq.html asset is also read directly to check that it holds the heading text.
 */
package id.norrolio.essence.feature.setting;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.about.AboutActivity;
import id.norrolio.essence.feature.faq.FaqActivity;
import id.norrolio.essence.feature.home.userpage.PageProfile;

import static id.norrolio.essence.feature.home.userpage.PageProfileTest.openProfileTab;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and About, and the FAQ page, from the profile tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    @Test
    public void settingsOpenAboutAndTheFaqShowsItsPage() throws Exception {
        PageProfile page = openProfileTab("budi", "budi123");
        RecyclerView menu = page.getView().findViewById(R.id.recyclerView);
        // Rows are chosen by their label string, not by position.
        tapRow(menu, page.getString(R.string.menu_settings));
        SettingActivity settings = open(nextScreen());
        tapRow(settings.findViewById(R.id.recyclerView), settings.getString(R.string.about));
        AboutActivity about = open(nextScreen());
        assertEquals("Version 1.0.20", ((TextView) about.findViewById(R.id.versionTxt)).getText().toString());

        // The profile page's menu is still usable after the settings and about screens were opened
        // on top of it.
        tapRow(menu, page.getString(R.string.menu_information));
        FaqActivity faq = open(nextScreen());
        String url = shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/faq.html", url);
        // try-with-resources closes the asset stream even when the assertion fails.
        try (InputStream html = faq.getAssets().open("faq.html")) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("Frequently asked questions"));
        }
    }
}
