/*
 * Renders a stored deposit record as a row showing the bank, a grouped total, the expiry and the
 * transaction time. bindView first writes the raw strings, then tries to reformat both times from
 * the stored pattern into a day, short month and year form. The three formatters are instance
 * fields shared by every bind.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.database.realm.DepositSaldoRealm;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DepositSaldoBindView extends AttachViewHolder<DepositSaldoBindView.DepositSaldoViewHolder> {

    private SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss");
    /**
     * The pattern has no fraction digits, so any fractional part is rounded away, and 1500000 is
     * shown as 1,500,000.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(DepositSaldoViewHolder holder, int position, Object item) {
        DepositSaldoRealm data = (DepositSaldoRealm) item;

        holder.bankTxt.setText("BANK " + data.getBank());
        holder.totalTxt.setText("Total: Rp " + df.format(data.getNominal()));
        holder.expiredTxt.setText("Expired: " + data.getExpired());
        holder.tglTxt.setText(data.getDateTime());

        // Expiry is parsed before the transaction time, so if it fails the transaction time also
        // keeps its raw text; if only the second parse fails, expiry is already reformatted.
        try {
            holder.expiredTxt.setText("Expired: " + outputFormat.format(inputFormat.parse(data.getExpired())));
            holder.tglTxt.setText(outputFormat.format(inputFormat.parse(data.getDateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DepositSaldoViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_saldo, parent, false);
        return new DepositSaldoViewHolder(view);
    }

    public class DepositSaldoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.expiredTxt) TextView expiredTxt;
        @BindView(R.id.totalTxt) TextView totalTxt;
        @BindView(R.id.bankTxt) TextView bankTxt;
        @BindView(R.id.tglTxt) TextView tglTxt;

        public DepositSaldoViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
