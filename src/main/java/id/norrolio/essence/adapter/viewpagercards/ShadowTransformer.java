package id.norrolio.essence.adapter.viewpagercards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Makes the centred card larger and raises it while the pager scrolls. Card views come from the
 * adapter and may be null.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private CardAdapter cardAdapter;
    private ViewPager viewPager;


    private float lastOffset;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.cardAdapter = adapter;
    }

    /**
     * Does nothing when there are no cards, and scalingEnabled then keeps its old value.
     */
    public void enableScaling(boolean enable) {
        if (cardAdapter.getCount()>0){
            if (scalingEnabled && !enable) {
                // shrink main card
                CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
                if (currentCard != null) {
                    currentCard.animate().scaleY(1);
                    currentCard.animate().scaleX(1);
                }
            } else if (!scalingEnabled && enable) {
                // grow main card
                CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
                if (currentCard != null) {
                    currentCard.animate().scaleY(1.1f);
                    currentCard.animate().scaleX(1.1f);
                }
            }
            scalingEnabled = enable;
        }
    }

    /**
     * Expects at least one card, because it indexes the adapter by the current item without
     * checking the count.
     */
    public void setOneItemOnly() {

        // grow main card
        CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
        if (currentCard != null) {
            currentCard.animate().scaleY(1.1f);
            currentCard.animate().scaleX(1.1f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        int realCurrentPosition;
        int nextPosition;
        float baseElevation = cardAdapter.getBaseElevation();
        float realOffset;
        // The offset shrinking since the last callback means the scroll is moving left.
        boolean goingLeft = lastOffset > positionOffset;

        // If we're going backwards, onPageScrolled receives the last position
        // instead of the current one
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position ;
            realOffset = 1 - positionOffset;
        } else {
            realCurrentPosition = position;
            nextPosition = position + 1;
            realOffset = positionOffset;
        }

        // Avoid crash on overscroll
        if ( realCurrentPosition > cardAdapter.getCount()-1  ) return;
        if ( nextPosition > cardAdapter.getCount()-1  ) return;

        // Despite its name, nextCard holds the card being left. At realOffset 0 it has scale 1.1,
        // the rest scale of enableScaling, and elevation base*8. With base 2 and realOffset 0.25,
        // scale is 1 + 0.1*0.75 = 1.075 and elevation is 2 + 2*7*0.75 = 12.5.
        CardView nextCard = cardAdapter.getCardViewAt(realCurrentPosition);
        // We might be scrolling fast enough so that the next (or previous) card
        // was already destroyed or a card from a previous scroll
        // wasn't properly cleaned
        if (nextCard != null) {

            if (scalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                nextCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            nextCard.setCardElevation((baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset)));
        }

        // This card grows by the mirror amount: at realOffset 0.25, scale is 1.025 and elevation is
        // 2 + 2*7*0.25 = 5.5.
        CardView currentCard = cardAdapter.getCardViewAt(nextPosition);

        if (currentCard != null) {
            if (scalingEnabled) {
                currentCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (realOffset )));
            }
            currentCard.setCardElevation((baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (realOffset )));
        }

        // Stored only after the early returns above pass, so a skipped overscroll frame keeps the
        // previous offset.
        lastOffset = positionOffset;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
