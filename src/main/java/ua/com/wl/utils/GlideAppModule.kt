/*
 * Configures Glide for the whole app: a disk cache in the app's internal cache directory, a
 * fixed-size memory cache, and default request options that every load uses unless it overrides
 * them.
 */
package ua.com.wl.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class GlideAppModule : AppGlideModule() {

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, b: GlideBuilder) {

        b.run {
            setDiskCache(
                InternalCacheDiskCacheFactory(context)
            )

            // The memory cache holds at most 50 * 1024 * 1024 = 52,428,800 bytes (50 MiB), and the
            // least recently used entries are evicted beyond that.
            setMemoryCache(
                LruResourceCache((50 * 1024 * 1024).toLong())
            )
        }

        // GIFs decode without animation, and RGB_565 is preferred at 2 bytes per pixel instead of
        // 4. DATA caches only the original source data on disk, not the transformed results.
        val options = RequestOptions()
            .set(GifOptions.DISABLE_ANIMATION, true)
            .dontTransform()
            .format(DecodeFormat.PREFER_RGB_565)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .encodeFormat(Bitmap.CompressFormat.PNG) // PNG - bigger, lossless
            .disallowHardwareConfig()
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        b.setDefaultRequestOptions(options)
    }
}
