/*
 * Checks the splash screen's routing, which depends only on values saved in PrefManager. Nothing
 * starts until the main looper is advanced by 1000 ms, and the next started activity then names
 * the destination. A fresh install goes to onboarding, and onboarded without remember_me goes to
 * login. A remembered resident goes home or to register depending on the password flag. Staff at
 * Security or House_Keeping go home, and any other level goes to login. Destroying the splash
 * before the delay starts nothing.
 */
package id.norrolio.essence.feature.splash;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.onboarding.OnboardingActivity;
import id.norrolio.essence.feature.register.RegisterActivity;
import id.norrolio.essence.preference.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where the splash screen routes after its 1 s delay.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Builds the splash, asserts that nothing has started yet, advances the clock 1000 ms and
     * returns the started class name. getNextStartedActivity takes the intent off the queue, so a
     * second call in the same test reads the next splash's route; if nothing started, next is null
     * and the call throws.
     */
    private String routeAfterSplash() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertNull("routing waits 1 s", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /**
     * Saves the values for a remembered login; a second call in the same test overwrites each of
     * them.
     */
    private void loggedIn(String userType, String level, boolean isPassword) {
        PrefManager.save("step_complete", true);
        PrefManager.save("remember_me", true);
        PrefManager.save("is_login", true);
        PrefManager.save("user_type_name", userType);
        PrefManager.save("level", level);
        PrefManager.save("is_password", isPassword);
    }

    @Test
    public void freshInstallGoesToOnboarding() {
        assertEquals(OnboardingActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void leavingBeforeTheDelayRoutesNowhere() {
        // The whole lifecycle runs to destroy before the clock advances, so the pending route
        // never fires.
        Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void onboardedButNotRememberedGoesToLogin() {
        // step_complete and is_login without remember_me still lead to login.
        PrefManager.save("step_complete", true);
        PrefManager.save("is_login", true);
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void rememberedResidentGoesHomeOrToRegisterWithoutPassword() {
        loggedIn("tenant", "", true);
        assertEquals(HomeActivity.class.getName(), routeAfterSplash());
        loggedIn("tenant", "", false);
        assertEquals(RegisterActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void staffLevelsGoHomeAndUnknownStaffLevelGoesToLogin() {
        loggedIn("building_management", "Security", false);
        assertEquals(HomeActivity.class.getName(), routeAfterSplash());
        loggedIn("building_management", "House_Keeping", false);
        assertEquals(HomeActivity.class.getName(), routeAfterSplash());
        // A password flag of true does not help an unknown staff level, which still goes to login.
        loggedIn("building_management", "Gardener", true);
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }
}
