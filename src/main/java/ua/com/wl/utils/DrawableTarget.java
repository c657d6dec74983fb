package ua.com.wl.utils;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawableTarget extends i4.a_2 {
    public final Function1<Drawable, Unit> onLoadStarted;
    public final Function2<Drawable, j4.d<? super Drawable>, Unit> onResourceReady;

    public DrawableTarget(Function1<? super Drawable, Unit> onLoadStarted,
            Function2<? super Drawable, ? super j4.d<? super Drawable>, Unit> onResourceReady) {
        // Passes 0 to the parent constructor.
        super(0);
        this.onLoadStarted = (Function1<Drawable, Unit>) onLoadStarted;
        this.onResourceReady = (Function2<Drawable, j4.d<? super Drawable>, Unit>) (Function2) onResourceReady;
    }

    @Override
    public void j(Drawable placeholder) {
        Function1<Drawable, Unit> onLoadStarted = this.onLoadStarted;
        // Both callbacks are optional; a null one skips that event.
        if (onLoadStarted != null) {
            onLoadStarted.invoke(placeholder);
        }
    }

    @Override
    public void i(Object resource, j4.d transition) {
        // The loaded resource is assumed to be a Drawable, and any other type fails the cast.
        Drawable drawable = (Drawable) resource;
        Function2 onResourceReady = this.onResourceReady;
        if (onResourceReady != null) {
            onResourceReady.invoke(drawable, transition);
        }
    }
}
