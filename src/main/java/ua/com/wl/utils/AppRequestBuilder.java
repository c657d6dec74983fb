/*
 * Narrows the return type of Glide's chained request methods, so a chain started from
 * AppRequestManager stays typed as AppRequestBuilder. Each override passes its arguments unchanged
 * to RequestBuilder and casts the result. The cast holds because AppRequestManager.as creates
 * every typed request as this class, and the parent methods return the same builder or a copy of
 * it. No override adds behaviour of its own, so calls can be chained in any order the parent
 * accepts.
 */
package ua.com.wl.utils;

import android.content.Context;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        // Both load overloads are overridden so the narrowed type survives whether the model's
        // static type is String or Object, since Java picks the overload from that static type.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The transformation runs on the decoded Bitmap, and the returned builder keeps the
        // options set earlier in the chain.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
        // transcodeClass fixes what the request yields and becomes TranscodeType; for example,
        // AppRequestManager.asDrawable passes Drawable.class.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // Adds this listener next to any listeners already set, without replacing them; the
        // listener's type must match TranscodeType.
        return (AppRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Options from any BaseRequestOptions subclass are merged into this request, so plain
        // RequestOptions work here as well.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Allows a configured builder to serve as a template, because later calls on the copy
        // leave this builder unchanged.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> fallback(int resourceId) {
        // Shown in place of the image when the model is null, whereas error covers a failed load
        // and placeholder covers the wait.
        return (AppRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key transformation) {
        return (AppRequestBuilder<TranscodeType>) super.signature(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailBuilder) {
        // Accepts a plain RequestBuilder, so the thumbnail need not be built through this class,
        // but it must yield the same TranscodeType.
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(thumbnailBuilder);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionFactory) {
        return (AppRequestBuilder<TranscodeType>) super.transition(transitionFactory);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    // Marks this request as locked and returns it unchanged
    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // The width and height, in pixels, replace the size that would otherwise come from the
        // target.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Y ties the value to the option's declared type, so a mismatched value is rejected at
        // compile time.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }
}
