/*
 * Builds and fills the rows of a task list that mixes task rows with a loading row.
 * getItemViewType picks the loading type for a null item and the task type otherwise, onCreateVH
 * inflates the matching layout into one of the two inner holders, and bindView either fills a task
 * row or starts the spinner. Task rows show extra engineer and corrective-action rows only when
 * the level stored in PrefManager is a supervisor level and the task status is 1. The two date
 * formats and the click listener are shared by every row this object binds.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.app.AppReflection;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.preference.PrefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTaskBindView extends AttachViewHolder<RecyclerView.ViewHolder> {
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks; while it is null, clicks do nothing.
     */
    private BaseRecyclerAdapter.OnItemClickedListener listener;
    /**
     * Parses the task's request timestamp in ISO-like form and re-renders it with a short month
     * name, for example 14:05 becomes "14:05" after the day, month-name and year part.
     */
    private SimpleDateFormat    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat    outputFormat = new SimpleDateFormat("dd/MMM/yyyy, HH:mm");

    /**
     * getItemViewType returns one of these two values, and onCreateVH maps them to the task layout
     * and the progress layout.
     */
    private static final int VIEW_FEED = 1;
    private static final int VIEW_LOADING = 2;

    /**
     * The holder's class, not the view type, decides the branch; anything other than a task-row
     * holder falls through to the loading branch at the end.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object getObject) {
        if (holder instanceof MenuGridViewHolder) {
            TaskResponseResponse.Datum data = (TaskResponseResponse.Datum) getObject;
            MenuGridViewHolder vh = (MenuGridViewHolder) holder;
            vh.titleTxt.setText(data.getArea());
            vh.deskTxt.setText(data.getComplaintDescription());
            vh.priorotyTxt.setText(data.getPriority());
            vh.userTxt.setText(data.getSenderNama());
            vh.woTxt.setText(data.getWoNumber());

            // Holders are reused for other positions, so both optional rows are hidden before each
            // bind; otherwise a row shown for a supervisor task would stay visible on a recycled
            // holder.
            vh.enginerRow.setVisibility(View.GONE);
            vh.correctiveRow.setVisibility(View.GONE);

            // Compared ignoring case; for any other level both optional rows stay hidden.
            if (PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering")) {
                if (data.getStatus() == 1) {
                    vh.enginerRow.setVisibility(View.VISIBLE);
                    // Joins the non-null names as "name, " and then trims the last two characters.
                    // For example, names "A", null and "B" build "A, B, ", which is shown as "A,
                    // B". With no names the text is empty.
                    StringBuilder buffer = new StringBuilder();
                    for (TaskResponseResponse.SurveyReceiverName teknisi : data.getSurveyReceiverName()) {
                        if (teknisi.getName() != null) buffer.append(teknisi.getName() + ", ");
                    }

                    vh.engineerTxt.setText((buffer.length()>0 ? buffer.substring(0, buffer.length() - 2) : ""));
                    vh.correctiveRow.setVisibility(View.VISIBLE);

                    // Action status 1 shows the done string, 2 shows "-", and any other value
                    // shows the on-progress string.
                    vh.correctiveTxt.setText(data.getActionStatus() == 1 ? holder.itemView.getContext().getString(R.string.done) :
                            data.getActionStatus() == 2 ? "-" : holder.itemView.getContext().getString(R.string.on_progress));
                    // Only a done action (status 1) is green; "-" and on-progress are black.
                    vh.correctiveTxt.setTextColor(data.getActionStatus() == 1 ? ContextCompat.getColor(holder.itemView.getContext(), R.color.md_green_500) : ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                }
            }

            // Survey status uses the same 1 / 2 / other mapping as the corrective status; with none, "-".
            vh.surveyTxt.setText(data.getSurveyStatus() == null ? "-" : data.getSurveyStatus() == 1 ? AppReflection.getContext().getString(R.string.done) :
                    data.getSurveyStatus() == 2 ? "-" : AppReflection.getContext().getString(R.string.on_progress));
            // Checks for null first so a missing survey status is drawn black rather than unboxed.
            vh.surveyTxt.setTextColor(data.getSurveyStatus() != null && data.getSurveyStatus() == 1 ? ContextCompat.getColor(holder.itemView.getContext(), R.color.md_green_500) : ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            // Priority text equal to "urgent" in any letter case is red; every other value is
            // black. A null priority would throw here.
            vh.priorotyTxt.setTextColor(data.getPriority().equalsIgnoreCase("urgent") ? ContextCompat.getColor(holder.itemView.getContext(), R.color.md_red_500) : ContextCompat.getColor(holder.itemView.getContext(), R.color.black));

            // The lambda captures the position passed to this bind call, so the listener receives
            // the position the row had when it was last bound.
            vh.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClicked(view, position, false, 0);
                }
            });

            // Alternating background: even positions are white and odd ones light grey, so
            // position 3 is grey. The colour is set on every bind because recycled rows keep their
            // old background.
            if(position%2 == 0) {
                 holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                 holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_grey_100));
            }

            // If the date does not parse, the trace is printed and dateTxt is cleared.
            try {
                Date date = inputFormat.parse(data.getDateRequest());
                ((MenuGridViewHolder) holder).dateTxt.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                ((MenuGridViewHolder) holder).dateTxt.setText("");
            }

            // Stops here so a task row never reaches the loading-row cast below.
            return;
        }

        // Any holder that is not a task row is cast to the loading holder; another holder type
        // would throw a ClassCastException here.
        LoadingViewHolder vh = ((LoadingViewHolder) holder);
        vh.progressBar.setIndeterminate(true);

    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself. Any view type
     * other than the two constants returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View holder = null;
        if(viewType == VIEW_FEED){
            holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
            viewHolder =  new MenuGridViewHolder(holder);
        } else if (viewType == VIEW_LOADING) {
            holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_layout, parent, false);
            viewHolder = new LoadingViewHolder(holder);
        }
        return viewHolder;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor through the matching
     * binding class, so they are set before any bindView call.
     */
    public class MenuGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.statusTxt)
        TextView statusTxt;
        @BindView(R.id.categoryTxt)
        TextView categoryTxt;
        @BindView(R.id.priorotyTxt)
        TextView priorotyTxt;
        @BindView(R.id.deskTxt)
        TextView deskTxt;
        @BindView(R.id.dateTxt)
        TextView dateTxt;
        @BindView(R.id.userTxt)
        TextView userTxt;
        @BindView(R.id.surveyRow)
        TableRow surveyRow;
        @BindView(R.id.enginerRow)
        TableRow enginerRow;
        @BindView(R.id.engineerTxt)
        TextView engineerTxt;
        @BindView(R.id.surveyTxt)
        TextView surveyTxt;
        @BindView(R.id.woTxt)
        TextView woTxt;
        @BindView(R.id.correctiveRow)
        LinearLayout correctiveRow;
        @BindView(R.id.correctiveTxt)
        TextView correctiveTxt;

        public MenuGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the progress layout; bindView only makes its spinner indeterminate.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        public SpinKitView progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns this so the call can be chained while the binder is built.
     */
    public MyTaskBindView setOnClickListener(BaseRecyclerAdapter.OnItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null item marks a loading row and any other item a task row; position and item count do
     * not affect the choice.
     */
    @Override
    public int getItemViewType(int position, Object getObject, int getItemCount) {
        if (getObject == null) {
            return VIEW_LOADING;
        } else {
            return VIEW_FEED;
        }
    }
}
