/*
 * Builds the rows of a bill list grouped by tower. Each outer row shows a tower name, a nested
 * list of that group's due bills, and a pay-all button carrying the summed amount. bindView reads
 * the first residential entry of a TagihanListResponse.Datum and feeds its due dates to a new
 * BaseRecyclerAdapter driven by the inner TagihanListBindView. An inner row's next button passes
 * through an anonymous OnNextListener to onItemClickedListener, and the pay button sends the whole
 * Datum to onPayAllListener. Both fields are read at click time, so they may be set after binding.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.utilities.TanggalUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TagihanBindView extends AttachViewHolder<TagihanBindView.HeaderViewHolder> {

    /**
     * Either listener may stay null, in which case its clicks are ignored.
     */
    private OnNextListener onItemClickedListener;
    private OnPayAllListener onPayAllListener;

    /**
     * This format is shared with the inner binder, which reaches it through the enclosing
     * instance.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(HeaderViewHolder header, int index, Object object) {
        TagihanListResponse.Datum response = (TagihanListResponse.Datum) object;
        header.headerTxt.setText(response.getTowerName());

        // Only the first residential entry is used, and it must exist or get(0) throws; its due
        // dates are copied into a new list for the adapter.
        ArrayList<TagihanListResponse.Duedate> dueDateList = new ArrayList<>(response.getResidential().get(0).getDuedate());

        // A fresh layout manager and adapter are set on every bind, so a recycled header never
        // shows the previous group's bills.
        header.recyclerView.setLayoutManager(new LinearLayoutManager(header.itemView.getContext()));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(dueDateList).onCreateVHolder(
                new TagihanListBindView()
                        .setOnClickListener(new OnNextListener() {
                            @Override
                            public void onNext(TagihanListResponse.Duedate response) {
                                if (onItemClickedListener!=null) onItemClickedListener.onNext(response);
                            }
                        })
        );
        header.recyclerView.setAdapter(adapter);
        // With nested scrolling disabled, the outer list scrolls the whole group and the inner
        // list does not scroll on its own.
        header.recyclerView.setNestedScrollingEnabled(false);

        // Each amount is cut to an int before adding, so fractions are dropped: 1000.75 and
        // 2000.50 sum to 3000, shown as Rp 3,000 in a comma locale.
        double sum = 0;
        for (TagihanListResponse.Duedate duedate: response.getResidential().get(0).getDuedate()) {
            sum += duedate.getBillingAmount().intValue();
        }
        header.payBtn.setText(header.itemView.getContext().getString(R.string.pay_all_bills) + " (Rp "+ df.format(sum) +")");
        header.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayAllListener!=null) onPayAllListener.onPay(response);
            }
        });
    }

    public TagihanBindView setOnClickListener(OnNextListener onItemClickedListener){
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    public TagihanBindView setOnPayListener(OnPayAllListener onPayAllListener){
        this.onPayAllListener = onPayAllListener;
        return this;
    }

    @Override
    public HeaderViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        // The inflated layout must contain headerTxt, recyclerView and payBtn, which
        // HeaderViewHolder binds.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_forum_list, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.headerTxt)
        TextView headerTxt;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.payBtn)
        Button payBtn;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is an inner, non-static class, so each instance is tied to a TagihanBindView and uses
     * that instance's df.
     */
    public class TagihanListBindView extends AttachViewHolder<TagihanListBindView.MenuViewHolder> {

        private OnNextListener onItemClickedListener;

        @Override
        public void bindView(MenuViewHolder menuViewHolder, int i, Object o) {
            TagihanListResponse.Duedate item = (TagihanListResponse.Duedate) o;

            menuViewHolder.titleTxt.setText(item.getProduk());
            menuViewHolder.totalTxt.setText("Rp "+df.format(item.getBillingAmount()));
            menuViewHolder.dueDateTxt.setText(TanggalUtils.getTglString(item.getDuedatePayment()));

            // Setting the listener on every bind replaces the one left from the row this holder
            // showed before.
            menuViewHolder.nextBtn.setOnClickListener(view -> {
                if (onItemClickedListener!=null) onItemClickedListener.onNext(item);
            });
        }

        public TagihanListBindView setOnClickListener(OnNextListener onItemClickedListener){
            this.onItemClickedListener = onItemClickedListener;
            return this;
        }

        @Override
        public MenuViewHolder onCreateVH(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tagihan, viewGroup, false);
            return new MenuViewHolder(view);
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.titleTxt)
            TextView titleTxt;

            @BindView(R.id.totalTxt)
            TextView totalTxt;

            @BindView(R.id.nextBtn)
            TextView nextBtn;

            @BindView(R.id.dueDateTxt)
            TextView dueDateTxt;

            public MenuViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnNextListener{
        void onNext(TagihanListResponse.Duedate item);
    }

    public interface OnPayAllListener{
        void onPay(TagihanListResponse.Datum item);
    }
}
