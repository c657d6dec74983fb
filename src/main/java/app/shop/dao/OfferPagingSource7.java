/*
 * Turns rows of a paged offer query into Offer objects, one page at a time. Room's
 * LimitOffsetPagingSource runs the query given to the constructor with a limit and offset for each
 * page and hands the resulting cursor to convertRows. convertRows rebuilds the flattened columns
 * into nested objects: variant with category, promotions with two promotion blocks, criteria and
 * date ranges, and permissions. The enum-like text columns are decoded through the static
 * converters, after checking the converter fields held by the OfferDaoImpl passed in at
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
import app.offer.Offer;
import converters.OfferVariantTypeConverter;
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
 * Pages over Offer rows. The listed tables passed to the superclass are the ones whose changes
 * make Room invalidate this source and reload pages.
 */
public final class OfferPagingSource7 extends LimitOffsetPagingSource<Offer> {
    /**
     * Only read inside convertRows, where its variantConverter and promotionConverter fields are
     * checked before each decode; it is set once in the constructor.
     */
    public final OfferDaoImpl converters;

    /**
     * Reads every remaining row of the page cursor into a list and returns it in cursor order.
     * Column positions are looked up by name once, before the loop, so each row only does
     * index-based reads.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // The names here must match the aliases produced by the query. The prefixes variant_,
        // promotions_ and permission_ mark the columns of each nested object.
        int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
        int columnIndex2 = CursorUtil.getColumnIndex(cursor, "name");
        int columnIndex3 = CursorUtil.getColumnIndex(cursor, "about");
        int columnIndex4 = CursorUtil.getColumnIndex(cursor, "image_url");
        int columnIndex5 = CursorUtil.getColumnIndex(cursor, "thumb_image_url");
        int columnIndex6 = CursorUtil.getColumnIndex(cursor, "outcome");
        int columnIndex7 = CursorUtil.getColumnIndex(cursor, "ingredients");
        int columnIndex8 = CursorUtil.getColumnIndex(cursor, "description");
        int columnIndex9 = CursorUtil.getColumnIndex(cursor, "pub_start_date");
        int columnIndex10 = CursorUtil.getColumnIndex(cursor, "pub_final_date");
        int columnIndex11 = CursorUtil.getColumnIndex(cursor, "is_novelty");
        int columnIndex12 = CursorUtil.getColumnIndex(cursor, "is_favourite");
        int columnIndex13 = CursorUtil.getColumnIndex(cursor, "is_price_hidden");
        int columnIndex14 = CursorUtil.getColumnIndex(cursor, "amount_per_view");
        int columnIndex15 = CursorUtil.getColumnIndex(cursor, "is_bonuses_per_view_available");
        int columnIndex16 = CursorUtil.getColumnIndex(cursor, "is_bonuses_per_view_collected");
        int columnIndex17 = CursorUtil.getColumnIndex(cursor, "is_weight");
        int columnIndex18 = CursorUtil.getColumnIndex(cursor, "weight_unit");
        int columnIndex19 = CursorUtil.getColumnIndex(cursor, "pre_order_counter");
        int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pre_order_counter_weight");
        int columnIndex21 = CursorUtil.getColumnIndex(cursor, "novelty_date_range_lower");
        int columnIndex22 = CursorUtil.getColumnIndex(cursor, "novelty_date_range_upper");
        int columnIndex23 = CursorUtil.getColumnIndex(cursor, "variant_id");
        int columnIndex24 = CursorUtil.getColumnIndex(cursor, "variant_type");
        int columnIndex25 = CursorUtil.getColumnIndex(cursor, "variant_discount_price");
        int columnIndex26 = CursorUtil.getColumnIndex(cursor, "variant_product_name");
        int columnIndex27 = CursorUtil.getColumnIndex(cursor, "variant_product_price");
        int columnIndex28 = CursorUtil.getColumnIndex(cursor, "variant_product_img_url");
        int columnIndex29 = CursorUtil.getColumnIndex(cursor, "variant_trade_item_price_in_money");
        int columnIndex30 = CursorUtil.getColumnIndex(cursor, "variant_trade_item_price_in_bonuses");
        int columnIndex31 = CursorUtil.getColumnIndex(cursor, "variant_trade_item_cash_back_percentage");
        int columnIndex32 = CursorUtil.getColumnIndex(cursor, "variant_product_category_id");
        int columnIndex33 = CursorUtil.getColumnIndex(cursor, "variant_product_category_parent_id");
        int columnIndex34 = CursorUtil.getColumnIndex(cursor, "variant_product_category_name");
        int columnIndex35 = CursorUtil.getColumnIndex(cursor, "promotions_is_exists");
        int columnIndex36 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_id");
        int columnIndex37 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_type");
        int columnIndex38 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_name");
        int columnIndex39 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_percent");
        int columnIndex40 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int columnIndex41 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int columnIndex42 = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int columnIndex43 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_id");
        int columnIndex44 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_type");
        int columnIndex45 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_name");
        int columnIndex46 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_percent");
        int columnIndex47 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int columnIndex48 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int columnIndex49 = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int columnIndex50 = CursorUtil.getColumnIndex(cursor, "permission_is_pre_order_allowed");
        int columnIndex51 = CursorUtil.getColumnIndex(cursor, "permission_is_delivery_allowed");
        // The row count is only used as the initial capacity; the list still grows if needed.
        ArrayList arrayList = new ArrayList<>(cursor.getCount());
        // moveToNext returns false once past the last row, so an empty page yields an empty list.
        while (cursor.moveToNext()) {
            // The id is read with no null check, unlike almost every other column, so the query is
            // expected to always supply it.
            int id = cursor.getInt(columnIndex);
            String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
            String str = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            String str2 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
            String str3 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
            String str4 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
            String str5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
            String str6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
            String str7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            String str8 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            // SQLite has no boolean type, so each flag is read as an integer and any non-zero
            // value means true. For example, 2 gives true, 0 gives false, and NULL stays null
            // rather than becoming false.
            Integer num = cursor.isNull(columnIndex11) ? null : Integer.valueOf(cursor.getInt(columnIndex11));
            Boolean boolValueOf = num == null ? null : Boolean.valueOf(num.intValue() != 0);
            Integer num2 = cursor.isNull(columnIndex12) ? null : Integer.valueOf(cursor.getInt(columnIndex12));
            Boolean boolValueOf2 = num2 == null ? null : Boolean.valueOf(num2.intValue() != 0);
            Integer num3 = cursor.isNull(columnIndex13) ? null : Integer.valueOf(cursor.getInt(columnIndex13));
            Boolean boolValueOf3 = num3 == null ? null : Boolean.valueOf(num3.intValue() != 0);
            // amount_per_view is read as text, not as a number.
            String amountPerView = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
            Integer num4 = cursor.isNull(columnIndex15) ? null : Integer.valueOf(cursor.getInt(columnIndex15));
            Boolean boolValueOf4 = num4 == null ? null : Boolean.valueOf(num4.intValue() != 0);
            Integer num5 = cursor.isNull(columnIndex16) ? null : Integer.valueOf(cursor.getInt(columnIndex16));
            Boolean boolValueOf5 = num5 == null ? null : Boolean.valueOf(num5.intValue() != 0);
            Integer num6 = cursor.isNull(columnIndex17) ? null : Integer.valueOf(cursor.getInt(columnIndex17));
            Boolean boolValueOf6 = num6 == null ? null : Boolean.valueOf(num6.intValue() != 0);
            // weight_unit is read as a nullable float and passed to the Offer constructor as its
            // last argument.
            Float f2 = cursor.isNull(columnIndex18) ? null : Float.valueOf(cursor.getFloat(columnIndex18));

            DateRange noveltyDateRange;
            // An embedded object is left null only when every one of its columns is NULL. If just
            // one bound is present, say lower is set and upper is NULL, a DateRange is still built
            // with a null upper.
            if (cursor.isNull(columnIndex21) && cursor.isNull(columnIndex22)) {
                noveltyDateRange = null;
            } else {
                String lower = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                String upper = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                noveltyDateRange = new DateRange(lower, upper);
            }

            // Copied into a local once per row, so the variant and promotion blocks below share
            // the same converter holder.
            OfferDaoImpl daoImpl = this.converters;
            OfferVariant offerVariant;
            // The variant counts as absent only if all twelve of its columns, including the three
            // category columns, are NULL. A row with only variant_type set still produces an
            // OfferVariant whose other fields are null.
            if (cursor.isNull(columnIndex23) && cursor.isNull(columnIndex24) && cursor.isNull(columnIndex25)
                    && cursor.isNull(columnIndex26) && cursor.isNull(columnIndex27) && cursor.isNull(columnIndex28)
                    && cursor.isNull(columnIndex29) && cursor.isNull(columnIndex30) && cursor.isNull(columnIndex31)
                    && cursor.isNull(columnIndex32) && cursor.isNull(columnIndex33) && cursor.isNull(columnIndex34)) {
                offerVariant = null;
            } else {
                Integer variantId = cursor.isNull(columnIndex23) ? null : Integer.valueOf(cursor.getInt(columnIndex23));
                String variantTypeValue = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                // getClass throws a NullPointerException if the converter field is null, so this
                // acts as a presence check before the static fromString call.
                daoImpl.variantConverter.getClass();
                OfferVariantType offerVariantType = OfferVariantTypeConverter.fromString(variantTypeValue);
                String discountPrice = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                String productName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                String productPrice = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                String productImgUrl = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                String priceInMoney = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                // The trade-item price in bonuses is read as a long, while the cash-back
                // percentage and the ids are read as ints.
                Long priceInBonuses = cursor.isNull(columnIndex30) ? null : Long.valueOf(cursor.getLong(columnIndex30));
                Integer cashBackPercentage = cursor.isNull(columnIndex31) ? null : Integer.valueOf(cursor.getInt(columnIndex31));
                ProductCategory productCategory;
                // The category has its own all-NULL test. A variant can therefore exist with a
                // null category when only the non-category variant columns hold values.
                if (cursor.isNull(columnIndex32) && cursor.isNull(columnIndex33) && cursor.isNull(columnIndex34)) {
                    productCategory = null;
                } else {
                    Integer categoryId = cursor.isNull(columnIndex32) ? null : Integer.valueOf(cursor.getInt(columnIndex32));
                    Integer parentId = cursor.isNull(columnIndex33) ? null : Integer.valueOf(cursor.getInt(columnIndex33));
                    String categoryName = cursor.isNull(columnIndex34) ? null : cursor.getString(columnIndex34);
                    productCategory = new ProductCategory(categoryId, parentId, categoryName);
                }
                // Argument order differs from column order: the category is passed before the
                // money price, bonus price and cash-back percentage.
                offerVariant = new OfferVariant(variantId, offerVariantType, discountPrice, productName, productPrice,
                        productImgUrl, productCategory, priceInMoney, priceInBonuses, cashBackPercentage);
            }

            Promotions promotions;
            // The whole Promotions object is null only when the exists flag and all fourteen
            // columns of both promotion blocks are NULL. A stored 0 in promotions_is_exists alone
            // still builds Promotions with isExists false and two null promotions.
            if (cursor.isNull(columnIndex35) && cursor.isNull(columnIndex36) && cursor.isNull(columnIndex37)
                    && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39) && cursor.isNull(columnIndex40)
                    && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42) && cursor.isNull(columnIndex43)
                    && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45) && cursor.isNull(columnIndex46)
                    && cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)) {
                promotions = null;
            } else {
                // Uses the same integer-to-boolean rule as the offer flags: non-zero is true and
                // NULL stays null.
                Integer existsValue = cursor.isNull(columnIndex35) ? null : Integer.valueOf(cursor.getInt(columnIndex35));
                Boolean isExists = existsValue == null ? null : Boolean.valueOf(existsValue.intValue() != 0);

                Promotion discountPromotion;
                // Discount promotion columns 36 to 42 are tested as a group. If any one is
                // non-NULL, a Promotion is built and its missing fields are left null.
                if (cursor.isNull(columnIndex36) && cursor.isNull(columnIndex37) && cursor.isNull(columnIndex38)
                        && cursor.isNull(columnIndex39) && cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41)
                        && cursor.isNull(columnIndex42)) {
                    discountPromotion = null;
                } else {
                    Integer promotionId = cursor.isNull(columnIndex36) ? null : Integer.valueOf(cursor.getInt(columnIndex36));
                    String promotionTypeValue = cursor.isNull(columnIndex37) ? null : cursor.getString(columnIndex37);
                    daoImpl.promotionConverter.getClass();
                    // The stored type text is turned into a PromotionType by the shared static
                    // converter; a NULL column passes null to fromString.
                    PromotionType promotionType = PromotionTypeConverter.fromString(promotionTypeValue);
                    String promotionName = cursor.isNull(columnIndex38) ? null : cursor.getString(columnIndex38);
                    String promotionPercent = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                    PromotionCriteria promotionCriteria;
                    // Criteria are null only when the receipt total and both date bounds are NULL.
                    // A receipt total alone gives criteria with a null date range.
                    if (cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                        promotionCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(columnIndex40) ? null : cursor.getString(columnIndex40);
                        DateRange dateRange;
                        // This nested date-range test covers just the two bounds, so criteria can
                        // carry a receipt total with no range.
                        if (cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                            dateRange = null;
                        } else {
                            String lower = cursor.isNull(columnIndex41) ? null : cursor.getString(columnIndex41);
                            String upper = cursor.isNull(columnIndex42) ? null : cursor.getString(columnIndex42);
                            dateRange = new DateRange(lower, upper);
                        }
                        promotionCriteria = new PromotionCriteria(dateRange, receiptTotalPrice);
                    }
                    discountPromotion = new Promotion(promotionId, promotionType, promotionName, promotionPercent, promotionCriteria);
                }

                // The cash-back block repeats the discount logic exactly, using columns 43 to 49
                // instead of 36 to 42.
                Promotion cashBackPromotion;
                if (cursor.isNull(columnIndex43) && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45)
                        && cursor.isNull(columnIndex46) && cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48)
                        && cursor.isNull(columnIndex49)) {
                    cashBackPromotion = null;
                } else {
                    Integer promotionId = cursor.isNull(columnIndex43) ? null : Integer.valueOf(cursor.getInt(columnIndex43));
                    String promotionTypeValue = cursor.isNull(columnIndex44) ? null : cursor.getString(columnIndex44);
                    daoImpl.promotionConverter.getClass();
                    PromotionType promotionType = PromotionTypeConverter.fromString(promotionTypeValue);
                    String promotionName = cursor.isNull(columnIndex45) ? null : cursor.getString(columnIndex45);
                    String promotionPercent = cursor.isNull(columnIndex46) ? null : cursor.getString(columnIndex46);
                    PromotionCriteria promotionCriteria;
                    if (cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)) {
                        promotionCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(columnIndex47) ? null : cursor.getString(columnIndex47);
                        DateRange dateRange;
                        if (cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)) {
                            dateRange = null;
                        } else {
                            String lower = cursor.isNull(columnIndex48) ? null : cursor.getString(columnIndex48);
                            String upper = cursor.isNull(columnIndex49) ? null : cursor.getString(columnIndex49);
                            dateRange = new DateRange(lower, upper);
                        }
                        promotionCriteria = new PromotionCriteria(dateRange, receiptTotalPrice);
                    }
                    cashBackPromotion = new Promotion(promotionId, promotionType, promotionName, promotionPercent, promotionCriteria);
                }
                // Either promotion may be null here while Promotions itself is not, for example
                // when only the discount columns are filled.
                promotions = new Promotions(isExists, discountPromotion, cashBackPromotion);
            }

            Permission permission;
            // Permission follows the same rule: it is null only when both allowed flags are NULL,
            // and otherwise each flag is kept as true, false or null.
            if (cursor.isNull(columnIndex50) && cursor.isNull(columnIndex51)) {
                permission = null;
            } else {
                Integer preOrderValue = cursor.isNull(columnIndex50) ? null : Integer.valueOf(cursor.getInt(columnIndex50));
                Boolean isPreOrderAllowed = preOrderValue == null ? null : Boolean.valueOf(preOrderValue.intValue() != 0);
                Integer deliveryValue = cursor.isNull(columnIndex51) ? null : Integer.valueOf(cursor.getInt(columnIndex51));
                Boolean isDeliveryAllowed = deliveryValue == null ? null : Boolean.valueOf(deliveryValue.intValue() != 0);
                permission = new Permission(isPreOrderAllowed, isDeliveryAllowed);
            }

            // The constructor takes the novelty flag immediately followed by its date range, then
            // the favourite and price-hidden flags, then the nested objects, and finally
            // amountPerView, the two bonus-per-view flags, the weight flag and the float read from
            // weight_unit.
            Offer offer = new Offer(id, string, str, str2, str3, str4, str5, str6, str7, str8, boolValueOf,
                    noveltyDateRange, boolValueOf2, boolValueOf3, offerVariant, promotions, permission, amountPerView,
                    boolValueOf4, boolValueOf5, boolValueOf6, f2);
            // The pre-order counter and its weight are not constructor arguments. They are read
            // without a null check and applied through setters after construction.
            offer.setPreOrderCounter(cursor.getInt(columnIndex19));
            offer.setWeight(cursor.getFloat(columnIndex20));
            // Offers are appended in cursor order, so the page keeps the query's sort order.
            arrayList.add(offer);
        }
        return arrayList;
    }

    /**
     * The query and tables go straight to Room's paging superclass. The DAO is kept only to reach
     * its converters while rows are converted.
     */
    public OfferPagingSource7(OfferDaoImpl offerDaoImpl, RoomSQLiteQuery sourceQuery, RoomDatabase roomDatabase, String... tables) {
        super(sourceQuery, roomDatabase, tables);
        this.converters = offerDaoImpl;
    }
}
