/*
 * Turns text into a barcode image. ZXing's MultiFormatWriter encodes the contents into a
 * BitMatrix, which is copied cell by cell into a pixel array and then into a new ARGB Bitmap; any
 * encoding failure returns null.
 */
package ua.com.wl.utils

import android.graphics.Bitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import ua.com.wl.data.properties.Configurator

object BarcodeBitmapUtils {
    fun createBarcodeBitmap(
        width: Int,
        height: Int,
        onColor: Int,
        offColor: Int,
        format: Configurator.BarcodeFormat,
        contents: String?
    ): Bitmap? {
        val bitMatrix: BitMatrix
        try {
            bitMatrix =
                MultiFormatWriter().encode(contents, format.toZxingFormat(), width, height, EnumMap<EncodeHintType, Any>(
                    EncodeHintType::class.java).apply {
                        this[EncodeHintType.MARGIN] = 0
                        // UTF-8 is requested only when some character code is above 0xFF, so text
                        // such as "Café" keeps the writer's default charset.
                        if (contents?.any { it.toInt() > 0xFF } == true)
                            this[EncodeHintType.CHARACTER_SET] = "UTF-8"
                    })
        } catch (e: Exception) {
            return null
        }

        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            // Pixels are stored row by row, so in a matrix 4 cells wide, cell (1, 2) lands at
            // index 2*4+1 = 9.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) onColor else offColor
            }
        }

        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
    }
}
