package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import app.data.profile.Profile
import app.util.ResourceUtils

/**
 * Both card background helpers share the same corner dimension, fill color and stroke color. This
 * one also swaps in custom corner objects before the model is built.
 */
fun ConstraintLayout.setCardShapeBackground() {
    val cornerRadiusValue = resources.getDimension(R.dimen.corner_size)

    val shapeBuilder = v7.i_2.a_2()
        .apply {
            c(cornerRadiusValue)
            // Custom corner treatments; each one applies its own size when it defines one
            c = oi.a_2()
            v7.i_2.a_2.b(c).also { radius ->
                if (radius != -1f) {
                    this.e(radius)
                }
            }
            d = oi.a_2()
            v7.i_2.a_2.b(d).also { radius ->
                if (radius != -1f) {
                    this.d(radius)
                }
            }
        }
    val shapeModel = v7.i_2(shapeBuilder)
    v7.f_2(shapeModel).apply {
        m(ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_background_card_primary)))
        l(5f)
        q(2)
        p(ResourceUtils.getColor(context, R.color.color_illustration_gray))
        // The drawable becomes the background only after every setting above has been applied to
        // it.
        background = this
    }
}

fun ConstraintLayout.setCardBackground() {
    val cornerRadiusValue = resources.getDimension(R.dimen.corner_size)
    val shapeModel =
        v7.i_2(v7.i_2.a_2().apply { c(cornerRadiusValue) })
    v7.f_2(shapeModel).apply {
        m(ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_background_card_primary)))
        l(10f)
        q(2)
        p(ResourceUtils.getColor(context, R.color.color_illustration_gray))
        background = this
    }
}

/**
 * A null profile is not rejected. The bonus branch then formats the literal text "null", because
 * toString on a null value gives that string.
 */
fun MaterialTextView.setBonusText(isBalanceBonus: Boolean, data: Profile?) {
    val text = when (isBalanceBonus) {
        true -> context.getString(R.string.currency, data?.moneyBalance)
        false -> context.getString(R.string.BONUSES, data?.bonusBalance.toString())
    }
    setText(text)
}
