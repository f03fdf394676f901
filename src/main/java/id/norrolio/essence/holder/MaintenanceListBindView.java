/*
 * Builds and fills the rows of a maintenance request list for a RecyclerView adapter built on the
 * appmodule base classes. For each item the adapter asks getItemViewType, which gives a
 * MaintenanceListResponse.Datum a VIEW_FEED row shown by BennerViewHolder and gives a null a
 * VIEW_LOADING row with a spinner. onCreateVH inflates the layout for that type. bindView then
 * copies the item's fields, status label and reformatted request date into the views. The status
 * filter is read at bind time, but the click listener is read only when a row is tapped, so a
 * listener set after binding still works.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.maintenance.MaintenanceListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MaintenanceListBindView extends AttachViewHolder<RecyclerView.ViewHolder> {
    /**
     * Read when a row is tapped, not when it is bound. While it is null, taps do nothing.
     */
    private BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener;
    /**
     * These type codes are shared by getItemViewType and onCreateVH, so a new row type needs a
     * case in both.
     */
    private static final int VIEW_FEED = 1;
    private static final int VIEW_LOADING = 2;
    /**
     * Parses the request timestamp, which has a literal T and no zone. sdf1 then renders it with
     * the month as a short name in the default locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMM/yyyy, HH:mm");
    /**
     * While this is null, statusTxt is shown. Any non-null value hides it (GONE) on every feed
     * row.
     */
    private String status;

    public MaintenanceListBindView setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, Object o) {
        if (holder instanceof BennerViewHolder) {
            final MaintenanceListResponse.Datum item = (MaintenanceListResponse.Datum) o;

            BennerViewHolder bennerViewHolder = (BennerViewHolder) holder;
            bennerViewHolder.deskTxt.setText(item.getComplaintDescription());
            bennerViewHolder.nameTxt.setText(item.getArea());
            bennerViewHolder.priorotyTxt.setText(item.getPriority());
            bennerViewHolder.woTxt.setText(item.getWoNumber());
            // Priority is drawn black when its lowercase form ends in "normal", so "Normal" and
            // "NORMAL" both match. Anything else is drawn red.
            bennerViewHolder.priorotyTxt.setTextColor(item.getPriority().toLowerCase().endsWith("normal") ? ContextCompat.getColor(holder.itemView.getContext(), R.color.black)
                    : ContextCompat.getColor(holder.itemView.getContext(), R.color.md_red_500));
            bennerViewHolder.statusTxt.setVisibility(status == null ? View.VISIBLE : View.GONE);
            // The position is captured at bind time and passed on with false and 0. If rows move
            // without being rebound, the listener gets the old position.
            holder.itemView.setOnClickListener((v) -> {
                if (this.onItemClickedListener != null) {
                    this.onItemClickedListener.onItemClicked(v, position, false, 0);
                }
            });
            // The date is set after the status, so a parse failure still leaves the status label
            // and colour in place.
            try {
                // Status codes "0" to "4" each map to a label and colour. Any other code clears
                // statusTxt.
                if(item.getStatus().equals("0")){
                    ((BennerViewHolder) holder).statusTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext() , R.color.black));
                    ((BennerViewHolder) holder).statusTxt.setText(R.string.new_maintenance);
                }else if(item.getStatus().equals("1")){
                    ((BennerViewHolder) holder).statusTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext() , R.color.md_blue_500));
                    ((BennerViewHolder) holder).statusTxt.setText(R.string.on_progress);
                }else if(item.getStatus().equals("2")){
                    ((BennerViewHolder) holder).statusTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext() , R.color.md_green_500));
                    ((BennerViewHolder) holder).statusTxt.setText(R.string.done);
                }else if(item.getStatus().equals("3")){
                    ((BennerViewHolder) holder).statusTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext() , R.color.md_amber_800));
                    ((BennerViewHolder) holder).statusTxt.setText(R.string.on_schedule);
                }else if(item.getStatus().equals("4")){
                    ((BennerViewHolder) holder).statusTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext() , R.color.md_cyan_600));
                    ((BennerViewHolder) holder).statusTxt.setText(R.string.waiting_for_payment);
                }else{
                    ((BennerViewHolder) holder).statusTxt.setText("");
                }
                ((BennerViewHolder) holder).tglTxt.setText(sdf1.format(sdf.parse(item.getDateRequest())));
            } catch (ParseException e) {
                // A date that fails to parse is logged, and tglTxt is cleared.
                e.printStackTrace();
                ((BennerViewHolder) holder).tglTxt.setText("");
            }
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Returns this so it can be chained with setStatus.
     */
    public MaintenanceListBindView setOnItemClicked(BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Each call inflates a fresh layout with attachToRoot false, because the RecyclerView
        // attaches the row itself.
        if (viewType == VIEW_FEED) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_maintenance, parent, false);
            BennerViewHolder newsStory = new BennerViewHolder(view);
            return newsStory;

        } else if (viewType == VIEW_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_layout, parent, false);
            LoadingViewHolder deScriptionPostViewHolder = new LoadingViewHolder(view);
            return deScriptionPostViewHolder;
        }
        return null;

    }

    @Override
    public int getItemViewType(int itemPosition, Object item, int indexItem) {
        // A null item stands for the loading row at the end of the list
        return item == null ? VIEW_LOADING : VIEW_FEED;
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressBar)
        public SpinKitView progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public class BennerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.tglTxt)
        TextView tglTxt;
        @BindView(R.id.priorotyTxt)
        TextView priorotyTxt;
        @BindView(R.id.deskTxt)
        TextView deskTxt;
        @BindView(R.id.statusTxt)
        TextView statusTxt;
        @BindView(R.id.woTxt)
        TextView woTxt;

        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
