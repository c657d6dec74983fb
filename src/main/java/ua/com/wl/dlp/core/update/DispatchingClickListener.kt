/*
 * One click listener dispatching on kind: 0 opens the store page for the UpdateManager's activity
 * package, 1 calls popWithPosition on an ImagesSliderDialog, and any other value sets a negative
 * rating on a RatingView.
 */
package ua.com.wl.dlp.core.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import ua.com.wl.presentation.screens.image_view.ImagesSliderDialog
import ua.com.wl.presentation.views.custom.RatingView

class DispatchingClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Each cast is unchecked, so a kind paired with the wrong target throws
            // ClassCastException on click.
            0 -> with(target as UpdateManager) {
                with(activity) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    // Catching this keeps the click from crashing when nothing can handle the view
                    // intent.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the store link
                    }
                }
            }
            1 -> (target as ImagesSliderDialog).popWithPosition()
            else -> (target as RatingView).setRating(RatingView.Rating.RATING_NEGATIVE, true)
        }
    }
}
