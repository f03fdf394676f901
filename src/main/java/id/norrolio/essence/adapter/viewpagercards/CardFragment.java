/*
 * Shows one banner entry as a card page. A caller creates the fragment and chains setupData and
 * setOnClickedListener on it. onCreateView then inflates the card, fills its title and image from
 * the stored datum, and wires clicks to the listener. getCardView hands the inflated card to the
 * pager adapter, so the shadow transformer can scale the card and change its elevation while the
 * user scrolls.
 */
package id.norrolio.essence.adapter.viewpagercards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.banner.BannerResponse;

public class CardFragment extends Fragment {
    private CardView cardView;
    private BannerResponse.Datum datum;
    private OnClickCardListener listener;
    String titleSrt;

    /**
     * Call this before the view is created, because onCreateView reads datum without a null check.
     */
    public CardFragment setupData(BannerResponse.Datum datum){
        this.datum = datum;
        return this;
    }

    public CardFragment setupData(String data){
        this.titleSrt = data;
        return this;
    }

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_viewpager, container, false);
        cardView =  view.findViewById(R.id.cardView);

        // Reserves shadow space for eight times the starting elevation. Scrolling raises a card to
        // base plus base times 7, which is base times 8, so the top value fits. For example, with
        // an elevation of 2 the maximum becomes 16.
        cardView.setMaxCardElevation(cardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);
        // The listener is read only here. Setting it after the view exists leaves this card
        // without a click handler.
        if (listener != null){
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClicked(datum);
                }
            });
        }

        ImageView imageView = view.findViewById(R.id.imageView);
        TextView title = view.findViewById(R.id.descTxt);
        title.setText(datum.getSlideJudul());
        // The default picture shows while the image loads and stays if the load fails.
        Glide.with(getContext()).load(datum.getSlideGambar()).apply(
                new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageView);
        return view;
    }

    public CardFragment setOnClickedListener(OnClickCardListener listener){
        this.listener = listener;
        return this;
    }

    public interface OnClickCardListener{
        void onClicked(BannerResponse.Datum datum);
    }


    /**
     * Returns null until onCreateView has run, and callers must allow for that.
     */
    public CardView getCardView() {
        return cardView;
    }

}
