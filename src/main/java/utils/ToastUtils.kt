package utils

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

object ToastUtils {

    /**
     * The device's push (FCM) token, which the profile request sends as notification_token. No file stores one: it
     * is the token Firebase Messaging has already issued, read without waiting (the request builder may run on the
     * main thread), so "" until one is issued. Without a FirebaseApp in the process (nothing in this build
     * initialises one) FirebaseMessaging.getInstance() would throw, and there is no push token: "".
     */
    fun getNotificationToken(): String {
        try {
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            return ""
        }
        val task = FirebaseMessaging.getInstance().token
        return if (task.isSuccessful) task.result ?: "" else ""
    }
}
