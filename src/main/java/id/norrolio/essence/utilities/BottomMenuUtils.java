/*
 * Adds and removes a badge view on an item of a BottomNavigationView. showBadge always clears any
 * earlier badge first, so repeated calls replace the count instead of stacking views.
 */
package id.norrolio.essence.utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.norrolio.essence.R;

public class BottomMenuUtils {
    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, @IdRes int itemId, String value) {
        removeBadge(bottomNavigationView,itemId);
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // The badge is inflated with the navigation view as parent but not attached to it, so that
        // the item view below can take it as a child instead.
        View badge = LayoutInflater.from(context).inflate(R.layout.notification_badge, bottomNavigationView, false);
        TextView badgeTxt = badge.findViewById(R.id.badgeTxt);
        badgeTxt.setText(value);
        itemView.addView(badge);
    }

    public static void removeBadge(BottomNavigationView bottomNavigationView, @IdRes int itemId) {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // A third child is taken to be the badge added by showBadge. If the child count is
        // anything else, nothing is removed.
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);
        }
    }
}
