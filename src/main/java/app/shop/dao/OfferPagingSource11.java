/*
 * Maps the rows of a paged Room query into Offer objects. LimitOffsetPagingSource runs the query
 * one page at a time and hands each page's cursor to convertRows. convertRows turns every row into
 * one Offer, with nested DateRange, OfferVariant, ProductCategory, Promotions, Promotion,
 * PromotionCriteria and Permission objects built from column groups. A nested object is built only
 * when at least one of its columns is non-null. For example, a row whose twelve variant columns
 * are all NULL gives an Offer with a null variant. The pre-order counter and weight are set
 * through setters after the Offer is constructed.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.offer.Offer;
import category.ProductCategory;
import app.model.promotion.DateRange;
import app.model.promotion.PromotionCriteria;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;

/**
 * Paging source whose items are Offer rows; the query, database and observed table names come in
 * through the constructor.
 */
public final class OfferPagingSource11 extends LimitOffsetPagingSource<Offer> {
    /**
     * Set once from the constructor's DAO argument and never reassigned.
     */
    public final OfferDaoImpl converters;

    /**
     * The paging library calls this with the cursor for one page, and it returns the offers in
     * cursor order, one per row. The list is empty when the cursor has no rows. Each column index
     * is looked up once before the loop. getColumnIndexOrThrow throws IllegalArgumentException if
     * any of the 51 names is missing from the query's projection, so every column must stay in the
     * SELECT, even those the code below only checks for null.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // The counter and weight indexes are found first, but their values are read only at the
        // end of each row, through setters rather than the Offer constructor.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // The index variables ending in 21 and 22 hold the two bounds of the novelty date range.
        // Those ending in 23 to 34 hold the variant, with 32 to 34 as its nested category. Those
        // ending in 35 to 49 hold the promotions: 36 to 42 for the discount and 43 to 49 for cash
        // back. Those ending in 50 and 51 hold the permission flags.
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // Presized with the cursor's row count, so the list holds this page's rows without
        // growing.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext advances from before the first row, so each row is visited exactly once. This
        // method leaves the cursor open.
        while (cursor.moveToNext()) {
            // id is read with getInt and no null check, unlike the nullable columns that follow.
            int id = cursor.getInt(columnIndexOrThrow3);
            String name = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            String about = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
            String imageUrl = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            String thumbImageUrl = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            String outcome = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            String ingredients = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            String description = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            String pubStartDate = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
            String pubFinalDate = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
            // SQLite has no boolean type, so flags are stored as integers. NULL stays null, 0
            // becomes false and any other value, such as 1, 2 or -1, becomes true. The same
            // pattern repeats for every flag below.
            Integer num = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
            Boolean isNovelty = num == null ? null : Boolean.valueOf(num.intValue() != 0);
            Integer num2 = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
            Boolean isFavourite = num2 == null ? null : Boolean.valueOf(num2.intValue() != 0);
            Integer num3 = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
            Boolean isPriceHidden = num3 == null ? null : Boolean.valueOf(num3.intValue() != 0);
            // amount_per_view is read as text, not as a number.
            String amountPerView = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
            Integer num4 = cursor.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow17));
            Boolean isBonusesPerViewAvailable = num4 == null ? null : Boolean.valueOf(num4.intValue() != 0);
            Integer num5 = cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18));
            Boolean isBonusesPerViewCollected = num5 == null ? null : Boolean.valueOf(num5.intValue() != 0);
            Integer num6 = cursor.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow19));
            Boolean isWeight = num6 == null ? null : Boolean.valueOf(num6.intValue() != 0);
            Float weightUnit = cursor.isNull(columnIndexOrThrow20) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow20));

            // Embedded objects are left null when all of their columns are null.
            DateRange noveltyDateRange;
            // The range is kept when either bound is present. For example, lower set and upper
            // NULL gives a DateRange with a null upper bound.
            if (cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22)) {
                noveltyDateRange = null;
            } else {
                noveltyDateRange = new DateRange(
                        cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21),
                        cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
            }

            OfferVariant offerVariant;
            // All twelve variant columns are checked, including the three category columns. So a
            // row with only a category id still produces an OfferVariant whose other fields are
            // null.
            if (cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25)
                    && cursor.isNull(columnIndexOrThrow26) && cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28)
                    && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31)
                    && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33) && cursor.isNull(columnIndexOrThrow34)) {
                offerVariant = null;
            } else {
                Integer variantId = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                // OfferVariantTypeConverter is called once per built variant, and it receives null
                // when the type column is NULL.
                OfferVariantType offerVariantType = OfferVariantTypeConverter.fromString(
                        cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                String discountPrice = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String productName = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String productPrice = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                String productImgUrl = cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28);
                String priceInMoney = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                // The bonus price is read as a Long, while the money prices and discount price
                // stay as text.
                Long priceInBonuses = cursor.isNull(columnIndexOrThrow30) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow30));
                Integer cashBackPercentage = cursor.isNull(columnIndexOrThrow31) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow31));
                ProductCategory productCategory;
                // The category is nested inside the variant and gets its own all-null check over
                // just its three columns. A variant with no category columns set gets a null
                // category.
                if (cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33) && cursor.isNull(columnIndexOrThrow34)) {
                    productCategory = null;
                } else {
                    productCategory = new ProductCategory(
                            cursor.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow32)),
                            cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33)),
                            cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34));
                }
                // The argument order differs from column order: the category comes before the
                // trade-item prices and cash-back percentage.
                offerVariant = new OfferVariant(variantId, offerVariantType, discountPrice, productName, productPrice,
                        productImgUrl, productCategory, priceInMoney, priceInBonuses, cashBackPercentage);
            }

            Promotions promotions;
            // Fifteen columns decide whether a Promotions object exists at all. If only
            // promotions_is_exists is set, a Promotions is built with both promotion slots null.
            if (cursor.isNull(columnIndexOrThrow35) && cursor.isNull(columnIndexOrThrow36) && cursor.isNull(columnIndexOrThrow37)
                    && cursor.isNull(columnIndexOrThrow38) && cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40)
                    && cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42) && cursor.isNull(columnIndexOrThrow43)
                    && cursor.isNull(columnIndexOrThrow44) && cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46)
                    && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)) {
                promotions = null;
            } else {
                Integer num7 = cursor.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow35));
                Boolean isExists = num7 == null ? null : Boolean.valueOf(num7.intValue() != 0);

                Promotion discountPromotion;
                // The discount block uses the indexes ending in 36 to 42. The cash-back block
                // below repeats the same steps with every index shifted by seven, 43 to 49.
                if (cursor.isNull(columnIndexOrThrow36) && cursor.isNull(columnIndexOrThrow37) && cursor.isNull(columnIndexOrThrow38)
                        && cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40) && cursor.isNull(columnIndexOrThrow41)
                        && cursor.isNull(columnIndexOrThrow42)) {
                    discountPromotion = null;
                } else {
                    Integer promotionId = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                    // PromotionTypeConverter is called whenever a promotion is built, and it
                    // receives null when the type column is NULL.
                    PromotionType promotionType = PromotionTypeConverter.fromString(
                            cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37));
                    String promotionName = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                    // The percent is kept as text.
                    String promotionPercent = cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39);
                    PromotionCriteria promotionCriteria;
                    // Criteria exist when the receipt total or either date bound is set. For
                    // example, only a lower date gives criteria with a null receipt total and a
                    // DateRange whose upper bound is null.
                    if (cursor.isNull(columnIndexOrThrow40) && cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) {
                        promotionCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40);
                        DateRange datesRange;
                        if (cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) {
                            datesRange = null;
                        } else {
                            datesRange = new DateRange(
                                    cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41),
                                    cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                        }
                        // The constructor takes the date range first and the receipt total second,
                        // the reverse of column order.
                        promotionCriteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    discountPromotion = new Promotion(promotionId, promotionType, promotionName, promotionPercent, promotionCriteria);
                }

                Promotion cashBackPromotion;
                // The cash-back promotion uses the same rules as the discount promotion, on
                // indexes 43 to 49. Either promotion can be null while the other is present.
                if (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44) && cursor.isNull(columnIndexOrThrow45)
                        && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48)
                        && cursor.isNull(columnIndexOrThrow49)) {
                    cashBackPromotion = null;
                } else {
                    Integer promotionId = cursor.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow43));
                    PromotionType promotionType = PromotionTypeConverter.fromString(
                            cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44));
                    String promotionName = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);
                    String promotionPercent = cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46);
                    PromotionCriteria promotionCriteria;
                    // Criteria are built here from the receipt total in 47 and the date bounds in
                    // 48 and 49.
                    if (cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)) {
                        promotionCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                        DateRange datesRange;
                        if (cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)) {
                            datesRange = null;
                        } else {
                            datesRange = new DateRange(
                                    cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48),
                                    cursor.isNull(columnIndexOrThrow49) ? null : cursor.getString(columnIndexOrThrow49));
                        }
                        promotionCriteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    cashBackPromotion = new Promotion(promotionId, promotionType, promotionName, promotionPercent, promotionCriteria);
                }
                // isExists is passed exactly as read, so it can be null even when one or both
                // promotions are present.
                promotions = new Promotions(isExists, discountPromotion, cashBackPromotion);
            }

            Permission permission;
            // A permission is built when either flag is non-null. A row with only the pre-order
            // flag set gives a Permission whose delivery flag is null.
            if (cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51)) {
                permission = null;
            } else {
                Integer num8 = cursor.isNull(columnIndexOrThrow50) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow50));
                Boolean isPreOrderAllowed = num8 == null ? null : Boolean.valueOf(num8.intValue() != 0);
                Integer num9 = cursor.isNull(columnIndexOrThrow51) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow51));
                Boolean isDeliveryAllowed = num9 == null ? null : Boolean.valueOf(num9.intValue() != 0);
                permission = new Permission(isPreOrderAllowed, isDeliveryAllowed);
            }

            // The argument order does not follow column order. noveltyDateRange sits right after
            // isNovelty, and the variant, promotions and permission come before amountPerView and
            // the view-bonus flags.
            Offer offer = new Offer(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description,
                    pubStartDate, pubFinalDate, isNovelty, noveltyDateRange, isFavourite, isPriceHidden, offerVariant,
                    promotions, permission, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected,
                    isWeight, weightUnit);
            // These two columns are read with plain getInt and getFloat and no null check, so the
            // setters run for every row.
            offer.setPreOrderCounter(cursor.getInt(columnIndexOrThrow));
            offer.setWeight(cursor.getFloat(columnIndexOrThrow2));
            arrayList.add(offer);
        }
        // The ArrayList is raw, but every element added above is an Offer.
        return arrayList;
    }

    /**
     * Passes the query, database and table names to LimitOffsetPagingSource, which watches those
     * tables and invalidates the source when they change. It also keeps the DAO.
     */
    public OfferPagingSource11(OfferDaoImpl offerDaoImpl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.converters = offerDaoImpl;
    }
}
