/*
 * Lets an activity's content draw under a transparent status bar.
 */
package ua.com.wl.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object CoreUtils {

    /** The content is laid out under a transparent status bar (the screens pad their own tops). */
    @JvmStatic
    fun setupTransparentStatusBar(activity: Activity) {
        activity.window.apply {
            // Without this flag the window ignores statusBarColor.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            // LAYOUT_FULLSCREEN puts the content under the status bar; LAYOUT_STABLE keeps the
            // insets the same when bars show or hide.
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
