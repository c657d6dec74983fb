/*
 * Drives an offer's badge and related texts. setPromotionVisibility compares the offer's overall
 * promotion type with the type the badge slot stands for. A match writes a discount or cash-back
 * label, a mismatch hides the slot, and an UNDEFINED slot or an inactive promotion falls back to a
 * novelty label when both novelty flags are true. The label helpers share one pattern: set the
 * text, set the text color, then lay a rounded, low-alpha tint of that same color behind it.
 */
@file:JvmName("PromotionBindingKt")

package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import app.offer.Offer
import ua.com.wl.core.extensions.widgets.makeGone
import ua.com.wl.core.extensions.widgets.makeVisible
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import app.util.ResourceUtils
import colors.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

fun setPromotionVisibility(
    view: MaterialTextView,
    offer: Offer?,
    type: PromotionOverallType?,
    isNovelty: Boolean?
) {
    // A null offer hides the badge and stops; run returns Unit here, so this only exits.
    offer ?: return run { view.makeGone() }
    when {
        // An inactive promotion ignores both the promotions data and the slot type; only novelty
        // can show the badge.
        offer.isPromotionActive().not() -> {
            view.visibility = if (showNovelty(isNovelty, offer, view)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        else -> {
            // Example: an offer of type CASH_BACK shows its cash-back percent in a CASH_BACK slot,
            // hides in a DISCOUNT slot, and shows novelty or hides in an UNDEFINED slot. A null or
            // unlisted overall type leaves the view's previous text and visibility as they were.
            when (offer.promotions?.overallType()) {
                PromotionOverallType.CASH_BACK -> {
                    when (type) {
                        PromotionOverallType.CASH_BACK -> {
                            view.setCashBackText(offer)
                            view.makeVisible()
                        }
                        PromotionOverallType.DISCOUNT -> view.makeGone()
                        PromotionOverallType.UNDEFINED -> {
                            view.visibility = if (showNovelty(isNovelty, offer, view)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        else -> view.makeGone()
                    }
                }
                PromotionOverallType.DISCOUNT -> {
                    when (type) {
                        PromotionOverallType.DISCOUNT -> {
                            view.setDiscountText(offer)
                            view.makeVisible()
                        }
                        PromotionOverallType.CASH_BACK -> view.makeGone()
                        PromotionOverallType.UNDEFINED -> {
                            view.visibility = if (showNovelty(isNovelty, offer, view)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        else -> view.makeGone()
                    }
                }
                // When the offer's own type is UNDEFINED, the slot type is ignored and only
                // novelty can show.
                PromotionOverallType.UNDEFINED -> {
                    view.visibility = if (showNovelty(isNovelty, offer, view)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // ALL lets a DISCOUNT slot and a CASH_BACK slot each show their own label for the
                // same offer.
                PromotionOverallType.ALL -> {
                    when (type) {
                        PromotionOverallType.DISCOUNT -> {
                            view.setDiscountText(offer)
                            view.makeVisible()
                        }
                        PromotionOverallType.CASH_BACK -> {
                            view.setCashBackText(offer)
                            view.makeVisible()
                        }
                        PromotionOverallType.UNDEFINED -> {
                            view.visibility = if (showNovelty(isNovelty, offer, view)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        else -> view.makeGone()
                    }
                }
                else -> return
            }
        }
    }
}

fun LinearLayoutCompat.setLayoutOrientation(offer: Offer?) {
    // A null offer leaves the current orientation untouched.
    offer ?: return
    // Vertical only when the offer has a discount promotion and a positive preOrderCounter. Otherwise
    // the layout is horizontal.
    orientation = if (offer.hasDiscountPromotion() && offer.preOrderCounter > 0) {
        LinearLayoutCompat.VERTICAL
    } else {
        LinearLayoutCompat.HORIZONTAL
    }
}

/**
 * The percent string is trimmed, parsed and formatted with no decimals, so " 15.6 " becomes 16%. A
 * missing or non-numeric percent reaches String.format as null, which prints null%.
 */
private fun MaterialTextView.setDiscountText(offer: Offer) {
    var text = context.getString(R.string.DISCOUNT)
    val percent = offer.promotions?.discountPromotion?.percent?.trim()?.toFloatOrNull()
    val format = String.format("%.0f", percent)
    val textPercent = "$format%"
    text += " $textPercent"

    setText(text)
    // Text and background get the same red; setRoundedBackgroundColor lowers the alpha, so the
    // fill is a pale tint behind the solid text.
    setTextColor(ResourceUtils.getColor(context, R.color.color_secondary_red))
    setRoundedBackgroundColor(
        ResourceUtils.getColor(
            context,
            R.color.color_secondary_red
        )
    )
}

/**
 * Same flow as setDiscountText, using the cash-back percent, the CASH_BACK string and yellow.
 */
private fun MaterialTextView.setCashBackText(offer: Offer) {
    var text = context.getString(R.string.CASH_BACK)
    val percent = offer.promotions?.cashBackPromotion?.percent?.trim()?.toFloatOrNull()
    val format = String.format("%.0f", percent)
    val textPercent = "$format%"
    text += " $textPercent"

    setText(text)
    setTextColor(ResourceUtils.getColor(context, R.color.color_secondary_yellow))
    setRoundedBackgroundColor(
        ResourceUtils.getColor(
            context,
            R.color.color_secondary_yellow
        )
    )
}

/**
 * This has a side effect. When both the slot's isNovelty and the offer's flag are true, it writes
 * the NOVELTY text and light-blue colors before returning true. Otherwise it changes nothing and
 * returns false, and the caller then hides the view.
 */
private fun showNovelty(isNovelty: Boolean?, offer: Offer, view: MaterialTextView) =
    if (isNovelty == true && offer.isNovelty == true) {
        view.text = view.context.getString(R.string.NOVELTY)
        view.setTextColor(ResourceUtils.getColor(view.context, R.color.color_secondary_light_blue))
        view.setRoundedBackgroundColor(
            ResourceUtils.getColor(
                view.context,
                R.color.color_secondary_light_blue
            )
        )
        true
    } else false

fun MaterialTextView.setWeightText(offer: Offer?) {
    offer ?: return
    // Weighted offers show two decimals when weightUnit is exactly 0.05 and one decimal otherwise,
    // so a weight of 0.25 shows as 0.25 or 0.3 inside WEIGHT_UNITS. Other offers show the
    // preOrderCounter number.
    val text = if (offer?.isWeight == true) {
        if (offer?.weightUnit == 0.05f) {
            context.getString(
                R.string.WEIGHT_UNITS,
                String.format("%.2f", offer?.weight)
            )
        } else {
            context.getString(
                R.string.WEIGHT_UNITS,
                String.format("%.1f", offer?.weight)
            )
        }
    } else offer?.preOrderCounter.toString()
    setText(text)
}

private fun View.setRoundedBackgroundColor(backgroundColorRes: Int) {
    // Callers pass an already resolved color from ResourceUtils.getColor. Corners use the
    // unit_dp_2 dimension, and the fill gets alpha 20 through ColorUtils.withAlpha.
    val radius = resources.getDimension(R.dimen.unit_dp_2)
    val backgroundColor = ColorUtils.withAlpha(backgroundColorRes, 20)
    val shape = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build()
    MaterialShapeDrawable(shape).apply {
        fillColor = ColorStateList.valueOf(backgroundColor)
        // Here background is the view's property, so the new drawable replaces any earlier
        // background.
        background = this
    }
}

/** Strikes the text through (an old price) and writes it in [color]. */
fun setStrikeThrough(view: MaterialTextView, color: Int) {
    // The flag is ORed in, so other paint flags stay set. Nothing here clears it, so a reused view
    // keeps the strike until paintFlags is reset.
    view.paintFlags = view.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
    view.setTextColor(color)
}
