/*
 * Checks that the toolbar's Information menu item brings PageInformation to the front of Home's
 * pager and that its WebView loads the bundled FAQ asset. Robolectric's shadow WebView records the
 * requested URL without rendering it. The test therefore calls the WebView client's onPageStarted
 * and then onPageFinished itself, checking that the progress bar shows during the load and hides
 * after it.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;

import static id.norrolio.essence.feature.home.userpage.PageHomeTest.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The toolbar's Information item shows PageInformation, which loads its page
 * with a spinner while it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class PageInformationTest extends ServerTest {

    @Test
    public void informationFromTheToolbarLoadsItsPage() {
        HomeActivity activity = open(logIn("budi", "budi123"));
        shadowOf(activity).clickMenuItem(R.id.menu_information);
        ViewPager pages = activity.findViewById(R.id.viewPager);
        View info = page(activity, PageInformation.class).getView();
        // The adapter's item at the current position is compared by class, so this passes only if
        // the menu click moved the pager to that page, not merely if the page exists.
        assertEquals(PageInformation.class, ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter())
                .getItem(pages.getCurrentItem()).getClass());

        WebView web = info.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/faq.html", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, info.findViewById(R.id.progressBar).getVisibility());
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, info.findViewById(R.id.progressBar).getVisibility());
    }
}
