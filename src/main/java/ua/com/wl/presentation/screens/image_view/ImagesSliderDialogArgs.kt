/*
 * Holds the start position and the image URLs for the image slider dialog, and rebuilds them from
 * a navigation Bundle through fromBundle.
 */
package ua.com.wl.presentation.screens.image_view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImagesSliderDialogArgs(
    val position: Int,
    val imageUrls: Array<String>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagesSliderDialogArgs {
            bundle.setClassLoader(ImagesSliderDialogArgs::class.java.classLoader)
            val __position : Int
            // Both keys are required. A missing "position" or "image_urls", or a null array under
            // "image_urls", ends in IllegalArgumentException rather than a default, so callers
            // must always put both into the Bundle.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __imageUrls : Array<String>
            if (bundle.containsKey("image_urls")) {
                __imageUrls = bundle.getStringArray("image_urls") ?:
                        throw IllegalArgumentException("Argument \"image_urls\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"image_urls\" is missing and does not have an android:defaultValue")
            }
            return ImagesSliderDialogArgs(__position, __imageUrls)
        }
    }
}
