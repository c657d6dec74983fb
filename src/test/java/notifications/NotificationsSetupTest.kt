/*
 * Builds one channel through NotificationsSetup.create and reads it back from the system
 * NotificationManager, so the assertions check what the platform stored rather than the configs
 * that were passed in.
 */
package notifications

import android.app.NotificationManager
import android.graphics.Color
import android.media.RingtoneManager
import io.uployal.pro.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.vallevel.notificator.data.CapturePolicy
import ua.vallevel.notificator.data.ChannelConfig
import ua.vallevel.notificator.data.Importance
import ua.vallevel.notificator.data.LightConfig
import ua.vallevel.notificator.data.NotificationChannel
import ua.vallevel.notificator.data.SoundConfig

/** App's channel set-up (the same configs App.onCreate passes) as the NotificationManager holds it afterwards. */
@RunWith(RobolectricTestRunner::class)
class NotificationsSetupTest {

    @Test
    fun createsTheDefaultChannelWithVibrationAndGreenLight() {
        val context = RuntimeEnvironment.getApplication()
        val id = context.getString(R.string.fcm_channel_id_default)
        // Four entries of 500 ms, compared element by element with the pattern the channel stored.
        val vibration = longArrayOf(500L, 500L, 500L, 500L)
        NotificationsSetup.create(
            context,
            ChannelConfig(0, Importance.DEFAULT, NotificationChannel(id, context.getString(R.string.fcm_channel_name_default), null), null),
            SoundConfig(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), vibration,
                LightConfig(Color.GREEN, 6), CapturePolicy.ALLOW_BY_ALL),
        )

        // getNotificationChannel returns null for an unknown id, so a wrong id fails on the next
        // line with a NullPointerException rather than an assertion message.
        val channel = context.getSystemService(NotificationManager::class.java).getNotificationChannel(id)
        // Importance.DEFAULT has to reach the platform as IMPORTANCE_DEFAULT.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
        // True only if the setup enabled vibration on the channel, whether directly or by giving
        // it a non-empty pattern.
        assertTrue(channel.shouldVibrate())
        assertArrayEquals(vibration, channel.vibrationPattern)
        assertEquals(Color.GREEN, channel.lightColor)
    }
}
