/*
 * Flips a card between two views with a two-stage 3D turn around the vertical axis.
 */
package ui

import android.content.Context
import android.view.View

/** View helpers the screens call under this name. */
object ToastUtils {

    /**
     * Turns the card over: [shown] comes into view with a half turn while [hidden] goes (the card's
     * front and its back with the code).
     */
    @JvmStatic
    fun showHint(context: Context, shown: View, hidden: View) {
        // 8000 is scaled by screen density, so it is 16000 at density 2. A distant camera keeps
        // the turning view from looking stretched.
        val distance = 8000 * context.resources.displayMetrics.density
        shown.cameraDistance = distance
        hidden.cameraDistance = distance
        // The first 150 ms turn the hidden view to 90 degrees, edge-on, where it can't be seen.
        hidden.animate().rotationY(90f).setDuration(150).withEndAction {
            hidden.visibility = View.GONE
            // Reset so this view starts flat the next time it is flipped in.
            hidden.rotationY = 0f
            // Starts edge-on from the other side, so the second 150 ms turn completes the flip.
            shown.rotationY = -90f
            shown.visibility = View.VISIBLE
            shown.animate().rotationY(0f).setDuration(150).start()
        }.start()
    }
}
