/*
 * Builds a RatingView in code and records every value its rating-change listener reports.
 */
package ua.com.wl.presentation.views.custom

import android.view.ContextThemeWrapper
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tapping a face chooses its rating and tells the rate screen; a rating shown from data does not. */
@RunWith(RobolectricTestRunner::class)
class RatingViewTest {

    @Test
    fun tappedFaceIsTheRating() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val view = RatingView(context)
        val heard = mutableListOf<Int>()
        view.setOnRatingChangeListener { heard += it }

        // Setting the rating from data reports nothing: the listener ends up holding the tap's
        // value alone.
        view.setIntRating(2)
        view.findViewById<android.view.View>(R.id.positive_light_image_view).performClick()

        // Tapping the positive light face reports 4 and makes that face the view's rating.
        assertEquals(listOf(4), heard)
        assertEquals(RatingView.Rating.RATING_POSITIVE_LIGHT, view.rating)
    }
}
