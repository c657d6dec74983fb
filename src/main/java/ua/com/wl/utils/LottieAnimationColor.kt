package ua.com.wl.utils

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/** Colours the whole animation in the brand colour ([LottieColorUtils.applyBrandedColorDefault]). */
fun LottieAnimationView.setAnimationColor(context: Context) = LottieColorUtils.applyBrandedColorDefault(this, context)
