package ua.com.wl.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppRequestManager extends com.bumptech.glide.k_2 {
    public AppRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.h_2 requestTracker,
            com.bumptech.glide.manager.o_2 treeNode, Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    @Override
    public com.bumptech.glide.j_2 k(Class resourceClass) {
        // Every typed request starts as AppRequestBuilder, so the casts in asDrawable and l hold.
        return new AppRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public com.bumptech.glide.j_2 l() {
        return (AppRequestBuilder) super.l();
    }

    // Wraps foreign options in the app's own options type before storing a locked copy
    @Override
    public void p(com.bumptech.glide.request.f_2 requestOptions) {
        // Options not already of the app type are copied into a fresh AppRequestOptions first, so
        // the stored value always has that type.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().a(requestOptions);
        }
        // Stored under the manager's lock so concurrent requests never see a half-set value. The
        // stored copy goes through c_5 and then b, and the caller's object is not kept.
        synchronized (this) {
            this.G = requestOptions.c_5().b();
        }
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) k(Drawable.class);
    }
}
