package id.norrolio.essence;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bradetro.appmodule.base.dialog.DialogPesan;

import id.norrolio.essence.app.AppReflection;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.network.ApiClient;
import id.norrolio.essence.server.MockServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the replacement server: one server a test JVM at the app's base
 * URL (the ESSENCE_BASE_URL setting), its state fresh from the seed for each test.
 */
public abstract class ServerTest {

    protected static MockServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = MockServer.start(URI.create(AppReflection.getBaseUrl()).getPort());
        } else {
            server.reset();
        }
    }

    /**
     * Lets the requests a test left under way end within it, so that their replies do not reach
     * the screens of the next test.
     */
    @After
    public void finishRequests() throws InterruptedException {
        Dispatcher requests = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> requests.runningCallsCount() == 0);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: replies come back on the main thread.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The message of the latest DialogPesan shown, once one is showing.
     */
    public static String dialogMessage() {
        waitFor(() -> latestMessageDialog() != null);
        return ((TextView) latestMessageDialog().findViewById(com.bradetro.appmodule.R.id.pesanTxt)).getText().toString();
    }

    private static Dialog latestMessageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof DialogPesan && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /**
     * The intent of the next screen the app starts, once it has started one.
     */
    public static Intent nextScreen() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the screen the intent names, as Android would.
     */
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Taps the view, then lets the tap's debounce end.
     */
    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in through the login screen as a user types it and returns the screen login opens.
     */
    public static Intent logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.emailEdit, username);
        type(root, R.id.passwordEdit, password);
        tap(root, R.id.signInBtn);
        return nextScreen();
    }
}
