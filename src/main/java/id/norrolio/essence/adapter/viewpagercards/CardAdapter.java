/*
 * Contract through which the shadow transformer reads each page's card, the page count and the
 * base elevation.
 */
package id.norrolio.essence.adapter.viewpagercards;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
