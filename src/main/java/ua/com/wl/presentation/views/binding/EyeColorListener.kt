/*
 * Recolors a Lottie animation once its composition loads. Every path matched by the ** wildcard
 * gets a color picked from its key string, then LottieColorUtils applies it. Keys naming Ellipse 2
 * of either eye become black, Ellipse 1 of either eye become white, and all other paths take
 * eyeColor.
 */
package ua.com.wl.presentation.views.binding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils
import app.util.ResourceUtils

class EyeColorListener(
    private val animation: LottieAnimationView,
    private val eyeColor: Int
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        // Resolving key paths needs the loaded composition, which is why this runs in the load
        // callback.
        val keyPaths = animation.resolveKeyPath(KeyPath("**"))
        keyPaths.forEach { keyPath ->
            val key = keyPath.keysToString()
            val currentColor = when {
                // The Ellipse 2 test comes first, so a key that contains both ellipse names turns
                // black.
                !key.contains("Eye 2, Ellipse 2") && !key.contains("Eye, Ellipse 2") -> {
                    if (!key.contains("Eye 2, Ellipse 1") && !key.contains("Eye, Ellipse 1")) {
                        eyeColor
                    } else {
                        ResourceUtils.getColor(animation.context, android.R.color.white)
                    }
                }
                else -> {
                    ResourceUtils.getColor(animation.context, android.R.color.black)
                }
            }
            LottieColorUtils.applyColor(
                animation, currentColor, keyPath
            )
        }
    }
}
