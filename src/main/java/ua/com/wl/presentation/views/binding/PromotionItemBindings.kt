/*
 * Binding helpers for promotion views: a table turning a promotion type into the row's switch
 * case, a text colour for a Promotion, and static forwards to the top-level adapters for a stored
 * PromotionType.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import app.promotion.Promotion
import app.util.ResourceUtils
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/**
 * What the promotion row's binding (item_promotion) and the promotion cards call by this name: the case numbers of
 * the row's type switches, the text colour of its labels, and the cards' adapters by type.
 */
object PromotionBindings {

    /**
     * Each listed type's ordinal maps to its place in the list plus one, so RECEIPT_DISCOUNT maps
     * to 2. Types not listed keep 0, which no case matches. Reordering the list renumbers every
     * case the row reads.
     */
    object PromotionSwitchMaps {
        /** Case numbers by PromotionTypeEnum ordinal: 1, 2, 5, 7, 8 are the discounts, 3, 4, 6, 9, 10 the cash-backs. */
        @JvmField
        val `$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$promotion$PromotionTypeEnum` =
            IntArray(PromotionTypeEnum.values().size).also { map ->
                listOf(
                    PromotionTypeEnum.OFFER_DISCOUNT, PromotionTypeEnum.RECEIPT_DISCOUNT,
                    PromotionTypeEnum.OFFER_CASH_BACK, PromotionTypeEnum.RECEIPT_CASH_BACK,
                    PromotionTypeEnum.CATEGORY_DISCOUNT, PromotionTypeEnum.CATEGORY_CASH_BACK,
                    PromotionTypeEnum.CATEGORY_TREE_DISCOUNT, PromotionTypeEnum.PRODUCT_DISCOUNT,
                    PromotionTypeEnum.CATEGORY_TREE_CASH_BACK, PromotionTypeEnum.PRODUCT_CASH_BACK
                ).forEachIndexed { case, type -> map[type.ordinal] = case + 1 }
            }
    }

    /** Red for a discount, yellow for a cash-back, grey for a promotion of no known type. */
    @JvmStatic
    fun setPromotionTextColor(view: MaterialTextView, promotion: Promotion?) {
        // After the null check, isDiscount alone picks red over yellow, so any typed promotion
        // that isn't a discount reads as a cash-back.
        val color = when {
            promotion?.type == null -> R.color.color_text_grey
            promotion.isDiscount -> R.color.color_secondary_red
            else -> R.color.color_secondary_yellow
        }
        // The colour id is resolved with the view's own context.
        view.setTextColor(ResourceUtils.getColor(view.context, color))
    }

    /** The adapters by a promotion's stored type (PromotionBindings.kt's functions), as the promotion cards call them. */
    @JvmStatic
    fun setPromotionBackground(view: View, type: PromotionType?) =
        ua.com.wl.presentation.views.binding.setPromotionBackground(view, type)

    /**
     * Each forward is qualified, because an unqualified call would resolve to this member and call
     * itself. The binding's choice between the two setPromotionTextColor overloads follows the
     * type of the bound expression.
     */
    @JvmStatic
    fun setPromotionText(view: MaterialTextView, type: PromotionType?) =
        ua.com.wl.presentation.views.binding.setPromotionText(view, type)

    @JvmStatic
    fun setPromotionTextColor(view: MaterialTextView, type: PromotionType?) =
        ua.com.wl.presentation.views.binding.setPromotionTextColor(view, type)
}
