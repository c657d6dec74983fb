package ua.com.wl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed request starts as AppRequestBuilder, so the casts in asDrawable and asBitmap hold.
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    // Wraps foreign options in the app's own options type before storing a locked copy
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options not already of the app type are copied into a fresh AppRequestOptions first, so
        // the stored value always has that type.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().apply(requestOptions);
        }
        // Stored under the manager's lock so concurrent requests never see a half-set value. The
        // stored copy goes through clone and then autoClone, and the caller's object is not kept.
        synchronized (this) {
            super.setRequestOptions(requestOptions);
        }
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }
}
