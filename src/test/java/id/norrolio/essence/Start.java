package id.norrolio.essence;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;

import id.norrolio.essence.app.AppReflection;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.onboarding.OnboardingActivity;
import id.norrolio.essence.server.MockServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (README): starts the replacement server at the app's base URL, then
 * Robolectric plays Android's part: it launches the manifest's launcher activity, lets time pass,
 * and starts each screen the app asks for, printing the screens it reaches. With -Dstart.user and
 * -Dstart.password it also plays a user who skips onboarding and signs in with them.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MockServer server = MockServer.start(URI.create(AppReflection.getBaseUrl()).getPort());
        System.out.println("SERVER http://localhost:" + server.port() + "/");
        String user = System.getProperty("start.user");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("SCREEN " + screen.getSimpleName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            if (user != null && activity instanceof OnboardingActivity) {
                activity.findViewById(R.id.skipBtn).performClick();
            } else if (user != null && activity instanceof LoginActivity) {
                ServerTest.type(activity.getWindow().getDecorView(), R.id.emailEdit, user);
                ServerTest.type(activity.getWindow().getDecorView(), R.id.passwordEdit, System.getProperty("start.password"));
                activity.findViewById(R.id.signInBtn).performClick();
            }
            for (int waited = 0; waited < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; waited++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop();
    }
}
