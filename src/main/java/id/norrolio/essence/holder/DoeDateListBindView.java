/*
 * Shows a due-date item as a row with product, amount, due date and a selection checkbox, and
 * forwards taps on the checkbox and the next button to one item listener. The checkbox state comes
 * from the item on every bind, so selection lives in the data and survives row recycling.
 * setOnClickListener stores the listener and returns this for chaining.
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
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.utilities.TanggalUtils;

import java.text.DecimalFormat;

public class DoeDateListBindView extends AttachViewHolder<DoeDateListBindView.MenuViewHolder> {

    private DecimalFormat df = new DecimalFormat("#,###,###");
    private BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener;

    @Override
    public void bindView(MenuViewHolder holder, int position, Object item) {
        TagihanListResponse.Duedate data = (TagihanListResponse.Duedate) item;

        holder.titleTxt.setText(data.getProduk());
        // The amount is grouped in thousands with no decimals behind an Rp prefix, so 250000
        // becomes Rp 250,000.
        holder.totalTxt.setText("Rp "+df.format(data.getBillingAmount()));
        holder.dueDateTxt.setText(TanggalUtils.getTglString(data.getDuedatePayment()));

        holder.checkbox.setChecked(data.isSelected());

        // The listener is checked at bind time, so one set later only reaches rows bound after
        // that. Both views report the same position, and the receiver can tell them apart by the
        // view passed in.
        if (onItemClickedListener != null) {
            holder.nextBtn.setOnClickListener(v -> onItemClickedListener.onItemClicked(v, position, false, 0));
            holder.checkbox.setOnClickListener(v -> onItemClickedListener.onItemClicked(v, position, false, 0));
        }
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tagihan, parent, false);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.titleTxt) TextView titleTxt;
        @BindView(R.id.totalTxt) TextView totalTxt;
        @BindView(R.id.nextBtn) TextView nextBtn;
        @BindView(R.id.dueDateTxt) TextView dueDateTxt;
        @BindView(R.id.checkbox) AppCompatCheckBox checkbox;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public DoeDateListBindView setOnClickListener(BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener){
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }
}
