/*
 * Shows product categories, with the selected one in a separate layout. getItemViewType maps each
 * Datum's selected flag to one of two view types. onCreateVH inflates the active or the default
 * layout for that type, and bindView writes the category name into the shared holder class.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.localservice.CategoryLocalServiceResponse;

public class CategoryLocalServiceBindView extends AttachViewHolder<CategoryLocalServiceBindView.OrderTypeViewHolder> {
    @Override
    public void bindView(OrderTypeViewHolder viewHolder, int position, Object object) {
        CategoryLocalServiceResponse.Datum item = (CategoryLocalServiceResponse.Datum) object;
        viewHolder.titleTxt.setText(item.getProductCategory());
    }

    /**
     * Any two distinct values work, as long as getItemViewType and onCreateVH use the same
     * constants.
     */
    private final int VIEW_ACTIVE = 1;
    private final int VIEW_NORMAL = 2;

    @Override
    public int getItemViewType(int position, Object item, int stateOrder) {
        CategoryLocalServiceResponse.Datum data = (CategoryLocalServiceResponse.Datum) item;

        // Example: a selected Datum yields 1, and the row is built from item_category_active. An
        // unselected one yields 2 and uses item_category_default.
        return data.isSelected()?VIEW_ACTIVE:VIEW_NORMAL;
    }

    @Override
    public OrderTypeViewHolder onCreateVH(ViewGroup viewGroup, int viewType) {
        if(viewType==VIEW_ACTIVE){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_active, viewGroup, false);

            return new OrderTypeViewHolder(v);
        } else if(viewType==VIEW_NORMAL){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_default, viewGroup, false);

            return new OrderTypeViewHolder(v);
        }

        // Any other view type gets no holder.
        return null;
    }

    public class OrderTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        /**
         * Both layouts must contain titleTxt, or this bind fails.
         */
        public OrderTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
