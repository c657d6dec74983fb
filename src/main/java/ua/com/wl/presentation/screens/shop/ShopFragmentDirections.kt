/*
 * Builds the navigation action that opens the image slider from the shop screen: the factory wraps
 * the picture index and the list of addresses, and the action writes both into a new bundle each
 * time its arguments are read.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.pro.R

/** Where one shop's screen leads besides its sheets: the image slider (R.id.toShopImages), from a picture. */
object ShopFragmentDirections {

    fun toShopImages(position: Int, imageUrls: Array<String>): NavDirections = ToShopImages(position, imageUrls)

    /** The slider's arguments under the keys ImagesSliderDialogArgs reads. */
    class ToShopImages(val position: Int, val imageUrls: Array<String>) : NavDirections {
        override val actionId: Int get() = R.id.toShopImages
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("position", position)
                putStringArray("image_urls", imageUrls)
            }
    }
}
