/*
 * Turns each row of a paged Room offer query into an Offer, rebuilding its nested objects from
 * flat, prefix-named columns: a novelty date range, an optional variant with its product category,
 * a promotions group with a discount and a cash-back promotion (each with optional criteria), and
 * a permission pair. LimitOffsetPagingSource gets the query, database and observed tables through
 * the constructor, runs the query one limit/offset page at a time and hands each page's cursor to
 * convertRows. Enum columns go through OfferVariantTypeConverter and PromotionTypeConverter,
 * integer flags become Booleans, and two counter columns are applied through setters after
 * construction.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import converters.PromotionTypeConverter;
import converters.OfferVariantTypeConverter;
import app.offer.Offer;
import app.model.promotion.DateRange;
import common.Permission;
import variety.OfferVariant;
import category.ProductCategory;
import promotion.Promotion;
import promotion.Promotions;
import app.model.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * The superclass owns query execution and paging keys, and this subclass supplies only the mapping
 * from cursor rows to Offer objects.
 */
public final class OfferPagingSource10 extends LimitOffsetPagingSource<Offer> {
    /**
     * The DAO instance passed to the constructor, stored under the name converters.
     */
    public final OfferDaoImpl converters;

    /**
     * Builds one Offer per cursor row, in cursor order, and returns them as a raw ArrayList.
     * Column positions are resolved once before the loop so each row is read by index. A row where
     * every nullable column is null still produces an Offer, with all of its nested objects null.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws if the result lacks any of these names, so the paged query
        // must select every listed column, including the nested-object columns, even for rows that
        // leave them null.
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
        int variantCashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int variantCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int variantCategoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int variantCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int promotionsExistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int cashBackReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int deliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The list is presized to this page cursor's row count.
        ArrayList offers = new ArrayList<>(cursor.getCount());
        // moveToNext returns false after the last row, which ends the loop; an empty page yields
        // an empty list.
        while (cursor.moveToNext()) {
            // The id is read with no null check, unlike the other constructor columns, so it is
            // treated as always present. Each other column is tested with isNull first and becomes
            // a Java null.
            int id = cursor.getInt(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
            String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
            String outcome = cursor.isNull(outcomeIndex) ? null : cursor.getString(outcomeIndex);
            String ingredients = cursor.isNull(ingredientsIndex) ? null : cursor.getString(ingredientsIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String pubStartDate = cursor.isNull(pubStartDateIndex) ? null : cursor.getString(pubStartDateIndex);
            String pubFinalDate = cursor.isNull(pubFinalDateIndex) ? null : cursor.getString(pubFinalDateIndex);
            // SQLite has no boolean type, so flags are stored as integers: 0 becomes false, any
            // other value becomes true (for example 1 or 2), and a NULL column stays null instead
            // of defaulting to false.
            Integer isNoveltyValue = cursor.isNull(isNoveltyIndex) ? null : Integer.valueOf(cursor.getInt(isNoveltyIndex));
            Boolean isNovelty = isNoveltyValue == null ? null : Boolean.valueOf(isNoveltyValue.intValue() != 0);
            Integer isFavouriteValue = cursor.isNull(isFavouriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavouriteIndex));
            Boolean isFavourite = isFavouriteValue == null ? null : Boolean.valueOf(isFavouriteValue.intValue() != 0);
            Integer isPriceHiddenValue = cursor.isNull(isPriceHiddenIndex) ? null : Integer.valueOf(cursor.getInt(isPriceHiddenIndex));
            Boolean isPriceHidden = isPriceHiddenValue == null ? null : Boolean.valueOf(isPriceHiddenValue.intValue() != 0);
            // amount_per_view stays a String, like the prices below, so no numeric conversion
            // happens here.
            String amountPerView = cursor.isNull(amountPerViewIndex) ? null : cursor.getString(amountPerViewIndex);
            Integer bonusesAvailableValue = cursor.isNull(bonusesAvailableIndex) ? null : Integer.valueOf(cursor.getInt(bonusesAvailableIndex));
            Boolean bonusesAvailable = bonusesAvailableValue == null ? null : Boolean.valueOf(bonusesAvailableValue.intValue() != 0);
            Integer bonusesCollectedValue = cursor.isNull(bonusesCollectedIndex) ? null : Integer.valueOf(cursor.getInt(bonusesCollectedIndex));
            Boolean bonusesCollected = bonusesCollectedValue == null ? null : Boolean.valueOf(bonusesCollectedValue.intValue() != 0);
            Integer isWeightValue = cursor.isNull(isWeightIndex) ? null : Integer.valueOf(cursor.getInt(isWeightIndex));
            Boolean isWeight = isWeightValue == null ? null : Boolean.valueOf(isWeightValue.intValue() != 0);
            // weight_unit is read as a nullable Float; a NULL column gives null, not 0.
            Float weightUnit = cursor.isNull(weightUnitIndex) ? null : Float.valueOf(cursor.getFloat(weightUnitIndex));
            // Each embedded object is null when all of its columns are null
            DateRange dateRange = cursor.isNull(noveltyLowerIndex) && cursor.isNull(noveltyUpperIndex) ? null : new DateRange(cursor.isNull(noveltyLowerIndex) ? null : cursor.getString(noveltyLowerIndex), cursor.isNull(noveltyUpperIndex) ? null : cursor.getString(noveltyUpperIndex));
            // Example: a row whose only non-null variant column is variant_product_name = "Tea"
            // yields an OfferVariant with that name and every other field null, including a null
            // category.
            OfferVariant offerVariant;
            if (cursor.isNull(variantIdIndex) && cursor.isNull(variantTypeIndex) && cursor.isNull(variantDiscountPriceIndex) && cursor.isNull(variantProductNameIndex) && cursor.isNull(variantProductPriceIndex) && cursor.isNull(variantProductImgUrlIndex) && cursor.isNull(variantPriceInMoneyIndex) && cursor.isNull(variantPriceInBonusesIndex) && cursor.isNull(variantCashBackPercentageIndex) && cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex) && cursor.isNull(variantCategoryNameIndex)) {
                offerVariant = null;
            } else {
                Integer variantId = cursor.isNull(variantIdIndex) ? null : Integer.valueOf(cursor.getInt(variantIdIndex));
                // The converter is called even when variant_type is NULL, and then receives null;
                // what it returns in that case is decided by OfferVariantTypeConverter.
                OfferVariantType variantType = OfferVariantTypeConverter.fromString(cursor.isNull(variantTypeIndex) ? null : cursor.getString(variantTypeIndex));
                String discountPrice = cursor.isNull(variantDiscountPriceIndex) ? null : cursor.getString(variantDiscountPriceIndex);
                String productName = cursor.isNull(variantProductNameIndex) ? null : cursor.getString(variantProductNameIndex);
                String productPrice = cursor.isNull(variantProductPriceIndex) ? null : cursor.getString(variantProductPriceIndex);
                String productImgUrl = cursor.isNull(variantProductImgUrlIndex) ? null : cursor.getString(variantProductImgUrlIndex);
                String priceInMoney = cursor.isNull(variantPriceInMoneyIndex) ? null : cursor.getString(variantPriceInMoneyIndex);
                // priceInBonuses is read as a Long, while the money price and the discount price
                // stay Strings.
                Long priceInBonuses = cursor.isNull(variantPriceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(variantPriceInBonusesIndex));
                Integer cashBackPercentage = cursor.isNull(variantCashBackPercentageIndex) ? null : Integer.valueOf(cursor.getInt(variantCashBackPercentageIndex));
                // The category follows the same rule on its own three columns, inside the variant.
                // A variant that has a name but no category columns therefore gets a null
                // category. Both ids are nullable Integers.
                ProductCategory category = cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex) && cursor.isNull(variantCategoryNameIndex) ? null : new ProductCategory(cursor.isNull(variantCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryIdIndex)), cursor.isNull(variantCategoryParentIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryParentIdIndex)), cursor.isNull(variantCategoryNameIndex) ? null : cursor.getString(variantCategoryNameIndex));
                // The constructor takes category before the two trade-item prices, not in the
                // order the columns were read; keep this argument order in step with
                // OfferVariant's constructor.
                offerVariant = new OfferVariant(variantId, variantType, discountPrice, productName, productPrice, productImgUrl, category, priceInMoney, priceInBonuses, cashBackPercentage);
            }
            // Promotions is null only when all 15 of its columns are null, and this set includes
            // every column of both nested promotions and their criteria. Example: a row with only
            // promotions_cash_back_promotion_criteria_dates_range_lower set gives Promotions(null,
            // null, cashBack). Here cashBack has a null id, type, name and percent, and its
            // criteria hold DateRange(lower, null) with a null receipt total.
            Promotions promotions;
            if (cursor.isNull(promotionsExistIndex) && cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex) && cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                promotions = null;
            } else {
                // The promotions_is_exists flag is decoded like the other flags, whether or not
                // either promotion is present.
                Integer promotionsExistValue = cursor.isNull(promotionsExistIndex) ? null : Integer.valueOf(cursor.getInt(promotionsExistIndex));
                Boolean promotionsExist = promotionsExistValue == null ? null : Boolean.valueOf(promotionsExistValue.intValue() != 0);
                Promotion promotion;
                // The discount promotion covers its own seven columns: the four promotion fields
                // plus the three criteria columns. Criteria data alone is therefore enough to
                // create it.
                if (cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                    promotion = null;
                } else {
                    Integer discountId = cursor.isNull(discountIdIndex) ? null : Integer.valueOf(cursor.getInt(discountIdIndex));
                    // As with the variant type, a NULL type column passes null into
                    // PromotionTypeConverter.
                    PromotionType discountType = PromotionTypeConverter.fromString(cursor.isNull(discountTypeIndex) ? null : cursor.getString(discountTypeIndex));
                    String discountName = cursor.isNull(discountNameIndex) ? null : cursor.getString(discountNameIndex);
                    String discountPercent = cursor.isNull(discountPercentIndex) ? null : cursor.getString(discountPercentIndex);
                    PromotionCriteria discountCriteria;
                    // Criteria are created when the receipt total or either date bound is present.
                    // The date range inside is then null only if both bounds are null.
                    if (cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                        discountCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(discountReceiptTotalPriceIndex) ? null : cursor.getString(discountReceiptTotalPriceIndex);
                        DateRange datesRange = cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex) ? null : new DateRange(cursor.isNull(discountDatesLowerIndex) ? null : cursor.getString(discountDatesLowerIndex), cursor.isNull(discountDatesUpperIndex) ? null : cursor.getString(discountDatesUpperIndex));
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order in which they are read.
                        discountCriteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    promotion = new Promotion(discountId, discountType, discountName, discountPercent, discountCriteria);
                }
                Promotion cashBackPromotion;
                // Same structure as the discount branch, reading the cash_back-prefixed columns.
                // The two promotions are decided independently, so either, both or neither may be
                // null inside a non-null Promotions.
                if (cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                    cashBackPromotion = null;
                } else {
                    Integer cashBackId = cursor.isNull(cashBackIdIndex) ? null : Integer.valueOf(cursor.getInt(cashBackIdIndex));
                    PromotionType cashBackType = PromotionTypeConverter.fromString(cursor.isNull(cashBackTypeIndex) ? null : cursor.getString(cashBackTypeIndex));
                    String cashBackName = cursor.isNull(cashBackNameIndex) ? null : cursor.getString(cashBackNameIndex);
                    String cashBackPercent = cursor.isNull(cashBackPercentIndex) ? null : cursor.getString(cashBackPercentIndex);
                    PromotionCriteria cashBackCriteria;
                    if (cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                        cashBackCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(cashBackReceiptTotalPriceIndex) ? null : cursor.getString(cashBackReceiptTotalPriceIndex);
                        DateRange datesRange = cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex) ? null : new DateRange(cursor.isNull(cashBackDatesLowerIndex) ? null : cursor.getString(cashBackDatesLowerIndex), cursor.isNull(cashBackDatesUpperIndex) ? null : cursor.getString(cashBackDatesUpperIndex));
                        cashBackCriteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    cashBackPromotion = new Promotion(cashBackId, cashBackType, cashBackName, cashBackPercent, cashBackCriteria);
                }
                // Argument order is the existence flag, then the discount promotion, then the
                // cash-back promotion.
                promotions = new Promotions(promotionsExist, promotion, cashBackPromotion);
            }
            Permission permission;
            // Permission is null only when both allowance columns are null. If only one is set,
            // the other stays a null Boolean rather than false.
            if (cursor.isNull(preOrderAllowedIndex) && cursor.isNull(deliveryAllowedIndex)) {
                permission = null;
            } else {
                Integer preOrderAllowedValue = cursor.isNull(preOrderAllowedIndex) ? null : Integer.valueOf(cursor.getInt(preOrderAllowedIndex));
                Boolean preOrderAllowed = preOrderAllowedValue == null ? null : Boolean.valueOf(preOrderAllowedValue.intValue() != 0);
                Integer deliveryAllowedValue = cursor.isNull(deliveryAllowedIndex) ? null : Integer.valueOf(cursor.getInt(deliveryAllowedIndex));
                Boolean deliveryAllowed = deliveryAllowedValue == null ? null : Boolean.valueOf(deliveryAllowedValue.intValue() != 0);
                permission = new Permission(preOrderAllowed, deliveryAllowed);
            }
            // The constructor places the novelty date range right after isNovelty and before
            // isFavourite, and the three embedded objects before amountPerView. Any change to
            // Offer's constructor signature must be mirrored here.
            Offer offer = new Offer(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, dateRange, isFavourite, isPriceHidden, offerVariant, promotions, permission, amountPerView, bonusesAvailable, bonusesCollected, isWeight, weightUnit);
            // These two columns are not passed to the constructor and are read without an isNull
            // check, so they are applied through setters on the newly built Offer. Note that
            // pre_order_counter_weight goes to setWeight, not weight_unit.
            offer.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
            offer.setWeight(cursor.getFloat(preOrderCounterWeightIndex));
            offers.add(offer);
        }
        return offers;
    }

    /**
     * The query, database and table names go to LimitOffsetPagingSource. It runs the query per
     * page and watches those tables, so a change to any of them invalidates this source. The DAO
     * is only stored.
     */
    public OfferPagingSource10(OfferDaoImpl dao, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
        converters = dao;
    }
}
