/*
 * Shows one recipient per RecyclerView row. onCreateVH inflates item_recipient into a
 * MenuViewHolder, which binds its two text fields. bindView casts the item to
 * RecipientResponse.Datum, so any other item type throws ClassCastException. It then fills the two
 * fields from the receiver's name and type name.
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
import id.norrolio.essence.pojos.message.RecipientResponse;

public class RecipientBindView extends AttachViewHolder<RecipientBindView.MenuViewHolder> {
    @Override
    public void bindView(MenuViewHolder holder, int position, Object data) {
        RecipientResponse.Datum datum= (RecipientResponse.Datum) data;
        holder.nameTxt.setText(datum.getReceiverName());
        // String.replace swaps every underscore for a space, so a type name "A_B_C" shows as "A B
        // C".
        holder.nameTypeTxt.setText(datum.getReceiverUserMobileTypeName().replace("_"," "));
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient, parent, false);
        return new MenuViewHolder(rootView);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTxt)
        TextView nameTxt;

        @BindView(R.id.nameTypeTxt)
        TextView nameTypeTxt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
