/*
 * Renders one forum group as a list row. onCreateVH inflates item_group_forum and wraps it in
 * HeaderViewHolder, whose constructor has ButterKnife fill its view fields through the generated
 * binding class. bindView then casts the item to GroupForumResponse.Datum and fills those fields.
 * A listener passed to setOnClickedListener is attached to every row bound after that call.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.forum.GroupForumResponse;

public class GroupForumBindView extends AttachViewHolder<GroupForumBindView.HeaderViewHolder> {
    /**
     * Null until setOnClickedListener is called. It is read on each bindView, so rows bound before
     * it is set get no click handler from this class.
     */
    private BaseRecyclerAdapter.OnItemClickedListener listener;

    @Override
    public void bindView(HeaderViewHolder holder, int position, Object object) {
        // The cast throws ClassCastException if this binder is given any other item type.
        GroupForumResponse.Datum item = (GroupForumResponse.Datum) object;

        holder.groupNameTxt.setText(item.getGroupName());
        holder.towerNameTxt.setText(item.getTowerName());
        // The photo loads as a bitmap. default_picture shows while it loads and stays in place if
        // the load fails.
        Glide.with(holder.itemView.getContext()).asBitmap().load(item.getFotoId()).apply(
                new RequestOptions().placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture)
        ).into(holder.imgView);
        // The unread marker is hidden only when the flag is exactly 0; any other value shows it.
        holder.unreadLayout.setVisibility(item.getFlgUnread() == 0 ? View.GONE:View.VISIBLE);

        // The lambda captures position when the row is bound, so a click reports the position the
        // row had at that time.
        if (listener != null)
            holder.itemView.setOnClickListener(view -> listener.onItemClicked(view, position, false, 0));
    }

    @Override
    public HeaderViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_forum, parent, false);
        return new HeaderViewHolder(itemView);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GroupForumBindView setOnClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.groupNameTxt)
        TextView groupNameTxt;
        @BindView(R.id.imgView)
        ImageView imgView;
        @BindView(R.id.towerNameTxt)
        TextView towerNameTxt;

        @BindView(R.id.unreadLayout)
        RelativeLayout unreadLayout;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
