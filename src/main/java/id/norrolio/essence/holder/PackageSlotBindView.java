/*
 * Fills the rows of a list of bookable amenity slots. onCreateVH inflates the package-slot row
 * into a holder whose fields ButterKnife binds, and bindView writes each slot's name, grouped
 * price with a currency prefix, and capacity. Only one row type is used.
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
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;

import java.text.DecimalFormat;

public class PackageSlotBindView extends AttachViewHolder<PackageSlotBindView.MenuViewHolder> {

    /**
     * Groups digits in threes with the default locale's separator, so 1500000 formats as
     * "1,500,000" under an English locale.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###,###");

    @Override
    public void bindView(MenuViewHolder holder, int position, Object getObject) {
        AmenitiesListResponse.FieldSlotDetail slot = (AmenitiesListResponse.FieldSlotDetail) getObject;
        holder.packageTxt.setText(slot.getSlotName());

        // The price gets an "Rp " prefix, so a price of 250000 is shown as "Rp 250,000" under an
        // English locale.
        holder.priceTxt.setText("Rp " + df.format(slot.getPrice()));
        // Appending an empty string turns the capacity into text, so setText never receives a
        // number that it would treat as a resource id.
        holder.capacityTxt.setText(slot.getSlotCapacity()+"");
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_slot, parent, false);
        return  new MenuViewHolder(holder);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.packageTxt)
        TextView packageTxt;
        @BindView(R.id.capacityTxt)
        TextView capacityTxt;
        @BindView(R.id.priceTxt)
        TextView priceTxt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
