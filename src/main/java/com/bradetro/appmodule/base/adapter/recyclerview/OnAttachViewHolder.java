/*
 * Contract BaseRecyclerAdapter delegates to: create a holder per view type, then bind each row's
 * data.
 */
package com.bradetro.appmodule.base.adapter.recyclerview;

import android.view.ViewGroup;

public interface OnAttachViewHolder<T> {
    T onCreateVH(ViewGroup parent, int viewType);
    void bindView(T holder, int position, Object obj);
}
