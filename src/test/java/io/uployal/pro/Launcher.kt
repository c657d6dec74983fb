/*
 * Drives the app's launcher activity through a text script of steps, printing and screenshotting
 * the top window after launch and after each step. launch keeps every ActivityController in
 * controllers so that followNightMode can recreate that activity later. After a step, idle drains
 * the main looper, next adopts or holds any intent the screen started, and followNightMode applies
 * a pending night mode. show then prints views, Compose nodes, markers, toasts and notifications.
 * The fields carried between steps make sure each pending request is answered once and each toast,
 * notification and network callback is handled once.
 */
package io.uployal.pro

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.client.android.Intents
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import stubs.backend.Backend
import stubs.maps.ShadowSupportMapFragment
import stubs.maps.StandInMap
import stubs.maps.StandInMarker
import ua.com.wl.core.App
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Properties

/**
 * Starts the app the way a launcher does: the MAIN/LAUNCHER activity of the manifest, hosted by Robolectric, with the
 * backend stand-in started in-process when nothing listens at DLP_HOST_URL. Prints what the screen shows and saves a
 * screenshot to target/launcher.png. Run from the project root:
 *
 *     mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps='step;step;...']
 *
 * Robolectric has no user, so `steps` does the user's part, one step after another, each followed by what the screen
 * shows and a screenshot (target/launcher-1.png, -2 ...):
 * - `tap:X`       clicks the shown view whose text is X (else contains X), or whose id is X; on a list's row, the
 *   list's item click. Compose screens too: a node whose text, content description or test tag is X, else whose text
 *   contains X, else whose role is X (`Switch`). Else the map's marker (stubs/maps, printed under the map) whose title
 *   or latitude,longitude is X. A disabled view or node fails the step, as a finger gets nothing from it;
 * - `type:X=T`    types T into the text field whose id, hint or text is X (else the first empty shown one when X is blank);
 * - `back`        presses back (on the dialog when one shows);
 * - `allow` / `deny` answers the permission request the screen made, as its user would;
 * - `wait` / `wait:MS` runs what the main looper has queued, or lets MS milliseconds pass first (for the app's
 *   background threads too);
 * - `push:K=V,...` does Firebase Cloud Messaging's part: the manifest's push service gets a message with that data
 *   (the notifications posted show after each step);
 * - `open:X`      taps the posted notification whose title or text is X (its content intent);
 * - `scan:X`      answers the scanner the screen opened (zxing's capture activity, not shown) with X read;
 * - `sms:T`       an SMS with text T arrives, and its reading is allowed (the SMS User Consent API).
 * In T, `{code:PHONE}` is the last SMS code the in-process stand-in issued for PHONE.
 * An activity that the current one starts takes its place, as on a device; the app's night mode (UiModeManager)
 * turns the configuration night and makes the activity again, as the system does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class)
class Launcher {

    /**
     * Set only when startBackendWhenNoneListens starts one; while it is null, `{code:...}`
     * expansion fails and start has nothing to stop.
     */
    private var backend: Backend? = null

    /** The permission request the screen made and no step has answered yet, with its request code. */
    private var permissionRequest: Intent? = null

    /** The scanner the screen opened for a result and no `scan` has answered yet. */
    private var scanRequest: Intent? = null

    /**
     * Backend and sounds are set up before the first activity is created, and the finally block
     * stops an in-process backend even if run throws.
     */
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        startBackendWhenNoneListens(app)
        addSounds(app)
        try {
            run(app)
        } finally {
            backend?.stop()
        }
    }

    private fun run(app: android.app.Application) {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Resolves the launcher activity from the manifest as a home screen would; if several are
        // declared, the first match is taken.
        val info = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo
        if (info == null) {
            println("the manifest names no MAIN/LAUNCHER activity yet: nothing to start")
            return
        }
        // setClassName pins the intent to that activity. If it cannot start, the run ends after
        // printing why.
        var activity = launch(main.setClassName(app, info.name), app.javaClass.name) ?: return
        show(activity, "target/launcher.png")
        // Steps come from the system property, split on semicolons or newlines, with blanks
        // dropped. For example, "tap:OK; back" gives two steps, and an unset property gives only
        // the launch screenshot.
        val steps = (System.getProperty("steps") ?: "").split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            println("step ${index + 1}: $step")
            try {
                perform(activity, step)
            } catch (e: RuntimeException) {
                println("  step failed: $e")
            }
            // The order matters: queued work runs first, then a started activity is adopted, then
            // night mode is applied to the one now on top, so the screenshot shows the settled
            // screen.
            idle()
            if (activity.isFinishing) println("  ${activity.javaClass.name} finished")
            activity = followNightMode(next(activity, app.javaClass.name))
            show(activity, "target/launcher-${index + 1}.png")
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The controller is
     * stored under its activity for later recreation. A RuntimeException during start-up is
     * printed and returns null, which callers treat as staying on the current screen.
     */
    private fun launch(intent: Intent, appName: String): Activity? {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return try {
            Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get().also { idle() }
        } catch (e: RuntimeException) {
            println("${intent.component!!.className} could not start under $appName: $e")
            null
        }
    }

    /**
     * Maps each activity started by launch or recreated by followNightMode to the controller that
     * drives it; entries are never removed during a run.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * The system's part of UiModeManager.setApplicationNightMode (Robolectric's only keeps the mode): the app's
     * configuration turns night (or back) and the activity is made again for it.
     */
    private fun followNightMode(activity: Activity): Activity {
        // Robolectric's UiModeManager records the requested mode. Comparing it with the night bits
        // of the shown configuration tells whether the activity is out of date. Any mode other
        // than MODE_NIGHT_YES counts as day here.
        val mode = shadowOf(activity.getSystemService(UiModeManager::class.java)).applicationNightMode
        val night = mode == UiModeManager.MODE_NIGHT_YES
        val shown = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (night == (shown == Configuration.UI_MODE_NIGHT_YES)) return activity
        // The global qualifiers change first, so the recreated activity inflates night or notnight
        // resources.
        RuntimeEnvironment.setQualifiers(if (night) "+night" else "+notnight")
        println("  the app's night mode is ${if (night) "on" else "off"}: the activity is made again for it")
        // An activity that was not started through launch has no controller and is kept as it is.
        val controller = controllers[activity] ?: return activity
        // configurationChange recreates the activity, the new instance takes over the same
        // controller entry, and idle lets its start-up work finish before the screenshot.
        return controller.configurationChange().visible().get().also { controllers[it] = controller; idle() }
    }

    /** The activity the current one started, once started; else the current one. */
    private fun next(activity: Activity, appName: String): Activity {
        // nextStartedActivity removes the intent from Robolectric's queue, so each started intent
        // is handled by exactly one step.
        val started = shadowOf(activity).nextStartedActivity ?: return activity
        // A runtime permission request arrives as a started intent listing the permission names.
        // It is held for allow or deny, and the screen does not change.
        val permissions = started.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)
        if (permissions != null) {
            permissionRequest = started
            println("  the screen asks for ${permissions.joinToString()}: answer with allow or deny")
            return activity
        }
        // A scan intent is held for a later scan step instead of being built as an activity.
        if (started.action == Intents.Scan.ACTION) {
            scanRequest = started
            println("  the screen opened the scanner (${started.component?.className}): answer with scan:TEXT")
            return activity
        }
        // launch needs a class name, so an intent without an explicit component is only reported.
        if (started.component == null) {
            println("  the screen asked for ${started.action ?: started} (nothing here to show it)")
            return activity
        }
        println("  the screen started ${started.component!!.className}")
        // If the new activity fails to start, the current one stays on screen.
        val replacing = launch(started, appName) ?: return activity
        // The replaced activity's windows go with it, as on a device: the dialogs it owned show no more.
        ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === activity }.forEach { it.dismiss() }
        return replacing
    }

    /**
     * Unwraps ContextWrappers such as a dialog's themed context, stopping at an Activity because
     * an Activity is itself a ContextWrapper. This lets dialogs be matched to the activity that
     * showed them.
     */
    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The window the user sees on top: the showing dialog (a bottom sheet too), else the activity's. */
    private fun top(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /**
     * The last toast text already printed; a toast is printed again only when its text differs
     * from this one.
     */
    private var lastToast: String? = null

    /**
     * The verb is the text before the first colon and the argument is everything after it, both
     * trimmed. For example, "tap:12:30" gives tap and "12:30", and "back" gives an empty argument.
     * Targets are searched in the top window only, so a showing dialog hides the activity behind
     * it.
     */
    private fun perform(activity: Activity, step: String) {
        val root = top(activity)
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        when (verb) {
            "tap" -> {
                // Candidates are clickable views or any view with a ViewGroup parent, so a plain
                // label inside a clickable row can be matched too.
                val view = find(root, arg) { it.isClickable || it.parent is ViewGroup }
                if (view != null) {
                    // What takes a finger's tap: the view or its nearest clickable ancestor, else the list's row.
                    val taker = generateSequence(view) { it.parent as? View }
                        .firstOrNull { it.isClickable || it.parent is AbsListView } ?: view
                    // A finger's tap reaches no disabled view (performClick alone would call the listener anyway).
                    if (!view.isEnabled || !taker.isEnabled) error("\"$arg\" is disabled")
                    // A clickable taker gets performClick. A row that is not clickable gets its
                    // list's performItemClick with its position and item id, as the list's own
                    // touch handling would do.
                    val list = taker.parent as? AbsListView
                    if (list == null || taker.isClickable) taker.performClick()
                    else list.getPositionForView(taker)
                        .let { list.performItemClick(taker, it, list.getItemIdAtPosition(it)) }
                    return
                }
                // No view matched, so Compose nodes that expose an OnClick action are tried next.
                val node = findNode(root, arg) { it.config.getOrNull(SemanticsActions.OnClick) != null }
                if (node == null) {
                    // The last resort is a visible marker on any shown map, matched by its title
                    // or by its latitude,longitude text.
                    val (map, marker) = maps(activity).values.flatMap { m -> m.markers.map { m to it } }
                        .firstOrNull { (_, it) -> it.visible && (it.title == arg || at(it) == arg) }
                        ?: error("no shown view \"$arg\"")
                    map.clickMarker(marker)
                    return
                }
                // Disabled is a presence-only semantics property, so checking containment is the
                // test.
                if (SemanticsProperties.Disabled in node.config) error("\"$arg\" is disabled")
                node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            }
            "type" -> {
                // The split is at the first '=', so the text may itself contain '='. For example,
                // "type:q=a=b" types "a=b" into q. Without any '=', the text is empty and the
                // field is cleared.
                val key = arg.substringBefore('=').trim()
                val text = expand(arg.substringAfter('=', ""))
                // The lookup order is by text, description or id when a key is given, else the
                // first shown empty EditText for a blank key, else an EditText whose hint equals
                // the key. The hint match also considers fields that are not shown.
                val field = (if (key.isEmpty()) null else find(root, key) { it is EditText })
                    ?: views(root).filterIsInstance<EditText>().firstOrNull { key.isEmpty() && it.isShown && it.text.isNullOrEmpty() }
                    ?: views(root).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == key }
                if (field == null) {
                    // Compose text fields are the nodes with a SetText action. With a blank key,
                    // the first one without any label is taken.
                    val settable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.SetText) != null }
                    val node = (if (key.isEmpty()) null else findNode(root, key, settable))
                        ?: nodes(root).firstOrNull { settable(it) && key.isEmpty() && label(it).isEmpty() }
                        ?: error("no text field \"$key\"")
                    // SetText replaces the whole content, as setText does for a View field.
                    node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                    return
                }
                field as EditText
                // Focus comes first so that focus listeners run as they would for a user, and the
                // cursor then ends up after the text, as typing leaves it.
                field.requestFocus()
                field.setText(text)
                field.setSelection(field.text.length)
            }
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed()
                ?: activity.onBackPressed()
            "allow", "deny" -> {
                // Clearing the pending request before answering means each request is answered
                // once, and a second allow fails.
                val request = permissionRequest ?: error("no permission request to answer")
                permissionRequest = null
                val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                // Allow also grants the permissions to the application, so later permission checks
                // agree with the result.
                if (verb == "allow") shadowOf(activity.application).grantPermissions(*names)
                val results = IntArray(names.size) {
                    if (verb == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                }
                // The answer is delivered as the result of the request intent, carrying the names
                // and one result per permission.
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
            }
            // The app's background work (OkHttp, WorkManager, Room) runs on real threads: the time passes for them too.
            "wait" -> arg.toLongOrNull()?.let { ms ->
                repeat((ms / 50).toInt()) {
                    // Sleeping in 50 ms slices while advancing the looper clock by the same amount
                    // keeps real threads and main-thread timers in step. For example, wait:120
                    // gives two slices (100 ms), and a plain wait runs no slice, leaving only the
                    // idle after the step.
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
            }
            // Firebase Cloud Messaging's part: the manifest's push service gets the message, as FCM hands it over.
            "push" -> {
                // Data is split only at a comma followed by a key and '='. For example, "title=Hi,
                // all,body=x" gives title "Hi, all" and body "x". Pieces without '=' are dropped,
                // and each value is expanded for codes.
                val data = arg.split(Regex(""",(?=\s*[\w.]+=)""")).filter { '=' in it }
                    .associate { it.substringBefore('=').trim() to expand(it.substringAfter('=')) }
                val app = activity.application
                // The push service is found as the manifest's handler of the MESSAGING_EVENT
                // action; a fresh instance is created and given the message directly.
                val name = app.packageManager.queryIntentServices(
                    Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
                ).firstOrNull()?.serviceInfo?.name ?: error("the manifest names no push service")
                val service = Class.forName(name).asSubclass(FirebaseMessagingService::class.java)
                Robolectric.buildService(service).create().get()
                    .onMessageReceived(RemoteMessage.Builder(app.packageName).setData(data).build())
            }
            // The camera's part: zxing's capture activity ends with the code it read, as its result intent.
            "scan" -> {
                // As with permissions, clearing the pending scanner first lets each one be
                // answered only once.
                val request = scanRequest ?: error("no scanner open")
                scanRequest = null
                // The format extra repeats the first format the screen asked for, or QR_CODE when
                // it named none. For example, FORMATS "EAN_13,QR_CODE" is answered with EAN_13.
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent(Intents.Scan.ACTION)
                    .putExtra(Intents.Scan.RESULT, arg)
                    .putExtra(Intents.Scan.RESULT_FORMAT,
                        request.getStringExtra(Intents.Scan.FORMATS)?.substringBefore(',') ?: "QR_CODE"))
            }
            // Play services' part of the SMS User Consent API: the SMS arrives for the receivers the screen registered,
            // and the consent screen the screen then opens ends with the consumer's allowing it.
            "sms" -> {
                // The consent intent only has to be recognised later, when the screen starts it;
                // its action is arbitrary, aimed at the Play services package.
                val consent = Intent("launcher.SMS_USER_CONSENT").setPackage("com.google.android.gms")
                // The broadcast carries the SUCCESS status and the consent intent, the extras a
                // receiver for SMS_RETRIEVED reads; idle then runs that receiver so it can start
                // the consent intent.
                activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(activity.packageName)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
                idle()
                // filterEquals compares action, package, component, data and categories but not
                // extras. Any other started intent fails the step and has already been taken from
                // the queue.
                val asked = shadowOf(activity).nextStartedActivity?.takeIf { it.filterEquals(consent) }
                    ?: error("the screen didn't open the consent screen")
                // The SMS text, with its codes filled in, comes back as the OK result of the
                // consent screen.
                shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                    Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, expand(arg)))
            }
            // A tap on the notification: its content intent, whose activity then takes the screen's place.
            "open" -> notifications().lastOrNull { title(it) == arg || text(it) == arg }?.contentIntent?.send()
                ?: error("no notification \"$arg\"")
            else -> error("unknown step \"$verb\" (tap, type, back, allow, deny, wait, push, open, scan, sms)")
        }
    }

    /**
     * Replaces each {code:PHONE} with the last code the in-process backend issued for that trimmed
     * phone. When no in-process backend runs, there is nothing to read and the step fails.
     */
    private fun expand(text: String): String =
        Regex("""\{code:([^}]*)}""").replace(text) { m ->
            backend?.lastCode(m.groupValues[1].trim()) ?: error("no in-process stand-in to read the code from")
        }

    /** The shown view whose text is [key], else whose text contains it, else whose id name is [key]. */
    private fun find(root: View, key: String, fits: (View) -> Boolean): View? {
        // Only shown views that pass fits count. Exact text beats content description, which beats
        // id name (given bare, as @id/name or as #name), which beats a case-insensitive substring.
        // So "tap:OK" prefers a button reading OK over one reading Book.
        val shown = views(root).filter { it.isShown && fits(it) }
        return shown.firstOrNull { (it as? TextView)?.text?.toString() == key }
            ?: shown.firstOrNull { it.contentDescription?.toString() == key }
            ?: shown.firstOrNull { idName(it) == key.removePrefix("@id/").removePrefix("#") }
            ?: shown.firstOrNull { (it as? TextView)?.text?.toString()?.contains(key, ignoreCase = true) == true }
    }

    /**
     * Depth-first with the parent before its children, so firstOrNull favours the outermost and
     * earliest view.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else listOf(view)

    /**
     * Ids that are unset, or whose top eight bits are zero, get no name without a resource lookup;
     * an id the resources cannot name also gives null.
     */
    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 == 0) null
        else try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: RuntimeException) {
            null
        }

    /** The semantics nodes of the shown Compose views, merged as a user sees them. */
    private fun nodes(root: View): List<SemanticsNode> =
        views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * The label is the non-empty editable text, else the text pieces joined by spaces, else the
     * content descriptions, else empty. A filled field therefore matches on what was typed.
     */
    private fun label(node: SemanticsNode): String {
        val c = node.config
        return (c.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }
            ?: c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?: "").trim()
    }

    private fun findNode(root: View, key: String, fits: (SemanticsNode) -> Boolean): SemanticsNode? {
        val all = nodes(root).filter(fits)
        // The tiers are an exact label or test tag, then a case-insensitive substring, then the
        // role's name; within each tier the first node in tree order wins.
        return all.firstOrNull { label(it) == key || it.config.getOrNull(SemanticsProperties.TestTag) == key }
            ?: all.firstOrNull { label(it).contains(key, ignoreCase = true) }
            ?: all.firstOrNull { it.config.getOrNull(SemanticsProperties.Role)?.toString() == key } // "Switch"...
    }

    /**
     * Only nodes with a label, a tag, a role or a SetText action are printed, and only they deepen
     * the indent. Wrapper nodes therefore vanish and their children appear at the parent's depth.
     * SetText takes priority over role, so a text field shows as TextField.
     */
    private fun printNode(node: SemanticsNode, indent: String) {
        val c = node.config
        val role = c.getOrNull(SemanticsProperties.Role)?.toString()
        val kind = when {
            c.getOrNull(SemanticsActions.SetText) != null -> "TextField"
            role != null -> role
            c.getOrNull(SemanticsActions.OnClick) != null -> "Clickable"
            else -> "Node"
        }
        val tag = c.getOrNull(SemanticsProperties.TestTag)?.let { " #$it" } ?: ""
        val text = label(node).takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val state = c.getOrNull(SemanticsProperties.ToggleableState)?.let { " ($it)" } ?: ""
        val off = if (SemanticsProperties.Disabled in c) " (disabled)" else ""
        val next = if (text.isNotEmpty() || tag.isNotEmpty() || kind == "TextField" || role != null) {
            println("$indent$kind$tag$text$state$off")
            "$indent "
        } else indent
        node.children.forEach { printNode(it, next) }
    }

    /**
     * Set.add returns true only for callbacks not yet told, which picks out the new ones, so each
     * callback gets onAvailable once.
     */
    private val toldConnected = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /**
     * Runs what the main looper has queued. A device tells each network callback at once of the network it is on;
     * Robolectric's doesn't, so the callbacks registered so far are told here of its connected default network.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Without an active network no callback is told, and they all stay new for a later idle.
        val network = manager.activeNetwork ?: return
        val fresh = shadowOf(manager).networkCallbacks.filter { toldConnected.add(it) }
        if (fresh.isEmpty()) return
        fresh.forEach { it.onAvailable(network) }
        // onAvailable may post work, and this second idle runs it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity, path: String) {
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let { println("  toast: \"$it\"") }
        lastToast = ShadowToast.getTextOfLatestToast()
        // shownNotifications remembers each printed notification, so only newly posted ones are
        // printed.
        notifications().filter { shownNotifications.add(it) }
            .forEach { println("  notification: \"${title(it)}\" \"${text(it)}\"") }
        val root = top(activity)
        println("${activity.javaClass.name} shows${if (root !== activity.window.decorView) " a dialog" else ""}:")
        // shownMaps is refreshed before printTree, which looks each view up in it to print the
        // markers under its map.
        shownMaps = maps(activity)
        printTree(root, "  ")
        // createBitmap rejects a zero size, so a window not yet laid out gives a 1×1 image instead
        // of an exception.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(path)
        // The path is relative to the working directory, and each run overwrites the previous
        // files.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // A TextView prints its text, or its hint in brackets when the text is blank.
        val text = (view as? TextView)?.let { it.text?.takeIf { t -> t.isNotBlank() } ?: it.hint?.let { h -> "($h)" } }
            ?.let { " \"$it\"" } ?: ""
        val id = idName(view)?.let { " #$it" } ?: ""
        // A ViewGroup without text or id is not printed, but its children still are, one space
        // deeper.
        if (text.isNotEmpty() || id.isNotEmpty() || view !is ViewGroup) println("$indent${view.javaClass.simpleName}$id$text")
        shownMaps[view]?.markers?.filter { it.visible }
            ?.forEach { println("$indent  Marker ${it.title?.let { t -> "\"$t\" " } ?: ""}at ${at(it)}") }
        // runCatching means a Compose host whose semantics cannot be read loses only its node
        // lines.
        if (view is ViewRootForTest) runCatching { printNode(view.semanticsOwner.rootSemanticsNode, "$indent  ") }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent ")
    }

    private val shownNotifications = mutableSetOf<Notification>()

    private fun notifications(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private var shownMaps = emptyMap<View, StandInMap>()

    /** The stand-in maps (stubs/maps) of the activity's shown map fragments, by the fragment's view. */
    private fun maps(activity: Activity): Map<View, StandInMap> {
        // Walks the added fragments and, recursively, their child fragments, so a map fragment
        // nested inside another fragment is found too.
        fun all(fm: FragmentManager): List<Fragment> =
            fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager) }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.let(::all).orEmpty()
        // Only shown map fragments whose shadow already holds a map appear; keys are the fragment
        // views, which printTree looks up.
        return fragments.filterIsInstance<SupportMapFragment>().filter { it.view?.isShown == true }
            .mapNotNull { f -> Shadow.extract<ShadowSupportMapFragment>(f).map?.let { f.requireView() to it } }.toMap()
    }

    /** A marker's place as the map shows it and `tap` takes it: latitude,longitude. */
    private fun at(marker: StandInMarker) = "${marker.position.latitude},${marker.position.longitude}"

    /**
     * What a device has: the app's raw sounds (WAV) play, for as long as they last. Robolectric's player knows no
     * source until told, so MediaPlayer.create (which the shadow hands android.resource://package/id) gave null.
     */
    private fun addSounds(app: android.app.Application) = R.raw::class.java.fields.forEach { field ->
        val id = field.getInt(null)
        // getValue with resolveRefs puts the resource's file path in string. Only raw resources
        // whose path ends in .wav are registered.
        if (!TypedValue().also { app.resources.getValue(id, it, true) }.string.endsWith(".wav")) return@forEach
        val bytes = app.resources.openRawResource(id).use { it.readBytes() }
        val wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // For example, a file of 88 244 bytes with a byte rate of 88 200 gives (88 244 − 44) ×
        // 1000 / 88 200 = 1000 ms.
        val ms = (wav.capacity() - 44) * 1000L / wav.getInt(28) // the data after the header, by its byte rate
        val uri = Uri.parse("android.resource://${app.packageName}/$id")
        // The duration is registered under the same android.resource URI built from the package
        // and id.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(ms.toInt(), 0))
    }

    /** The stand-in on DLP_HOST_URL's port when nothing listens there (a backend started by hand is used as is). */
    private fun startBackendWhenNoneListens(app: android.app.Application) {
        // Reads DLP_HOST_URL from the bundled configurations.properties asset. If the key is
        // absent, no backend is started.
        val props = Properties().apply { app.assets.open("configurations.properties").use { load(it) } }
        val url = URI(props.getProperty("DLP_HOST_URL") ?: return)
        val port = if (url.port > 0) url.port else 80
        val listening = try {
            // A TCP connect with a 300 ms timeout decides; any IOException, whether refused or
            // timed out, counts as nothing listening.
            Socket().use { it.connect(InetSocketAddress(url.host, port), 300) }
            true
        } catch (e: java.io.IOException) {
            false
        }
        if (listening) {
            println("backend: ${url.host}:$port already listens")
        } else {
            // The backend binds the very port the app's configuration points at, so the app
            // reaches it without any change.
            backend = Backend.fromSeed().start(port)
            println("backend: the stand-in, in-process on port $port")
        }
    }
}
