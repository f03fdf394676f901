/*
 * Covers sign-up for an account whose profile is incomplete. Logging in opens RegisterActivity,
 * whose pages are fragments found by class and filled in turn: personal info, account password and
 * PIN. The flow ends on a success screen and then home, and a later login with the new password
 * proves that the password was stored. The KTP preview is checked for its sixteen-digit rule and
 * its result extras. The KTP camera is checked to release its camera when its result arrives after
 * the screen was paused.
 */
package id.norrolio.essence.feature.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.camera.CamreaKtpActivity;
import id.norrolio.essence.feature.camera.KtpPreviewActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.register.pages.PageAccount;
import id.norrolio.essence.feature.register.pages.PagePersonalInfo;
import id.norrolio.essence.feature.register.pages.PagePin;
import id.norrolio.essence.preference.PrefManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user whose profile is not complete fills the register pages and reaches home.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTest {

    /**
     * Returns the view of the first attached fragment of the given class. If none is attached, it
     * throws AssertionError naming that page, so a flow stuck on an earlier page fails with the
     * expected page's name.
     */
    private static View page(RegisterActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    @Test
    public void completesProfileAccountAndPinThenGoesHome() {
        // For this account, the intent from logging in leads to RegisterActivity rather than home.
        RegisterActivity register = open(logIn("sari", "sari123"));

        View info = page(register, PagePersonalInfo.class);
        type(info, R.id.noKtpEdit, "3174010202900002");
        type(info, R.id.alamatEdit, "Jl. Kamboja 2, Jakarta");
        tap(info, R.id.tanggalLahirTxt);
        Dialog birth = ShadowDialog.getLatestDialog();
        DatePicker picker = birth.findViewById(R.id.tglLahirPicker);
        // January 1 of last year is chosen, and the done tap leaves the dialog showing, so a birth
        // date only a year back is refused.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 1, 0, 1);
        tap(birth.getWindow().getDecorView(), R.id.selesaiBtn);
        assertTrue(birth.isShowing());
        // The month is zero-based, so 2 means March; the field then shows 05/03/1990, with the day
        // first.
        picker.updateDate(1990, 2, 5);
        tap(birth.getWindow().getDecorView(), R.id.selesaiBtn);
        assertTrue(!birth.isShowing());
        assertEquals("05/03/1990", ((TextView) info.findViewById(R.id.tanggalLahirTxt)).getText().toString());
        tap(info, R.id.lanjutLayout);

        View account = page(register, PageAccount.class);
        type(account, R.id.passwordEdit, "sariBaru1");
        type(account, R.id.konfirmPasswordEdit, "sariBaru1");
        tap(account, R.id.kirimLayout);

        View pin = page(register, PagePin.class);
        type(pin, R.id.passwordEdit, "135790");
        type(pin, R.id.konfirmPasswordEdit, "135790");
        tap(pin, R.id.kirimLayout);

        RegisterSuccessActivity success = open(nextScreen());
        assertTrue(PrefManager.grabBoolean("is_pin"));
        // The username preference holds the account's phone number, not the login name used above.
        assertEquals("081234500002", PrefManager.grabString("username"));
        tap(success.getWindow().getDecorView(), R.id.tutupBtn);
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Logging in with the new password now goes straight home, so the account page's password
        // reached the server.
        assertEquals(HomeActivity.class.getName(), logIn("sari", "sariBaru1").getComponent().getClassName());
    }

    @Test
    public void ktpPreviewNeedsSixteenDigitsAndReturnsThePhotoWithTheNumber() {
        // The preview is given a uri extra, which it must hand back unchanged in its result.
        KtpPreviewActivity preview = Robolectric.buildActivity(KtpPreviewActivity.class,
                new Intent().putExtra("uri", "/tmp/ktp.jpeg")).setup().get();
        View root = preview.getWindow().getDecorView();
        // Six digits are too few, so done leaves the screen open.
        type(root, R.id.noKtpEdit, "317401");
        tap(root, R.id.selesaiBtn);
        assertTrue(!preview.isFinishing());

        type(root, R.id.noKtpEdit, "3174010202900002");
        tap(root, R.id.selesaiBtn);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The result carries both the typed number and the original uri.
        assertEquals("3174010202900002", shadowOf(preview).getResultIntent().getStringExtra("no_ktp"));
        assertEquals("/tmp/ktp.jpeg", shadowOf(preview).getResultIntent().getStringExtra("uri"));
    }

    @Test
    public void aCameraThatOpensAfterTheKtpScreenIsLeftIsReleased() {
        // The camera opens at once, and its result waits on the main thread until the user has left.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            ActivityController<CamreaKtpActivity> controller = Robolectric.buildActivity(CamreaKtpActivity.class).create();
            // The screen is paused before the main looper runs, so the camera result posted to the
            // main thread is handled after the pause.
            controller.start().resume().pause();
            // Running the queued main-thread tasks delivers the late camera result.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(controller.get().isFinishing());
            // Reading the private mCamera field by reflection shows that the camera reference was
            // dropped.
            assertNull(ReflectionHelpers.getField(controller.get(), "mCamera"));
        } finally {
            // Reset runs in finally, so the scheduler override never leaks into later tests, even
            // when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
