package id.norrolio.essence;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import id.norrolio.essence.app.AppReflection;
import id.norrolio.essence.server.MockServer;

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
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(com.bradetro.appmodule.R.id.pesanTxt)).getText().toString();
    }
}
