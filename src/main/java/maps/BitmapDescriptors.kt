/*
 * Draws a drawable into an ARGB_8888 bitmap of the drawable's intrinsic size and wraps that bitmap
 * as a map marker descriptor.
 */
package maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * A marker icon drawn from a (vector) drawable at its intrinsic size; null when the drawable can't be
 * loaded or has no size.
 */
fun bitmapDescriptorFromVector(context: Context, @DrawableRes id: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, id) ?: return null
    // A drawable with no intrinsic size reports -1, and createBitmap rejects a zero or negative
    // size, so such drawables give null.
    if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    // A freshly loaded drawable has empty bounds, so without this nothing would be drawn.
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
