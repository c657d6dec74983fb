/*
 * Renders each notification as a ListItem inside a ComposeView and reads back its texts through
 * Compose semantics. Three notifications come from the API's first page or are built here: a rank
 * notification parsed from JSON, and a copy of it with empty data. texts hosts one item per
 * activity, finds the Compose root in the view tree, and collect gathers every Text in document
 * order.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.NotificationApi
import app.notification.NotificationData
import app.notifications.NotificationResponse
import app.util.net.PageUrlParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.StandInSession

/** The notifications list's rows as the screen writes them, each by the kind the stand-in sends in its data. */
@RunWith(RobolectricTestRunner::class)
class NotificationsListItemTest : StandInSession() {

    @Test
    fun eachNotificationReadsAsItsKindFormatsIt() {
        // These are the notifications as the API serves them, in the order of its first page.
        val sent = runBlocking { api<NotificationApi>().getNotifications(1, 10).body()!!.results.items }
        // The rank notification is parsed with the app's own Gson, so its snake_case fields map
        // the way they do for API responses.
        val rank = PageUrlParser.createGson().fromJson("""{"id": 3, "title_loc_args": ["Gold"], "body_loc_args": ["Gold"],
            "click_action": "",
            "is_read": true, "created_at": "2026-12-06T09:00:00", "data": {"type": "CONSUMER_RANK"}}""",
            NotificationResponse::class.java)
        // Empty NotificationData leaves the copy with no kind, so the generic title and body are
        // used.
        val unknown = rank.copy(notificationData = NotificationData())
        assertEquals(
            listOf(
                listOf("New shop on Podil", "Come and see us"), // news: as sent
                listOf("Bonuses", "+20 bonuses"), // a paid check: as sent
                listOf("New rank: Gold", "Rank achieved: Gold"), // a rank: its formatters over the arguments
                listOf("Notification", "You have a new notification") // no kind
            ),
            (sent + rank + unknown).map { texts(it).drop(1) } // the time first
        )
    }

    private fun texts(item: NotificationResponse): List<String> {
        // Each item gets a fresh activity, so the texts of earlier items never mix in.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The click handler is empty, because only the texts are read.
        val view = ComposeView(activity).apply { setContent { ListItem(Configurator(activity), item) {} } }
        activity.setContentView(view)
        // Idling the main looper lets the composition run before the semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the view tree level by level until a level is empty, and takes the first view that
        // is a ViewRootForTest, the host of the composition.
        val root = generateSequence(listOf<View>(view)) { views -> views.flatMap { (it as? ViewGroup)?.children().orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<ViewRootForTest>().first()
        // The unmerged tree keeps each Text node apart, instead of merging them into their parent.
        return collect(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    /**
     * Pre-order walk: the node's own text values come first, then those of its children in order.
     */
    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }
}
