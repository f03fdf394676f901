/*
 * Supplies Glide with a factory whose request managers are the app's GlideRequests, so requests
 * started through Glide come back as that subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import id.norrolio.essence.utilities.glidemod.GlideRequests;

/**
 * Makes Glide build the app's GlideRequests instead of plain RequestManagers.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @NonNull
    @Override
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Passes Glide's four arguments through unchanged and builds a new GlideRequests on each
        // call.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
