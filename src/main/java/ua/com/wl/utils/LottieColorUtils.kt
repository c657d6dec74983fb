/*
 * Tints Lottie animation layers by registering a COLOR_FILTER value callback that returns a
 * SRC_ATOP PorterDuff filter, which paints the color over the layer's own shapes. The branded
 * variants take the color from the color_branded resource, and the default variant targets every
 * layer.
 */
package ua.com.wl.utils

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import io.uployal.pro.R

object LottieColorUtils {

    fun applyColor(view: LottieAnimationView, color: Int, keyPath: KeyPath) {
        val lottieValueCallback = SimpleLottieValueCallback<ColorFilter> {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, lottieValueCallback)
    }

    fun applyBrandedColor(view: LottieAnimationView, keyPath: KeyPath, context: Context) {
        val color = ContextCompat.getColor(context, R.color.color_branded)
        val lottieValueCallback = SimpleLottieValueCallback<ColorFilter> {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, lottieValueCallback)
    }

    fun applyBrandedColorDefault(view: LottieAnimationView, context: Context) {
        // The "**" key path matches content at any depth, so the whole animation is tinted.
        applyBrandedColor(view, KeyPath("**"), context)
    }
}
