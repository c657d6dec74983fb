/*
 * Holds one offer's catalogue data and picks which image to show for it. isPromotionActive gates
 * both promotion checks, and hasDiscountPromotion decides whether displayImageUrl uses the
 * variant's price image or falls back to variantImageUrl, which picks the product or trade item
 * image by variant type. Equality and hashing cover only the constructor fields, so weight and
 * preOrderCounter can change without affecting either.
 */
package app.offer

import app.model.promotion.DateRange
import common.Permission
import promotion.Promotions
import variety.OfferVariant
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

data class Offer(
        val id: Int,
        val name: String?,
        val about: String?,
        val imageUrl: String?,
        val thumbImageUrl: String?,
        val outcome: String?,
        val ingredients: String?,
        val description: String?,
        val publicationStartDate: String?,
        val publicationFinalDate: String?,
        val isNovelty: Boolean?,
        val noveltyDatesRange: DateRange?,
        val isFavourite: Boolean?,
        val isPriceHidden: Boolean?,
        val variant: OfferVariant?,
        val promotions: Promotions?,
        val permissions: Permission?,
        val amountPerView: String?,
        val isBonusesPerViewAvailable: Boolean?,
        val isBonusesPerViewCollected: Boolean?,
        val isWeight: Boolean?,
        val weightUnit: Float?
) {
    /**
     * Starts at -1.0f. As a body property it is left out of equals, hashCode and copy, so a copied
     * Offer has -1.0f here again and preOrderCounter back at 0.
     */
    var weight: Float = -1.0f
    /**
     * The offer's count in the pre-order (pre_order_counter); not part of equals or hashCode, so two
     * equal offers may hold different values here.
     */
    var preOrderCounter = 0

    fun variantImageUrl(): String? {
        val v = variant ?: return null
        // For PRODUCT, the id, name, price and image URL are each read with !!, so a null in any
        // of them throws NullPointerException instead of returning. TRADE_ITEM checks only the id
        // and may return a null image. Any other type gives null.
        return when (v.type) {
            OfferVariantType.PRODUCT -> {
                // a product variant must carry all of these parts
                v.id!!
                v.productName!!
                val url = v.productImageUrl!!
                v.productPrice!!
                url
            }
            OfferVariantType.TRADE_ITEM -> {
                v.id!!
                v.tradeItemImageUrl
            }
            else -> null
        }
    }

    /**
     * True only when promotions exist with isExists true and the overall type is ALL or CASH_BACK.
     * For example, type DISCOUNT gives false here but true in hasDiscountPromotion.
     */
    fun hasCashBackPromotion(): Boolean =
            isPromotionActive() && ((isPromotionActive() && promotions?.overallType() == PromotionOverallType.ALL)
                    || promotions?.overallType() == PromotionOverallType.CASH_BACK)

    /**
     * Same test as the cash-back check with DISCOUNT in place of CASH_BACK, so a promotion of type
     * ALL makes both methods return true.
     */
    fun hasDiscountPromotion(): Boolean =
            isPromotionActive() && ((isPromotionActive() && promotions?.overallType() == PromotionOverallType.ALL)
                    || promotions?.overallType() == PromotionOverallType.DISCOUNT)

    /**
     * An isExists of null counts as inactive, the same as false.
     */
    fun isPromotionActive(): Boolean =
            promotions != null && promotions.isExists == true

    /**
     * With an active DISCOUNT or ALL promotion the variant's imageWithPrice wins, and it is null
     * when there is no variant. Otherwise the plain variant image is used.
     */
    fun displayImageUrl(): String? = when {
        hasDiscountPromotion() -> variant?.imageWithPrice
        else -> variantImageUrl()
    }

    /**
     * Compares every constructor field; weight and preOrderCounter never take part.
     */
    override fun equals(other: Any?): Boolean {
        // Fields are compared in constructor order with !=, so two nullable fields match when both
        // are null.
        if (this === other) return true
        if (other !is Offer) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (about != other.about) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbImageUrl != other.thumbImageUrl) return false
        if (outcome != other.outcome) return false
        if (ingredients != other.ingredients) return false
        if (description != other.description) return false
        if (publicationStartDate != other.publicationStartDate) return false
        if (publicationFinalDate != other.publicationFinalDate) return false
        if (isNovelty != other.isNovelty) return false
        if (noveltyDatesRange != other.noveltyDatesRange) return false
        if (isFavourite != other.isFavourite) return false
        if (isPriceHidden != other.isPriceHidden) return false
        if (variant != other.variant) return false
        if (promotions != other.promotions) return false
        if (permissions != other.permissions) return false
        if (amountPerView != other.amountPerView) return false
        if (isBonusesPerViewAvailable != other.isBonusesPerViewAvailable) return false
        if (isBonusesPerViewCollected != other.isBonusesPerViewCollected) return false
        if (isWeight != other.isWeight) return false
        if (weightUnit != other.weightUnit) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, folding each in with the factor 31 and using 0
     * for null, so equal offers always share a hash. The Int wraps on overflow without error.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (about?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbImageUrl?.hashCode() ?: 0)
        result = 31 * result + (outcome?.hashCode() ?: 0)
        result = 31 * result + (ingredients?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (publicationStartDate?.hashCode() ?: 0)
        result = 31 * result + (publicationFinalDate?.hashCode() ?: 0)
        result = 31 * result + (isNovelty?.hashCode() ?: 0)
        result = 31 * result + (noveltyDatesRange?.hashCode() ?: 0)
        result = 31 * result + (isFavourite?.hashCode() ?: 0)
        result = 31 * result + (isPriceHidden?.hashCode() ?: 0)
        result = 31 * result + (variant?.hashCode() ?: 0)
        result = 31 * result + (promotions?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + (amountPerView?.hashCode() ?: 0)
        result = 31 * result + (isBonusesPerViewAvailable?.hashCode() ?: 0)
        result = 31 * result + (isBonusesPerViewCollected?.hashCode() ?: 0)
        result = 31 * result + (isWeight?.hashCode() ?: 0)
        result = 31 * result + (weightUnit?.hashCode() ?: 0)
        return result
    }
}
