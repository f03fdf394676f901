package id.norrolio.essence.feature.tagihan;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.bradetro.appmodule.base.dialog.DialogPesan;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageHome;
import id.norrolio.essence.preference.PrefManager;

/**
 * Steps the bill, deposit, card and history tests share: pages of HomeActivity, list rows, dialogs.
 */
public abstract class BillScreens extends ServerTest {

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View page(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** Budi's home page: signed in through the login screen the first time, reopened after. */
    public static View home() {
        HomeActivity home = PrefManager.grabBoolean("is_login")
                ? Robolectric.buildActivity(HomeActivity.class).setup().get() : open(logIn("budi", "budi123"));
        return page(home, PageHome.class);
    }

    /** The item view at position of the list listId under root, laid out. */
    public static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The latest dialog, once one of type is showing. */
    public static Dialog dialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the DialogPesan that shows next (an error the server described). */
    public static String message() {
        return ((TextView) dialog(DialogPesan.class).findViewById(R.id.pesanTxt)).getText().toString();
    }

    /** Types the PIN on the PIN pad that is showing and confirms it. */
    public static void enterPin(String pin) {
        Dialog pad = dialog(com.bradetro.appmodule.base.dialog.DialogBottomPIN.class);
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (char digit : pin.toCharArray()) pad.findViewById(keys[digit - '0']).performClick();
        tap(pad.getWindow().getDecorView(), R.id.konfirmBtn);
    }
}
