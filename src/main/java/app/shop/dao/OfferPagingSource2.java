/*
 * Turns each page of rows read by Room's limit/offset paging into Offer objects.
 * LimitOffsetPagingSource runs the given query for one slice of rows and passes the resulting
 * cursor to convertRows. That method looks up every column index by name once, then walks the rows
 * and rebuilds the flat column set into an Offer with nested date range, variant, category,
 * promotions and permission objects. A nested object is built only when at least one of its
 * columns holds a value, and integer flag columns become nullable Booleans.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import converters.PromotionTypeConverter;
import app.offer.Offer;
import converters.OfferVariantTypeConverter;
import app.model.promotion.DateRange;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import variety.OfferVariant;
import category.ProductCategory;
import app.model.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Row conversion is the only custom step; querying, slicing rows into pages and invalidation when
 * the listed tables change come from LimitOffsetPagingSource.
 */
public final class OfferPagingSource2 extends LimitOffsetPagingSource<Offer> {
    /**
     * DAO handed in by the constructor and kept for the lifetime of this source.
     */
    public final OfferDaoImpl converters;

    /**
     * Called with the cursor for one page and returns one Offer per row, in cursor order. Every
     * name looked up below must be a result column of the query, or getColumnIndexOrThrow throws
     * IllegalArgumentException before any row is read, so a column added here must also be
     * selected by the query.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indexes are resolved once per page rather than once per row, so the loop below does only
        // positional reads.
        int preOrderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int preOrderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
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
        int noveltyLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int noveltyUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        int variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int variantTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int variantDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int variantProductNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int variantProductPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int variantProductImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int variantPriceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int variantPriceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int variantCashBackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int variantCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int variantCategoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int variantCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int promotionsExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountReceiptTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int cashBackReceiptTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int deliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // Presized to the page's row count so adding the rows never has to grow the backing array.
        ArrayList arrayList = new ArrayList<>(cursor.getCount());
        // moveToNext from the cursor's starting position visits each row once; an empty page
        // yields an empty list, not null.
        while (cursor.moveToNext()) {
            // id is read as a plain int with no null check, unlike every other offer column.
            int id = cursor.getInt(idIndex);
            // Each text column is checked with isNull first, so an SQL NULL is mapped to Java null
            // explicitly rather than through getString.
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
            String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
            String outcome = cursor.isNull(outcomeIndex) ? null : cursor.getString(outcomeIndex);
            String ingredients = cursor.isNull(ingredientsIndex) ? null : cursor.getString(ingredientsIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String pubStartDate = cursor.isNull(pubStartDateIndex) ? null : cursor.getString(pubStartDateIndex);
            String pubFinalDate = cursor.isNull(pubFinalDateIndex) ? null : cursor.getString(pubFinalDateIndex);
            // Flags are stored as integers: NULL stays null, 0 becomes false and any other value
            // becomes true, so 1 and 2 both give Boolean.TRUE.
            Integer isNoveltyValue = cursor.isNull(isNoveltyIndex) ? null : Integer.valueOf(cursor.getInt(isNoveltyIndex));
            Boolean isNovelty = isNoveltyValue == null ? null : Boolean.valueOf(isNoveltyValue.intValue() != 0);
            Integer isFavouriteValue = cursor.isNull(isFavouriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavouriteIndex));
            Boolean isFavourite = isFavouriteValue == null ? null : Boolean.valueOf(isFavouriteValue.intValue() != 0);
            Integer isPriceHiddenValue = cursor.isNull(isPriceHiddenIndex) ? null : Integer.valueOf(cursor.getInt(isPriceHiddenIndex));
            Boolean isPriceHidden = isPriceHiddenValue == null ? null : Boolean.valueOf(isPriceHiddenValue.intValue() != 0);
            // amount_per_view is read as text, not as a number.
            String amountPerView = cursor.isNull(amountPerViewIndex) ? null : cursor.getString(amountPerViewIndex);
            Integer bonusesAvailableValue = cursor.isNull(bonusesAvailableIndex) ? null : Integer.valueOf(cursor.getInt(bonusesAvailableIndex));
            Boolean bonusesAvailable = bonusesAvailableValue == null ? null : Boolean.valueOf(bonusesAvailableValue.intValue() != 0);
            Integer bonusesCollectedValue = cursor.isNull(bonusesCollectedIndex) ? null : Integer.valueOf(cursor.getInt(bonusesCollectedIndex));
            Boolean bonusesCollected = bonusesCollectedValue == null ? null : Boolean.valueOf(bonusesCollectedValue.intValue() != 0);
            Integer isWeightValue = cursor.isNull(isWeightIndex) ? null : Integer.valueOf(cursor.getInt(isWeightIndex));
            Boolean isWeight = isWeightValue == null ? null : Boolean.valueOf(isWeightValue.intValue() != 0);
            // weight_unit becomes a Float only when present; a NULL column gives null rather than
            // 0.0.
            Float weightUnit = cursor.isNull(weightUnitIndex) ? null : Float.valueOf(cursor.getFloat(weightUnitIndex));
            // Embedded objects stay null when all of their columns are null.
            DateRange dateRange;
            // For example, a lower bound of "a" with a NULL upper bound gives DateRange("a",
            // null); only when both bounds are NULL is there no range.
            if (cursor.isNull(noveltyLowerIndex) && cursor.isNull(noveltyUpperIndex)) {
                dateRange = null;
            } else {
                dateRange = new DateRange(cursor.isNull(noveltyLowerIndex) ? null : cursor.getString(noveltyLowerIndex), cursor.isNull(noveltyUpperIndex) ? null : cursor.getString(noveltyUpperIndex));
            }
            OfferVariant offerVariant = null;
            // The variant is created when any one of its twelve columns (id, type, the price and
            // product fields, and the three category columns) is non-null; otherwise offerVariant
            // keeps its null default.
            if (!cursor.isNull(variantIdIndex) || !cursor.isNull(variantTypeIndex) || !cursor.isNull(variantDiscountPriceIndex) || !cursor.isNull(variantProductNameIndex) || !cursor.isNull(variantProductPriceIndex) || !cursor.isNull(variantProductImgUrlIndex) || !cursor.isNull(variantPriceInMoneyIndex) || !cursor.isNull(variantPriceInBonusesIndex) || !cursor.isNull(variantCashBackIndex) || !cursor.isNull(variantCategoryIdIndex) || !cursor.isNull(variantCategoryParentIdIndex) || !cursor.isNull(variantCategoryNameIndex)) {
                Integer variantId = cursor.isNull(variantIdIndex) ? null : Integer.valueOf(cursor.getInt(variantIdIndex));
                String variantTypeName = cursor.isNull(variantTypeIndex) ? null : cursor.getString(variantTypeIndex);
                // The type text is handed to OfferVariantTypeConverter even when it was NULL, so
                // that converter decides what a missing type maps to.
                OfferVariantType variantType = OfferVariantTypeConverter.fromString(variantTypeName);
                String discountPrice = cursor.isNull(variantDiscountPriceIndex) ? null : cursor.getString(variantDiscountPriceIndex);
                String productName = cursor.isNull(variantProductNameIndex) ? null : cursor.getString(variantProductNameIndex);
                String productPrice = cursor.isNull(variantProductPriceIndex) ? null : cursor.getString(variantProductPriceIndex);
                String productImgUrl = cursor.isNull(variantProductImgUrlIndex) ? null : cursor.getString(variantProductImgUrlIndex);
                String priceInMoney = cursor.isNull(variantPriceInMoneyIndex) ? null : cursor.getString(variantPriceInMoneyIndex);
                // The bonus price is the only variant value read as a long; the cash-back
                // percentage is read as an int.
                Long priceInBonuses = cursor.isNull(variantPriceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(variantPriceInBonusesIndex));
                Integer cashBackPercentage = cursor.isNull(variantCashBackIndex) ? null : Integer.valueOf(cursor.getInt(variantCashBackIndex));
                // The nested category is built only when one of its three columns has a value; if
                // all three are NULL, the variant gets null as its seventh, category, argument.
                if (cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex) && cursor.isNull(variantCategoryNameIndex)) {
                    offerVariant = new OfferVariant(variantId, variantType, discountPrice, productName, productPrice, productImgUrl, null, priceInMoney, priceInBonuses, cashBackPercentage);
                } else {
                    // Same argument order as the branch above, with a ProductCategory of (id,
                    // parent id, name) in the category slot; each of the three may still be null
                    // on its own.
                    offerVariant = new OfferVariant(variantId, variantType, discountPrice, productName, productPrice, productImgUrl, new ProductCategory(cursor.isNull(variantCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryIdIndex)), cursor.isNull(variantCategoryParentIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryParentIdIndex)), cursor.isNull(variantCategoryNameIndex) ? null : cursor.getString(variantCategoryNameIndex)), priceInMoney, priceInBonuses, cashBackPercentage);
                }
            }
            Promotions promotions = null;
            // Promotions are built when any of fifteen columns is set: the exists flag plus seven
            // discount and seven cash-back columns. With only promotions_is_exists = 1 and every
            // promotion column NULL, the result is Promotions(true, null, null).
            if (!cursor.isNull(promotionsExistsIndex) || !cursor.isNull(discountIdIndex) || !cursor.isNull(discountTypeIndex) || !cursor.isNull(discountNameIndex) || !cursor.isNull(discountPercentIndex) || !cursor.isNull(discountReceiptTotalIndex) || !cursor.isNull(discountDatesLowerIndex) || !cursor.isNull(discountDatesUpperIndex) || !cursor.isNull(cashBackIdIndex) || !cursor.isNull(cashBackTypeIndex) || !cursor.isNull(cashBackNameIndex) || !cursor.isNull(cashBackPercentIndex) || !cursor.isNull(cashBackReceiptTotalIndex) || !cursor.isNull(cashBackDatesLowerIndex) || !cursor.isNull(cashBackDatesUpperIndex)) {
                Integer existsValue = cursor.isNull(promotionsExistsIndex) ? null : Integer.valueOf(cursor.getInt(promotionsExistsIndex));
                // Converted like the other flags, so 0 gives false, any other value true, and NULL
                // null.
                Boolean isExists = existsValue == null ? null : Boolean.valueOf(existsValue.intValue() != 0);
                Promotion promotion;
                // The discount promotion is null when all seven of its columns are NULL; otherwise
                // it is built even if only one of them, such as the name, is present.
                if (cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptTotalIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                    promotion = null;
                } else {
                    Integer discountId = cursor.isNull(discountIdIndex) ? null : Integer.valueOf(cursor.getInt(discountIdIndex));
                    String discountTypeName = cursor.isNull(discountTypeIndex) ? null : cursor.getString(discountTypeIndex);
                    // As with the variant type, a NULL type string is still passed to
                    // PromotionTypeConverter.
                    PromotionType discountType = PromotionTypeConverter.fromString(discountTypeName);
                    String discountName = cursor.isNull(discountNameIndex) ? null : cursor.getString(discountNameIndex);
                    // The percent is kept as text, the same as the receipt total below.
                    String discountPercent = cursor.isNull(discountPercentIndex) ? null : cursor.getString(discountPercentIndex);
                    PromotionCriteria promotionCriteria;
                    // Criteria exist if the receipt total or either date bound is set; inside them
                    // the date range is built only when a bound is present, so a receipt-only row
                    // gives PromotionCriteria(null, total).
                    if (cursor.isNull(discountReceiptTotalIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                        promotionCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(discountReceiptTotalIndex) ? null : cursor.getString(discountReceiptTotalIndex);
                        DateRange datesRange = (cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) ? null : new DateRange(cursor.isNull(discountDatesLowerIndex) ? null : cursor.getString(discountDatesLowerIndex), cursor.isNull(discountDatesUpperIndex) ? null : cursor.getString(discountDatesUpperIndex));
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order the columns are read in.
                        promotionCriteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    promotion = new Promotion(discountId, discountType, discountName, discountPercent, promotionCriteria);
                }
                Promotion promotion2;
                // The cash-back promotion mirrors the discount branch, reading the cash_back
                // column group with the same all-NULL rule and nested criteria.
                if (cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                    promotion2 = null;
                } else {
                    Integer cashBackId = cursor.isNull(cashBackIdIndex) ? null : Integer.valueOf(cursor.getInt(cashBackIdIndex));
                    String cashBackTypeName = cursor.isNull(cashBackTypeIndex) ? null : cursor.getString(cashBackTypeIndex);
                    PromotionType cashBackType = PromotionTypeConverter.fromString(cashBackTypeName);
                    String cashBackName = cursor.isNull(cashBackNameIndex) ? null : cursor.getString(cashBackNameIndex);
                    String cashBackPercent = cursor.isNull(cashBackPercentIndex) ? null : cursor.getString(cashBackPercentIndex);
                    PromotionCriteria cashBackCriteria;
                    if (cursor.isNull(cashBackReceiptTotalIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                        cashBackCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(cashBackReceiptTotalIndex) ? null : cursor.getString(cashBackReceiptTotalIndex);
                        DateRange datesRange = (cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) ? null : new DateRange(cursor.isNull(cashBackDatesLowerIndex) ? null : cursor.getString(cashBackDatesLowerIndex), cursor.isNull(cashBackDatesUpperIndex) ? null : cursor.getString(cashBackDatesUpperIndex));
                        cashBackCriteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    promotion2 = new Promotion(cashBackId, cashBackType, cashBackName, cashBackPercent, cashBackCriteria);
                }
                // The discount promotion goes before the cash-back one; either may be null
                // regardless of the value of isExists.
                promotions = new Promotions(isExists, promotion, promotion2);
            }
            Permission permission;
            // Permission is null only when both flags are NULL; otherwise each flag converts
            // separately, so pre-order 1 with delivery NULL gives Permission(true, null).
            if (cursor.isNull(preOrderAllowedIndex) && cursor.isNull(deliveryAllowedIndex)) {
                permission = null;
            } else {
                Integer preOrderAllowedValue = cursor.isNull(preOrderAllowedIndex) ? null : Integer.valueOf(cursor.getInt(preOrderAllowedIndex));
                Boolean isPreOrderAllowed = preOrderAllowedValue == null ? null : Boolean.valueOf(preOrderAllowedValue.intValue() != 0);
                Integer deliveryAllowedValue = cursor.isNull(deliveryAllowedIndex) ? null : Integer.valueOf(cursor.getInt(deliveryAllowedIndex));
                Boolean isDeliveryAllowed = deliveryAllowedValue == null ? null : Boolean.valueOf(deliveryAllowedValue.intValue() != 0);
                permission = new Permission(isPreOrderAllowed, isDeliveryAllowed);
            }
            // The constructor takes its values in a different order from the lookups above (the
            // novelty range after isNovelty, and the variant, promotions and permission before
            // amountPerView), so any change must follow the Offer constructor, not the column
            // list.
            Offer offer = new Offer(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, dateRange, isFavourite, isPriceHidden, offerVariant, promotions, permission, amountPerView, bonusesAvailable, bonusesCollected, isWeight, weightUnit);
            // The two counters are not constructor arguments: they are set after construction and
            // read without null checks, so unlike the fields above they never come out null.
            offer.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
            // The pre_order_counter_weight column feeds setWeight as a primitive float.
            offer.setWeight(cursor.getFloat(preOrderCounterWeightIndex));
            arrayList.add(offer);
        }
        // Rows are in the order the query returned them, which is the order the page shows them
        // in.
        return arrayList;
    }

    /**
     * tables lists the tables whose changes invalidate this source and trigger a reload; the query
     * and the database go straight to the superclass.
     */
    public OfferPagingSource2(OfferDaoImpl converters, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... tables) {
        super(roomSQLiteQuery, roomDatabase, tables);
        this.converters = converters;
    }
}
