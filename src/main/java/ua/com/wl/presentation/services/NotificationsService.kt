/*
 * Handles incoming pushes and token changes. onMessageReceived picks the title, text and picture
 * and builds the tap extras with arguments. A push without a picture is posted at once through
 * buildNotification. A push with a picture is first loaded by Glide on the main thread and handed
 * to ShowImageNotification. onNewToken only queues a network-bound work request for
 * FirebaseTokenDeliveryWorker.
 */
package ua.com.wl.presentation.services

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.android.AndroidInjection
import javax.inject.Inject
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker
import ua.vallevel.notificator.data.ChannelConfig
import ua.vallevel.notificator.data.NotificationIcons
import ua.vallevel.notificator.data.NotificationParams
import ua.vallevel.notificator.data.Notificator
import ua.vallevel.notificator.data.a_2
import ua.vallevel.notificator.data.f_2
import ua.vallevel.notificator.data.g_2
import ua.vallevel.notificator.data.k_2
import ua.vallevel.notificator.data.m_2

/**
 * Turns a push into a notification: its title and message (the notification's, else the data's "title" and
 * "message"/"body"), with its picture when it has one ("image"), and a tap that opens AuthActivity with the push's data
 * as extras (a JSON object under "payload" or "data" adds its fields too). A new token goes to the profile through
 * FirebaseTokenDeliveryWorker.
 */
class NotificationsService : FirebaseMessagingService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var configurator: Configurator

    override fun onCreate() {
        // Injection runs before super.onCreate, so gson and configurator are set before any
        // messaging callback can read them; reading them earlier throws the lateinit error.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        // The token reaches the worker as input data under "firebase_token"; the CONNECTED
        // constraint holds the work until a network is up, and WorkManager keeps it queued across
        // process restarts.
        val request = OneTimeWorkRequestBuilder<FirebaseTokenDeliveryWorker>()
            .setInputData(workDataOf("firebase_token" to token))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(applicationContext).enqueue(request)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // The notification part wins over the data part: a notification title "Sale" with a data
        // title "X" shows "Sale"; a title missing everywhere becomes an empty string.
        val title = message.notification?.title ?: data["title"] ?: ""
        val text = message.notification?.body ?: data["message"] ?: data["body"] ?: ""
        // A push with neither title nor text shows nothing.
        if (title.isEmpty() && text.isEmpty()) return
        val arguments = arguments(data)
        // A blank picture address counts as none, so such a push takes the text path.
        val image = (message.notification?.imageUrl?.toString() ?: data["image"])?.takeIf { it.isNotBlank() }
        if (image == null) {
            buildNotification(title, text, arguments, BuildTextNotification(title, text))
            return
        }
        // Glide is asked from the main thread and hands the bitmap to the target there.
        Handler(Looper.getMainLooper()).post {
            Glide.with(applicationContext)
                .asBitmap()
                .load(absolute(image))
                .into(target(BitmapCallbackTarget(ShowImageNotification(this@NotificationsService, title, text, arguments))))
        }
    }

    /** Posts the notification: the app's channel, icon, colour, sound, a tap that opens the app, a fresh id. */
    internal fun buildNotification(
        title: String,
        message: String,
        arguments: Bundle,
        buildParams: (NotificationParams.Builder) -> Unit,
    ) {
        val service = this
        val config = m_2().apply {
            a = a_2.a_3().apply(SoundConfigInit).build()
            b = NotificationIcons.Builder().apply(InitNotificationIcons).build()
                .let { f_2(it.smallIcon, it.largeIcon ?: 0, BrandColorLambda()) }
            c = ua.vallevel.notificator.data.d.a_2().apply(NotificationContentLambda({}, service, title, message)).build()
            d = ChannelConfig.Builder().apply(InitNotificationChannel(service)).build()
            e = k_2.a_2().apply(IntentionInit(service, arguments)).build()
            f = g_2.a_2().apply(IdentifierInit(service)).build()
        }
        // The caller's buildParams, such as BuildTextNotification, fills the per-push parameters
        // that Notificator.show receives with the shared config.
        Notificator.show(this, config, NotificationParams.Builder().apply(buildParams).build())
    }

    /** The target as what it loads: BitmapCallbackTarget takes the bitmap it is handed. */
    @Suppress("UNCHECKED_CAST")
    private fun target(target: BitmapCallbackTarget) = target as Target<Bitmap>

    /**
     * Every data entry becomes a string extra. Then the fields of the JSON under "payload" (or
     * "data" when there is no payload) are added, replacing data entries with the same key.
     * Primitives go in as their text, and objects and arrays as JSON: {"id":5,"tags":[1]} gives id
     * "5" and tags "[1]". Text that fails to parse as a JSON object adds nothing.
     */
    private fun arguments(data: Map<String, String>): Bundle {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        (data["payload"] ?: data["data"])?.let { json ->
            runCatching { gson.fromJson(json, JsonObject::class.java) }.getOrNull()?.entrySet()?.forEach { (key, value) ->
                bundle.putString(key, if (value.isJsonPrimitive) value.asString else value.toString())
            }
        }
        return bundle
    }

    /** A picture path the server gives without its host is read from the app's host. */
    private fun absolute(image: String): String =
        if (image.startsWith("http")) image
        else configurator.getProperty("DLP_HOST_URL", "").trimEnd('/') + "/" + image.trimStart('/')
}
