/*
 * Binding adapters that map a promotion type to a background, a label or a text colour. The types
 * fall into two groups: discount types, which use red and the discount label, and cash-back types,
 * which use yellow and the cash-back label. Three adapters take the stored PromotionType and one
 * takes the PromotionTypeEnum held by a Promotion. All four repeat the same grouping, so a new
 * type has to be added to each when block, or it falls to the fallback branch.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import app.util.ResourceUtils
import drawables.DrawableUtils
import io.uployal.pro.R
import app.promotion.Promotion
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

@BindingAdapter(value = ["binding_promotion_background"])
fun setPromotionBackground(view: View, type: PromotionType?) {
    // A null type, or one outside both groups, sets the background to null, which removes any
    // background the view had before.
    view.background = when (type) {
        PromotionType.OFFER_DISCOUNT,
        PromotionType.RECEIPT_DISCOUNT,
        PromotionType.CATEGORY_DISCOUNT,
        PromotionType.PRODUCT_DISCOUNT,
        PromotionType.CATEGORY_TREE_DISCOUNT -> DrawableUtils.getDrawable(view.context, R.color.color_secondary_red)
        PromotionType.OFFER_CASH_BACK,
        PromotionType.RECEIPT_CASH_BACK,
        PromotionType.CATEGORY_CASH_BACK,
        PromotionType.PRODUCT_CASH_BACK,
        PromotionType.CATEGORY_TREE_CASH_BACK -> DrawableUtils.getDrawable(view.context, R.color.color_secondary_yellow)
        else -> null
    }
}

@BindingAdapter(value = ["binding_promotion_text"])
fun setPromotionText(view: MaterialTextView, type: PromotionType?) {
    // Types outside both groups get null text, which leaves the view empty rather than showing the
    // old label.
    view.text = when (type) {
        PromotionType.OFFER_DISCOUNT,
        PromotionType.RECEIPT_DISCOUNT,
        PromotionType.CATEGORY_DISCOUNT,
        PromotionType.PRODUCT_DISCOUNT,
        PromotionType.CATEGORY_TREE_DISCOUNT -> view.context.getString(R.string.DISCOUNT)
        PromotionType.OFFER_CASH_BACK,
        PromotionType.RECEIPT_CASH_BACK,
        PromotionType.CATEGORY_CASH_BACK,
        PromotionType.PRODUCT_CASH_BACK,
        PromotionType.CATEGORY_TREE_CASH_BACK -> view.context.getString(R.string.CASH_BACK)
        else -> null
    }
}

@BindingAdapter(value = ["binding_promotion_enum_text_color"])
fun setPromotionEnumTextColor(view: MaterialTextView, promotion: Promotion?) {
    view.setTextColor(
        ResourceUtils.getColor(
            view.context, when (promotion?.type) {
                PromotionTypeEnum.OFFER_DISCOUNT,
                PromotionTypeEnum.RECEIPT_DISCOUNT,
                PromotionTypeEnum.CATEGORY_DISCOUNT,
                PromotionTypeEnum.PRODUCT_DISCOUNT,
                PromotionTypeEnum.CATEGORY_TREE_DISCOUNT -> R.color.color_secondary_red
                PromotionTypeEnum.OFFER_CASH_BACK,
                PromotionTypeEnum.RECEIPT_CASH_BACK,
                PromotionTypeEnum.CATEGORY_CASH_BACK,
                PromotionTypeEnum.PRODUCT_CASH_BACK,
                PromotionTypeEnum.CATEGORY_TREE_CASH_BACK -> R.color.color_secondary_yellow
                else -> R.color.color_text_grey
            }
        )
    )
}

@BindingAdapter(value = ["binding_promotion_text_color"])
fun setPromotionTextColor(view: MaterialTextView, type: PromotionType?) {
    // Same colours as the enum version, but keyed by the stored PromotionType; types outside both
    // groups, null included, get grey text.
    view.setTextColor(
        ResourceUtils.getColor(
            view.context, when (type) {
                PromotionType.OFFER_DISCOUNT,
                PromotionType.RECEIPT_DISCOUNT,
                PromotionType.CATEGORY_DISCOUNT,
                PromotionType.PRODUCT_DISCOUNT,
                PromotionType.CATEGORY_TREE_DISCOUNT -> R.color.color_secondary_red
                PromotionType.OFFER_CASH_BACK,
                PromotionType.RECEIPT_CASH_BACK,
                PromotionType.CATEGORY_CASH_BACK,
                PromotionType.PRODUCT_CASH_BACK,
                PromotionType.CATEGORY_TREE_CASH_BACK -> R.color.color_secondary_yellow
                else -> R.color.color_text_grey
            }
        )
    )
}
