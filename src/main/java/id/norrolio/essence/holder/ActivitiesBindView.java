/*
 * Renders LiveActivitiesBean items as rows of the item_activities layout for a recycler adapter.
 * onCreateVH inflates a row and wraps it in a ProductViewHolder, whose annotated fields
 * ButterKnife fills. bindView writes the item's title, image and a count badge into that holder.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.object.LiveActivitiesBean;

public class ActivitiesBindView extends AttachViewHolder<ActivitiesBindView.ProductViewHolder> {

    @Override
    public void bindView(ProductViewHolder holder, int position, Object object) {
       LiveActivitiesBean item = (LiveActivitiesBean) object;

       holder.titleTxt.setText(item.getTitle());
       // Counts above 9 are capped to the text 9+, so 12 shows as 9+ while 7 shows as 7.
       holder.countTxt.setText(item.getCount() > 9 ? "9+" : item.getCount() + "");
       holder.imageView.setImageResource(item.getImageResource());
       // The badge is hidden for a count of zero or less, even though its text was set just above;
       // a count of 3 shows the badge with 3.
       holder.countLayout.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ProductViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activities, parent, false);
        return new ProductViewHolder(rootView);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.countTxt)
        TextView countTxt;
        @BindView(R.id.countLayout)
        RelativeLayout countLayout;

        public ProductViewHolder(@NonNull View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
