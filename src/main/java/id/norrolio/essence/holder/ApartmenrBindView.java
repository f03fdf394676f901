/*
 * Shows one residential unit in a list row by rebuilding a table of label, separator and value
 * cells from a ResidentialResponse.Datum on every bind. Six rows always go in (CID, Tower,
 * Location, Unit Type, Unit No, Floor), and a null value shows as "-". A seventh Vehicle row is
 * added only under a condition, and which party's vehicle it shows depends on the user type read
 * from PrefManager. onCreateVH inflates item_tower_resident and wraps it in a MenuViewHolder, the
 * type that bindView receives.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ApartmenrBindView extends AttachViewHolder<ApartmenrBindView.MenuViewHolder> {

    /**
     * Inner, non-static holder, so each instance keeps a reference to the enclosing
     * ApartmenrBindView. Its fields are package-private so the binding class in the same package
     * can assign them.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deskripsiTxt)
        TextView deskripsiTxt;
        @BindView(R.id.contactTxt)
        TextView contactTxt;
        @BindView(R.id.tableLayout)
        TableLayout tableLayout;
        @BindView(R.id.checkImg)
        ImageView checkImg;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds the matching binding class and fills the four fields, which are null until
            // this line runs.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void bindView(MenuViewHolder holder, int position, Object item) {
        // Unchecked cast: an item of any other type throws ClassCastException here, before any
        // view is changed.
        ResidentialResponse.Datum menus = (ResidentialResponse.Datum) item;

        // The check icon follows the item's selected flag, and GONE rather than INVISIBLE frees
        // its space when the item is not selected.
        holder.checkImg.setVisibility(menus.isSelected() ? View.VISIBLE : View.GONE);

        // Resolved once per bind and reused for every TextView created below, which would
        // otherwise use the theme's default text colour.
        int black = ContextCompat.getColor(holder.itemView.getContext(), R.color.black);


        holder.tableLayout.removeAllViews(); // Recycled holders still hold the previous item's rows
        // Each row holds three cells in order: label, a padded colon separator, then value.
        // TableLayout sizes each column to its widest cell across all rows, so the colons line up.
        TableRow row1 = new TableRow(holder.itemView.getContext());

        TextView textView3 = new TextView(holder.itemView.getContext());
        TextView textView1 = new TextView(holder.itemView.getContext());
        TextView textView4 = new TextView(holder.itemView.getContext());

        textView3.setTextColor(black);
        textView1.setTextColor(black);
        textView4.setTextColor(black);

        textView3.setText("CID");
        textView4.setText("        :  ");
        // A null CID shows "-", so the value column is never blank.
        textView1.setText(menus.getCidInitial() == null ? "-" : menus.getCidInitial());

        row1.addView(textView3);
        row1.addView(textView4);
        row1.addView(textView1);
        // Weight 1.0 lets this value cell take the row's spare width. Because this runs after
        // addView, it replaces the default layout params that TableRow assigned when the view was
        // added.
        textView1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
             TableRow.LayoutParams.WRAP_CONTENT, 1.0f));


        TableRow row2 = new TableRow(holder.itemView.getContext());

        TextView textView5 = new TextView(holder.itemView.getContext());
        TextView textView6 = new TextView(holder.itemView.getContext());
        TextView textView7 = new TextView(holder.itemView.getContext());

        textView5.setTextColor(black);
        textView6.setTextColor(black);
        textView7.setTextColor(black);

        textView5.setText("Tower");
        textView7.setText("        :  ");
        textView6.setText(menus.getTower() == null ? "-" : menus.getTower());

        row2.addView(textView5);
        row2.addView(textView7);
        row2.addView(textView6);
        textView6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f));


        TableRow row3 = new TableRow(holder.itemView.getContext());

        TextView textView8 = new TextView(holder.itemView.getContext());
        TextView textView9 = new TextView(holder.itemView.getContext());
        TextView textView10 = new TextView(holder.itemView.getContext());

        textView8.setTextColor(black);
        textView9.setTextColor(black);
        textView10.setTextColor(black);

        textView8.setText("Location");
        textView10.setText("        :  ");
        textView9.setText(menus.getLocation() == null ? "-" : menus.getLocation());

        row3.addView(textView8);
        row3.addView(textView10);
        row3.addView(textView9);
        textView9.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f));

        TableRow row4 = new TableRow(holder.itemView.getContext());

        TextView textView11 = new TextView(holder.itemView.getContext());
        TextView textView12 = new TextView(holder.itemView.getContext());
        TextView textView13 = new TextView(holder.itemView.getContext());

        textView11.setTextColor(black);
        textView12.setTextColor(black);
        textView13.setTextColor(black);

        textView13.setText("        :  ");
        // Rows 4 to 6 set no weight on their value cell, so those cells keep the default params
        // from addView.
        textView11.setText("Unit Type");
        textView12.setText(menus.getType() == null ? "-" : menus.getType());

        row4.addView(textView11);
        row4.addView(textView13);
        row4.addView(textView12);

        TableRow row5 = new TableRow(holder.itemView.getContext());

        TextView textView14 = new TextView(holder.itemView.getContext());
        TextView textView15 = new TextView(holder.itemView.getContext());
        TextView textView16 = new TextView(holder.itemView.getContext());

        textView14.setTextColor(black);
        textView15.setTextColor(black);
        textView16.setTextColor(black);

        textView16.setText("        :  ");
        textView14.setText("Unit No");
        textView15.setText(menus.getRoomNo() == null ? "-" : menus.getRoomNo());

        row5.addView(textView14);
        row5.addView(textView16);
        row5.addView(textView15);


        TableRow row6 = new TableRow(holder.itemView.getContext());

        TextView textView17 = new TextView(holder.itemView.getContext());
        TextView textView18 = new TextView(holder.itemView.getContext());
        TextView textView19 = new TextView(holder.itemView.getContext());

        textView17.setTextColor(black);
        textView18.setTextColor(black);
        textView19.setTextColor(black);

        textView19.setText("        :  ");
        textView17.setText("Floor");
        // Same null-to-"-" rule as the other rows, written with the condition inverted.
        textView18.setText(menus.getFloor() != null ? menus.getFloor() : "-");

        row6.addView(textView17);
        row6.addView(textView19);
        row6.addView(textView18);

        // Rows are attached in this fixed order, which is the order they appear on screen. The
        // table is empty at this point because of the clear above.
        holder.tableLayout.addView(row1);
        holder.tableLayout.addView(row2);
        holder.tableLayout.addView(row3);
        holder.tableLayout.addView(row4);
        holder.tableLayout.addView(row5);
        holder.tableLayout.addView(row6);

        // The vehicle row is added only when the displayed party's car type is set. Since the table
        // is cleared above, the row also disappears when a recycled holder shows an item without
        // one.
        if (PrefManager.grabString("tipe_user_login").equals("tenant") ?
                menus.getOwnerCarType() != null : menus.getPenyewaCarType() != null) {

            // Built like the other rows; only the value text differs.
            TableRow row7 = new TableRow(holder.itemView.getContext());
            TextView textView20 = new TextView(holder.itemView.getContext());
            TextView textView21 = new TextView(holder.itemView.getContext());
            TextView textView22 = new TextView(holder.itemView.getContext());

            textView20.setTextColor(black);
            textView21.setTextColor(black);
            textView22.setTextColor(black);

            textView22.setText("        :  ");
            textView20.setText("Vehicle");
            // The value spans two lines: car type, a newline, then licence number. A "tenant" user
            // sees the owner's vehicle, and any other user type sees the penyewa fields. The
            // preference is read again here rather than reused from the condition above.
            textView21.setText(PrefManager.grabString("tipe_user_login")
                    .equals("tenant") ? menus.getOwnerCarType() + "\n" +
                    menus.getOwnerCarLicenseNumber() : menus.getPenyewaCarType() + "\n" +
                    menus.getPenyewaCarLicenseNumber());

            row7.addView(textView20);
            row7.addView(textView22);
            row7.addView(textView21);

            holder.tableLayout.addView(row7);

        }
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, but parent is still
        // passed so the layout root's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tower_resident, parent, false);
        return new MenuViewHolder(view);
    }
}
