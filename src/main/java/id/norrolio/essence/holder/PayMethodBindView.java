/*
 * Renders one row of a payment-method list as either a section header or a selectable method
 * entry. onCreateVH inflates item_pay_method, and the MenuViewHolder constructor binds its six
 * views through Butter Knife. bindView then reads a PaymentMethodBean and shows exactly one of the
 * two sub-layouts. A bean whose gateway equals "header", in any letter case, is drawn as a header.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.object.PaymentMethodBean;

public class PayMethodBindView extends AttachViewHolder<PayMethodBindView.MenuViewHolder> {

    @Override
    public void bindView(MenuViewHolder viewHolder, int position, final Object item) {

        // The item must be a PaymentMethodBean or the cast throws, and a null gateway makes the
        // header check throw.
        PaymentMethodBean model = (PaymentMethodBean) item;
        boolean isHeader = model.getPaymentGateway().equalsIgnoreCase("header");

        if (isHeader) {
            // Clears any click listener on the row so header rows ignore taps.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.payMethodBtn.setVisibility(View.GONE);
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleTxt.setText(model.getTitle());
        } else {
            // Both sub-layouts get their visibility set on every bind because holders are reused;
            // a holder that last showed a header would otherwise keep titleLayout visible.
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.payMethodBtn.setVisibility(View.VISIBLE);

            viewHolder.vaImageView.setImageResource(model.getImgResource());
            viewHolder.vaTxt.setText(model.getTitle());
            // The checkmark is set on every bind, so a reused row never keeps an earlier
            // selection's mark.
            viewHolder.imageChecked.setVisibility(model.isSelected()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent only
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method, parent, false);
        return new MenuViewHolder(v);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vaImageView)
        ImageView vaImageView;

        @BindView(R.id.vaTxt)
        TextView vaTxt;

        @BindView(R.id.imageChecked)
        ImageView imageChecked;

        @BindView(R.id.titleLayout)
        RelativeLayout titleLayout;

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.payMethodBtn)
        LinearLayout payMethodBtn;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding happens once per holder, so bindView can use the fields directly.
            ButterKnife.bind(this, itemView);
        }
    }


}
