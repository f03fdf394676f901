/*
 * Posts two photos in the forum feed, taps the second thumbnail, and checks that the image viewer
 * opens on it and then pages back to the first. The photos are told apart by aspect ratio: the
 * 40x30 photo gives 1.33 and the 30x40 one gives 0.75. shown reads that ratio from the bitmap of
 * the page currently scrolled into view, and returns null until it has loaded, which waitFor polls
 * on.
 */
package id.norrolio.essence.feature.imageview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.forum.ForumFeedActivity;

import static id.norrolio.essence.feature.forum.ForumTest.feed;
import static id.norrolio.essence.feature.forum.ForumTest.photo;
import static id.norrolio.essence.feature.forum.ForumTest.post;
import static id.norrolio.essence.feature.forum.ForumTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's photos, tapped in the forum feed, open in the viewer, which pages between them.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest extends ServerTest {

    @Test
    public void showsAPostsPhotosPageByPage() throws IOException {
        ForumFeedActivity feed = feed(0);
        post(feed, "Before and after", photo(40, 30), photo(30, 40));
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        // The row lookups below run only once the adapter holds all four items, so the new post is
        // bound before its thumbnails are searched.
        waitFor(() -> posts.getAdapter().getItemCount() == 4);

        // Inner row 1 is the post's second photo, which is why the viewer is expected to open at
        // item 1.
        row(row(posts, 1).findViewById(R.id.recyclerView), 1).performClick();
        ImageViewerActivity viewer = open(nextScreen());
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> shown(pager) != null);
        assertEquals("the tapped photo, 30x40", 0.75, shown(pager), 0.01);

        // a swipe to the right, then the page settles
        pager.beginFakeDrag();
        // A positive drag moves the content rightward, toward item 0, by more than half the
        // pager's width.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Idling the looper lets the settle scroll run out; computeScroll then applies the final
        // offset, so getCurrentItem and getScrollX reflect the new page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> shown(pager) != null);
        assertEquals("the first photo, 40x30", 1.33, shown(pager), 0.01);
    }

    /** Width over height of the photo on the page in view, once it has loaded. */
    static Double shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            // A page is in view when its left edge equals the pager's scroll offset; with item 1
            // showing, scrollX is one page width, matching the second page's left. The
            // BitmapDrawable check skips pages whose image has not loaded yet.
            if (page.getLeft() == pager.getScrollX() && page.getDrawable() instanceof BitmapDrawable) {
                Bitmap photo = ((BitmapDrawable) page.getDrawable()).getBitmap();
                return (double) photo.getWidth() / photo.getHeight();
            }
        }
        return null;
    }
}
