/*
 * Renders one engineer row as a name text, a phone text and a check box, and reports taps on the
 * row to a listener the caller supplies. onCreateVH inflates item_engineer into a ViewHolder, and
 * the ViewHolder's constructor fills its fields through ButterKnife. bindView then copies one
 * EngineerDevisionPojos.Datum into them. The check box only mirrors isChecked(). bindView never
 * changes the item; a tap hands the position and the inverted state to SelectChekedListener.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.engineer.EngineerDevisionPojos;

public class EngineerBindView extends AttachViewHolder<EngineerBindView.ViewHolder> {

    public interface SelectChekedListener{
        void onChecked(int position, boolean isChecked);
    }
    private SelectChekedListener clickedListener;
    @Override
    public void bindView(ViewHolder holder, int position, Object data) {
        EngineerDevisionPojos.Datum item = (EngineerDevisionPojos.Datum) data;
        holder.nameTxt.setText(item.getNama());
        holder.phoneTxt.setText(item.getNoHp());
        holder.checkBox.setChecked(item.isChecked());
        // Example: an item bound with isChecked() true reports onChecked(position, false). The
        // position is the one captured at bind time. clickedListener is read only when the row is
        // tapped, so setOnClickItemListener must have been called by then.
        holder.itemView.setOnClickListener(v -> clickedListener.onChecked(position, !item.isChecked()));
    }

    /**
     * Returns this, so the call can be chained while the binder is being built.
     */
    public EngineerBindView setOnClickItemListener(SelectChekedListener clickedListener) {
        this.clickedListener = clickedListener;
        return this;
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engineer, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTxt) TextView nameTxt;
        @BindView(R.id.phoneTxt) TextView phoneTxt;
        @BindView(R.id.checkBox) AppCompatCheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
