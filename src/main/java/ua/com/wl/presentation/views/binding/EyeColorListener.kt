package ua.com.wl.presentation.views.binding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.f0_2
import ua.com.wl.utils.LottieColorUtils
import app.util.ResourceUtils

class EyeColorListener(
    private val animation: LottieAnimationView,
    private val eyeColor: Int
) : f0_2 {
    override fun a() {
        // "**" matches every key path in the composition, so every layer is recoloured.
        val keyPaths = animation.resolveKeyPath(j3.d("**"))
        keyPaths.forEach { keyPath ->
            val key = keyPath.c()
            val currentColor = when {
                // Keys for "Ellipse 2" of either eye turn black and keys for "Ellipse 1" turn
                // white. Every other layer gets eyeColor.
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
