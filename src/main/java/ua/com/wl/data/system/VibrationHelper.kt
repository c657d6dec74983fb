/*
 * Vibrates the device once for a given time, using the vibrator service and call that the running
 * Android version offers: VibratorManager from API 31, VibrationEffect one-shots from API 26, and
 * the plain millisecond overload below that.
 */
package ua.com.wl.data.system

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import java.util.concurrent.TimeUnit

object VibrationHelper {

    /**
     * Two seconds, that is 2000 ms.
     */
    val DEFAULT_DURATION_MS = TimeUnit.SECONDS.toMillis(2)
    private const val DEFAULT_FLAGS = 0

    @SuppressLint("MissingPermission")
    fun vibrate(context: Context, durationMillis: Long) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator else
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // createOneShot needs durationMillis above zero, or it throws
            // IllegalArgumentException.
            vibrator.vibrate(
                VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        else @Suppress("DEPRECATION") vibrator.vibrate(durationMillis)
    }
}
