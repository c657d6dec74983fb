/*
 * Stand-in for the notificator library's notification description, as the app's push service
 * (ua.com.wl.presentation.services) fills it. The one-letter classes are the library's names as the app calls them:
 * m_2 the whole notification (sound a, icons b, content c, channel d, intention e, identifier f), a_2 its sound,
 * f_2 its icons, d its content, b_2 its channel (= ChannelConfig), k_2 what a tap does, o_2 the pending intent,
 * j_2 an intent, g_2 the notification id; p (in the app's sources) one intent of the tap's task stack.
 */
package ua.vallevel.notificator.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

typealias l_2 = LightConfig
typealias c_2 = NotificationChannel
typealias b_2 = ChannelConfig

/** The channel's importance as the library's defaults name it. */
class h_2 {
    object a_2 {
        @JvmField val c: Importance = Importance.DEFAULT
    }
}

/** The notification's priority (NotificationCompat's low, default and high). */
class e_2 {
    enum class b_2(val value: Int) { a(-1), b(0), c(1) }
}

enum class StyleBehaviour { OVERRIDE, APPEND }

enum class HowPut { ONLY_NEXT_INTENT, WITH_PARENT_STACK }

enum class From { ACTIVITY, BROADCAST, SERVICE }

enum class ConstructFrom { ACTION, COMPONENT_NAME }

/** Sound, vibration, light and the audio capture policy of one notification. */
class a_2(val a: Uri?, val b: LongArray?, val c: l_2?, val d: CapturePolicy) {
    class a_3 {
        var a: Uri? = null
        var b: LongArray? = null
        var c: l_2? = null
        var d: CapturePolicy = CapturePolicy.ALLOW_BY_ALL

        fun build() = a_2(a, b, c, d)
    }
}

/** Icons: the small icon's drawable, the large icon's drawable (0: none) and the accent colour resource (0: none). */
class f_2(val a: Int, val b: Int, val c: Int)

/** Content: colour, title, message, sub text, ticker, group, priority and action titles. */
class d(
    val a: Int,
    val b: String?,
    val c: String?,
    val d: String?,
    val e: String?,
    val f: String?,
    val g: e_2.b_2,
    val h: ArrayList<String>,
) {
    class a_2 {
        var a: Int = 0
        var b: String? = null
        var c: String? = null

        fun build() = d(a, b, c, null, null, null, e_2.b_2.b, ArrayList())
    }
}

/** What a tap does: whether it dismisses the notification, the content intent and the delete intent. */
class k_2(val a: Boolean, val b: o_2?, val c: o_2?) {
    class a_2 {
        var a: Boolean = true
        private var content: o_2? = null

        /** The content intent, filled by [init]. */
        fun a(init: (o_2) -> Unit) {
            content = o_2().apply(init)
        }

        fun build() = k_2(a, content, null)
    }
}

/** A pending intent: request code, what it starts, the context it is made in, the task stack's intents, its flags. */
class o_2 {
    var a: Int = 0
    var c: From = From.ACTIVITY
    var d: Context? = null
    val e: MutableList<p> = ArrayList()
    var flags: Int = 0
        private set

    fun a(flags: Int) {
        this.flags = flags
    }
}

/** An intent made from a component (context and class) or an action, with extras, flags and categories. */
class j_2 {
    var a: ConstructFrom = ConstructFrom.COMPONENT_NAME
    var b: Context? = null
    var c: Class<*>? = null
    var d: Bundle? = null
    val e: MutableList<Int> = ArrayList()
    val f: MutableList<String> = ArrayList()
}

/** The notification's id, whether it only alerts once, its tag, group and sort key. */
class g_2(val a: Int, val b: Boolean, val c: String?, val d: String?, val e: String?) {
    class a_2 {
        var a: Int = 0

        fun build() = g_2(a, false, null, null, null)
    }
}

/** The small icon's drawable and the large icon's drawable (null: none). */
class NotificationIcons(val smallIcon: Int, val largeIcon: Int?) {
    class Builder {
        var smallIcon: () -> Int = { android.R.drawable.ic_dialog_info }
        var largeIcon: () -> Int? = { null }

        fun build() = NotificationIcons(smallIcon(), largeIcon())
    }
}

sealed class NotificationStyle(val behaviour: StyleBehaviour, val title: String, val message: String) {

    class TextStyle(behaviour: StyleBehaviour, title: String, message: String) :
        NotificationStyle(behaviour, title, message) {
        class Builder {
            var behaviour: StyleBehaviour = StyleBehaviour.OVERRIDE
            var title: String = ""
            var message: String = ""
        }
    }

    class ImageStyle(
        behaviour: StyleBehaviour,
        title: String,
        message: String,
        val bigPicture: Bitmap?,
        val largeIcon: Bitmap?,
    ) : NotificationStyle(behaviour, title, message) {
        class Builder {
            var behaviour: StyleBehaviour = StyleBehaviour.OVERRIDE
            var title: String = ""
            var message: String = ""
            var bigPicture: Bitmap? = null
            var largeIcon: Bitmap? = null
        }
    }
}

/** One notification's own part: its style (text or picture), which overrides the content's title and message. */
class NotificationParams(val style: NotificationStyle?) {
    class Builder {
        var style: NotificationStyle? = null

        fun build() = NotificationParams(style)
    }
}
