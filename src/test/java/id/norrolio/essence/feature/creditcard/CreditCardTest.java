/*
 * Pays a tower's bills by card through Robolectric. cardScreen reaches the card form from the bill
 * list, and pay fills it in and continues. The 3-D Secure screen is opened, and its page's message
 * is injected through the WebView's JavaScript bridge. Robolectric hands back no activity results
 * by itself, so the authentication result is passed to the card screen by hand. That lets the card
 * screen open its success screen.
 */
package id.norrolio.essence.feature.creditcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.creditcard.pages.PageCardFront;
import id.norrolio.essence.feature.tagihan.BillScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a tower's bills by card: the card pages, 3-D Secure on the server's page, confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest extends BillScreens {

    /** What the 3-D Secure page at url posts to its parent once the holder types the code it asks for. */
    private static String securePageMessage(String url) throws Exception {
        // Fetches the 3-D Secure page from the server over HTTP.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so the single token is the
            // whole page.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // A non-greedy capture of the object literal that the page's script assigns to result.
            Matcher result = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
            // Passing the page as the failure message shows its full text if the script or the
            // test-mode hint is missing.
            assertTrue(page, result.find() && page.contains("test mode: the code is"));
            return result.group(1);
        }
    }

    /** The card screen of the pay-all button of budi's second tower (one bill of Rp 310.000). */
    private static CreditCardActivity cardScreen() {
        tap(home(), R.id.tagihanBtn);
        View bills = root(open(nextScreen()));
        // Pressing pay on the list row at index 1 is the pay-all button described above.
        row(bills, R.id.recyclerView, 1).findViewById(R.id.payBtn).performClick();
        return open(nextScreen());
    }

    private static void pay(CreditCardActivity card, String last4) {
        View screen = root(card);
        // The second to fourth number groups are set directly on the activity's fields. With last4
        // "1111" the number is 4111 1111 1111 1111.
        card.noKartu2Edit.setText("1111");
        card.noKartu3Edit.setText("1111");
        card.noKartu4Edit.setText(last4);
        type(screen, R.id.mmEdit, "12");
        type(screen, R.id.yyEdit, "29");
        type(screen, R.id.namaEdit, "Budi Santoso");
        type(screen, R.id.cvvEdit, "123");
        tap(screen, R.id.lanjutBtn);
    }

    /**
     * Returns the resource id of the logo drawn on the card front page. It returns 0 while the
     * logo is hidden, so "no brand" can be told apart from a brand.
     */
    private static int brand(CreditCardActivity card) {
        ImageView logo = page(card, PageCardFront.class).findViewById(R.id.imgView);
        return logo.getVisibility() == View.VISIBLE ? shadowOf(logo.getDrawable()).getCreatedFromResId() : 0;
    }

    /** AuthKartuKreditActivity after its page posted message, as the page's script does. */
    private static AuthKartuKreditActivity post(Intent secure, String message) throws Exception {
        AuthKartuKreditActivity auth = open(secure);
        // Looks up the object registered as the "MobileBridge" interface and calls its postMessage
        // by reflection, the way the page's script would. setAccessible lets the call go through
        // even if the bridge's class is not public.
        Object bridge = shadowOf((WebView) root(auth).findViewById(R.id.mWebview)).getJavascriptInterface("MobileBridge");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, message);
        return auth;
    }

    @Test
    public void paysATowersBillsByCardAfter3DSecure() throws Exception {
        CreditCardActivity card = cardScreen();
        // The logo follows the first number group as it changes: 5500 shows Mastercard, and
        // replacing it with 4111 shows Visa.
        card.noKartu1Edit.setText("5500");
        assertEquals(R.drawable.ic_mastercard, brand(card));
        card.noKartu1Edit.setText("4111");
        assertEquals(R.drawable.ic_visa, brand(card));
        pay(card, "1111");

        Intent secure = nextScreen();
        AuthKartuKreditActivity auth = post(secure, securePageMessage(secure.getStringExtra("url")));
        // The auth screen finishes once it has handled the posted result.
        waitFor(auth::isFinishing);
        // Hands the auth screen's result intent back to the card screen. That screen then starts
        // the success screen that nextScreen returns.
        shadowOf(card).receiveResult(secure, Activity.RESULT_OK, shadowOf(auth).getResultIntent());
        View success = root(open(nextScreen()));
        assertEquals("Rp 310.000", text(success, R.id.nominalTxt));
        // The shown number keeps the first six and last four digits: 4111111111111111 becomes
        // 411111XXXXXX1111.
        assertEquals("411111XXXXXX1111", text(success, R.id.noKartuTxt));
        assertTrue(text(success, R.id.deskTxt).contains("INV/"));
    }

    @Test
    public void refusesAnInvalidCardAndAnUnverifiedToken() throws Exception {
        CreditCardActivity card = cardScreen();
        card.noKartu1Edit.setText("4111");
        // A last group of 1112 differs from the passing 1111 by one digit, and the form refuses it
        // with this message.
        pay(card, "1112");
        assertEquals("The card number is not valid.", message());

        pay(card, "1111");
        Intent secure = nextScreen();
        // A plain "loaded" message makes the WebView visible.
        AuthKartuKreditActivity page = post(secure, "loaded");
        assertEquals(View.VISIBLE, root(page).findViewById(R.id.mWebview).getVisibility());
        // A token the server never issued has to end in the failure text.
        AuthKartuKreditActivity auth = post(secure, "{\"id\":\"tok-guessed\"}");
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText appends matches into shown, so the poll ends as soon as the failure
        // text is on screen.
        waitFor(() -> {
            root(auth).findViewsWithText(shown, "The card authentication failed.", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }
}
