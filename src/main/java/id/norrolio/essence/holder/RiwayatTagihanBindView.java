/*
 * Shows one history entry per RecyclerView row. onCreateVH inflates item_history_tagihan into a
 * ViewHolder that binds five text fields. bindView casts the item to TagihanHistoryPojo.Datum,
 * then fills product, invoice number, total and two dates. The formatters are shared fields reused
 * on every bind.
 */
package id.norrolio.essence.holder;

import android.text.Html;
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
import id.norrolio.essence.pojos.tagihan.TagihanHistoryPojo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class RiwayatTagihanBindView extends AttachViewHolder<RiwayatTagihanBindView.ViewHolder> {
    /**
     * Input pattern for both dates: year-month-day, a literal T, then hours:minutes:seconds. parse
     * reads from the start of the text, so any characters after the seconds are ignored.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Output for the payment date: day/abbreviated month/year, then the time. sdf2 below gives the
     * due date the same form without the time.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMM/yyyy, HH:mm:ss");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MMM/yyyy");
    /**
     * Groups digits in threes and shows no decimals. 1500000 prints as "1,500,000" with
     * English-locale separators; other default locales may use another grouping mark.
     */
    private DecimalFormat df=new DecimalFormat("#,###,###,###");

    @Override
    public void bindView(ViewHolder holder, int position, Object data) {
        TagihanHistoryPojo.Datum datum= (TagihanHistoryPojo.Datum) data;
        // fromHtml renders any markup in the product text as styled text instead of showing the
        // tags.
        holder.productTxt.setText(Html.fromHtml(datum.getProduk()));
        // A null invoice number shows as "-".
        holder.noInvoiceTxt.setText(datum.getNoINV()==null? "-" : datum.getNoINV());
        holder.totalTxt.setText("Rp "+df.format(datum.getTotalAmount()));
        // Both dates share one try, so a due date that fails to parse also skips the payment date;
        // both then show "-".
        try {
            // A null date skips parsing and shows "-"; only a non-null, badly formed value reaches
            // the catch.
            if(datum.getDuedatePayment()!=null)
                holder.dueDateTxt.setText(sdf2.format(sdf.parse(datum.getDuedatePayment())));
            else
                holder.dueDateTxt.setText("-");

            if(datum.getDatePayment()!=null)
                holder.tglTxt.setText(sdf1.format(sdf.parse(datum.getDatePayment())));
            else
                holder.tglTxt.setText("-");

        } catch (ParseException e) {
            // The trace is printed, then both date fields are reset to "-". A due date already
            // written is overwritten.
            e.printStackTrace();
            holder.dueDateTxt.setText("-");
            holder.tglTxt.setText("-");
        }
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_tagihan, parent, false);
        return new ViewHolder(rootView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noInvoiceTxt)
        TextView noInvoiceTxt;

        @BindView(R.id.productTxt)
        TextView productTxt;

        @BindView(R.id.totalTxt)
        TextView totalTxt;

        @BindView(R.id.tglTxt)
        TextView tglTxt;

        @BindView(R.id.dueDateTxt)
        TextView dueDateTxt;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
