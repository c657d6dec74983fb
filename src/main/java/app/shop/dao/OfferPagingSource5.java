/*
 * Turns each page of offer rows loaded through Room's limit/offset paging into Offer objects.
 * LimitOffsetPagingSource runs the query for a page and hands its cursor to convertRows.
 * convertRows looks up every column index once, then builds one Offer per row. Flat columns with
 * prefixes such as variant_, promotions_ and permission_ are folded back into nested objects, and
 * each nested object is left null when every one of its columns is null. Stored integers become
 * Boolean values, and type names are mapped through the converters reached via the OfferDaoImpl
 * given at construction.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import category.ProductCategory;
import app.model.promotion.DateRange;
import app.model.promotion.PromotionCriteria;
import app.offer.Offer;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;

/**
 * Paging source for Offer rows. LimitOffsetPagingSource does the paging and calls convertRows with
 * each page's cursor, so this class only maps rows to objects.
 */
public final class OfferPagingSource5 extends LimitOffsetPagingSource<Offer> {
    /**
     * DAO whose converter fields are dereferenced while mapping variant and promotion types. It is
     * set once in the constructor and shared by every page this source loads.
     */
    public final OfferDaoImpl converters;

    /**
     * Maps every row of the page cursor to an Offer, in cursor order, and returns an empty list
     * when the cursor has no rows. Each value is read through an index looked up by name, so the
     * column order in the query does not matter.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indices are looked up once per page rather than once per row. The loop reads each column
        // only through these fifty-one indices, so renaming a column in the query means changing
        // the matching name here.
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
        // Capacity equals the page's row count, since exactly one Offer is added per row.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // On a fresh cursor, moveToNext moves to the first row before any read. It returns false
        // past the last row, which ends the loop.
        while (cursor.moveToNext()) {
            // The id is read as a primitive int with no null check, unlike the nullable fields
            // that follow.
            int i = cursor.getInt(columnIndex);
            // Holds the delivery flag for the permission block further down. It starts at null on
            // every row and is set only when permission_is_delivery_allowed is not NULL.
            Boolean bool = null;
            String stringValue = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
            String str = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            String str2 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
            String str3 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
            String str4 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
            String str5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
            String str6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
            String str7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            String str8 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            // Flags are stored as integers. NULL maps to null, 0 to false and any other value to
            // true, so is_novelty 2 yields TRUE. The same three-way rule is applied to each flag
            // below.
            Integer isNoveltyIntegerValue;
            if (cursor.isNull(columnIndex11)) {
                isNoveltyIntegerValue = null;
            } else {
                isNoveltyIntegerValue = cursor.getInt(columnIndex11);
            }
            // Starts false on each row and is raised only when the delivery column holds a
            // non-zero value.
            boolean isDeliveryAllowed = false;
            Boolean isNoveltyBooleanValue;
            if (isNoveltyIntegerValue == null) {
                isNoveltyBooleanValue = null;
            } else {
                isNoveltyBooleanValue = isNoveltyIntegerValue.intValue() != 0;
            }
            Integer isFavouriteIntegerValue;
            if (cursor.isNull(columnIndex12)) {
                isFavouriteIntegerValue = null;
            } else {
                isFavouriteIntegerValue = cursor.getInt(columnIndex12);
            }
            Boolean isFavouriteBooleanValue = isFavouriteIntegerValue == null ? null : Boolean.valueOf(isFavouriteIntegerValue.intValue() != 0);
            Integer isPriceHiddenIntegerValue;
            if (cursor.isNull(columnIndex13)) {
                isPriceHiddenIntegerValue = null;
            } else {
                isPriceHiddenIntegerValue = cursor.getInt(columnIndex13);
            }
            Boolean isPriceHiddenBooleanValue = isPriceHiddenIntegerValue == null ? null : Boolean.valueOf(isPriceHiddenIntegerValue.intValue() != 0);
            // amount_per_view is kept as text and is not parsed into a number.
            String amountPerView;
            if (cursor.isNull(columnIndex14)) {
                amountPerView = null;
            } else {
                amountPerView = cursor.getString(columnIndex14);
            }
            Integer isBonusesPerViewAvailableIntegerValue;
            if (cursor.isNull(columnIndex15)) {
                isBonusesPerViewAvailableIntegerValue = null;
            } else {
                isBonusesPerViewAvailableIntegerValue = cursor.getInt(columnIndex15);
            }
            Boolean isBonusesPerViewAvailableBooleanValue = isBonusesPerViewAvailableIntegerValue == null ? null : Boolean.valueOf(isBonusesPerViewAvailableIntegerValue.intValue() != 0);
            Integer isBonusesPerViewCollectedIntegerValue;
            if (cursor.isNull(columnIndex16)) {
                isBonusesPerViewCollectedIntegerValue = null;
            } else {
                isBonusesPerViewCollectedIntegerValue = cursor.getInt(columnIndex16);
            }
            Boolean isBonusesPerViewCollectedBooleanValue = isBonusesPerViewCollectedIntegerValue == null ? null : Boolean.valueOf(isBonusesPerViewCollectedIntegerValue.intValue() != 0);
            Integer isWeightIntegerValue;
            if (cursor.isNull(columnIndex17)) {
                isWeightIntegerValue = null;
            } else {
                isWeightIntegerValue = cursor.getInt(columnIndex17);
            }
            Boolean isWeightBooleanValue = isWeightIntegerValue == null ? null : Boolean.valueOf(isWeightIntegerValue.intValue() != 0);
            // weight_unit is read as a float and stays null when the column is NULL.
            Float weightUnitFloat;
            if (cursor.isNull(columnIndex18)) {
                weightUnitFloat = null;
            } else {
                weightUnitFloat = cursor.getFloat(columnIndex18);
            }
            // An embedded object stays null when all of its columns are null.
            DateRange noveltyDateRange;
            // If only one bound is present, a DateRange is still built with the other bound null.
            // For example, a lower value with a NULL upper gives DateRange(lower, null).
            if (cursor.isNull(columnIndex21) && cursor.isNull(columnIndex22)) {
                noveltyDateRange = null;
            } else {
                String lower;
                if (cursor.isNull(columnIndex21)) {
                    lower = null;
                } else {
                    lower = cursor.getString(columnIndex21);
                }
                String upper;
                if (cursor.isNull(columnIndex22)) {
                    upper = null;
                } else {
                    upper = cursor.getString(columnIndex22);
                }
                noveltyDateRange = new DateRange(lower, upper);
            }
            OfferVariant offerVariant;
            // All twelve variant_ columns, including the three category ones, must be NULL for the
            // variant to be null. A single non-null category column is enough to build a variant
            // whose own fields are all null.
            if (cursor.isNull(columnIndex23) && cursor.isNull(columnIndex24) && cursor.isNull(columnIndex25) && cursor.isNull(columnIndex26) && cursor.isNull(columnIndex27) && cursor.isNull(columnIndex28) && cursor.isNull(columnIndex29) && cursor.isNull(columnIndex30) && cursor.isNull(columnIndex31) && cursor.isNull(columnIndex32) && cursor.isNull(columnIndex33) && cursor.isNull(columnIndex34)) {
                offerVariant = null;
            } else {
                Integer integerValue = cursor.isNull(columnIndex23) ? null : Integer.valueOf(cursor.getInt(columnIndex23));
                String typeName;
                if (cursor.isNull(columnIndex24)) {
                    typeName = null;
                } else {
                    typeName = cursor.getString(columnIndex24);
                }
                // Calling getClass on the converter field throws NullPointerException if that
                // field is null. The mapping itself goes through the static fromString, which
                // receives null when variant_type is NULL.
                this.converters.variantConverter.getClass();
                OfferVariantType type = OfferVariantTypeConverter.fromString(typeName);
                String discountPrice = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                String productName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                String productPrice = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                String productImgUrl = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                String priceInMoney = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                // The bonus price is read as a Long, while the cash-back percentage is read as an
                // Integer.
                Long priceInBonuses = cursor.isNull(columnIndex30) ? null : Long.valueOf(cursor.getLong(columnIndex30));
                Integer cashBackPercentage = cursor.isNull(columnIndex31) ? null : Integer.valueOf(cursor.getInt(columnIndex31));
                ProductCategory productCategory;
                // The category is null only when its id, parent id and name columns are all NULL.
                // Otherwise it is built with whichever of the three are present.
                if (cursor.isNull(columnIndex32) && cursor.isNull(columnIndex33) && cursor.isNull(columnIndex34)) {
                    productCategory = null;
                } else {
                    Integer categoryId = cursor.isNull(columnIndex32) ? null : Integer.valueOf(cursor.getInt(columnIndex32));
                    Integer parentId;
                    if (cursor.isNull(columnIndex33)) {
                        parentId = null;
                    } else {
                        parentId = cursor.getInt(columnIndex33);
                    }
                    String categoryName;
                    if (cursor.isNull(columnIndex34)) {
                        categoryName = null;
                    } else {
                        categoryName = cursor.getString(columnIndex34);
                    }
                    productCategory = new ProductCategory(categoryId, parentId, categoryName);
                }
                // The constructor takes the category before priceInMoney, so the argument order
                // here differs from the column order above.
                offerVariant = new OfferVariant(integerValue, type, discountPrice, productName, productPrice, productImgUrl, productCategory, priceInMoney, priceInBonuses, cashBackPercentage);
            }
            Promotions promotions;
            // Promotions is null only when all fifteen promotions_ columns are NULL. A row with
            // just promotions_is_exists set yields Promotions(isExists, null, null), because both
            // nested promotions are then null.
            if (cursor.isNull(columnIndex35) && cursor.isNull(columnIndex36) && cursor.isNull(columnIndex37) && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39) && cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42) && cursor.isNull(columnIndex43) && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45) && cursor.isNull(columnIndex46) && cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)) {
                promotions = null;
            } else {
                Integer isExistsIntegerValue;
                if (cursor.isNull(columnIndex35)) {
                    isExistsIntegerValue = null;
                } else {
                    isExistsIntegerValue = cursor.getInt(columnIndex35);
                }
                Boolean isExists;
                if (isExistsIntegerValue == null) {
                    isExists = null;
                } else {
                    isExists = isExistsIntegerValue.intValue() != 0;
                }
                Promotion discountPromotion;
                // The discount promotion uses the seven promotions_discount_promotion_ columns and
                // is null only when all of them are NULL.
                if (cursor.isNull(columnIndex36) && cursor.isNull(columnIndex37) && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39)
                        && cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                    discountPromotion = null;
                } else {
                    Integer promotionId = cursor.isNull(columnIndex36) ? null : Integer.valueOf(cursor.getInt(columnIndex36));
                    String typeName;
                    if (cursor.isNull(columnIndex37)) {
                        typeName = null;
                    } else {
                        typeName = cursor.getString(columnIndex37);
                    }
                    // Same null guard on the converter field as for the variant type. Both
                    // promotions go through this one promotion converter.
                    this.converters.promotionConverter.getClass();
                    PromotionType type = PromotionTypeConverter.fromString(typeName);
                    String promotionName = cursor.isNull(columnIndex38) ? null : cursor.getString(columnIndex38);
                    String percent = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                    PromotionCriteria criteria;
                    // Criteria are built when the receipt total or either date bound is present.
                    // With only the receipt total set, the criteria carry a null dates range.
                    if (cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                        criteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(columnIndex40) ? null : cursor.getString(columnIndex40);
                        DateRange datesRange;
                        if (cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                            datesRange = null;
                        } else {
                            String lower;
                            if (cursor.isNull(columnIndex41)) {
                                lower = null;
                            } else {
                                lower = cursor.getString(columnIndex41);
                            }
                            String upper;
                            if (cursor.isNull(columnIndex42)) {
                                upper = null;
                            } else {
                                upper = cursor.getString(columnIndex42);
                            }
                            datesRange = new DateRange(lower, upper);
                        }
                        // PromotionCriteria takes the dates range first and the receipt total
                        // second, the reverse of the column order.
                        criteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    discountPromotion = new Promotion(promotionId, type, promotionName, percent, criteria);
                }
                Promotion cashBackPromotion;
                // Same structure and null rules as the discount promotion, but read from the seven
                // promotions_cash_back_promotion_ columns.
                if (cursor.isNull(columnIndex43) && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45) && cursor.isNull(columnIndex46)
                        && cursor.isNull(columnIndex47) && (cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49))) {
                    cashBackPromotion = null;
                } else {
                    Integer promotionId = cursor.isNull(columnIndex43) ? null : Integer.valueOf(cursor.getInt(columnIndex43));
                    String typeName = cursor.isNull(columnIndex44) ? null : cursor.getString(columnIndex44);
                    this.converters.promotionConverter.getClass();
                    PromotionType type = PromotionTypeConverter.fromString(typeName);
                    String promotionName = cursor.isNull(columnIndex45) ? null : cursor.getString(columnIndex45);
                    String percent = cursor.isNull(columnIndex46) ? null : cursor.getString(columnIndex46);
                    PromotionCriteria criteria;
                    if (cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)) {
                        criteria = null;
                    } else {
                        String receiptTotalPrice = cursor.isNull(columnIndex47) ? null : cursor.getString(columnIndex47);
                        DateRange datesRange;
                        if (cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)) {
                            datesRange = null;
                        } else {
                            String lower = cursor.isNull(columnIndex48) ? null : cursor.getString(columnIndex48);
                            String upper;
                            if (cursor.isNull(columnIndex49)) {
                                upper = null;
                            } else {
                                upper = cursor.getString(columnIndex49);
                            }
                            datesRange = new DateRange(lower, upper);
                        }
                        criteria = new PromotionCriteria(datesRange, receiptTotalPrice);
                    }
                    cashBackPromotion = new Promotion(promotionId, type, promotionName, percent, criteria);
                }
                // isExists is passed through as read. It is not derived from whether either
                // promotion is present.
                promotions = new Promotions(isExists, discountPromotion, cashBackPromotion);
            }
            Permission permission;
            // Permission is null only when both permission columns are NULL. If only one is
            // present, the other flag is passed as null.
            if (cursor.isNull(columnIndex50) && cursor.isNull(columnIndex51)) {
                permission = null;
            } else {
                Integer preOrderAllowedIntegerValue;
                if (cursor.isNull(columnIndex50)) {
                    preOrderAllowedIntegerValue = null;
                } else {
                    preOrderAllowedIntegerValue = cursor.getInt(columnIndex50);
                }
                Boolean isPreOrderAllowed = preOrderAllowedIntegerValue == null ? null : Boolean.valueOf(preOrderAllowedIntegerValue.intValue() != 0);
                Integer deliveryAllowedIntegerValue;
                if (cursor.isNull(columnIndex51)) {
                    deliveryAllowedIntegerValue = null;
                } else {
                    deliveryAllowedIntegerValue = cursor.getInt(columnIndex51);
                }
                // Traced cases: a NULL delivery column leaves bool null. A value of 0 leaves
                // isDeliveryAllowed false, so bool becomes FALSE. A value of 1 sets
                // isDeliveryAllowed and bool to TRUE.
                if (deliveryAllowedIntegerValue != null) {
                    if (deliveryAllowedIntegerValue.intValue() != 0) {
                        isDeliveryAllowed = true;
                    }
                    bool = isDeliveryAllowed;
                }
                permission = new Permission(isPreOrderAllowed, bool);
            }
            // Constructor order differs from column order. noveltyDateRange follows the novelty
            // flag. amountPerView, the two bonus-per-view flags, the weight flag and the weight
            // unit come after the variant, promotions and permission.
            Offer offer = new Offer(i, stringValue, str, str2, str3, str4, str5, str6, str7, str8, isNoveltyBooleanValue, noveltyDateRange, isFavouriteBooleanValue, isPriceHiddenBooleanValue, offerVariant, promotions, permission, amountPerView, isBonusesPerViewAvailableBooleanValue, isBonusesPerViewCollectedBooleanValue,
                    isWeightBooleanValue, weightUnitFloat);
            // The pre-order counter and its weight are not constructor arguments. They are read
            // with getInt and getFloat without a null check and set on the finished Offer.
            offer.setPreOrderCounter(cursor.getInt(columnIndex19));
            offer.setWeight(cursor.getFloat(columnIndex20));
            arrayList.add(offer);
        }
        // The list goes back to LimitOffsetPagingSource, which builds the loaded page from it.
        return arrayList;
    }

    /**
     * Passes the query and tables to LimitOffsetPagingSource, which adds LIMIT and OFFSET for each
     * page and invalidates this source when any listed table changes. The DAO is kept for its
     * converters.
     */
    public OfferPagingSource5(OfferDaoImpl offerDaoImpl5, RoomSQLiteQuery sourceQuery, RoomDatabase roomDatabase, String... tables) {
        super(sourceQuery, roomDatabase, tables);
        this.converters = offerDaoImpl5;
    }
}
