/*
 * Runs the onboarding activity with no server. Three Next taps walk its pages, and only the last
 * one stores step_complete, starts login and finishes. The second test recreates the activity and
 * checks that the first page fragment restored by the fragment manager still shows its title.
 */
package id.norrolio.essence.feature.onboarding;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.preference.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Going through the onboarding pages marks it done and opens login; pages survive recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void nextThroughAllPagesFinishesOnboarding() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        for (int page = 0; page < 2; page++) {
            activity.findViewById(R.id.nextBtn).performClick();
            // Idling the main looper runs the work posted by the click before the flag is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The flag stays false while the first two pages are passed.
            assertFalse(PrefManager.grabBoolean("step_complete"));
        }
        activity.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefManager.grabBoolean("step_complete"));
        // getNextStartedActivity takes the recorded Intent from the application shadow, and after
        // three taps that Intent is for login.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesRecreatedByTheSystemKeepTheirText() {
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        // recreate rebuilds the activity as on a configuration change, so the fragment read below
        // is the one restored from saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment first = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Building Management", ((TextView) first.getView().findViewById(R.id.titleTxt)).getText().toString());
    }
}
