/*
 * Binds inbox messages and a loading placeholder into RecyclerView rows. getItemViewType marks a
 * null item as the loading row and any other item as a message row; onCreateVH inflates the
 * matching layout and holder, and bindView fills whichever holder it receives. For message rows,
 * which name is shown depends on tipe, and a row click is forwarded to the listener set with
 * setOnItemClicked. Both setters return this, so they can be chained while the binder is
 * configured.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.message.MessageInboxResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class InboxMsgBindView extends AttachViewHolder<RecyclerView.ViewHolder> {
    /**
     * Set through setTipeMsg; when it equals 1 rows show the receiver's name, and any other value,
     * including the default 0, shows the sender's name.
     */
    private int tipe;
    /**
     * Parses the incoming date text as year-month-day, a literal T, then hour:minute:second; sdf1
     * rewrites the parsed value as day/month/year, hour:minute, dropping the seconds.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");

    public InboxMsgBindView setTipeMsg(int tipe) {
        this.tipe = tipe;
        return this;
    }

    private static final int VIEW_FEED = 1;
    private static final int VIEW_LOADING = 2;

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, Object o) {
        // Any holder that is not a BennerViewHolder is treated as a LoadingViewHolder; the item is
        // cast to a message Datum only on this branch, since loading rows carry a null item.
        if (viewHolder instanceof BennerViewHolder) {
            MessageInboxResponse.Datum roomChatBinView = (MessageInboxResponse.Datum) o;
            BennerViewHolder binderUserBottomView = (BennerViewHolder) viewHolder;
            binderUserBottomView.msgTxt.setText(Html.fromHtml(roomChatBinView.getMessageBody()));
            binderUserBottomView.subjectTxt.setText(roomChatBinView.getMessageSubject());
            if (tipe == 1) {
                binderUserBottomView.nameTxt.setText(roomChatBinView.getReceiverNama());
            } else {
                binderUserBottomView.nameTxt.setText(roomChatBinView.getSenderNama());
            }
            // The listener field is read when the click happens, not when the row is bound, so a
            // listener set after binding still receives clicks; the position passed is the one
            // captured at bind time.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(view, position, false, 0);
                }
            });
            // A null date leaves the field empty. A parse failure is only logged, so the rest
            // of the row still binds.
            ((BennerViewHolder) viewHolder).tglTxt.setText("");
            try {
                if (roomChatBinView.getDateRequest() != null) {
                    ((BennerViewHolder) viewHolder).tglTxt.setText(sdf1.format(sdf.parse(roomChatBinView.getDateRequest())));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    private BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener;

    public InboxMsgBindView setOnItemClicked(BaseRecyclerAdapter.OnItemClickedListener onItemClicked) {
        this.onItemClickedListener = onItemClicked;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, which returns only VIEW_FEED or VIEW_LOADING.
        if (viewType == VIEW_FEED) {
            View binderUserBottomView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_messages, viewGroup, false);
            return new BennerViewHolder(binderUserBottomView);
        } else if (viewType == VIEW_LOADING) {
            View binderUserBottomView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress_layout, viewGroup, false);
            return new LoadingViewHolder(binderUserBottomView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position, Object o, int count) {
        // A null item gets the spinner row and any non-null item a message row; bindView relies on
        // this when it casts non-null items to Datum.
        return o == null ? VIEW_LOADING : VIEW_FEED;
    }


    public class BennerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.tglTxt)
        TextView tglTxt;
        @BindView(R.id.subjectTxt)
        TextView subjectTxt;
        @BindView(R.id.msgTxt)
        TextView msgTxt;

        public BennerViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        public SpinKitView progressBar;


        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
