/*
 * Supplies the views for a transaction-history list that can end in a loading row. The adapter
 * asks getItemViewType for each item, where a null item means the loading row. onCreateVH then
 * inflates the matching layout, and bindView fills it from a RiwayatTransaksiResponse.Datum. Dates
 * are re-formatted and amounts grouped with the formats held in fields, and a click listener, if
 * one was set beforehand, is attached to each data row.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.riwayat.RiwayatTransaksiResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class RiwayatTransaksiBindView extends AttachViewHolder<RecyclerView.ViewHolder> {

    /**
     * These are the type codes returned by getItemViewType, and onCreateVH treats any code other
     * than VIEW_FEED as a loading row.
     */
    private static final int VIEW_FEED = 1, VIEW_LOADING = 2;

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressBar)
        public SpinKitView progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class RiwayatTransaksiViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.noInvoiceTxt)
        TextView noInvoiceTxt;

        @BindView(R.id.produkTxt)
        TextView produkTxt;

        @BindView(R.id.tglTxt)
        TextView tglTxt;

        @BindView(R.id.totaltxt)
        TextView totaltxt;

        @BindView(R.id.kodeProdukTxt)
        TextView kodeProdukTxt;

        @BindView(R.id.jeniProdukTxt)
        TextView jeniProdukTxt;

        @BindView(R.id.deskTxt)
        TextView deskTxt;

        public RiwayatTransaksiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * This is read at bind time, so rows bound before it is set get no click handler.
     */
    private BaseRecyclerAdapter.OnItemClickedListener listener;

    /**
     * sdf reads the timestamp form found in the item, and sdf1 writes the day/month/year, 24-hour
     * form shown on screen.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
    /**
     * Groups digits by thousands and shows no fraction digits: 1500000 becomes 1,500,000 where the
     * default locale uses commas.
     */
    private DecimalFormat df  = new DecimalFormat("#,###,###");

    @Override
    public int getItemViewType(int position, Object item, int extView) {
        return item == null ? VIEW_LOADING : VIEW_FEED;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // For the loading row the item is null, and casting null does not throw, so this cast runs
        // before the type check without failing.
        RiwayatTransaksiResponse.Datum riwayat = (RiwayatTransaksiResponse.Datum) item;
        if (viewHolder instanceof  RiwayatTransaksiViewHolder){
            RiwayatTransaksiViewHolder riwayatVh = (RiwayatTransaksiViewHolder)viewHolder;
            // Shows a dash when the billing code is empty and the invoice ID otherwise; the
            // emptiness test is on the billing code, not the invoice ID.
            riwayatVh.noInvoiceTxt.setText(riwayat.getBillingCode().isEmpty() ? "-" : riwayat.getInvoiceID());
            riwayatVh.produkTxt.setText(riwayat.getProduk());
            riwayatVh.jeniProdukTxt.setText(riwayat.getJenisProduk());
            riwayatVh.kodeProdukTxt.setText(riwayat.getKodeProduk());
            // For example, a cumulative total of 250000 appears as Rp 250,000.
            riwayatVh.totaltxt.setText("Rp "+df.format(riwayat.getTotalAmountCumulative()));
            riwayatVh.deskTxt.setText(riwayat.getNews().replace("_", " "));
            // If parsing fails, the date text is shown as a dash and binding goes on.
            try {
                ((RiwayatTransaksiViewHolder) viewHolder).tglTxt.setText(sdf1.format(sdf.parse(riwayat.getDateTransaction())));
            } catch (ParseException e) {
                riwayatVh.tglTxt.setText("-");
                e.printStackTrace();
            }

            if (listener!=null) {
                riwayatVh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position this row was bound at, with false and 0 as fixed
                        // remaining arguments.
                        listener.onItemClicked(view,position,false, 0);
                    }
                });
            }
        }else{
            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Returns this so the call can be chained; call it before rows are bound for the click
     * handlers to be attached.
     */
    public RiwayatTransaksiBindView setOnItemClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup viewGroup, int viewType) {
        // VIEW_FEED inflates a transaction row and any other type inflates the progress row. Both
        // are inflated against the parent for layout params but left unattached, because
        // RecyclerView attaches them itself.
        return viewType == VIEW_FEED ? new RiwayatTransaksiViewHolder(LayoutInflater.from(
                viewGroup.getContext()).inflate(
                R.layout.item_riwayat_transaksi, viewGroup, false)) : new LoadingViewHolder(LayoutInflater.from(
                viewGroup.getContext()).inflate(
                R.layout.item_progress_layout, viewGroup, false));
    }

}
