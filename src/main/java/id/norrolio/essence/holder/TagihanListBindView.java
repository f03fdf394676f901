/*
 * Handles list items for forum group data. onCreateVH inflates item_forum_list into a
 * GroupViewHolder, and bindView casts the item object to GroupForumResponse.Datum and shows its
 * tower name in headerTxt. A click listener can be set through a chaining setter and is kept in a
 * field. The nested holders get their views from ButterKnife in their constructors, so their
 * fields are filled before bindView runs.
 */
package id.norrolio.essence.holder;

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
import id.norrolio.essence.pojos.forum.GroupForumResponse;

public class TagihanListBindView extends AttachViewHolder<TagihanListBindView.GroupViewHolder> {

    @Override
    public void bindView(GroupViewHolder groupViewHolder, final int position, final Object data) {
        // The cast assumes every item handed to this binder is a Datum; any other type throws
        // ClassCastException here.
        final GroupForumResponse.Datum image = (GroupForumResponse.Datum) data;

        groupViewHolder.headerTxt.setText(image.getTowerName());
    }

    @Override
    public GroupViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_list, parent, false);
        return new GroupViewHolder(view);
    }

    private OnClickedItemListener listener;

    public interface OnClickedItemListener {
        void onClicked(int position, GroupForumResponse.Datum item);
    }

    public TagihanListBindView setOnClickedListener(OnClickedItemListener listener) {
        this.listener = listener;
        return this;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headerTxt)
        TextView headerTxt;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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
