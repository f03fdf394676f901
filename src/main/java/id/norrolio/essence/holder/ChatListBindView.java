/*
 * Renders a chat conversation, picking one of four message layouts or a loading row for each
 * position. getItemViewType treats a null item as the loading row. Otherwise it compares the
 * sender with the stored user_id to choose an own or an other-user layout, and with the previous
 * item's sender to choose a follow-on variant. onCreateVH inflates the layout for that type.
 * bindView fills message rows with the sender name, the content as plain text, and either a
 * progress indicator or a relative time.
 */
package id.norrolio.essence.holder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.chat.ChatResponse;
import id.norrolio.essence.pojos.forum.GroupForumResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.utilities.DateToString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatListBindView extends AttachViewHolder<RecyclerView.ViewHolder> {
    private OnClickedItemListener listener;
    /**
     * Parses registration dates that include the time of day to the second. It is shared by all
     * rows.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, Object object) {
        // Dispatches on holder class; any holder that is not a GroupViewHolder is treated as the
        // loading row.
        if(viewHolder instanceof GroupViewHolder){
            ChatResponse.Datum item = (ChatResponse.Datum) object;
            // Messages whose sender id equals the stored user_id are labelled with R.string.me
            // instead of the sender's name.
            if(PrefManager.grabString("user_id").equals(item.getSenderChatId())){
                ((GroupViewHolder) viewHolder).nameTxt.setText(R.string.me);
            } else {
                ((GroupViewHolder) viewHolder).nameTxt.setText(item.getSenderChatNama());
            }
            ((GroupViewHolder) viewHolder).contentTxt.setText(Html.fromHtml(item.getContent()).toString());

            try {
                // While a message is loading, its progress container replaces the date; the else
                // branch swaps them back, because recycled rows may carry the previous state.
                if(item.isShowLoading()){
                    ((GroupViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
                    ((GroupViewHolder) viewHolder).dateTxt.setVisibility(View.GONE);
                } else {
                    ((GroupViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                    ((GroupViewHolder) viewHolder).dateTxt.setVisibility(View.VISIBLE);
                    // With no registration date, dateTxt is cleared so no recycled text remains.
                    if(item.getRegistrationDate()!=null) {
                        // Converts the message time and the current time to epoch milliseconds for
                        // DateToString.convert, which builds the displayed text.
                        Date d0 = sdf.parse(item.getRegistrationDate());
                        Date d1 = new Date();
                        String date = DateToString.convert(d0.getTime(), d1.getTime());
                        ((GroupViewHolder) viewHolder).dateTxt.setText(date);
                    } else {
                        ((GroupViewHolder) viewHolder).dateTxt.setText("");
                    }
                }
            } catch (ParseException e) {
                // On a parse failure, dateTxt stays visible and keeps whatever text it already
                // held.
                e.printStackTrace();
            }
        } else {
            ((LoadingViewHolder)viewHolder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Each value picks a layout in onCreateVH; the values only need to be distinct.
     */
    private static final int VIEW_CHAT_OWNER = 13;
    private static final int VIEW_CHAT_USER = 12;
    private static final int VIEW_CHAT_OWNER2 = 133;
    private static final int VIEW_CHAT_USER2 = 122;
    private static final int VIEW_LOADING = 2;

    @Override
    public int getItemViewType(int position, Object object, int quantity) {
        int viewType = 0;

        // A null entry in the list marks the loading row.
        if(object == null){
            viewType = VIEW_LOADING;
        } else {
            ChatResponse.Datum item = (ChatResponse.Datum) object;
            String nextSender = "";

            // At position 0 no earlier item is read, and nextSender keeps its initial value.
            String sender = item.getSenderChatId();
            if(position>0){
                // Reads the sender of the item just above this position in the base adapter list.
                ChatResponse.Datum item2 = (ChatResponse.Datum) getList().get(position - 1);
                nextSender = item2.getSenderChatId();
            }
            if (sender.equals(PrefManager.grabString("user_id"))) {
                // Example: if the current user sends messages at positions 4 and 5 after another
                // user at 3, position 4 gets VIEW_CHAT_OWNER and position 5 gets VIEW_CHAT_OWNER2.
                if(nextSender.equals(sender)){
                    viewType = VIEW_CHAT_OWNER2;
                } else {
                    viewType = VIEW_CHAT_OWNER;
                }
            } else {
                // The same grouping rule applies to other users: a repeat sender gets
                // VIEW_CHAT_USER2, and a change of sender gets VIEW_CHAT_USER.
                if(nextSender.equals(sender)){
                    viewType = VIEW_CHAT_USER2;
                } else {
                    viewType = VIEW_CHAT_USER;
                }
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup viewGroup, int viewType) {
        // Own messages use item_chat_own and other users item_chat_user, with the "2" layouts for
        // follow-on messages. All four feed the same GroupViewHolder, so they share its view ids.
        if(viewType == VIEW_CHAT_OWNER){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_own, viewGroup, false);

            return new GroupViewHolder(v);
        } else if(viewType == VIEW_CHAT_USER){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_user, viewGroup, false);

            return new GroupViewHolder(v);
        } else if(viewType == VIEW_CHAT_OWNER2){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_own2, viewGroup, false);

            return new GroupViewHolder(v);
        } else if(viewType == VIEW_CHAT_USER2){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_user2, viewGroup, false);

            return new GroupViewHolder(v);
        } else if(viewType == VIEW_LOADING){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress_layout, viewGroup, false);

            return new LoadingViewHolder(v);
        }

        // An unrecognised view type gets no holder.
        return null;
    }

    /**
     * Stores the callback and returns this binder for chaining.
     */
    public ChatListBindView setOnClickedListener(OnClickedItemListener listener) {
        this.listener = listener;

        return ChatListBindView.this;
    }

    /**
     * Callback carrying a row position and a GroupForumResponse.Datum.
     */
    public interface OnClickedItemListener{
        void onClicked(int position, GroupForumResponse.Datum data);
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so bindView can switch the spinner to indeterminate mode.
         */
        @BindView(R.id.progressBar)
        public SpinKitView progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.contentTxt)
        TextView contentTxt;
        @BindView(R.id.dateTxt)
        TextView dateTxt;
        /**
         * Container shown instead of dateTxt while a message is loading.
         */
        @BindView(R.id.progressBar)
        LinearLayout progressBar;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
