package ua.com.wl.utils;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Mirrors the parent request builder but casts results back so chained calls keep
 * AppRequestBuilder.
 */
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.j_2 {
    @Override
    public com.bumptech.glide.j_2 J(String model) {
        // Both the string and the object model overloads go through the same L call.
        return (AppRequestBuilder) L(model);
    }

    @Override
    public com.bumptech.glide.j_2 K(t3.a_2 model) {
        return (AppRequestBuilder) L(model);
    }

    @Override
    public com.bumptech.glide.request.a_2 z(com.bumptech.glide.load.resource.bitmap.e_2 transformation) {
        return (AppRequestBuilder) C(transformation, true);
    }

    /**
     * Takes the same four arguments as the parent and stores nothing extra.
     */
    public AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.k_2 requestManager, Class transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public com.bumptech.glide.request.a_2 D() {
        return (AppRequestBuilder) super.D();
    }

    @Override
    public com.bumptech.glide.j_2 E(com.bumptech.glide.request.e_2 listener) {
        return (AppRequestBuilder) super.E(listener);
    }

    @Override
    public com.bumptech.glide.j_2 F_2(com.bumptech.glide.request.a_2 options) {
        return (AppRequestBuilder) super.F_2(options);
    }

    @Override
    public com.bumptech.glide.j_2 H_2() {
        return (AppRequestBuilder) super.H_2();
    }

    @Override
    public AppRequestBuilder<TranscodeType> k(int resourceId) {
        return (AppRequestBuilder) super.k(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m(int resourceId) {
        return (AppRequestBuilder) super.m(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> s(int resourceId) {
        return (AppRequestBuilder) super.s(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> t(Priority priority) {
        return (AppRequestBuilder) super.t(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> w(u3.b_2 transformation) {
        return (AppRequestBuilder) super.w(transformation);
    }

    @Override
    public AppRequestBuilder x() {
        return (AppRequestBuilder) super.x();
    }

    @Override
    public AppRequestBuilder N(AppRequestBuilder thumbnailBuilder) {
        return (AppRequestBuilder) super.N(thumbnailBuilder);
    }

    @Override
    public AppRequestBuilder O(c4.d transitionFactory) {
        return (AppRequestBuilder) super.O(transitionFactory);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(com.bumptech.glide.request.a_2 options) {
        // Applying options goes through F_2, the same path as the dedicated override above.
        return (AppRequestBuilder) super.F_2(options);
    }

    @Override
    public com.bumptech.glide.request.a_2 c_5() {
        return (AppRequestBuilder) super.H_2();
    }

    @Override
    public Object clone() {
        return (AppRequestBuilder) super.H_2();
    }

    @Override
    public com.bumptech.glide.request.a_2 d(Class resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.a_2 f(com.bumptech.glide.load.engine.j_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public com.bumptech.glide.request.a_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public com.bumptech.glide.request.a_2 h(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.h(strategy);
    }

    // Marks this request as locked and returns it unchanged
    @Override
    public com.bumptech.glide.request.a_2 q() {
        // Locks this builder in place instead of returning a copy.
        this.Q = true;
        return this;
    }

    @Override
    public com.bumptech.glide.request.a_2 r(int width, int height) {
        return (AppRequestBuilder) super.r(width, height);
    }

    @Override
    public com.bumptech.glide.request.a_2 v(u3.c_2 option, Object value) {
        return (AppRequestBuilder) super.v(option, value);
    }

    @Override
    public com.bumptech.glide.request.a_2 y() {
        return (AppRequestBuilder) super.y();
    }
}
