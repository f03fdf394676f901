/*
 * Shows one bill line in a list. bindView writes a TagihanListResponse.Duedate's product name into
 * one text view and its billing amount, prefixed with "Rp ", into the other. onCreateVH inflates
 * item_bayar_bill into a MenuViewHolder.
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
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;

import java.text.DecimalFormat;

public class BayarBillBindView extends AttachViewHolder<BayarBillBindView.MenuViewHolder> {

    /**
     * One formatter shared by all binds. The pattern groups digits by thousands with no decimals
     * and uses the default locale's separators: 1500000 gives "1,500,000" under an English locale
     * and "1.500.000" under an Indonesian one. Any fraction is rounded away.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tagihanTxt)
        TextView tagihanTxt;
        @BindView(R.id.totalTxt)
        TextView totalTxt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void bindView(MenuViewHolder holder, int position, Object item) {
        TagihanListResponse.Duedate menus = (TagihanListResponse.Duedate) item;

        holder.tagihanTxt.setText(menus.getProduk());
        holder.totalTxt.setText("Rp " + df.format(menus.getBillingAmount()));
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bayar_bill, parent, false);
        return new MenuViewHolder(view);
    }
}
