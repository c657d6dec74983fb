/*
 * Glide target that passes a loaded Drawable and its transition to one callback, and hands the
 * placeholder from onLoadCleared to the onLoadStarted callback. Callers can therefore handle
 * images without subclassing CustomTarget. Either callback may be null, and a null callback turns
 * that event into a no-op.
 */
package ua.com.wl.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawableTarget extends CustomTarget<Drawable> {
    public final Function1<Drawable, Unit> onLoadStarted;
    public final Function2<Drawable, Transition<? super Drawable>, Unit> onResourceReady;

    public DrawableTarget(Function1<? super Drawable, Unit> onLoadStarted,
            Function2<? super Drawable, ? super Transition<? super Drawable>, Unit> onResourceReady) {
        // The parent's no-argument constructor: the original size.
        super();
        // These casts only narrow the wildcard types: a function that accepts any supertype of
        // Drawable can also accept a Drawable.
        this.onLoadStarted = (Function1<Drawable, Unit>) onLoadStarted;
        this.onResourceReady = (Function2<Drawable, Transition<? super Drawable>, Unit>) (Function2) onResourceReady;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        Function1<Drawable, Unit> onLoadStarted = this.onLoadStarted;
        if (onLoadStarted != null) {
            // Glide calls this when the request is cleared, and the placeholder may be null; the
            // old resource should not be drawn after this point.
            onLoadStarted.invoke(placeholder);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        Function2 onResourceReady = this.onResourceReady;
        if (onResourceReady != null) {
            onResourceReady.invoke(drawable, transition);
        }
    }
}
