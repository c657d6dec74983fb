/*
 * Pages offers out of Room: LimitOffsetPagingSource runs the source query in LIMIT/OFFSET windows
 * and gives each window's cursor to convertRows, which turns every row into an Offer. convertRows
 * looks up all column indexes by name once per cursor, then walks the rows. Flat columns rebuild
 * nested objects: an OfferVariant with its ProductCategory, a Promotions holding a discount and a
 * cash-back Promotion, each with PromotionCriteria and DateRange, a Permission, and a novelty
 * DateRange. Integer flag columns become nullable Booleans.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import category.ProductCategory;
import app.model.promotion.PromotionCriteria;
import app.model.promotion.DateRange;
import common.Permission;
import app.offer.Offer;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;

public final class OfferPagingSource4 extends LimitOffsetPagingSource<Offer> {

    public final OfferDaoImpl converters;

    // Maps each row to an Offer; an embedded object stays null when all of its columns are null.
    @Override
    public final ArrayList convertRows(final Cursor cursor) {
        // Each column is resolved with getColumnIndexOrThrow, so a query that leaves out any of
        // these columns fails with an exception before a single row is read, not with a
        // half-filled Offer.
        final var idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final var nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final var aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        final var imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final var thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        final var outcomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        final var ingredientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        final var descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final var pubStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        final var pubFinalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        final var isNoveltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        final var isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        final var isPriceHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        final var amountPerViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        final var bonusesAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        final var bonusesCollectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        final var isWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        final var weightUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        final var preOrderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final var preOrderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        final var noveltyLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        final var noveltyUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        final var variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        final var variantTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        final var variantDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        final var variantProductNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        final var variantProductPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        final var variantProductImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        final var variantPriceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        final var variantPriceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        final var variantCashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        final var variantCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        final var variantCategoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        final var variantCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        final var promotionsIsExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        final var discountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        final var discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        final var discountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        final var discountPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        final var discountReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        final var discountDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        final var discountDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        final var cashBackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        final var cashBackTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        final var cashBackNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        final var cashBackPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        final var cashBackReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        final var cashBackDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        final var cashBackDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        final var preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        final var deliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The list is sized from the cursor's row count. The loop expects the cursor to start
        // before its first row, and an empty cursor returns an empty list.
        final var collection = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // The id is read with getInt and no isNull check, unlike every other column, so the
            // code treats it as always present.
            final var id = cursor.getInt(idIndex);
            // Each nullable text column is checked with isNull before it is read, so a NULL stays
            // null in the Offer and does not become a string.
            final String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            final String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
            final String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
            final String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
            final String outcome = cursor.isNull(outcomeIndex) ? null : cursor.getString(outcomeIndex);
            final String ingredients = cursor.isNull(ingredientsIndex) ? null : cursor.getString(ingredientsIndex);
            final String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            final String pubStartDate = cursor.isNull(pubStartDateIndex) ? null : cursor.getString(pubStartDateIndex);
            final String pubFinalDate = cursor.isNull(pubFinalDateIndex) ? null : cursor.getString(pubFinalDateIndex);
            // Flag columns map to a nullable Boolean: NULL gives null, 0 gives false, and any
            // other integer gives true. For example, 2 gives true.
            final Integer noveltyValue = cursor.isNull(isNoveltyIndex) ? null : cursor.getInt(isNoveltyIndex);
            final Boolean isNovelty = noveltyValue == null ? null : noveltyValue != 0;
            final Integer favouriteValue = cursor.isNull(isFavouriteIndex) ? null : cursor.getInt(isFavouriteIndex);
            final Boolean isFavourite = favouriteValue == null ? null : favouriteValue != 0;
            final Integer priceHiddenValue = cursor.isNull(isPriceHiddenIndex) ? null : cursor.getInt(isPriceHiddenIndex);
            final Boolean isPriceHidden = priceHiddenValue == null ? null : priceHiddenValue != 0;
            // amount_per_view is read as text, not as a number.
            final String amountPerView = cursor.isNull(amountPerViewIndex) ? null : cursor.getString(amountPerViewIndex);
            final Integer bonusesAvailableValue = cursor.isNull(bonusesAvailableIndex) ? null : cursor.getInt(bonusesAvailableIndex);
            final Boolean isBonusesPerViewAvailable = bonusesAvailableValue == null ? null : bonusesAvailableValue != 0;
            final Integer bonusesCollectedValue = cursor.isNull(bonusesCollectedIndex) ? null : cursor.getInt(bonusesCollectedIndex);
            final Boolean isBonusesPerViewCollected = bonusesCollectedValue == null ? null : bonusesCollectedValue != 0;
            final Integer weightValue = cursor.isNull(isWeightIndex) ? null : cursor.getInt(isWeightIndex);
            final Boolean isWeight = weightValue == null ? null : weightValue != 0;
            // weight_unit is kept as a nullable Float, so a NULL stays null and does not become 0.
            final Float weightUnit = cursor.isNull(weightUnitIndex) ? null : cursor.getFloat(weightUnitIndex);
            // The novelty DateRange is built only when at least one bound is non-null. A row with
            // a lower bound and a NULL upper bound gives a DateRange whose upper value is null.
            final DateRange dateRange = (cursor.isNull(noveltyLowerIndex) && cursor.isNull(noveltyUpperIndex)) ? null : new DateRange(cursor.isNull(noveltyLowerIndex) ? null : cursor.getString(noveltyLowerIndex), cursor.isNull(noveltyUpperIndex) ? null : cursor.getString(noveltyUpperIndex));
            // The variant is null only when all twelve variant columns are NULL. The type text
            // goes through OfferVariantTypeConverter even when it is null. ProductCategory is
            // built only if one of its three columns is non-null, so a variant that has only a
            // product price gets a null category. The price in bonuses is read as Long and the
            // cash-back percentage as Integer.
            final OfferVariant offerVariant = (cursor.isNull(variantIdIndex) && cursor.isNull(variantTypeIndex) && cursor.isNull(variantDiscountPriceIndex) && cursor.isNull(variantProductNameIndex) && cursor.isNull(variantProductPriceIndex) && cursor.isNull(variantProductImgUrlIndex) && cursor.isNull(variantPriceInMoneyIndex) && cursor.isNull(variantPriceInBonusesIndex) && cursor.isNull(variantCashBackPercentageIndex) && cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex) && cursor.isNull(variantCategoryNameIndex)) ? null : new OfferVariant(cursor.isNull(variantIdIndex) ? null : Integer.valueOf(cursor.getInt(variantIdIndex)), OfferVariantTypeConverter.fromString(cursor.isNull(variantTypeIndex) ? null : cursor.getString(variantTypeIndex)), cursor.isNull(variantDiscountPriceIndex) ? null : cursor.getString(variantDiscountPriceIndex), cursor.isNull(variantProductNameIndex) ? null : cursor.getString(variantProductNameIndex), cursor.isNull(variantProductPriceIndex) ? null : cursor.getString(variantProductPriceIndex), cursor.isNull(variantProductImgUrlIndex) ? null : cursor.getString(variantProductImgUrlIndex), (cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex) && cursor.isNull(variantCategoryNameIndex)) ? null : new ProductCategory(cursor.isNull(variantCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryIdIndex)), cursor.isNull(variantCategoryParentIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryParentIdIndex)), cursor.isNull(variantCategoryNameIndex) ? null : cursor.getString(variantCategoryNameIndex)), cursor.isNull(variantPriceInMoneyIndex) ? null : cursor.getString(variantPriceInMoneyIndex), cursor.isNull(variantPriceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(variantPriceInBonusesIndex)), cursor.isNull(variantCashBackPercentageIndex) ? null : Integer.valueOf(cursor.getInt(variantCashBackPercentageIndex)));
            final Promotions promotions;
            // Promotions is null only when the is_exists flag and all fourteen discount and
            // cash-back columns are NULL. One non-null column among these fifteen is enough to
            // build the object.
            if (cursor.isNull(promotionsIsExistsIndex) && cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex) && cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                promotions = null;
            } else {
                // A row where only is_exists holds 0 gives Promotions(false, null, null).
                final Integer existsValue = cursor.isNull(promotionsIsExistsIndex) ? null : cursor.getInt(promotionsIsExistsIndex);
                final Boolean isExists = existsValue == null ? null : existsValue != 0;
                // The discount promotion uses the same all-NULL rule over its seven columns. Its
                // PromotionCriteria exists when the receipt total price or either date bound is
                // non-null. The constructor takes the DateRange first and the receipt total price
                // second, the reverse of the column order. The percent is read as text.
                final Promotion discountPromotion = (cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) ? null : new Promotion(cursor.isNull(discountIdIndex) ? null : Integer.valueOf(cursor.getInt(discountIdIndex)), PromotionTypeConverter.fromString(cursor.isNull(discountTypeIndex) ? null : cursor.getString(discountTypeIndex)), cursor.isNull(discountNameIndex) ? null : cursor.getString(discountNameIndex), cursor.isNull(discountPercentIndex) ? null : cursor.getString(discountPercentIndex), (cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) ? null : new PromotionCriteria((cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) ? null : new DateRange(cursor.isNull(discountDatesLowerIndex) ? null : cursor.getString(discountDatesLowerIndex), cursor.isNull(discountDatesUpperIndex) ? null : cursor.getString(discountDatesUpperIndex)), cursor.isNull(discountReceiptTotalPriceIndex) ? null : cursor.getString(discountReceiptTotalPriceIndex)));
                // The cash-back promotion repeats the discount logic column for column, using the
                // cash_back columns. A change to one block must be copied to the other to keep
                // them the same.
                final Promotion cashBackPromotion = (cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) ? null : new Promotion(cursor.isNull(cashBackIdIndex) ? null : Integer.valueOf(cursor.getInt(cashBackIdIndex)), PromotionTypeConverter.fromString(cursor.isNull(cashBackTypeIndex) ? null : cursor.getString(cashBackTypeIndex)), cursor.isNull(cashBackNameIndex) ? null : cursor.getString(cashBackNameIndex), cursor.isNull(cashBackPercentIndex) ? null : cursor.getString(cashBackPercentIndex), (cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) ? null : new PromotionCriteria((cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) ? null : new DateRange(cursor.isNull(cashBackDatesLowerIndex) ? null : cursor.getString(cashBackDatesLowerIndex), cursor.isNull(cashBackDatesUpperIndex) ? null : cursor.getString(cashBackDatesUpperIndex)), cursor.isNull(cashBackReceiptTotalPriceIndex) ? null : cursor.getString(cashBackReceiptTotalPriceIndex)));
                promotions = new Promotions(isExists, discountPromotion, cashBackPromotion);
            }
            final Permission permission;
            // Permission is null only when both permission columns are NULL. Otherwise the flag
            // that is missing stays null inside it.
            if (cursor.isNull(preOrderAllowedIndex) && cursor.isNull(deliveryAllowedIndex)) {
                permission = null;
            } else {
                final Integer preOrderValue = cursor.isNull(preOrderAllowedIndex) ? null : cursor.getInt(preOrderAllowedIndex);
                final Boolean isPreOrderAllowed = preOrderValue == null ? null : preOrderValue != 0;
                final Integer deliveryValue = cursor.isNull(deliveryAllowedIndex) ? null : cursor.getInt(deliveryAllowedIndex);
                final Boolean isDeliveryAllowed = deliveryValue == null ? null : deliveryValue != 0;
                permission = new Permission(isPreOrderAllowed, isDeliveryAllowed);
            }
            // The Offer constructor is positional: the novelty DateRange comes right after
            // isNovelty, and the embedded objects sit between isPriceHidden and amountPerView. A
            // new column must be placed at the matching position.
            final var offer = new Offer(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, dateRange, isFavourite, isPriceHidden, offerVariant, promotions, permission, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, isWeight, weightUnit);
            // The pre-order counter and its weight are set after construction and read without
            // isNull checks. setWeight receives pre_order_counter_weight, while weight_unit
            // already went into the constructor.
            offer.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
            offer.setWeight(cursor.getFloat(preOrderCounterWeightIndex));
            collection.add(offer);
        }
        return collection;
    }

    /**
     * The query, database and tables go to LimitOffsetPagingSource, which runs the paged queries
     * and invalidates this source when those tables change.
     */
    public OfferPagingSource4(final OfferDaoImpl converters, final RoomSQLiteQuery sourceQuery, final RoomDatabase roomDatabase, final String... tables) {
        super(sourceQuery, roomDatabase, tables);
        this.converters = converters;
    }
}
