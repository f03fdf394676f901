package id.norrolio.essence.feature.onboarding;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.preference.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Going through the onboarding pages marks it done and opens login.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void nextThroughAllPagesFinishesOnboarding() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        for (int page = 0; page < 2; page++) {
            activity.findViewById(R.id.nextBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(PrefManager.grabBoolean("step_complete"));
        }
        activity.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefManager.grabBoolean("step_complete"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
