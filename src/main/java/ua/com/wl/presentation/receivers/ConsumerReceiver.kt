/*
 * Reacts to two broadcast actions once its dependencies are injected. A profile action queues a
 * consumer data sync with the background worker. A bonus-balance action plays a coin sound and/or
 * vibrates, depending on two stored switches. Injection must come first because the balance branch
 * reads the injected preferences.
 */
package ua.com.wl.presentation.receivers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import app.settings.ThemePreferences
import com.google.android.play.core.assetpacks.c1_2
import dagger.android.HasAndroidInjector as AppComponentProvider
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.data.system.MediaPlayerReleaser
import ua.com.wl.data.system.VibrationHelper
import ua.com.wl.data.workers.ConsumerSyncWorker

class ConsumerReceiver : BroadcastReceiver() {
    @Inject lateinit var appPreferences: ThemePreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val application = context.applicationContext as Application
            // The injector is taken from the application, so an application that does not
            // implement AppComponentProvider stops the receiver with a RuntimeException naming
            // both classes.
            if (application !is AppComponentProvider) {
                throw RuntimeException(String.format("%s does not implement %s",
                    application.javaClass.canonicalName,
                    AppComponentProvider::class.java.canonicalName))
            }
            dagger.android.AndroidInjection.inject(this, context)

            // A null intent, or any other action, matches no branch and does nothing.
            when (intent?.action) {
                "ua.com.wl.dlp.CONSUMER_PROFILE" -> {
                    ConsumerSyncWorker.WorkScheduler.enqueue(context, ConsumerSyncWorker.WorkStep.CONSUMER_DATA_SYNC)
                }
                "ua.com.wl.dlp.BONUSES_BALANCE" -> {
                    val duration = VibrationHelper.DEFAULT_DURATION_MS
                    // When the keys have never been stored, sound defaults to on and vibration to
                    // off.
                    val soundEnabled = appPreferences.storage.preferences.getBoolean("bonuses_sound", true)
                    val vibrationEnabled = appPreferences.storage.preferences.getBoolean("bonuses_vibration", false)
                    if (soundEnabled) {
                        val mp = MediaPlayer.create(context, R.raw.sound_coins)
                        // The listener is given this same player so it can be released when the
                        // sound finishes.
                        mp.setOnCompletionListener(MediaPlayerReleaser(mp))
                        mp.start()
                    }
                    if (vibrationEnabled) {
                        VibrationHelper.vibrate(context, duration)
                    }
                }
            }
        }
    }
}
