/*
 * Forwards the barcode to ImageBindings.loadImage, so a blank one clears the picture.
 */
package ua.com.wl.presentation.views.binding

import android.widget.ImageView

/** A bound barcode's picture, loaded from its address. */
object BarcodeBindings {

    @JvmStatic
    fun setBarcode(view: ImageView, barcode: String?) = ImageBindings.loadImage(view, barcode)
}
