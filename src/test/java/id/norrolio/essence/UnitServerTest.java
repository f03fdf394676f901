package id.norrolio.essence;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import id.norrolio.essence.app.AppReflection;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the unit, guest and gate tests: pages, list rows and dialogs of the real screens.
 */
public abstract class UnitServerTest extends ServerTest {

    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position once the list holds it: some lists fill when their reply comes. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> rows(list) > position);
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the latest dialog (a bottom sheet or DialogPesan). */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The message of the DialogPesan shown once a reply came (the progress dialog is skipped). */
    public static String message() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(com.bradetro.appmodule.R.id.pesanTxt) != null;
        });
        return text(dialog(), com.bradetro.appmodule.R.id.pesanTxt);
    }

    /** Taps the button of the DialogPesan showing. */
    public static void confirm() {
        tap(dialog(), com.bradetro.appmodule.R.id.button);
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    public static void returnTo(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a request body straight to the server, as ApiService.requestApi does. */
    public static JsonObject call(String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(AppReflection.getBaseUrl() + "api/norrolio/mobileapps/method").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
