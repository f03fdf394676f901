/*
 * Supplies a generic base activity that builds its presenter through a subclass hook in onCreate,
 * forces an Indonesian locale, and unsubscribes the presenter's composite subscription in
 * onDestroy. On API 24 and above, onCreate also relaxes a StrictMode file-URI check by reflection.
 * The remaining methods are helpers for subclasses: transition animations, message and PIN
 * dialogs, window flags, session-expiry navigation that clears the task, and a date-string
 * reformatter. Subclasses are expected to call super.onCreate first so that the presenter and
 * locale are ready for their own setup.
 */
package com.bradetro.appmodule.base.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradetro.appmodule.base.dialog.DialogBottomPIN;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.WidgetUtils;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity {
    /**
     * Assigned once per onCreate from initPresenter and public so that subclasses and helpers can
     * reach it; it is null until onCreate runs.
     */
    public P presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass that calls super first can use presenter
        // in the rest of its own onCreate.
        presenter = initPresenter();
        // The locale is forced on every creation, so each newly created BaseActivity returns to
        // Indonesian even after setLocaleEn was called earlier.
        setLocaleID();
        //StrictMode and Uri problem
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.N){
            try {
                // Looks up the StrictMode method by reflection and invokes it statically with a
                // null receiver; any lookup or invocation failure is printed and startup
                // continues.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each level is checked so that a presenter with no subscription container, or with
        // nothing subscribed, is skipped without error.
        if (presenter != null)
            if (presenter.getCompositeSubscription() != null)
                if (presenter.getCompositeSubscription().hasSubscriptions())
                    presenter.getCompositeSubscription().unsubscribe();
    }

    /**
     * Applies Indonesian (language code in, region ID) both to the JVM default locale and to this
     * activity's Resources configuration, which later resource and format lookups read.
     */
    public void setLocaleID(){
        Locale locale = new Locale("in", "ID");
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // On API 17 and above this first branch sets the locale and pushes the configuration into
        // the existing Resources; below that, the older public locale field is assigned instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }
    /**
     * Same steps as setLocaleID but with a region-less English locale; the next onCreate of any
     * BaseActivity switches the locale back to Indonesian.
     */
    public void setLocaleEn(){


        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }

    }
    /**
     * Subclasses return their presenter here; a null return is tolerated by onDestroy's checks.
     */
    protected abstract P initPresenter();

    /**
     * Must be called right after startActivity or finish so that the enter and exit animations
     * apply to that transition.
     */
    public void onShowSlideUp() {
        overridePendingTransition(com.bradetro.appmodule.R.anim.slide_up, com.bradetro.appmodule.R.anim.stay_in);
    }

    public void onShowSlideDown() {
        overridePendingTransition(com.bradetro.appmodule.R.anim.stay_out, com.bradetro.appmodule.R.anim.slide_down);
    }

    public void onShowSlideLeft() {
        overridePendingTransition(com.bradetro.appmodule.R.anim.left_in, com.bradetro.appmodule.R.anim.left_out);
    }

    public void onShowSlideRight() {
        overridePendingTransition(com.bradetro.appmodule.R.anim.right_in, com.bradetro.appmodule.R.anim.right_out);
    }

    /**
     * NEW_TASK combined with CLEAR_TASK discards the whole current task, so the started screen
     * becomes the only one and back cannot return here; the toast is shown afterwards using this
     * activity as context.
     */
    public void showLoginExpired(Class cls) {
        startActivity(new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Toast.makeText(this, "Session Expired", Toast.LENGTH_LONG).show();
    }

    /**
     * The cast is unchecked and T is inferred from the assignment, so a wrong target type fails
     * with ClassCastException at the caller.
     */
    public <T extends View> T $(@IdRes int resId) {
        return (T)findViewById(resId);
    }

    public Intent getIntent(Class cls) {
        return new Intent(this, cls);
    }

    /**
     * Builds a new DialogPesan on each call, sets the given type code and text on it, and shows it
     * immediately.
     */
    public void showMessage(int tipe, String pesan){
        new DialogPesan(this)
                .setTipePesan(tipe)
                .setPesan(pesan)
                .show();
    }

    /**
     * true sets FLAG_SECURE, which blocks screenshots and screen recording of this window; false
     * clears it again.
     */
    public void disableSecreenShot(boolean bool){
        if (bool)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Keeps the display awake while this window is visible, until screenKeepOff clears the same
     * flag.
     */
    public void screenKeepOn(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void screenKeepOff(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds the PIN sheet fully expanded with zero peek height; a drag snaps it back to expanded,
     * and reaching the collapsed state, which with zero peek sits off-screen, dismisses it. The
     * caller still has to show the returned dialog.
     */
    public DialogBottomPIN dialogPin(){
        DialogBottomPIN dialogBottomPIN = new DialogBottomPIN(this);
        // Uses the Material library's design_bottom_sheet container id; BottomSheetBehavior.from
        // needs a view whose layout params carry that behavior.
        FrameLayout bottomSheet =  dialogBottomPIN.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialogBottomPIN.dismiss();
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        return dialogBottomPIN;
    }

    /**
     * Resolves the login screen from its class name at run time; if that class is absent, the
     * toast still shows, the exception is printed and no navigation happens.
     */
    public void toLogin(){
        try {
            Toast.makeText(this, "Session Expired", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, Class.forName("id.norrolio.essence.feature.login.LoginActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
            );
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reformats a twelve-digit string of day, month, two-digit year, hour, minute and second into
     * slash- and colon-separated form; unparseable text leaves the result empty. Parsing is
     * lenient by default, so out-of-range fields roll over instead of failing.
     */
    public static String parseTgl(String tglSource){
        SimpleDateFormat s = new SimpleDateFormat("ddMMyyHHmmss");
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yy, HH:mm:ss");
        String result = "";
        try {
            result = f.format(s.parse(tglSource));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void showToast(String pesan) {
        Toast.makeText(this,pesan,Toast.LENGTH_LONG).show();
    }

    /**
     * Delegates the toolbar styling to WidgetUtils, passing this activity as the target.
     */
    public void toolbarTransTxtBlack2(){
        WidgetUtils.transparentTxtBlackToolbar(this);
    }

    public void toolbarTransTxtBlack(){
        WidgetUtils.transparentTxtWhiteTToolbar(this);
    }

    /**
     * Delegates to WidgetUtils with this activity, as the other toolbar helpers do.
     */
    public void toolbarTransTxtWhite(){
        WidgetUtils.transparentTxtWhiteTToolbar(this);
    }
}
