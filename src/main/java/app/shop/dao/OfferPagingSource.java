/*
 * Supplies pages of Offer objects to the Android Paging library from a Room query.
 * LimitOffsetPagingSource runs the query with LIMIT and OFFSET for each page and passes the
 * resulting cursor to convertRows, which turns every row into an Offer. Each row is flat, so the
 * nested objects are rebuilt from prefixed columns: the variant with its product category, the
 * discount and cash-back promotions with their criteria and date ranges, and the permission flags.
 * A nested object is created only when at least one of its columns is non-NULL; otherwise the
 * Offer receives null for it.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import category.ProductCategory;
import app.offer.Offer;
import app.model.promotion.DateRange;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import app.model.promotion.PromotionCriteria;
import converters.PromotionTypeConverter;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;

public final class OfferPagingSource extends LimitOffsetPagingSource<Offer> {
    public final OfferDaoImpl converters;

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        // Column positions are looked up by name once, before the loop, so the query may return
        // its columns in any order. getColumnIndexOrThrow throws IllegalArgumentException for any
        // name missing from the result, so the SELECT must include every column listed here.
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
        int discountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int productPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int productImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int priceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int priceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int cashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int categoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int promotionsExistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountReceiptPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int cashBackReceiptPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int deliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The list is sized to the row count so it does not need to grow while rows are added. An
        // empty cursor yields an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext advances one row per pass and returns false after the last row, which ends
        // the loop.
        while (cursor.moveToNext()) {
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
            // Flags are stored as integers and read back in two steps: NULL stays null, 0 becomes
            // false, and any other value becomes true, so both 1 and 2 give true. The isNull test
            // is needed because getInt returns a primitive and cannot report NULL.
            Integer isNoveltyValue = cursor.isNull(isNoveltyIndex) ? null : Integer.valueOf(cursor.getInt(isNoveltyIndex));
            Boolean isNovelty = isNoveltyValue == null ? null : Boolean.valueOf(isNoveltyValue.intValue() != 0);
            Integer isFavouriteValue = cursor.isNull(isFavouriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavouriteIndex));
            Boolean isFavourite = isFavouriteValue == null ? null : Boolean.valueOf(isFavouriteValue.intValue() != 0);
            Integer isPriceHiddenValue = cursor.isNull(isPriceHiddenIndex) ? null : Integer.valueOf(cursor.getInt(isPriceHiddenIndex));
            Boolean isPriceHidden = isPriceHiddenValue == null ? null : Boolean.valueOf(isPriceHiddenValue.intValue() != 0);
            // amount_per_view is read as text and passed on as a String, not as a number.
            String amountPerView = cursor.isNull(amountPerViewIndex) ? null : cursor.getString(amountPerViewIndex);
            Integer bonusesAvailableValue = cursor.isNull(bonusesAvailableIndex) ? null : Integer.valueOf(cursor.getInt(bonusesAvailableIndex));
            Boolean isBonusesPerViewAvailable = bonusesAvailableValue == null ? null : Boolean.valueOf(bonusesAvailableValue.intValue() != 0);
            Integer bonusesCollectedValue = cursor.isNull(bonusesCollectedIndex) ? null : Integer.valueOf(cursor.getInt(bonusesCollectedIndex));
            Boolean isBonusesPerViewCollected = bonusesCollectedValue == null ? null : Boolean.valueOf(bonusesCollectedValue.intValue() != 0);
            Integer isWeightValue = cursor.isNull(isWeightIndex) ? null : Integer.valueOf(cursor.getInt(isWeightIndex));
            Boolean isWeight = isWeightValue == null ? null : Boolean.valueOf(isWeightValue.intValue() != 0);
            // weight_unit is read with getFloat and boxed, with NULL kept as null.
            Float weightUnit = cursor.isNull(weightUnitIndex) ? null : Float.valueOf(cursor.getFloat(weightUnitIndex));
            // The novelty DateRange exists only when at least one bound is set. A lower bound with
            // a NULL upper gives a DateRange whose upper is null, while two NULL bounds give no
            // DateRange at all.
            DateRange noveltyDateRange = (cursor.isNull(noveltyLowerIndex) && cursor.isNull(noveltyUpperIndex)) ? null : new DateRange(cursor.isNull(noveltyLowerIndex) ? null : cursor.getString(noveltyLowerIndex), cursor.isNull(noveltyUpperIndex) ? null : cursor.getString(noveltyUpperIndex));
            OfferVariant offerVariant;
            // The variant is built when any of its twelve columns, including the three category
            // columns, is non-NULL. A row where all twelve are NULL gets a null variant.
            if (!cursor.isNull(variantIdIndex) || !cursor.isNull(variantTypeIndex) || !cursor.isNull(discountPriceIndex) || !cursor.isNull(productNameIndex) || !cursor.isNull(productPriceIndex) || !cursor.isNull(productImgUrlIndex) || !cursor.isNull(priceInMoneyIndex) || !cursor.isNull(priceInBonusesIndex) || !cursor.isNull(cashBackPercentageIndex) || !cursor.isNull(categoryIdIndex) || !cursor.isNull(categoryParentIdIndex) || !cursor.isNull(categoryNameIndex)) {
                Integer variantId = cursor.isNull(variantIdIndex) ? null : Integer.valueOf(cursor.getInt(variantIdIndex));
                String variantTypeName = cursor.isNull(variantTypeIndex) ? null : cursor.getString(variantTypeIndex);
                // The type text is turned into an OfferVariantType by OfferVariantTypeConverter.
                // The text passed in is null when the column is NULL.
                OfferVariantType variantType = OfferVariantTypeConverter.fromString(variantTypeName);
                String discountPrice = cursor.isNull(discountPriceIndex) ? null : cursor.getString(discountPriceIndex);
                String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                String productPrice = cursor.isNull(productPriceIndex) ? null : cursor.getString(productPriceIndex);
                String productImgUrl = cursor.isNull(productImgUrlIndex) ? null : cursor.getString(productImgUrlIndex);
                String priceInMoney = cursor.isNull(priceInMoneyIndex) ? null : cursor.getString(priceInMoneyIndex);
                // The bonus price is the only variant field read as a Long. The money price,
                // discount price and product price stay strings.
                Long priceInBonuses = cursor.isNull(priceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(priceInBonusesIndex));
                Integer cashBackPercentage = cursor.isNull(cashBackPercentageIndex) ? null : Integer.valueOf(cursor.getInt(cashBackPercentageIndex));
                ProductCategory productCategory;
                // The category sits inside the variant and follows the same rule one level down. A
                // variant can exist with a null category when all three category columns are NULL.
                if (cursor.isNull(categoryIdIndex) && cursor.isNull(categoryParentIdIndex) && cursor.isNull(categoryNameIndex)) {
                    productCategory = null;
                } else {
                    Integer categoryId = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                    Integer categoryParentId = cursor.isNull(categoryParentIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryParentIdIndex));
                    String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                    productCategory = new ProductCategory(categoryId, categoryParentId, categoryName);
                }
                // The argument order here differs from the column order: the category goes between
                // the image URL and the money price. Any change must follow OfferVariant's
                // constructor signature.
                offerVariant = new OfferVariant(variantId, variantType, discountPrice, productName, productPrice, productImgUrl, productCategory, priceInMoney, priceInBonuses, cashBackPercentage);
            } else {
                offerVariant = null;
            }
            Promotions promotions;
            // Promotions is null only when all fifteen of its columns are NULL: its own exists
            // flag plus seven columns for each of the two promotions. A single non-NULL column,
            // such as an exists flag of 0, still produces a Promotions object.
            if (cursor.isNull(promotionsExistIndex) && cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptPriceIndex) && cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex) && cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptPriceIndex) && cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) {
                promotions = null;
            } else {
                Integer promotionsExistValue = cursor.isNull(promotionsExistIndex) ? null : Integer.valueOf(cursor.getInt(promotionsExistIndex));
                Boolean isPromotionsExist = promotionsExistValue == null ? null : Boolean.valueOf(promotionsExistValue.intValue() != 0);
                // Builds the discount promotion when any of its seven columns is set, applying the
                // nesting rule twice inside it. PromotionCriteria is created only if the receipt
                // total or a date bound is set, and its DateRange only if a date bound is set. The
                // type text goes through PromotionTypeConverter, while the percent and receipt
                // total stay strings.
                Promotion discountPromotion = !cursor.isNull(discountIdIndex) || !cursor.isNull(discountTypeIndex) || !cursor.isNull(discountNameIndex) || !cursor.isNull(discountPercentIndex) || !cursor.isNull(discountReceiptPriceIndex) || !cursor.isNull(discountLowerIndex) || !cursor.isNull(discountUpperIndex) ? new Promotion(cursor.isNull(discountIdIndex) ? null : Integer.valueOf(cursor.getInt(discountIdIndex)), PromotionTypeConverter.fromString(cursor.isNull(discountTypeIndex) ? null : cursor.getString(discountTypeIndex)), cursor.isNull(discountNameIndex) ? null : cursor.getString(discountNameIndex), cursor.isNull(discountPercentIndex) ? null : cursor.getString(discountPercentIndex), (cursor.isNull(discountReceiptPriceIndex) && cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex)) ? null : new PromotionCriteria((cursor.isNull(discountLowerIndex) && cursor.isNull(discountUpperIndex)) ? null : new DateRange(cursor.isNull(discountLowerIndex) ? null : cursor.getString(discountLowerIndex), cursor.isNull(discountUpperIndex) ? null : cursor.getString(discountUpperIndex)), cursor.isNull(discountReceiptPriceIndex) ? null : cursor.getString(discountReceiptPriceIndex))) : null;
                // Builds the cash-back promotion the same way. Its all-NULL test is written as a
                // conjunction, which is the same condition as the negated disjunction used for the
                // discount promotion.
                Promotion cashBackPromotion = (cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex) && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptPriceIndex) && cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) ? null : new Promotion(cursor.isNull(cashBackIdIndex) ? null : Integer.valueOf(cursor.getInt(cashBackIdIndex)), PromotionTypeConverter.fromString(cursor.isNull(cashBackTypeIndex) ? null : cursor.getString(cashBackTypeIndex)), cursor.isNull(cashBackNameIndex) ? null : cursor.getString(cashBackNameIndex), cursor.isNull(cashBackPercentIndex) ? null : cursor.getString(cashBackPercentIndex), (cursor.isNull(cashBackReceiptPriceIndex) && cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) ? null : new PromotionCriteria((cursor.isNull(cashBackLowerIndex) && cursor.isNull(cashBackUpperIndex)) ? null : new DateRange(cursor.isNull(cashBackLowerIndex) ? null : cursor.getString(cashBackLowerIndex), cursor.isNull(cashBackUpperIndex) ? null : cursor.getString(cashBackUpperIndex)), cursor.isNull(cashBackReceiptPriceIndex) ? null : cursor.getString(cashBackReceiptPriceIndex)));
                // Either inner promotion may be null while Promotions itself exists, for example
                // when only the cash-back columns are filled.
                promotions = new Promotions(isPromotionsExist, discountPromotion, cashBackPromotion);
            }
            Permission permission;
            // Permission is created when either flag column is non-NULL. Each flag inside keeps
            // the NULL, 0 or non-zero mapping used for the other booleans.
            if (cursor.isNull(preOrderAllowedIndex) && cursor.isNull(deliveryAllowedIndex)) {
                permission = null;
            } else {
                Integer preOrderAllowedValue = cursor.isNull(preOrderAllowedIndex) ? null : Integer.valueOf(cursor.getInt(preOrderAllowedIndex));
                Boolean isPreOrderAllowed = preOrderAllowedValue == null ? null : Boolean.valueOf(preOrderAllowedValue.intValue() != 0);
                Integer deliveryAllowedValue = cursor.isNull(deliveryAllowedIndex) ? null : Integer.valueOf(cursor.getInt(deliveryAllowedIndex));
                Boolean isDeliveryAllowed = deliveryAllowedValue == null ? null : Boolean.valueOf(deliveryAllowedValue.intValue() != 0);
                permission = new Permission(isPreOrderAllowed, isDeliveryAllowed);
            }
            // The argument order follows the Offer constructor, not the column order. The novelty
            // date range comes right after isNovelty, and the variant, promotions and permission
            // come before amountPerView.
            Offer offer = new Offer(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, noveltyDateRange, isFavourite, isPriceHidden, offerVariant, promotions, permission, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, isWeight, weightUnit);
            // The pre-order counter and its weight are not constructor arguments. They are applied
            // through setters after construction and are read without an isNull test.
            offer.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
            offer.setWeight(cursor.getFloat(preOrderCounterWeightIndex));
            arrayList.add(offer);
        }
        return arrayList;
    }

    /**
     * query is the Room query that LimitOffsetPagingSource pages through, and tables lists the
     * tables whose changes invalidate this source so the pager reloads. The DAO is only stored in
     * converters.
     */
    public OfferPagingSource(OfferDaoImpl offerDao, RoomSQLiteQuery query, RoomDatabase __db, String... tables) {
        super(query, __db, tables);
        this.converters = offerDao;
    }
}
