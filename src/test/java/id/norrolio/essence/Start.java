package id.norrolio.essence;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (README): Robolectric plays Android's part. It launches the
 * manifest's launcher activity, lets time pass, and starts each screen the app asks for, printing
 * the screens it reaches. It taps nothing itself.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("SCREEN " + screen.getSimpleName());
            Robolectric.buildActivity(screen, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }
}
