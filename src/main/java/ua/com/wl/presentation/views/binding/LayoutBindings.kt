/*
 * Binding helpers for layout shapes and colours. One helper edits the start constraint set of a
 * MotionLayout from a thumbnail URL. The others set a MaterialShapeDrawable with rounded top
 * corners as a background, or tint a text view's compound drawables.
 */
@file:JvmName("LayoutBindings")

package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import app.util.ResourceUtils
import io.uployal.pro.R
import com.google.android.material.shape.MaterialShapeDrawable as f_2
import com.google.android.material.shape.ShapeAppearanceModel as i_2

@BindingAdapter(value = ["binding_verticalBias_expand_layout"], requireAll = true)
fun applyThumbLayoutMargins(layout: MotionLayout, thumbUrl: String?) {
    // A null or whitespace-only URL counts as missing: it gives a 16dp left margin and a hidden
    // thumbnail, while any other URL gives 90dp and a visible thumbnail.
    val isNull = thumbUrl == null || thumbUrl.isBlank()
    val verticalMargin = layout.resources.getDimensionPixelSize(
        if (isNull) R.dimen.unit_dp_16 else R.dimen.unit_dp_90
    )
    val visibility = if (isNull) View.INVISIBLE else View.VISIBLE
    // The edits go into the start constraint set, and updateState pushes that set back so the
    // layout uses it; without that call the changes would not show.
    layout.getConstraintSet(R.id.start).apply {
        setMargin(R.id.shops_layout, ConstraintSet.LEFT, verticalMargin)
        setVisibility(R.id.thumb_image_view, visibility)
        layout.updateState(R.id.start, this)
    }
}

fun setRoundedCornerBackground(view: LinearLayoutCompat) {

    val cornerSize = view.resources.getDimension(R.dimen.corner_header_rubrics_size)
    // shape with two rounded corners
    val builder = i_2.Builder()
    // Only the top corners get a size, so the bottom corners keep the model's default square edge.
    builder.setTopLeftCornerSize(cornerSize)
    builder.setTopRightCornerSize(cornerSize)

    val shapeAppearanceModel = builder.build()

    val shapeDrawable = f_2(shapeAppearanceModel)

    shapeDrawable.setFillColor(
        ColorStateList.valueOf(
            ResourceUtils.getColor(
                view.context,
                R.color.color_background_card_secondary
            )
        )
    )

    view.background = shapeDrawable
}

/**
 * A true tint uses the primary text colour and a false one the branded colour.
 */
@BindingAdapter(value = ["binding_tint_compound_drawable"])
fun tintCompoundDrawables(view: MaterialTextView, tint: Boolean) {
    val color = ResourceUtils.getColor(
        view.context,
        if (tint) R.color.color_text_primary
        else R.color.color_branded
    )
    // compoundDrawables holds an entry for each side, and a side with no drawable is null, which
    // the safe call skips.
    view.compoundDrawables.forEach { drawable ->
        drawable?.setTint(color)
    }
}
