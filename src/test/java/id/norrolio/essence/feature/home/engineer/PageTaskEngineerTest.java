/*
 * Runs the engineering, technician and supervisor logins through the task page of their home and
 * through a maintenance request's detail, survey, assignment and completion screens, under
 * Robolectric against the ServerTest server. Screens are opened from the intents that taps
 * produce, and since Robolectric does not pass results between activities, the tests hand each
 * finished screen's result code and intent back with receiveResult, in the order the app would
 * receive them. openTask keeps the intent home started in taskIntent so the final result can reach
 * home too. The public static helpers find rows by text, read and close message dialogs, submit
 * forms and play the camera for other tests.
 */
package id.norrolio.essence.feature.home.engineer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.appmodule.base.dialog.DialogPesan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.engineer.DetailMaintenanceActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.engineer.pages.PageListTask;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.feature.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engineering levels' home: the task page, a task's survey and its work, each step
 * assigned by the supervisor, against the server's maintenance requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTaskEngineerTest extends ServerTest {

    /**
     * Replaced on every login; taskPage, tab and backArrow always read whichever home is current.
     */
    private HomeActivity home;
    /** The intent that opened the latest task from the task page. */
    private Intent taskIntent;

    @Test
    public void engineeringLevelsGetTheTaskPageWithTheirProfile() {
        home = open(logIn("teknik", "teknik123"));
        View page = taskPage().getView();
        assertEquals("Dewi Lestari", text(page, R.id.nameTxt));
        assertEquals("Engineering", text(page, R.id.levelTxt));
        // The row is only waited for here, not tapped.
        row(tab(0), "WO-ESR-0002");

        ViewPager pages = home.findViewById(R.id.viewPager);
        tap(page, R.id.profileBtn);
        // The profile button switches the home's own pager to the PageProfile item and shows the
        // up arrow; navigating up puts the pager back at item 0 and hides the arrow.
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof PageProfile);
        assertTrue(backArrow());
        home.onSupportNavigateUp();
        assertEquals(0, pages.getCurrentItem());
        assertFalse(backArrow());

        // Each of the other two levels must reach the task page too; taskPage fails if its wait
        // ends without one.
        for (String user : new String[]{"teknisi", "spv"}) {
            home = open(logIn(user, user + "123"));
            taskPage();
        }
    }

    @Test
    public void aRequestIsSurveyedAndClosedByTheEngineersTheSupervisorAssigns() {
        // Step one: the supervisor assigns the surveying engineer from tab 0.
        assign("WO-ESR-0001", 0, R.id.engineerTxt);

        DetailMaintenanceActivity task = openTask("teknik", 0, "WO-ESR-0001");
        Intent started = tapFor(task, R.id.surveyBtn);
        Activity survey = open(started);
        type(root(survey), R.id.notesEdit, "Hair in the trap");
        takePhoto(survey, R.id.addPhotoBtn);
        submit(survey, R.id.submitBtn, R.string.survey_complete_success);
        // Delivering the survey screen's result code to the task screen finishes the task screen.
        shadowOf(task).receiveResult(started, shadowOf(survey).getResultCode(), null);
        assertTrue(task.isFinishing());

        // Step two runs from tab 1, where the surveyed request is now listed; the returned screen
        // already shows the one survey recorded above.
        task = assign("WO-ESR-0001", 1, R.id.correctiveEnginerTxt);
        assertEquals(1, ((RecyclerView) task.findViewById(R.id.recyclerSurveyView)).getAdapter().getItemCount());

        task = openTask("teknik", 1, "WO-ESR-0001");
        started = tapFor(task, R.id.doneBtn);
        Activity done = open(started);
        type(root(done), R.id.notesEdit, "Cleared the trap");
        takePhoto(done, R.id.photoImg);
        submit(done, R.id.submitBtn, R.string.task_complete_success);
        // The done screen's result goes to the task, then the task's result goes to home through
        // taskIntent, the intent home started it with; after that the request is listed on tab 2
        // and tab 1 empties.
        shadowOf(task).receiveResult(started, shadowOf(done).getResultCode(), null);
        shadowOf(home).receiveResult(taskIntent, shadowOf(task).getResultCode(), null);
        row(tab(2), "WO-ESR-0001");
        waitFor(() -> tab(1).getAdapter().getItemCount() == 0);
    }

    @Test
    public void whatEachStepNeedsAndWhatTheServerRefuses() {
        // A finished request without a survey status still lists and opens.
        server.state().find("maintenance_requests", "wo_number", "WO-ESR-0006").remove("survey_status");
        assertEquals("WO-ESR-0006", text(root(openTask("spv", 2, "WO-ESR-0006")), R.id.woTxt));

        // The supervisor must tick an engineer.
        DetailMaintenanceActivity task = openTask("spv", 0, "WO-ESR-0001");
        AssignEngineerActivity pick = open(tapFor(task, R.id.assignBtn));
        // The name is only found, not clicked, so the done tap below submits with no engineer
        // ticked.
        row(pick.findViewById(R.id.recyclerView), "Rudi Hartono");
        tap(root(pick), R.id.doneBtn);
        assertEquals(pick.getString(R.string.please_select_engineer), answer());

        // The technician is offered the survey of a request he has surveyed already.
        task = openTask("teknisi", 0, "WO-ESR-0003");
        Activity survey = open(tapFor(task, R.id.surveyBtn));
        type(root(survey), R.id.notesEdit, "Again");
        tap(root(survey), R.id.submitBtn);
        assertEquals("The survey of this request is already done.", answer());

        // Closing a task needs a photo; an ended session sends the engineer to log in.
        task = openTask("teknisi", 1, "WO-ESR-0005");
        Activity done = open(tapFor(task, R.id.doneBtn));
        type(root(done), R.id.notesEdit, "Fixed");
        tap(root(done), R.id.submitBtn);
        assertEquals(done.getString(R.string.please_add_photo), answer());

        // After the server drops the session, refreshing the list on tab 1 makes the request that
        // sends the user to login.
        server.state().logout(server.state().findUser("teknisi"));
        ((PageListTask) taskPagerItem(1)).refresh();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    // --- helpers; the public ones serve the maintenance request tests too ---

    /** Logs user in, opens home and the task of wo on the task page's tab. */
    @Test
    public void taskTabsRecreatedByTheSystemKeepTheirStatus() {
        // setup runs the activity up to resumed; recreate destroys it and builds a new instance,
        // so home must be read from the controller again.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, logIn("spv", "spv123")).setup();
        home = controller.get();
        taskPage();
        controller.recreate();
        home = controller.get();

        // Tab 2's fragment is taken from the fragment manager by the pager's tag, so the test
        // checks the instance the system restored.
        Fragment done = restored(taskPage().getChildFragmentManager(), 2);
        row(done.getView().findViewById(R.id.recyclerView), "WO-ESR-0006");
    }

    /**
     * Logs user in with the password user + "123", taps the row showing wo on the given tab and
     * opens the screen it starts. The intent is kept in taskIntent so a later receiveResult on
     * home can name the request home made.
     */
    private DetailMaintenanceActivity openTask(String user, int tab, String wo) {
        home = open(logIn(user, user + "123"));
        row(tab(tab), wo).performClick();
        taskIntent = nextScreen();
        return open(taskIntent);
    }

    /** The supervisor picks Dewi Lestari for the step the task's tab is at and submits her; returns the task's screen. */
    private DetailMaintenanceActivity assign(String wo, int tab, int namesId) {
        DetailMaintenanceActivity task = openTask("spv", tab, wo);
        Intent started = tapFor(task, R.id.assignBtn);
        AssignEngineerActivity pick = open(started);
        row(pick.findViewById(R.id.recyclerView), "Dewi Lestari").performClick();
        tap(root(pick), R.id.doneBtn);
        // The picker's result code and result intent are handed to the task by hand; the name
        // check below depends on them arriving.
        shadowOf(task).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("Dewi Lestari", text(root(task), namesId));
        // Tapping assignBtn again, now with a name chosen, sends the assignment; the task screen
        // is returned even though it is finishing.
        submit(task, R.id.assignBtn, R.string.assign_success);
        return task;
    }

    private PageTaskEngineer taskPage() {
        // Waits until the home's fragment manager holds a PageTaskEngineer; the get() below relies
        // on that wait.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PageTaskEngineer));
        return (PageTaskEngineer) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PageTaskEngineer).findFirst().get();
    }

    private Fragment taskPagerItem(int tab) {
        // pagerAdapter is the task page's own adapter, and getItem(tab) gives its fragment for
        // that position.
        return taskPage().pagerAdapter.getItem(tab);
    }

    private RecyclerView tab(int tab) {
        // Waits for the fragment's view, because the list is looked up inside it.
        waitFor(() -> taskPagerItem(tab).getView() != null);
        return taskPagerItem(tab).getView().findViewById(R.id.recyclerView);
    }

    private boolean backArrow() {
        // DISPLAY_HOME_AS_UP is a bit flag in the action bar's display options; a nonzero AND
        // means the up arrow is shown.
        return (home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** The page that a pager's adapter shows at tab, as the system restored it, once it has its view. */
    public static Fragment restored(FragmentManager fragments, int tab) {
        // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager id>:<item
        // id>, and the default item id is the position, so tab maps straight to the tag: tab 2 in
        // a pager with id P gives android:switcher:P:2.
        String tag = "android:switcher:" + R.id.viewPager + ":" + tab;
        // The condition also requires the view, so the returned fragment can be searched at once.
        waitFor(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).getView() != null);
        return fragments.findFragmentByTag(tag);
    }

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        // Throws if id is not under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps id on screen and returns the intent of the screen the tap starts. */
    public static Intent tapFor(Activity screen, int id) {
        tap(root(screen), id);
        return nextScreen();
    }

    /** Taps the submit button, checks the success message and closes it; the screen finishes. */
    public static void submit(Activity screen, int submitId, int messageId) {
        tap(root(screen), submitId);
        // answer() waits for the message and clicks its button first; the result code and
        // finishing are checked only after that.
        assertEquals(screen.getString(messageId), answer());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** The message of the next DialogPesan, closed with its button as a user would. */
    public static String answer() {
        // Polls the latest dialog until it is a DialogPesan that is showing, so a dialog that
        // appears late is still caught.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogPesan && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is read before the button is clicked, since the click can dismiss the dialog.
        String message = ((TextView) dialog.findViewById(com.bradetro.appmodule.R.id.pesanTxt)).getText().toString();
        dialog.findViewById(com.bradetro.appmodule.R.id.button).performClick();
        return message;
    }

    /** The row of list that shows text (in one of its text views), once the list has it. */
    public static View row(RecyclerView list, String text) {
        // A one-slot array lets the lambda given to waitFor hand the found view back out.
        View[] found = new View[1];
        waitFor(() -> {
            // Measuring 1080 wide and 20000 high, both exact, and laying out at that size gives
            // rows of ordinary height a view holder; findViewHolderForAdapterPosition returns null
            // for rows that are not laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            // The adapter may not be set yet, so it is checked on each pass. The loop does not
            // stop at a match, so when two rows show the text the later one wins: with matches at
            // positions 2 and 5, row 5 is returned.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && shows(holder.itemView, text)) found[0] = holder.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View view, String text) {
        // Matching is by substring, depth first through every descendant of view.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps photoId, picks the camera, and plays the camera: a JPEG in the file the screen named. */
    public static void takePhoto(Activity screen, int photoId) {
        // The permissions are granted through the shadow application before the tap, so the
        // screen's permission checks pass when it asks for the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(root(screen), photoId);
        // The latest dialog is taken to be the photo source picker; its camera button starts the
        // capture intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraBtn).performClick();
        Intent camera = nextScreen();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A few bytes are written to the path the screen passed as EXTRA_OUTPUT, so the file
        // exists when the result arrives; a failed write fails the test with the exception text.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            fail(e.toString());
        }
        // No data intent is sent back; only the file written above carries the photo.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
