/*
 * Extension names the offer screen reads, each forwarding to one member of the offer, promotion,
 * cart, shop, configurator or business models. Only the two price getters combine members: the
 * paid price falls back to the old price when no discount price applies.
 */
package ua.com.wl.presentation.screens.offer

import app.offer.Offer
import app.shop.model.Cart
import app.shop.model.Shop
import promotion.Promotion
import promotion.Promotions
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessInfo

// The offer screen reads the models under these names; each is the member that holds it.

val Offer.isPromotionActive: Boolean get() = isPromotionActive()
val Offer.hasDiscountPromotion: Boolean get() = hasDiscountPromotion()
val Offer.hasCashBackPromotion: Boolean get() = hasCashBackPromotion()
/**
 * Both come from isWeight and weightUnit and are nullable, so callers decide what a missing value
 * means.
 */
val Offer.isWeighted: Boolean? get() = isWeight
val Offer.weightStep: Float? get() = weightUnit
/**
 * These hold the offer's bonuses-per-view state: whether bonuses exist, whether they were
 * collected, and the amount as text, each kept nullable as the offer holds it.
 */
val Offer.hasBonuses: Boolean? get() = isBonusesPerViewAvailable
val Offer.isBonusesCollected: Boolean? get() = isBonusesPerViewCollected
val Offer.bonuses: String? get() = amountPerView

/** The price before the discount: the product's or the trade item's own price. */
val Offer.oldPrice: String? get() = variant?.productPrice ?: variant?.tradeItemPriceInMoney

/** The price paid: the discounted one while a discount promotion runs. */
val Offer.price: String?
    get() = (if (hasDiscountPromotion()) variant?.discountPrice else null) ?: oldPrice

val Promotions.type get() = overallType()
/**
 * Either promotion may be null, and value can be read only from one that is present.
 */
val Promotions.discount: Promotion? get() = discountPromotion
val Promotions.cashBack: Promotion? get() = cashBackPromotion
/**
 * A promotion's value is its percent, kept as text.
 */
val Promotion.value: String? get() = percent

/**
 * The piece count and the weight are kept apart; count is non-null, while weight may be null.
 */
val Cart.count: Int get() = orderCounter
val Cart.weight: Float? get() = orderCounterWeight

/**
 * The shop's settings are its permissions object.
 */
val Shop.settings get() = permissions

/**
 * The configurator's template is read as the app mode.
 */
fun Configurator.appMode() = template

/** The schedule warning goes with the business's delivery (pre-order) configuration. */
fun BusinessInfo.isWorkScheduleEnabled() = deliveryConfig // as the home screen checks it (HomeFragmentAttachListeners14Business)
