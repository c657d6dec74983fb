/*
 * Runs a Room query on the DAO's database and maps the first row into an Offer with nested
 * variant, category, promotion and permission objects, or returns null when there is no row. Each
 * nested group is built only when at least one of its columns is non-NULL, so a group whose
 * columns are all NULL becomes null, not an object full of nulls. Integer flags become null, false
 * or true. The cursor is closed after every call, while the query is released only when this
 * object is finalized, so call can run more than once on one instance.
 */
package app.shop.dao;

import converters.OfferVariantTypeConverter;
import converters.PromotionTypeConverter;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.offer.Offer;
import app.model.promotion.DateRange;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import variety.OfferVariant;
import category.ProductCategory;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import app.model.promotion.PromotionCriteria;

/**
 * Raw Callable whose call returns an Offer or null.
 */
public final class OfferDetailLoader implements Callable {

    /**
     * Supplies the database that call queries.
     */
    public final OfferDaoImpl dao;

    /**
     * Held for the object's whole life and reused by every call.
     */
    public final RoomSQLiteQuery query;

    public OfferDetailLoader(OfferDaoImpl offerDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = offerDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // Locals that take a value in only some branches are declared here so every branch can
        // assign them before the Offer is built.
        Boolean isNovelty;
        Boolean isFavourite;
        Boolean isPriceHidden;
        Integer variantId;
        OfferVariant offerVariant;
        ProductCategory productCategory;
        Promotions promotions;
        Permission permission;
        // Runs without a transaction or cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every column is resolved before any row is read, so a missing column throws before
            // anything is mapped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
            int outcomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
            int ingredientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int pubStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
            int pubFinalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
            int isNoveltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            int isPriceHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
            int amountPerViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
            int bonusesAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
            int bonusesCollectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
            int isWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
            int weightUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
            int preOrderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
            int preOrderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
            // Lower and upper bounds of the novelty DateRange.
            int noveltyLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
            int noveltyUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
            // Columns with the variant_ prefix form the OfferVariant. Those with the
            // variant_product_category_ prefix form its nested ProductCategory.
            int variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
            int variantTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
            int variantDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
            int variantProductNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
            int variantProductPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
            int variantProductImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
            int tradeItemPriceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
            int tradeItemPriceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
            int tradeItemCashBackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
            int categoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
            // Column for the promotions' exists flag, followed by the seven discount columns and
            // the seven cash-back columns.
            int promotionsExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
            int discountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
            int discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
            int discountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
            int discountPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
            int discountTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
            int discountLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
            int discountUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
            int cashBackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
            int cashBackTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
            int cashBackNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
            int cashBackPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
            int cashBackTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
            int cashBackLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
            int cashBackUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
            // The two permission flags. Their NULL state decides whether a Permission is built.
            int preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
            int deliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
            // Stays null when the query returns no rows.
            Offer offer = null;
            // Only the first row is mapped; any later rows are ignored.
            if (cursor.moveToFirst()) {
                // Read without a NULL check, unlike the text and flag columns that follow.
                int offerId = cursor.getInt(idIndex);
                // Each text column maps NULL to null and otherwise to its string value.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
                String outcome = cursor.isNull(outcomeIndex) ? null : cursor.getString(outcomeIndex);
                String ingredients = cursor.isNull(ingredientsIndex) ? null : cursor.getString(ingredientsIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String pubStartDate = cursor.isNull(pubStartDateIndex) ? null : cursor.getString(pubStartDateIndex);
                String pubFinalDate = cursor.isNull(pubFinalDateIndex) ? null : cursor.getString(pubFinalDateIndex);
                // Flags are three-state: NULL gives null, 0 gives false, and any other integer
                // gives true, for example 2 gives true.
                Integer noveltyValue = cursor.isNull(isNoveltyIndex) ? null : Integer.valueOf(cursor.getInt(isNoveltyIndex));
                if (noveltyValue == null) {
                    isNovelty = null;
                } else {
                    isNovelty = Boolean.valueOf(noveltyValue.intValue() != 0);
                }
                Integer favouriteValue = cursor.isNull(isFavouriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavouriteIndex));
                if (favouriteValue == null) {
                    isFavourite = null;
                } else {
                    isFavourite = Boolean.valueOf(favouriteValue.intValue() != 0);
                }
                Integer priceHiddenValue = cursor.isNull(isPriceHiddenIndex) ? null : Integer.valueOf(cursor.getInt(isPriceHiddenIndex));
                if (priceHiddenValue == null) {
                    isPriceHidden = null;
                } else {
                    isPriceHidden = Boolean.valueOf(priceHiddenValue.intValue() != 0);
                }
                // Read as text even though other numeric-looking values are read as numbers.
                String amountPerView = cursor.isNull(amountPerViewIndex) ? null : cursor.getString(amountPerViewIndex);
                Integer bonusesAvailableValue = cursor.isNull(bonusesAvailableIndex) ? null : Integer.valueOf(cursor.getInt(bonusesAvailableIndex));
                // Same three-state mapping as isNovelty, written inline.
                Boolean bonusesAvailable = bonusesAvailableValue == null ? null : Boolean.valueOf(bonusesAvailableValue.intValue() != 0);
                Integer bonusesCollectedValue = cursor.isNull(bonusesCollectedIndex) ? null : Integer.valueOf(cursor.getInt(bonusesCollectedIndex));
                Boolean bonusesCollected = bonusesCollectedValue == null ? null : Boolean.valueOf(bonusesCollectedValue.intValue() != 0);
                Integer isWeightValue = cursor.isNull(isWeightIndex) ? null : Integer.valueOf(cursor.getInt(isWeightIndex));
                Boolean isWeight = isWeightValue == null ? null : Boolean.valueOf(isWeightValue.intValue() != 0);
                // The weight unit keeps NULL as null instead of reading it as 0.
                Float weightUnit = cursor.isNull(weightUnitIndex) ? null : Float.valueOf(cursor.getFloat(weightUnitIndex));
                // Null only when both bounds are NULL. A lower bound "a" with a NULL upper bound
                // gives DateRange("a", null).
                DateRange dateRange = (cursor.isNull(noveltyLowerIndex) && cursor.isNull(noveltyUpperIndex)) ? null : new DateRange(cursor.isNull(noveltyLowerIndex) ? null : cursor.getString(noveltyLowerIndex), cursor.isNull(noveltyUpperIndex) ? null : cursor.getString(noveltyUpperIndex));
                // The variant is null only when all twelve variant and category columns are NULL.
                // A single non-NULL value, such as just the category name, builds a variant with
                // the other fields null.
                if (cursor.isNull(variantIdIndex) && cursor.isNull(variantTypeIndex) && cursor.isNull(variantDiscountPriceIndex) && cursor.isNull(variantProductNameIndex) && cursor.isNull(variantProductPriceIndex) && cursor.isNull(variantProductImgUrlIndex) && cursor.isNull(tradeItemPriceInMoneyIndex) && cursor.isNull(tradeItemPriceInBonusesIndex) && cursor.isNull(tradeItemCashBackIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(categoryParentIdIndex) && cursor.isNull(categoryNameIndex)) {
                    offerVariant = null;
                } else {
                    if (cursor.isNull(variantIdIndex)) {
                        variantId = null;
                    } else {
                        variantId = Integer.valueOf(cursor.getInt(variantIdIndex));
                    }
                    // The converter receives null when the column is NULL, and its result is
                    // passed to the variant unchanged.
                    OfferVariantType variantType = OfferVariantTypeConverter.fromString(cursor.isNull(variantTypeIndex) ? null : cursor.getString(variantTypeIndex));
                    String discountPrice = cursor.isNull(variantDiscountPriceIndex) ? null : cursor.getString(variantDiscountPriceIndex);
                    String productName = cursor.isNull(variantProductNameIndex) ? null : cursor.getString(variantProductNameIndex);
                    String productPrice = cursor.isNull(variantProductPriceIndex) ? null : cursor.getString(variantProductPriceIndex);
                    String productImgUrl = cursor.isNull(variantProductImgUrlIndex) ? null : cursor.getString(variantProductImgUrlIndex);
                    String priceInMoney = cursor.isNull(tradeItemPriceInMoneyIndex) ? null : cursor.getString(tradeItemPriceInMoneyIndex);
                    // Price in bonuses is read as a long, so values beyond the int range survive.
                    Long priceInBonuses = cursor.isNull(tradeItemPriceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(tradeItemPriceInBonusesIndex));
                    Integer cashBackPercentage = cursor.isNull(tradeItemCashBackIndex) ? null : Integer.valueOf(cursor.getInt(tradeItemCashBackIndex));
                    // The category is null only when its three columns are NULL. This is checked
                    // separately, so a variant can exist with a null category.
                    if (cursor.isNull(categoryIdIndex) && cursor.isNull(categoryParentIdIndex) && cursor.isNull(categoryNameIndex)) {
                        productCategory = null;
                    } else {
                        productCategory = new ProductCategory(cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex)), cursor.isNull(categoryParentIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryParentIdIndex)), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex));
                    }
                    // The constructor's argument order differs from the column order: the category
                    // goes before the trade-item prices.
                    offerVariant = new OfferVariant(variantId, variantType, discountPrice, productName, productPrice, productImgUrl, productCategory, priceInMoney, priceInBonuses, cashBackPercentage);
                }
                // Promotions is null only when all fifteen columns are NULL: the exists flag plus
                // seven columns each for the discount and cash-back groups.
                if (cursor.isNull(promotionsExistsIndex) && cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountTotalPriceIndex) && cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex) && cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackTotalPriceIndex) && cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) {
                    promotions = null;
                } else {
                    Integer existsValue = cursor.isNull(promotionsExistsIndex) ? null : Integer.valueOf(cursor.getInt(promotionsExistsIndex));
                    // Three-state like the other flags, so a row with only discount data gives
                    // isExists null.
                    Boolean isExists = existsValue == null ? null : Boolean.valueOf(existsValue.intValue() != 0);
                    Promotion discountPromotion;
                    // The discount promotion is null when its seven columns are NULL, even if the
                    // cash-back group or the exists flag is set.
                    if (cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountTotalPriceIndex) && cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex)) {
                        discountPromotion = null;
                    } else {
                        Integer discountId = cursor.isNull(discountIdIndex) ? null : Integer.valueOf(cursor.getInt(discountIdIndex));
                        // The string type goes through PromotionTypeConverter, with null passed
                        // when the column is NULL.
                        PromotionType discountType = PromotionTypeConverter.fromString(cursor.isNull(discountTypeIndex) ? null : cursor.getString(discountTypeIndex));
                        String discountName = cursor.isNull(discountNameIndex) ? null : cursor.getString(discountNameIndex);
                        // The percent is kept as text.
                        String discountPercent = cursor.isNull(discountPercentIndex) ? null : cursor.getString(discountPercentIndex);
                        PromotionCriteria discountCriteria;
                        // Criteria are null only when the total price and both date bounds are
                        // NULL.
                        if (cursor.isNull(discountTotalPriceIndex) && cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex)) {
                            discountCriteria = null;
                        } else {
                            String discountTotalPrice = cursor.isNull(discountTotalPriceIndex) ? null : cursor.getString(discountTotalPriceIndex);
                            DateRange discountDates;
                            // Built as for the novelty range: null only if both bounds are NULL.
                            if (cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex)) {
                                discountDates = null;
                            } else {
                                discountDates = new DateRange(cursor.isNull(discountLowerIndex) ? null : cursor.getString(discountLowerIndex), cursor.isNull(discountUpperIndex) ? null : cursor.getString(discountUpperIndex));
                            }
                            // The dates come before the total price, the reverse of the order they
                            // were read.
                            discountCriteria = new PromotionCriteria(discountDates, discountTotalPrice);
                        }
                        discountPromotion = new Promotion(discountId, discountType, discountName, discountPercent, discountCriteria);
                    }
                    Promotion cashBackPromotion;
                    // Mirrors the discount branch on the cash_back columns, so either promotion
                    // can be null while the other is present.
                    if (cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackTotalPriceIndex) && cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) {
                        cashBackPromotion = null;
                    } else {
                        Integer cashBackId = cursor.isNull(cashBackIdIndex) ? null : Integer.valueOf(cursor.getInt(cashBackIdIndex));
                        PromotionType cashBackType = PromotionTypeConverter.fromString(cursor.isNull(cashBackTypeIndex) ? null : cursor.getString(cashBackTypeIndex));
                        String cashBackName = cursor.isNull(cashBackNameIndex) ? null : cursor.getString(cashBackNameIndex);
                        String cashBackPercent = cursor.isNull(cashBackPercentIndex) ? null : cursor.getString(cashBackPercentIndex);
                        PromotionCriteria cashBackCriteria;
                        if (cursor.isNull(cashBackTotalPriceIndex) && cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) {
                            cashBackCriteria = null;
                        } else {
                            String cashBackTotalPrice = cursor.isNull(cashBackTotalPriceIndex) ? null : cursor.getString(cashBackTotalPriceIndex);
                            DateRange cashBackDates;
                            if (cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) {
                                cashBackDates = null;
                            } else {
                                cashBackDates = new DateRange(cursor.isNull(cashBackLowerIndex) ? null : cursor.getString(cashBackLowerIndex), cursor.isNull(cashBackUpperIndex) ? null : cursor.getString(cashBackUpperIndex));
                            }
                            cashBackCriteria = new PromotionCriteria(cashBackDates, cashBackTotalPrice);
                        }
                        cashBackPromotion = new Promotion(cashBackId, cashBackType, cashBackName, cashBackPercent, cashBackCriteria);
                    }
                    // Both promotions may be null here while isExists is set.
                    promotions = new Promotions(isExists, discountPromotion, cashBackPromotion);
                }
                // A Permission is built when at least one flag is non-NULL. Equivalently, it is
                // null only when both are NULL.
                if (!cursor.isNull(preOrderAllowedIndex) || !cursor.isNull(deliveryAllowedIndex)) {
                    Integer preOrderValue = cursor.isNull(preOrderAllowedIndex) ? null : Integer.valueOf(cursor.getInt(preOrderAllowedIndex));
                    Boolean preOrderAllowed = preOrderValue == null ? null : Boolean.valueOf(preOrderValue.intValue() != 0);
                    Integer deliveryValue = cursor.isNull(deliveryAllowedIndex) ? null : Integer.valueOf(cursor.getInt(deliveryAllowedIndex));
                    // A NULL delivery flag gives null, not false.
                    permission = new Permission(preOrderAllowed, deliveryValue == null ? null : Boolean.valueOf(deliveryValue.intValue() != 0));
                } else {
                    permission = null;
                }
                // The constructor order differs from the column order: dateRange sits between
                // isNovelty and isFavourite, and the variant, promotions and permission come
                // before the per-view and weight fields.
                offer = new Offer(offerId, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, dateRange, isFavourite, isPriceHidden, offerVariant, promotions, permission, amountPerView, bonusesAvailable, bonusesCollected, isWeight, weightUnit);
                // Set after construction and read without a NULL check.
                offer.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
                // The weight setter receives the pre_order_counter_weight column as a float, read
                // without a NULL check.
                offer.setWeight(cursor.getFloat(preOrderCounterWeightIndex));
            }
            // Null when the cursor had no rows.
            return offer;
        } finally {
            // Closes the cursor on success and on any exception thrown while mapping. The query
            // itself stays unreleased.
            cursor.close();
        }
    }
}
