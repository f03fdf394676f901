/*
 * Shows a splash screen with the version text, makes sure a device serial is stored in
 * preferences, then waits one second and sends the user on to onboarding, login, registration or
 * home, based on stored preference flags. initSetup saves the serial, builds routeRunnable and
 * posts it on routeHandler. onPause removes that task and onResume reposts it, so routing only
 * happens while the screen is in the foreground, and the delay restarts on each resume.
 * checkPermission is a separate path that requests permissions, derives the serial from device
 * identifiers and routes with its own delayed task. Every route ends this activity after starting
 * the next screen, either by calling finish or, for the unknown-level route, by clearing the task.
 */
package id.norrolio.essence.feature.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.onboarding.OnboardingActivity;
import id.norrolio.essence.feature.register.RegisterActivity;
import id.norrolio.essence.preference.PrefManager;

public class SplashScreenActivity extends BaseActivity<Presenter> {

    @BindView(R.id.versionTxt)
    TextView versionTxt;

    /**
     * Created along with the activity on the main thread, so posted routing runs there. onPause
     * and onResume use this same handler to cancel and repost.
     */
    private final Handler routeHandler = new Handler();
    /**
     * Stays null until initSetup builds it, which is why onResume and onPause check for null.
     */
    private Runnable routeRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        initSetup();
    }

    private void initSetup(){
        toolbarTransTxtBlack();

        // The version number is a fixed literal appended after the localized label.
        versionTxt.setText(getString(R.string.version) + " 1.0.20");

        // A serial is written only when none is stored yet, so the first saved value, here the
        // ANDROID_ID, is kept across launches.
        if(!PrefManager.checkExist("serial_no")) {
            String serialNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            PrefManager.save("serial_no", serialNo);
        }

        routeRunnable = new Runnable() {
            @Override
            public void run() {
                    // Onboarding comes first: until step_complete is true, no other flag is read.
                    if(!PrefManager.grabBoolean("step_complete")) {
                        startActivity(getIntent(OnboardingActivity.class));
                        finish();
                    }
                    else{
                        // Only a session with both remember_me and is_login true skips the login
                        // screen. If either is false, the user goes to LoginActivity.
                        if(PrefManager.grabBoolean("remember_me") && PrefManager.grabBoolean("is_login")){
                            // Building management users must have one of the known levels
                            if(PrefManager.grabString("user_type_name").equalsIgnoreCase("building_management") && (!PrefManager.grabString("level").equalsIgnoreCase("Security") && (!PrefManager.grabString("level").equalsIgnoreCase("Engineering") && (!PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering")) && (!PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Security")) && (!PrefManager.grabString("level").equalsIgnoreCase("Supervisor_House_Keeping")) && (!PrefManager.grabString("level").equalsIgnoreCase("House_Keeping")) && (!PrefManager.grabString("level").equalsIgnoreCase("Technician"))))) {
                                // Clearing the task also removes this splash screen, which is why
                                // there is no finish call here. The toast tells the user why they
                                // were sent to login.
                                startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                Toast.makeText(SplashScreenActivity.this,"Unknown level",Toast.LENGTH_LONG).show();
                            }

                            else{
                                // The level is compared case-insensitively against the seven staff
                                // levels, and any match goes straight to HomeActivity. Any other
                                // user, for example one whose type is not building_management and
                                // whose level is outside the seven, reaches the is_password check:
                                // true opens HomeActivity and false opens RegisterActivity.
                                if (PrefManager.grabString("level").equalsIgnoreCase("Security") || PrefManager.grabString("level").equalsIgnoreCase("Engineering") || PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering") || PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Security") || PrefManager.grabString("level").equalsIgnoreCase("Supervisor_House_Keeping") || PrefManager.grabString("level").equalsIgnoreCase("House_Keeping") || PrefManager.grabString("level").equalsIgnoreCase("Technician")) {
                                    startActivity(getIntent(HomeActivity.class));
                                    finish();
                                }
                                else {
                                    if (PrefManager.grabBoolean("is_password")) {
                                        startActivity(getIntent(HomeActivity.class));
                                        finish();
                                    } else {
                                        startActivity(getIntent(RegisterActivity.class));
                                        finish();
                                    }
                                }
                            }

                        }
                        else{
                            startActivity(getIntent(LoginActivity.class));
                            finish();
                        }
                    }
            }
        };
        // This is the first post. onResume runs right after onCreate and removes and reposts the
        // task, so the one-second wait effectively starts at resume.
        routeHandler.postDelayed(routeRunnable, 1000);
    }

    /**
     * Requests phone-state and storage permissions. A denial closes the activity without routing.
     */
    private void checkPermission(){
        SimplePermission.with(SplashScreenActivity.this)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onGranted() {
                        // The serial is taken from the first usable source: the telephony device
                        // id unless it is null or "unknown"; then, on API 26 and up,
                        // Build.getSerial, or ANDROID_ID when that is null; below API 26,
                        // Build.SERIAL.
                        if(!PrefManager.checkExist("serial_no")) {
                            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            if(telephonyManager.getDeviceId() != null && !telephonyManager.getDeviceId().equalsIgnoreCase("unknown")){
                                PrefManager.save("serial_no", telephonyManager.getDeviceId());
                            }
                            else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if(Build.getSerial() == null){
                                        String serialNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                        PrefManager.save("serial_no", serialNo);
                                    }
                                    else{
                                        PrefManager.save("serial_no", Build.getSerial());
                                    }
                                } else {
                                    PrefManager.save("serial_no", Build.SERIAL);
                                }
                            }
                        }


                        // This delayed task is posted on a new Handler, not routeHandler, so
                        // onPause does not remove it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!PrefManager.grabBoolean("step_complete")) {
                                    startActivity(getIntent(OnboardingActivity.class));
                                    finish();
                                }
                                else{
                                    if(PrefManager.grabBoolean("remember_me") && PrefManager.grabBoolean("is_login")){
                                        // Routes as routeRunnable does but without the user-type
                                        // check: a level outside the seven is decided by
                                        // is_password, and any of the seven goes to HomeActivity.
                                        if(!PrefManager.grabString("level").equalsIgnoreCase("Security") && !PrefManager.grabString("level").equalsIgnoreCase("Engineering") && !PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering") && !PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Security") && !PrefManager.grabString("level").equalsIgnoreCase("Supervisor_House_Keeping") && !PrefManager.grabString("level").equalsIgnoreCase("House_Keeping") && !PrefManager.grabString("level").equalsIgnoreCase("Technician")) {
                                            if (PrefManager.grabBoolean("is_password")) {
                                                startActivity(getIntent(HomeActivity.class));
                                                finish();
                                            } else {
                                                startActivity(getIntent(RegisterActivity.class));
                                                finish();
                                            }
                                        }
                                        else{
                                            startActivity(getIntent(HomeActivity.class));
                                            finish();
                                        }
                                    }
                                    else{
                                        startActivity(getIntent(LoginActivity.class));
                                        finish();
                                    }
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (routeRunnable != null) {
            // Removing before posting keeps at most one run pending, so repeated resumes cannot
            // start routing twice.
            routeHandler.removeCallbacks(routeRunnable);
            routeHandler.postDelayed(routeRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (routeRunnable != null) {
            // Leaving the screen before the second has passed cancels routing until the next
            // resume.
            routeHandler.removeCallbacks(routeRunnable);
        }
    }

    /**
     * Returns no presenter for this screen.
     */
    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
