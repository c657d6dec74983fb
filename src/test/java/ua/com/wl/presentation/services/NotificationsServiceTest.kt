/*
 * Creates NotificationsService through Robolectric under App and hands it a RemoteMessage with
 * title, message and payload data. It then inspects the one notification the shadow
 * NotificationManager recorded: its texts and the activity intent its tap would start.
 */
package ua.com.wl.presentation.services

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession
import ua.com.wl.presentation.screens.auth.AuthActivity

/** A push, as the service is handed it under App, turns into a notification that opens the app with the push's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NotificationsServiceTest : AppSession() {

    @Test
    fun aPushIsShownAsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app").addData("title", "Bonuses").addData("message", "20 bonuses for your visit")
                .addData("payload", """{"shop_id": 1}""").build()
        )
        // Lets anything queued on the main looper run before the notification is looked for.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if no notification, or more than one, was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bonuses", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("20 bonuses for your visit", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent)
        assertTrue(tap.isActivityIntent)
        // last() takes the final saved intent, which with stacked intents is the activity started
        // on top.
        val opens = tap.savedIntents.last()
        assertEquals(AuthActivity::class.java.name, opens.component?.className)
        // The payload's JSON number shop_id 1 arrives as the string extra "1".
        assertEquals("1", opens.getStringExtra("shop_id"))
    }
}
