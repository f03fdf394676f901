/*
 * Shows a residential unit's details as a label/value table in each RecyclerView row. onCreateVH
 * inflates item_tower_resident into a MenuViewHolder, which binds the row's views. On each bind,
 * bindView casts the item to ResidentialResponse.Datum and builds new TableRows in code. It clears
 * the holder's table before adding them in a fixed order: Location, Unit Type, Unit No, Resident
 * Status, Email, Phone. A Vehicle row may follow, chosen by the string PrefManager stores under
 * "tipe_user_login".
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.preference.PrefManager;

public class ResidentTowerBindView extends AttachViewHolder<ResidentTowerBindView.MenuViewHolder> {
    @Override
    public void bindView(MenuViewHolder holder, int position, Object data) {
        ResidentialResponse.Datum datum= (ResidentialResponse.Datum) data;
        TableRow tr;
        // The colour is looked up once per bind and applied to every cell created below.
        int color= ContextCompat.getColor(holder.itemView.getContext(), R.color.black);

        // Every row has the same three cells in the same order: label, separator, value. Here
        // textview2 is the separator, and textview1, added third, is the value.
        tr = new TableRow(holder.itemView.getContext());
        TextView textview = new TextView(holder.itemView.getContext());
        TextView textview1 = new TextView(holder.itemView.getContext());
        TextView textview2 = new TextView(holder.itemView.getContext());
        textview.setTextColor(color);
        textview1.setTextColor(color);
        textview2.setTextColor(color);
        textview.setText("Location");

        // The separator is padded with spaces so the colons sit apart from the label column.
        textview2.setText("        :  ");
        // The value joins tower, floor and location on one line, e.g. "Tower A Floor 3 North".
        textview1.setText("Tower "+datum.getTower()+" Floor "+datum.getFloor()+" "+datum.getLocation());
        tr.addView(textview);
        tr.addView(textview2);
        tr.addView(textview1);

        // Weight 1 lets the location cell take the row's leftover width. The params are set after
        // addView, which replaces the ones addView gave it.
        textview1.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1f));


        TableRow tr1 = new TableRow(holder.itemView.getContext());
        TextView textview3 = new TextView(holder.itemView.getContext());
        TextView textview4 = new TextView(holder.itemView.getContext());
        TextView textview5 = new TextView(holder.itemView.getContext());
        textview3.setTextColor(color);
        textview4.setTextColor(color);
        textview5.setTextColor(color);
        textview5.setText("        :  ");
        textview3.setText("Unit Type");
        textview4.setText(datum.getType());
        tr1.addView(textview3);
        tr1.addView(textview5);
        tr1.addView(textview4);

        TableRow tr2 = new TableRow(holder.itemView.getContext());
        TextView textview11 = new TextView(holder.itemView.getContext());
        TextView textview12 = new TextView(holder.itemView.getContext());
        TextView textview13 = new TextView(holder.itemView.getContext());
        textview11.setTextColor(color);
        textview12.setTextColor(color);
        textview13.setTextColor(color);
        textview11.setText("Unit No");

        textview13.setText("        :  ");
        textview12.setText(datum.getRoomNo());
        tr2.addView(textview11);
        tr2.addView(textview13);
        tr2.addView(textview12);

        TableRow tr3 = new TableRow(holder.itemView.getContext());
        TextView textview21 = new TextView(holder.itemView.getContext());
        TextView textview22 = new TextView(holder.itemView.getContext());
        TextView textview23 = new TextView(holder.itemView.getContext());
        textview21.setTextColor(color);
        textview22.setTextColor(color);
        textview23.setTextColor(color);
        textview23.setText("        :  ");
        textview21.setText("Resident Status");
        textview22.setText(datum.getOccupiedStatus());
        tr3.addView(textview21);
        tr3.addView(textview23);
        tr3.addView(textview22);

        TableRow tr4 = new TableRow(holder.itemView.getContext());
        TextView textview31 = new TextView(holder.itemView.getContext());
        TextView textview32 = new TextView(holder.itemView.getContext());
        TextView textview33 = new TextView(holder.itemView.getContext());
        textview31.setTextColor(color);
        textview32.setTextColor(color);
        textview33.setTextColor(color);
        textview31.setText("Email");
        textview33.setText("        :  ");
        textview32.setText(datum.getOwnerEmail());
        tr4.addView(textview31);
        tr4.addView(textview33);
        tr4.addView(textview32);

        // Like the location cell, the email value gets weight 1 so it can use the spare width.
        textview32.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1f));

        TableRow tr5 = new TableRow(holder.itemView.getContext());
        TextView textview41 = new TextView(holder.itemView.getContext());
        TextView textview42 = new TextView(holder.itemView.getContext());
        TextView textview43 = new TextView(holder.itemView.getContext());
        textview41.setTextColor(color);
        textview42.setTextColor(color);
        textview43.setTextColor(color);
        textview41.setText("Phone");
        textview43.setText("        :  ");
        textview42.setText(datum.getOwnerNoHp());
        tr5.addView(textview41);
        tr5.addView(textview43);
        tr5.addView(textview42);

        // The holder is recycled across items, so clearing first keeps rows from a past bind from
        // piling up under the new ones.
        holder.tableLayout.removeAllViews();
        holder.tableLayout.addView(tr);
        holder.tableLayout.addView(tr1);
        holder.tableLayout.addView(tr2);
        holder.tableLayout.addView(tr3);
        holder.tableLayout.addView(tr4);
        holder.tableLayout.addView(tr5);

        // The Vehicle row appears only when the car type shown to this user is non-null, and it
        // is always added last.
        if(PrefManager.grabString("tipe_user_login").equals("tenant") ? datum.getOwnerCarType()!=null : datum.getPenyewaCarType()!=null) {
            // Built the same way as the fixed rows; only the value differs.
            TableRow tr6 = new TableRow(holder.itemView.getContext());
            TextView textview61 = new TextView(holder.itemView.getContext());
            TextView textview62 = new TextView(holder.itemView.getContext());
            TextView textview63 = new TextView(holder.itemView.getContext());
            textview61.setTextColor(color);
            textview62.setTextColor(color);
            textview63.setTextColor(color);
            textview61.setText("Vehicle");
            textview63.setText("        :  ");
            // A tenant sees the owner's vehicle, everyone else sees the tenant's
            if(PrefManager.grabString("tipe_user_login").equals("tenant"))
                textview62.setText(datum.getOwnerCarType() + "\n" + datum.getOwnerCarLicenseNumber());

            else
                textview62.setText(datum.getPenyewaCarType() + "\n" + datum.getPenyewaCarLicenseNumber());

            // The value holds two lines, car type then license number, e.g. "Sedan" and "B 1234".
            tr6.addView(textview61);
            tr6.addView(textview63);
            tr6.addView(textview62);

            holder.tableLayout.addView(tr6);
        }
        }

    /**
     * Inflates without attaching to the parent; the RecyclerView adds the view itself.
     */
    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tower_resident, parent, false);
        return new MenuViewHolder(rootView);
    }

    /**
     * Inner, non-static class, so each holder needs an outer ResidentTowerBindView to exist. The
     * deskripsiTxt and contactTxt fields are bound here, but bindView does not set them.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deskripsiTxt)
        TextView deskripsiTxt;

        @BindView(R.id.contactTxt)
        TextView contactTxt;

        @BindView(R.id.tableLayout)
        TableLayout tableLayout;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
