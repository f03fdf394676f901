/*
 * Shows a list of plain strings, one per row, each in the titleTxt of an inflated
 * item_guest_category layout. onCreateVH builds a ViewHolder whose views ButterKnife binds in its
 * constructor. bindView casts each item to String and sets it as the row's text.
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

public class MemberCategoryBindView extends AttachViewHolder<MemberCategoryBindView.ViewHolder> {
    @Override
    public void bindView(MemberCategoryBindView.ViewHolder viewHolder, final int position, Object o) {
        // Any item that is not a String fails this cast with ClassCastException. A null passes the
        // cast and shows as empty text.
        final String item = (String) o;
        viewHolder.titleTxt.setText(item);
    }

    @Override
    public MemberCategoryBindView.ViewHolder onCreateVH(ViewGroup parent, int typeView) {
        return new MemberCategoryBindView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest_category, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
