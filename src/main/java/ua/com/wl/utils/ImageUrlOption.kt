/*
 * A Glide cache key built from one URL, so that requests for different URLs are cached apart.
 */
package ua.com.wl.utils

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * The signature of a picture's request: the URL it was drawn from (a relative path already
 * prefixed with the host), so cached copies are told apart by it.
 */
data class ImageUrlOption(val url: String) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The URL's bytes, in Glide's key charset, are all this key adds to the disk-cache digest.
        messageDigest.update(url.toByteArray(Key.CHARSET))
    }
}
