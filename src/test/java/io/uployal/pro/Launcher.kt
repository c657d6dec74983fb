package io.uployal.pro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * Starts the app the way a launcher does: the MAIN/LAUNCHER activity of the manifest, hosted by Robolectric.
 * Prints what the screen shows and saves a screenshot to target/launcher.png. Run from the project root:
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo
        if (info == null) {
            println("the manifest names no MAIN/LAUNCHER activity yet: nothing to start")
            return
        }
        val cls = Class.forName(info.name).asSubclass(android.app.Activity::class.java)
        val activity = try {
            Robolectric.buildActivity(cls, main.setClassName(app, info.name)).setup().get()
        } catch (e: RuntimeException) {
            println("${info.name} could not start under ${app.javaClass.name}: $e")
            return
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("started ${info.name}; the screen shows:")
        printTree(root, "  ")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/launcher.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        if (text.isNotEmpty() || view !is ViewGroup) println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent ")
    }
}
