/*
 * Compound view over five face images. A click on a face sets the rating and notifies the
 * listener, while setRating and setIntRating also set it from data. Every change ends in
 * showRating, which redraws all faces from the single rating field.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import io.uployal.pro.R

/**
 * Five faces from negative to positive (layout view_rating); a tap on one chooses that rating
 * and tells the listener. The chosen face is shown whole, the others faded.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The five ratings in the order of the faces; value is what an order's rate holds (1..5). */
    enum class Rating(val value: Int) {
        RATING_NEGATIVE(1),
        RATING_NEGATIVE_LIGHT(2),
        RATING_NEUTRAL(3),
        RATING_POSITIVE_LIGHT(4),
        RATING_POSITIVE(5)
    }

    /**
     * Null until a rating is chosen or set; only this class writes it.
     */
    var rating: Rating? = null
        private set

    private var onRatingChange: ((Int) -> Unit)? = null

    private val faces: List<Pair<Rating, View>>

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rating, this, true)
        // Inflated plainly, so its data-binding tag would only make a bound layout holding this view take the faces
        // for an include of its own (mapBindings fails on it): cleared.
        getChildAt(childCount - 1).tag = null
        // The list is built after inflation, because findViewById needs the faces in place; its
        // order matches Rating's.
        faces = listOf(
            Rating.RATING_NEGATIVE to R.id.negative_image_view,
            Rating.RATING_NEGATIVE_LIGHT to R.id.negative_light_image_view,
            Rating.RATING_NEUTRAL to R.id.neutral_image_view,
            Rating.RATING_POSITIVE_LIGHT to R.id.positive_light_image_view,
            Rating.RATING_POSITIVE to R.id.positive_image_view
        ).map { (rating, id) -> rating to findViewById<View>(id) }
        // A tap always counts as coming from the user, so it reaches the listener.
        faces.forEach { (rating, face) -> face.setOnClickListener { setRating(rating, true) } }
        showRating()
    }

    /** Called with the rating's value (1..5) when the user chooses one. */
    fun setOnRatingChangeListener(listener: ((Int) -> Unit)?) {
        onRatingChange = listener
    }

    /** fromUser: the user chose it, so the listener hears of it; a rating set from data is only shown. */
    fun setRating(rating: Rating, fromUser: Boolean) {
        this.rating = rating
        showRating()
        if (fromUser) onRatingChange?.invoke(rating.value)
    }

    /** Shows a stored rating (1..5); any other value shows none chosen. */
    fun setIntRating(value: Int) {
        // No rating has a value outside 1..5, so 0, for example, clears the choice; the listener
        // is not told.
        rating = Rating.values().firstOrNull { it.value == value }
        showRating()
    }

    private fun showRating() {
        faces.forEach { (rating, face) ->
            face.isSelected = rating == this.rating
            // With nothing chosen, every face stays at full alpha and none is selected.
            face.alpha = if (this.rating == null || rating == this.rating) 1f else 0.4f
        }
    }
}
