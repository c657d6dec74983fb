/*
 * Styles card containers and fills card texts. Both background functions build a
 * MaterialShapeDrawable from the corner_size dimension, fill it with the primary card color, give
 * it a gray shadow and install it as the layout's background. They differ in elevation, 5 versus
 * 10, and the content variant also sets rounded treatments on the bottom corners. The text
 * functions format profile balances and show or hide the phone line.
 */
@file:JvmName("CardBindingsKt")

package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import app.data.profile.Profile
import app.util.ResourceUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

fun ConstraintLayout.setContentBackground() {
    val cornerRadiusValue = resources.getDimension(R.dimen.corner_size)

    val shapeBuilder = ShapeAppearanceModel.builder()
        .apply {
            setAllCornerSizes(cornerRadiusValue)
            // Custom corner treatments; each one applies its own size when it defines one
            setBottomRightCorner(RoundedCornerTreatment())
            setBottomLeftCorner(RoundedCornerTreatment())
        }
    val shapeModel = shapeBuilder.build()
    MaterialShapeDrawable(shapeModel).apply {
        setFillColor(ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_background_card_primary)))
        setElevation(5f)
        // Mode 2 is MaterialShapeDrawable's always-draw setting, so the shadow is painted by the
        // drawable itself on every API level.
        setShadowCompatibilityMode(2)
        setShadowColor(ResourceUtils.getColor(context, R.color.color_illustration_gray))
        // Inside apply, this is the drawable, while background resolves to the enclosing
        // ConstraintLayout's property.
        background = this
    }
}

fun ConstraintLayout.setCardBackground() {
    val cornerRadiusValue = resources.getDimension(R.dimen.corner_size)
    val shapeModel =
        ShapeAppearanceModel.builder().apply { setAllCornerSizes(cornerRadiusValue) }.build()
    MaterialShapeDrawable(shapeModel).apply {
        setFillColor(ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_background_card_primary)))
        setElevation(10f)
        setShadowCompatibilityMode(2)
        setShadowColor(ResourceUtils.getColor(context, R.color.color_illustration_gray))
        background = this
    }
}

fun MaterialTextView.setBonusText(isBalanceBonus: Boolean, data: Profile?) {
    // True shows the money balance through the currency format and false shows bonuses through
    // BONUSES. With a null profile, the bonus branch passes the text null, since toString is
    // called on a null value.
    val text = when (isBalanceBonus) {
        true -> context.getString(R.string.currency, data?.moneyBalance)
        false -> context.getString(R.string.BONUSES, data?.bonusesBalance.toString())
    }
    setText(text)
}

/** The support phone under the card, as the business info gives it; none hides the text. */
fun MaterialTextView.setPhoneText(phone: String?) {
    text = phone
    // Null and empty both hide the view; any other text, even spaces, shows it.
    visibility = if (phone.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}
