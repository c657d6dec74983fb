/*
 * Adapts a Glide load to a plain callback. When the image is ready, the resource is cast to Bitmap
 * and handed to the stored function, so the target belongs only on loads that produce bitmaps.
 */
package ua.com.wl.presentation.services;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCallbackTarget extends com.bumptech.glide.request.target.CustomTarget {
    @org.jetbrains.annotations.NotNull
    public final Function1<Bitmap, Unit> callback;
    
    public BitmapCallbackTarget(@org.jetbrains.annotations.NotNull
    Function1<? super Bitmap, Unit> listener) {
        super();
        callback = (Function1<Bitmap, Unit>) listener;
    }
    
    @java.lang.Override
    public final void onResourceReady(@org.jetbrains.annotations.NotNull
    java.lang.Object resource, @org.jetbrains.annotations.Nullable
    Transition transition) {
        // A load that yields a resource other than a Bitmap fails here with ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        callback.invoke(bitmap);
    }
    
    @java.lang.Override
    public final void onLoadCleared(@org.jetbrains.annotations.Nullable
    Drawable placeholder) {
    }
}
