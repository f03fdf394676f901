/*
 * Shows one residential unit per RecyclerView row as a single block of text. onCreateVH inflates
 * item_resident_location into a MenuViewHolder, which binds locationTxt. bindView casts the item
 * to ResidentialResponse.Datum and writes the unit's text into that field.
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
import id.norrolio.essence.pojos.reseident.ResidentialResponse;

public class ResidentLocationBindView extends AttachViewHolder<ResidentLocationBindView.MenuViewHolder> {
    @Override
    public void bindView(MenuViewHolder holder, int position, Object data) {
        ResidentialResponse.Datum datum= (ResidentialResponse.Datum) data;
        // Builds three lines. With tower "A", floor "3", room "12" and location "North" the text
        // is "Tower A Floor 3", "Unit No. 12", "North".
        holder.locationTxt.setText("Tower "+datum.getTower()+" Floor "+datum.getFloor()+"\nUnit No. "+datum.getRoomNo()+"\n"+datum.getLocation());
        }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resident_location, parent, false);
        return new MenuViewHolder(rootView);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.locationTxt)
        TextView locationTxt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
