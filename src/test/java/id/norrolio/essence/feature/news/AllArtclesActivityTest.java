/*
 * Checks the all-articles screen against the test server. It covers opening the screen from the
 * home page's see-all button, opening an article's detail, loading a further page on scroll, and
 * an empty message when the news table is empty. rows reads the adapter's count, and shown
 * flattens the visible text of a view tree to read the loading view.
 */
package id.norrolio.essence.feature.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;

import static id.norrolio.essence.feature.home.userpage.PageHomeTest.home;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.row;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.tapRow;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.text;
import static org.junit.Assert.assertEquals;

/**
 * All articles (1011, paged) and an article's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AllArtclesActivityTest extends ServerTest {

    static int rows(AllArtclesActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The texts a view shows (visible TextViews within it), joined. */
    static String shown(View view) {
        // A hidden view adds nothing, and a hidden group hides all its children's texts with it.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        // The condition tests instanceof first, so a view that is neither a TextView nor a
        // ViewGroup yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void allArticlesFromHomeOpenAnArticle() {
        HomeActivity activity = open(logIn("budi", "budi123"));
        tap(home(activity), R.id.seeAllBtn);
        AllArtclesActivity articles = open(nextScreen());
        waitFor(() -> rows(articles) == 4);
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        assertEquals("Fire drill results", text(row(list, 3), R.id.titleTxt));
        tapRow(list, 2);
        DetailNewsActivity detail = open(nextScreen());
        assertEquals("Gym opening hours", text(detail.getWindow().getDecorView(), R.id.titleTxt));
    }

    @Test
    public void pagesOfTwentyUntilAShortPageAndAMessageWhenThereIsNone() {
        // Adds 21 news items dated days 1 to 21 of one month on top of the 4 seeded ones, 25 rows
        // in all.
        for (int i = 1; i <= 21; i++) {
            JsonObject news = new JsonObject();
            news.addProperty("cid", "006MOB");
            news.addProperty("title", "Notice " + i);
            news.addProperty("created_at", String.format("2025-01-%02dT08:00:00", i));
            server.state().table("news").add(news);
        }
        logIn("budi", "budi123");
        AllArtclesActivity articles = open(new Intent().setClassName("id.norrolio.essence", AllArtclesActivity.class.getName()));
        // The first page holds 20 rows.
        waitFor(() -> rows(articles) == 20);
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        // Scrolling to row 19 and laying it out reaches the end of the first page, which brings in
        // the remaining 5 rows for 25 in total.
        list.scrollToPosition(19);
        row(list, 19);
        waitFor(() -> rows(articles) == 25);
        // The last of the 25 rows is Notice 1, the added item with the earliest created_at.
        assertEquals("Notice 1", text(row(list, 24), R.id.titleTxt));

        while (server.state().table("news").size() > 0) server.state().table("news").remove(0);
        AllArtclesActivity none = open(new Intent().setClassName("id.norrolio.essence", AllArtclesActivity.class.getName()));
        // With no rows, the visible text of the loading view becomes exactly No news.
        waitFor(() -> shown(none.findViewById(R.id.loadingView)).equals("No news."));
    }
}
