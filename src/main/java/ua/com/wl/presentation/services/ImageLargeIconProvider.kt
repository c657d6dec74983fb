/*
 * Returns the bitmap it was built with, to be used as the large icon.
 */
package ua.com.wl.presentation.services

import android.graphics.Bitmap

internal class ImageLargeIconProvider(private val bitmap: Bitmap): () -> Bitmap {
    override fun invoke() = bitmap
}
