/*
 * Renders a barcode into an image view once the view has a size, and offers a second binding that
 * hands a barcode string to the image loader. The layout listener removes itself on its first
 * callback, so each call builds the bitmap at most once. The generated bitmap is painted through a
 * shader onto a fresh bitmap of the same size, which cuts the corners to a 10-pixel radius.
 */
@file:JvmName("BarcodeBindingKt")

package ua.com.wl.presentation.views.binding

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.BarcodeBitmapUtils
import ua.com.wl.utils.ImageLoader

fun loadBarcodeOnLayout(
    view: AppCompatImageView,
    barcodeWidth: Int,
    barcodeHeight: Int,
    barcodeFormat: Configurator.BarcodeFormat,
    barcodeValue: String?
) {
    // A dead observer cannot take listeners, so nothing is drawn in that case.
    if (view.viewTreeObserver.isAlive) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first stops later layout passes from rebuilding the
                // bitmap. Because this happens before the size check, a view still at zero size on
                // this pass never gets a barcode from this call.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val imageViewWidth = view.width
                val imageViewHeight = view.height

                if (imageViewWidth > 0 && imageViewHeight > 0) {
                    // Both the view's measured size and the requested barcode size go to the
                    // generator. A null result leaves the view unchanged.
                    val bitmap = BarcodeBitmapUtils.createBarcodeBitmap(
                        imageViewWidth, imageViewHeight,
                        barcodeWidth, barcodeHeight,
                        barcodeFormat, barcodeValue
                    )
                        ?: return
                    // Draw the barcode into a copy with rounded corners
                    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                    val canvas = Canvas(output)

                    val paint = Paint().apply {
                        isAntiAlias = true
                        // The drawn rectangle matches the bitmap exactly, so the shader maps pixel
                        // for pixel and CLAMP only matters at the edges.
                        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    }

                    canvas.drawRoundRect(
                        RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                        10f, 10f, paint
                    )
                    view.setImageBitmap(output)
                }
            }
        })
    }
}

/**
 * Unlike loadBarcodeOnLayout, this passes the string to ImageLoader.loadImage unchanged instead of
 * encoding it.
 */
fun setBarcode(view: AppCompatImageView, barcode: String?) {
    ImageLoader.loadImage(view, barcode)
}
