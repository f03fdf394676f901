/*
 * Delegates holder creation, binding and view-type choice to an AttachViewHolder attached through
 * onCreateVHolder, which must happen before the RecyclerView asks for views. The adapter keeps the
 * item list reference shared with that delegate and wires optional click and long-click listeners
 * during binding. It also offers scroll-driven load-more: a scroll listener raises onLoadMore once
 * the user nears the end, then stays quiet until stopLoading is called.
 */
package com.bradetro.appmodule.base.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements AttachViewHolder.AttachListener {



    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    public interface OnItemClickedListener {
        void onItemClicked(View view, int position, boolean isLoading, int currentSize);
    }
    public interface OnItemLongClickedListener {
        void onItemLongClicked(View itemView, int position);
    }

    private List list;
    private AttachViewHolder onAttachViewHolder;
    private OnItemClickedListener listener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemLongClickedListener longClickedListener;

    private boolean isLoading;
    /**
     * Number of rows from the end that triggers loading: with 20 items, reaching last visible
     * position 15 gives 20 <= 15 + 5, which fires onLoadMore.
     */
    int visibleThreshold = 5;
    private int lastVivibleItem, totalItemCount;
    /**
     * The list is kept by reference, so callers change it and then notify; a null list yields zero
     * items.
     */
    public BaseRecyclerAdapter(List list) {
        this.list = list;
    }

    /**
     * Gives the delegate the list and this adapter as its listener, and returns this so the call
     * can be chained after construction.
     */
    public BaseRecyclerAdapter onCreateVHolder(AttachViewHolder onAttachViewHolder) {
        this.onAttachViewHolder = onAttachViewHolder;
        this.onAttachViewHolder.setList(list);
        this.onAttachViewHolder.setListener(this);
        return this;
    }

    public void setOnItemClicked(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public void setOnLongItemClicked(OnItemLongClickedListener longClickedListener) {
        this.longClickedListener = longClickedListener;
    }

    public void setOnLoadMoreListener(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // The layout manager must be a LinearLayoutManager or a subclass of it, otherwise this
        // cast throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVivibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // isLoading blocks repeat calls while scrolling continues; it is set even when no
                // listener was given, and only stopLoading clears it.
                if(!isLoading && totalItemCount <= (lastVivibleItem + visibleThreshold)){
                    if(onLoadMoreListener!=null){
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }

            }
        });
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return (T) onAttachViewHolder.onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final T holder, final int position) {
        final Object data = list.get(position);

        if (listener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, together with the current
                    // loading flag and list size.
                    listener.onItemClicked(view, position, isLoading, list.size());
                }
            });
        if (longClickedListener != null)
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    longClickedListener.onItemLongClicked(view, position);
                    // Returning true consumes the long press, so no regular click follows it.
                    return true;
                }
            });

        onAttachViewHolder.bindView(holder, position, data);
    }

    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemChangedAdapter(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void setViewItemLayout(int viewIntTipe) {
        onAttachViewHolder.setViewItemTipe(viewIntTipe);
    }

    public void stopLoading() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Forwards the selection to the delegate and then redraws every row; setNumberSelected below
     * forwards without any refresh.
     */
    public void setSelected(Integer item) {
        onAttachViewHolder.setSelectedRow(item);
        notifyDataSetChanged();
    }

    public void setNumberSelected(Integer item) {
        onAttachViewHolder.setNumberSelected(item);
    }

    @Override
    public int getItemViewType(int position) {
        return onAttachViewHolder.getItemViewType(position, list.get(position), list.size());
    }
}
