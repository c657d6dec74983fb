/*
 * Reads the current push token without blocking, and places one sized drawable beside a TextView's
 * text.
 */
package utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Stateless helpers; each call uses only what it is given.
 */
object ToastUtils {

    /**
     * The device's push (FCM) token, which the profile request sends as notification_token. No file stores one: it
     * is the token Firebase Messaging has already issued, read without waiting (the request builder may run on the
     * main thread), so "" until one is issued.
     */
    fun getNotificationToken(): String {
        // The token task is read as it stands and never awaited.
        val task = FirebaseMessaging.getInstance().token
        // An unfinished task, a failed task and a null result all give "".
        return if (task.isSuccessful) task.result ?: "" else ""
    }

    /**
     * [drawable] drawn [width] x [height] pixels beside [view]'s text, at [position]: 0 start, 1 top, 2 end, 3 bottom
     * (the order of TextView's relative compound drawables); the other places are cleared.
     */
    fun setDrawable(view: TextView, drawable: Drawable?, width: Float, height: Float, position: Int) {
        // Bounds must be set because the relative setter draws with the drawable's own bounds. A
        // width of 24.7 px becomes 24.
        drawable?.setBounds(0, 0, width.toInt(), height.toInt())
        // Four slots in start, top, end, bottom order. A position outside 0 to 3 throws.
        val places = arrayOfNulls<Drawable>(4)
        places[position] = drawable
        // All four compound drawables are replaced at once.
        view.setCompoundDrawablesRelative(places[0], places[1], places[2], places[3])
    }
}
