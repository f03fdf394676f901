/*
 * Serves a fixed list of card fragments to a ViewPager. Through CardAdapter it also gives each
 * fragment's card and one shared base elevation to the shadow transformer.
 */
package id.norrolio.essence.adapter.viewpagercards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {
    private float baseElevation;
    private List<CardFragment> fragments;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation, List<CardFragment> list) {
        super(fm);
        // The list is copied, so later changes to the caller's list do not change the page count
        // or the pages.
        fragments = new ArrayList<>(list);
        this.baseElevation = baseElevation;

    }


    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null while that fragment's view has not been created. The transformer checks for
        // null before using the card.
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than building a new fragment. Its data therefore has
        // to be set up before the pager asks for it.
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
