/*
 * Supplies the comment list rows for a RecyclerView adapter: getItemViewType picks a type from the
 * item, onCreateVH inflates the matching layout and holder, and bindView fills it. A comment row
 * gets the sender name, the plain text of the HTML body and a relative time; the loading row only
 * starts its spinner. The date parser is one instance field reused for every bind.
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
import com.bradetro.appmodule.base.widget.ExpandableTextView;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.forum.CommentsListResponse;
import id.norrolio.essence.pojos.forum.GroupForumResponse;
import id.norrolio.essence.utilities.DateToString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentsListBindView extends AttachViewHolder<RecyclerView.ViewHolder> {

    private static final int VIEW_FEED = 1;
    private static final int VIEW_LOADING = 2;
    private OnClickedItemListener listener;
    /**
     * Expects a timestamp with a literal T and no zone part; the no-argument formatter parses in
     * the device default zone and locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object item) {
        // Dispatch is by holder class, not by item, so the null item of a loading row is never
        // cast to a comment here.
        if (holder instanceof GroupViewHolder) {
            final CommentsListResponse.Datum datum = (CommentsListResponse.Datum) item;
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;

            groupHolder.userNameTxt.setText(datum.getSenderNama());
            // fromHtml turns markup into styled text and toString drops the styling, so a body of
            // <b>Hi</b> shows as Hi.
            groupHolder.commentTxt.setText(Html.fromHtml(datum.getContent()).toString());

            // Cleared first because holders are recycled; without it a row could keep the time of
            // an earlier comment.
            groupHolder.dateTxt.setText("");
            try {
                // If the date is null or fails to parse, dateTxt stays empty.
                if (datum.getRegistrationDate() != null){
                    Date postDate = sdf.parse(datum.getRegistrationDate());
                    Date now = new Date();

                    // Both values are epoch milliseconds, and the current time is read at bind
                    // time, so the label only changes when the row is bound again.
                    String timeAgo = DateToString.convert(postDate.getTime(), now.getTime());
                    ((GroupViewHolder)holder).dateTxt.setText(timeAgo);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        if (viewType == VIEW_FEED){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false);
            return new GroupViewHolder(view);
        } else if (viewType == VIEW_LOADING){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_layout, parent, false);
            return new LoadingViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Stores the listener and returns this so the call can be chained where the binder is set up.
     */
    public CommentsListBindView setOnClickedListener(OnClickedItemListener listener){
        this.listener = listener;
        return this;
    }

    // A null item stands for the loading row at the end of the list.
    @Override
    public int getItemViewType(int position, Object item, int defaultValue) {
        return item == null ? VIEW_LOADING : VIEW_FEED;
    }

    /**
     * Holder for one comment row; ButterKnife fills its four fields in the constructor.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.userImageView) ImageRounded userImageView;
        @BindView(R.id.commentTxt) ExpandableTextView commentTxt;
        @BindView(R.id.dateTxt) TextView dateTxt;
        @BindView(R.id.userNameTxt) TextView userNameTxt;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.progressBar) public SpinKitView progressBar;

        public LoadingViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickedItemListener {
        void onClicked(int pos, GroupForumResponse.Datum data);
    }
}
