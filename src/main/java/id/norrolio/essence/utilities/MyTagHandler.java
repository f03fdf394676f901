package id.norrolio.essence.utilities;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Lists in server HTML (forum posts, amenity descriptions), which Html leaves to a tag handler:
 * each item of a &lt;ul&gt; gets a bullet, each item of an &lt;ol&gt; its number, nested lists an
 * indent. From API 24 Html draws &lt;ul&gt; and &lt;li&gt; itself (each item with a bullet) and only
 * &lt;ol&gt; still comes here.
 */
public class MyTagHandler implements Html.TagHandler {

    /** One entry per open list: 0 for &lt;ul&gt;, else the next number of the &lt;ol&gt;. */
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                lists.push(tag.equalsIgnoreCase("ol") ? 1 : 0);
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            startLine(output);
        } else if (tag.equalsIgnoreCase("li")) {
            startLine(output);
            if (opening) {
                StringBuilder prefix = new StringBuilder();
                for (int i = 1; i < lists.size(); i++) {
                    prefix.append("    ");
                }
                int next = lists.isEmpty() ? 0 : lists.peek();
                if (next > 0) {
                    lists.pop();
                    lists.push(next + 1);
                    prefix.append(next).append(". ");
                } else {
                    prefix.append("\u2022 ");
                }
                output.append(prefix);
            }
        }
    }

    private void startLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
