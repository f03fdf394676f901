/*
 * Exercises the forum screens with Robolectric against the test server, starting from Home's forum
 * menu. The helpers at the bottom chain together: forum logs budi in and waits for the groups,
 * feed opens one group's feed, and post and pick drive the posting form and the photo picker.
 * Robolectric returns no activity results by itself. So each child screen is finished and its
 * result is fed to the parent with receiveResult, using the intent nextScreen returned. Row 0 of a
 * feed holds the posting box, so posts start at row 1.
 */
package id.norrolio.essence.feature.forum;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum against the server, from Home's forum menu: groups, a group's feed, likes,
 * comments, posting with photos, editing and deleting one's post, and a post opened from its link.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest extends ServerTest {

    @Test
    public void groupsFeedAndLike() {
        ForumFeedActivity feed = feed(0);
        assertEquals("Amber Residents", feed.getSupportActionBar().getTitle());
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        // Three items: the posting box and two posts.
        assertEquals(3, posts.getAdapter().getItemCount());
        assertEquals("Who lost a blue umbrella in the lobby?", text(row(posts, 1), R.id.postingTxt));
        assertEquals("Budi Santoso", text(row(posts, 1), R.id.userNameTxt));
        View lifts = row(posts, 2);
        assertEquals("Agus Prasetyo", text(lifts, R.id.userNameTxt));
        assertEquals("1", text(lifts, R.id.likeTxt));
        assertEquals("2", text(lifts, R.id.commentTxt));

        // Liking raises the count from 1 to 2, and a second tap takes it back to 1. The row is
        // looked up again each time, because the list may rebind.
        tap(lifts, R.id.likeBtn);
        waitFor(() -> "2".equals(text(row(posts, 2), R.id.likeTxt)));
        tap(row(posts, 2), R.id.likeBtn);
        waitFor(() -> "1".equals(text(row(posts, 2), R.id.likeTxt)));
    }

    @Test
    public void readsAndAddsComments() {
        ForumFeedActivity feed = feed(0);
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        tap(row(posts, 2), R.id.commentBtn);
        Intent asked = nextScreen();
        AddCommentActivity comments = open(asked);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Lift B keeps running the whole time.", text(row(list, 1), R.id.commentTxt));

        // The comment is typed with spaces around it. The list shows it trimmed.
        type(comments.getWindow().getDecorView(), R.id.commentEdit, " See you on Saturday. ");
        tap(comments.getWindow().getDecorView(), R.id.commentBtn);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("See you on Saturday.", text(row(list, 2), R.id.commentTxt));
        assertEquals("Budi Santoso", text(row(list, 2), R.id.userNameTxt));

        comments.finish();
        // Feeding the comment screen's result code back to the feed makes it reload, so the post's
        // comment count goes from 2 to 3.
        shadowOf(feed).receiveResult(asked, shadowOf(comments).getResultCode(), null);
        waitFor(() -> posts.getAdapter().getItemCount() == 3 && "3".equals(text(row(posts, 2), R.id.commentTxt)));
    }

    @Test
    public void newPostWithPhotosShowsInTheFeed() throws IOException {
        ForumFeedActivity feed = feed(0);
        File first = photo(40, 30);
        File second = photo(30, 40);
        post(feed, "Garage sale on Sunday", first, second);

        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        // A fourth item appears, and the new post sits at row 1, the top of the feed.
        waitFor(() -> posts.getAdapter().getItemCount() == 4);
        assertEquals("Garage sale on Sunday", text(row(posts, 1), R.id.postingTxt));
        assertEquals(2, ((RecyclerView) row(posts, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ArrayList<String> photos = feed.feedList.get(1).getListGambar();
        // Photo URLs point at the test server's /files/ path. The downloaded bytes must equal the
        // uploaded files byte for byte.
        assertTrue(photos.get(0).startsWith("http://localhost:" + server.port() + "/files/"));
        assertArrayEquals(Files.readAllBytes(first.toPath()), fetch(photos.get(0)));
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(photos.get(1)));
    }

    @Test
    public void editsAndDeletesOwnPost() throws IOException {
        ForumFeedActivity feed = feed(0);
        post(feed, "Sofa for sale", photo(40, 30), photo(30, 40));
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        waitFor(() -> posts.getAdapter().getItemCount() == 4);
        ArrayList<String> before = feed.feedList.get(1).getListGambar();

        menu(row(posts, 1), R.id.action_edit);
        Intent asked = nextScreen();
        EditPostingActivity edit = open(asked);
        View form = edit.getWindow().getDecorView();
        assertEquals("Sofa for sale", text(form, R.id.postingEdit));
        // Removes the first of the post's two photos, then picks one new photo. Afterwards the
        // kept photo, before.get(1), comes first and the new URL is not among the old ones.
        tap(row(form.findViewById(R.id.recyclerView), 0), R.id.deleteBtn);
        pick(edit, photo(20, 20));
        type(form, R.id.postingEdit, "Sofa sold, thanks!");
        shadowOf(edit).clickMenuItem(R.id.action_posting);
        waitFor(edit::isFinishing);
        shadowOf(feed).receiveResult(asked, shadowOf(edit).getResultCode(), null);
        waitFor(() -> posts.getAdapter().getItemCount() == 4 && "Sofa sold, thanks!".equals(text(row(posts, 1), R.id.postingTxt)));
        ArrayList<String> after = feed.feedList.get(1).getListGambar();
        assertEquals(2, after.size());
        assertEquals(before.get(1), after.get(0));
        assertFalse(before.contains(after.get(1)));

        menu(row(posts, 1), R.id.action_delete);
        // Confirms the delete dialog, which brings the feed back to the posting box and two posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> posts.getAdapter().getItemCount() == 3);
        assertEquals("Who lost a blue umbrella in the lobby?", text(row(posts, 1), R.id.postingTxt));
    }

    @Test
    public void sharedLinkOpensThePost() {
        ForumFeedActivity feed = feed(0);
        tap(row(feed.findViewById(R.id.recyclerView), 2), R.id.shareBtn);
        Intent chooser = nextScreen();
        // Sharing opens a chooser, and the link is the EXTRA_TEXT of the intent it wraps.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity finds which activity the app declares for this link, so opening it also
        // checks the app's link handling.
        view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        PostingDetailActivity detail = open(view);
        waitFor(() -> detail.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        assertEquals("Agus Prasetyo", text(detail.getWindow().getDecorView(), R.id.userNameTxt));
        assertEquals("The lifts of Tower Amber are serviced on Saturday, 09:00-12:00.",
                text(detail.getWindow().getDecorView(), R.id.postingTxt));

        // Replacing the link's trailing digits with 99 points at a post that does not exist, which
        // shows "Post not found".
        PostingDetailActivity gone = open(new Intent(view).setData(Uri.parse(link.replaceAll("\\d+$", "99"))));
        waitFor(() -> gone.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals("Post not found", text(gone.getWindow().getDecorView(), R.id.msgTxt));
    }

    @Test
    public void groupsFollowTheirSettingsAndUnreadPosts() {
        ForumActivity forum = forum();
        RecyclerView groups = forum.findViewById(R.id.recyclerView);
        assertEquals("Tower Birch", text(row(groups, 2), R.id.towerNameTxt));
        // Groups 0 and 2 show the unread marker and group 1 does not.
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.unreadLayout).getVisibility());
        assertEquals(View.GONE, row(groups, 1).findViewById(R.id.unreadLayout).getVisibility());
        assertEquals(View.VISIBLE, row(groups, 2).findViewById(R.id.unreadLayout).getVisibility());

        ForumFeedActivity empty = openGroup(groups, 1);
        waitFor(() -> empty.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        // An empty group still holds one item, the posting box.
        assertEquals(1, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ForumFeedActivity news = openGroup(groups, 2);
        RecyclerView posts = news.findViewById(R.id.recyclerView);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        // In the third group the posting box is hidden, commenting is disabled and the post menu
        // is hidden, while liking stays enabled.
        assertEquals(View.GONE, row(posts, 0).findViewById(R.id.postingLayout).getVisibility());
        assertFalse(row(posts, 1).findViewById(R.id.commentBtn).isEnabled());
        assertTrue(row(posts, 1).findViewById(R.id.likeBtn).isEnabled());
        assertEquals(View.GONE, row(posts, 1).findViewById(R.id.moreBtn).getVisibility());
        assertEquals("Water off on floors 7-15, Monday 10:00-14:00.", text(row(posts, 1), R.id.postingTxt));

        // After the third group has been opened, a refresh clears its unread marker. Group 0 was
        // not opened and keeps its marker.
        forum.refresh();
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.unreadLayout).getVisibility());
        assertEquals(View.GONE, row(groups, 2).findViewById(R.id.unreadLayout).getVisibility());
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws IOException {
        ForumFeedActivity feed = feed(0);
        // After server.reset the stored login no longer works, so the like call sends the app back
        // to the login screen with this toast.
        server.reset();
        tap(row(feed.findViewById(R.id.recyclerView), 2), R.id.likeBtn);
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast());
    }

    /** Signs budi in and opens the forum from Home's menu, its groups loaded. */
    public static ForumActivity forum() {
        HomeActivity home = open(logIn("budi", "budi123"));
        // The first entry of Home's menu opens the forum.
        row(home.findViewById(R.id.menuView), 0).performClick();
        ForumActivity forum = open(nextScreen());
        RecyclerView groups = forum.findViewById(R.id.recyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        return forum;
    }

    /** budi's feed of the group at index i, its first page loaded. */
    public static ForumFeedActivity feed(int i) {
        ForumFeedActivity feed = openGroup(forum().findViewById(R.id.recyclerView), i);
        // More than one item means at least one post beyond the posting box has loaded.
        waitFor(() -> ((RecyclerView) feed.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);
        return feed;
    }

    static ForumFeedActivity openGroup(RecyclerView groups, int i) {
        row(groups, i).performClick();
        return open(nextScreen());
    }

    /** Writes a post from the feed's posting box with photos from the picker, as the feed gets it back. */
    public static void post(ForumFeedActivity feed, String text, File... photos) {
        // Tapping the posting box's text in row 0 opens the posting form.
        tap(row(feed.findViewById(R.id.recyclerView), 0), R.id.postingTxt);
        Intent asked = nextScreen();
        PostingForumActivity posting = open(asked);
        type(posting.getWindow().getDecorView(), R.id.postingEdit, text);
        pick(posting, photos);
        shadowOf(posting).clickMenuItem(R.id.action_posting);
        waitFor(posting::isFinishing);
        // The posting screen's result code goes back to the feed so that it reloads with the new
        // post.
        shadowOf(feed).receiveResult(asked, shadowOf(posting).getResultCode(), null);
    }

    /** Add photo, gallery, and the picker hands back the files. */
    static void pick(Activity screen, File... photos) {
        // Granting storage access up front lets the add-photo tap reach the source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.getWindow().getDecorView(), R.id.addPhotoBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryBtn).performClick();
        Intent picker = nextScreen();
        assertEquals(ImagePickActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageFile> picked = new ArrayList<>();
        // Each file is wrapped as the picker library's ImageFile and returned under the
        // "ResultPickImage" extra.
        for (File photo : photos) picked.add(new ImageFile(photo.getPath()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
    }

    /** Opens the post's more menu and picks the item. */
    static void menu(View post, int item) {
        tap(post, R.id.moreBtn);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item must be visible before it is picked.
        assertTrue(popup.getMenu().findItem(item).isVisible());
        // The listener is called directly, because the popup is not clicked on screen.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** A small real JPEG, as the camera or gallery would give. */
    public static File photo(int width, int height) throws IOException {
        // A plain gray bitmap, compressed to JPEG at quality 90 into a temp file in the app's
        // cache directory.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The row at adapter position i, the list laid out first. */
    public static View row(RecyclerView list, int i) {
        // A RecyclerView binds no rows until it is measured and laid out. A 1080 by 4000 box gives
        // it room for the rows these tests read. findViewHolderForAdapterPosition returns null for
        // a row that is not laid out, and reading itemView from it would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        // The view must be a TextView; any other view makes the cast throw.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
