/*
 * Shows a one-line title row that serves two kinds of item: guest categories and gates. onCreateVH
 * inflates item_guest_category, and bindView writes either the category name or the gate name into
 * titleTxt, depending on the item's class.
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
import id.norrolio.essence.pojos.guest.GateListResponse;
import id.norrolio.essence.pojos.guest.GuestCategoryResponse;

public class GuestCategoryBindView extends AttachViewHolder<GuestCategoryBindView.ViewHolder> {
    @Override
    public void bindView(ViewHolder holder, int position, Object object) {
        // The item's class picks the text. An item of any other class leaves titleTxt untouched,
        // so a recycled row keeps the title it showed before.
        if (object instanceof GuestCategoryResponse.Datum) {
            GuestCategoryResponse.Datum item = (GuestCategoryResponse.Datum) object;

            holder.titleTxt.setText(item.getCategoryName());
        } else if (object instanceof GateListResponse.Datum) {
            GateListResponse.Datum item = (GateListResponse.Datum) object;

            holder.titleTxt.setText(item.getGateName());
        }

    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest_category, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * titleTxt is not private because the generated binding class in the same package assigns it
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
