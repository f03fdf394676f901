/*
 * Acts as a pluggable delegate for BaseRecyclerAdapter: subclasses build and bind the holders,
 * while the adapter injects the shared item list and itself as listener through onCreateVHolder.
 * Notify calls are forwarded back to the adapter, so they need that wiring to happen first.
 */
package com.bradetro.appmodule.base.adapter.recyclerview;

import android.view.View;

import androidx.annotation.IdRes;

import java.util.List;

public abstract class AttachViewHolder<T> implements OnAttachViewHolder<T> {

    public interface AttachListener {
        void notifyDataChanged();
        void notifyItemChangedAdapter(int position);
        void setViewItemLayout(int viewIntTipe);
    }

    /**
     * Set only by the adapter; notifyDataSetChanged and notifyItemChanged throw
     * NullPointerException while it is still null.
     */
    private AttachListener listener;
    private List list;
    private int viewItemTipe;

    public void setListener(AttachListener listener) {

        this.listener = listener;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void notifyDataSetChanged() {
        this.listener.notifyDataChanged();
    }

    public void notifyItemChanged(int position) {
        this.listener.notifyItemChangedAdapter(position);
    }

    /**
     * Empty hooks for subclasses that track selection; the adapter's setSelected redraws all rows
     * after calling this one.
     */
    public void setSelectedRow(Integer row) {

    }

    public void setNumberSelected(Integer row) {

    }

    public <T extends View> T $(View view, @IdRes int resId) {
        return (T) view.findViewById(resId);
    }

    public void setViewItemTipe(int viewItemTipe) {
        this.viewItemTipe = viewItemTipe;
    }

    public int getViewItemTipe() {
        return viewItemTipe;
    }

    /**
     * Defaults to the single view type 0 for every row; override it to vary layouts by position,
     * item or list size.
     */
    public int getItemViewType(int position, Object data, int size) {
        return 0;
    }
}
