/*
 * Plugs the app's own request manager type into Glide's RequestManagerRetriever by handing Glide's
 * four construction arguments straight through to AppRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import ua.com.wl.utils.AppRequestManager;

/**
 * What Glide's annotation processor generates beside the app's module: every request manager
 * Glide hands out is the app's {@link AppRequestManager}.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Builds a new manager on every call and keeps none, so reusing managers per lifecycle is
        // left to the caller.
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
