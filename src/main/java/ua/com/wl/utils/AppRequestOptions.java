package ua.com.wl.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Overrides narrow each inherited option method's result to this type so chained calls stay
 * AppRequestOptions.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.f_2 {
    @Override
    public com.bumptech.glide.request.a_2 z(com.bumptech.glide.load.resource.bitmap.e_2 transformation) {
        // The true flag is passed through with the transformation to C.
        return (AppRequestOptions) C(transformation, true);
    }

    @Override
    public com.bumptech.glide.request.a_2 D() {
        return (AppRequestOptions) super.D();
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.request.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public com.bumptech.glide.request.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public com.bumptech.glide.request.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public com.bumptech.glide.request.a_2 d(Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.a_2 f(com.bumptech.glide.load.engine.j_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public com.bumptech.glide.request.a_2 g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public com.bumptech.glide.request.a_2 h(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public com.bumptech.glide.request.a_2 i(Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.i(format);
    }

    @Override
    public com.bumptech.glide.request.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public com.bumptech.glide.request.a_2 k(int resourceId) {
        return (AppRequestOptions) super.k(resourceId);
    }

    @Override
    public com.bumptech.glide.request.a_2 m(int resourceId) {
        return (AppRequestOptions) super.m(resourceId);
    }

    @Override
    public com.bumptech.glide.request.a_2 n(DecodeFormat format) {
        return (AppRequestOptions) super.n(format);
    }

    // Marks these options as locked and returns them unchanged
    @Override
    public com.bumptech.glide.request.a_2 q() {
        // Sets the lock flag on this same instance with no copy, so later changes made through it
        // are affected.
        this.Q = true;
        return this;
    }

    @Override
    public com.bumptech.glide.request.a_2 r(int width, int height) {
        return (AppRequestOptions) super.r(width, height);
    }

    @Override
    public com.bumptech.glide.request.a_2 s(int resourceId) {
        return (AppRequestOptions) super.s(resourceId);
    }

    @Override
    public com.bumptech.glide.request.a_2 t(Priority priority) {
        return (AppRequestOptions) super.t(priority);
    }

    @Override
    public com.bumptech.glide.request.a_2 v(u3.c_2 option, Object value) {
        return (AppRequestOptions) super.v(option, value);
    }

    @Override
    public com.bumptech.glide.request.a_2 w(u3.b_2 transformation) {
        return (AppRequestOptions) super.w(transformation);
    }

    @Override
    public com.bumptech.glide.request.a_2 x() {
        return (AppRequestOptions) super.x();
    }

    @Override
    public com.bumptech.glide.request.a_2 y() {
        return (AppRequestOptions) super.y();
    }
}
