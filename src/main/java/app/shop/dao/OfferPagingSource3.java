/*
 * Turns each row of a paged offer query into an `Offer` object, for Room's
 * `LimitOffsetPagingSource`, which runs the query one page at a time and hands each page's cursor
 * to `convertRows`. Flat, prefixed columns are folded back into nested objects: a novelty date
 * range, a variant with its product category, a promotions block with discount and cash-back
 * promotions and their criteria, and a permission pair. Nullable integer flags become `Boolean`,
 * and type strings go through the promotion and variant converters reached via the DAO instance
 * held in `converters`. Two pre-order values are applied through setters after each `Offer` is
 * built.
 */
package app.shop.dao;

import app.model.promotion.DateRange;
import app.model.promotion.PromotionCriteria;
import category.ProductCategory;
import common.Permission;
import converters.OfferVariantTypeConverter;
import converters.PromotionTypeConverter;
import promotion.Promotion;
import promotion.Promotions;
import variety.OfferVariant;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.offer.Offer;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * A paging source whose query, database and observed tables are fixed at construction; the base
 * class does the paging, and this class only maps one page of cursor rows to offers.
 */
public final class OfferPagingSource3 extends LimitOffsetPagingSource<Offer> {
    /**
     * DAO instance whose `variantConverter` and `promotionConverter` fields are dereferenced
     * before each type conversion, so it must be non-null whenever a row has a variant or
     * promotion.
     */
    public final OfferDaoImpl converters;

    /**
     * Called once per loaded page with a cursor positioned before its first row; reads every row
     * and returns offers in cursor order, so the page keeps the query's sort order.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Column positions are resolved by name once per page, not per row, so the row loop below
        // only does indexed reads; the two pre-order columns are the only indices that are not
        // final.
        int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndex(cursor, "pre_order_counter");
        int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndex(cursor, "pre_order_counter_weight");
        // Top-level offer columns; their names must match the aliases in the query, since a lookup
        // by name is the only link between the SQL and these reads.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "about");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "image_url");
        final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndex(cursor, "thumb_image_url");
        final int _cursorIndexOfOutcome = CursorUtil.getColumnIndex(cursor, "outcome");
        final int _cursorIndexOfIngredients = CursorUtil.getColumnIndex(cursor, "ingredients");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        final int _cursorIndexOfPublicationStartDate = CursorUtil.getColumnIndex(cursor, "pub_start_date");
        final int _cursorIndexOfPublicationFinalDate = CursorUtil.getColumnIndex(cursor, "pub_final_date");
        final int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndex(cursor, "is_novelty");
        final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndex(cursor, "is_favourite");
        final int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndex(cursor, "is_price_hidden");
        final int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndex(cursor, "amount_per_view");
        final int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndex(cursor, "is_bonuses_per_view_available");
        final int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndex(cursor, "is_bonuses_per_view_collected");
        final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndex(cursor, "is_weight");
        final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndex(cursor, "weight_unit");
        // Prefixed columns from here on belong to embedded objects: `novelty_date_range_*` to the
        // novelty range and `variant_*` to the variant and its nested product category.
        final int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndex(cursor, "novelty_date_range_lower");
        final int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndex(cursor, "novelty_date_range_upper");
        final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(cursor, "variant_id");
        final int _cursorIndexOfVariantType = CursorUtil.getColumnIndex(cursor, "variant_type");
        final int _cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndex(cursor, "variant_discount_price");
        final int _cursorIndexOfVariantProductName = CursorUtil.getColumnIndex(cursor, "variant_product_name");
        final int _cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndex(cursor, "variant_product_price");
        final int _cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndex(cursor, "variant_product_img_url");
        final int _cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndex(cursor, "variant_trade_item_price_in_money");
        final int _cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndex(cursor, "variant_trade_item_price_in_bonuses");
        final int _cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndex(cursor, "variant_trade_item_cash_back_percentage");
        final int _cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndex(cursor, "variant_product_category_id");
        final int _cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndex(cursor, "variant_product_category_parent_id");
        final int _cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndex(cursor, "variant_product_category_name");
        // Promotion columns are grouped by prefix, discount first and then cash back, each with
        // its own criteria and date-range columns, so the two promotions can be rebuilt
        // independently.
        final int _cursorIndexOfPromotionsIsExists = CursorUtil.getColumnIndex(cursor, "promotions_is_exists");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionId = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_id");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionType = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_type");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionName = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_name");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionPercent = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_percent");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionId = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_id");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionType = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_type");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionName = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_name");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionPercent = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_percent");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // The two permission flags form the last embedded group and are read into a `Permission`
        // object near the end of the loop.
        final int _cursorIndexOfIsPreOrderAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_pre_order_allowed");
        final int _cursorIndexOfIsDeliveryAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_delivery_allowed");
        // Pre-sized to the page's row count, since exactly one offer is added per row.
        final ArrayList<Offer> _result = new ArrayList<Offer>(cursor.getCount());
        // `moveToNext` returns false after the last row, so an empty page yields an empty list
        // rather than null.
        while (cursor.moveToNext()) {
            final int _tmpId;
            // The offer id is read as a primitive int with no null check, unlike every other
            // top-level column.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Nullable text columns follow one pattern: check `isNull` first so a SQL NULL becomes
            // a Java null rather than whatever the cursor would return for a null cell.
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAbout;
            if (cursor.isNull(_cursorIndexOfAbout)) {
                _tmpAbout = null;
            } else {
                _tmpAbout = cursor.getString(_cursorIndexOfAbout);
            }
            final String _tmpImageUrl;
            if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
            } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpThumbImageUrl;
            if (cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                _tmpThumbImageUrl = null;
            } else {
                _tmpThumbImageUrl = cursor.getString(_cursorIndexOfThumbImageUrl);
            }
            final String _tmpOutcome;
            if (cursor.isNull(_cursorIndexOfOutcome)) {
                _tmpOutcome = null;
            } else {
                _tmpOutcome = cursor.getString(_cursorIndexOfOutcome);
            }
            final String _tmpIngredients;
            if (cursor.isNull(_cursorIndexOfIngredients)) {
                _tmpIngredients = null;
            } else {
                _tmpIngredients = cursor.getString(_cursorIndexOfIngredients);
            }
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            // Publication dates stay as raw strings; no parsing or validation happens here, so the
            // stored format passes straight through to the `Offer`.
            final String _tmpPublicationStartDate;
            if (cursor.isNull(_cursorIndexOfPublicationStartDate)) {
                _tmpPublicationStartDate = null;
            } else {
                _tmpPublicationStartDate = cursor.getString(_cursorIndexOfPublicationStartDate);
            }
            final String _tmpPublicationFinalDate;
            if (cursor.isNull(_cursorIndexOfPublicationFinalDate)) {
                _tmpPublicationFinalDate = null;
            } else {
                _tmpPublicationFinalDate = cursor.getString(_cursorIndexOfPublicationFinalDate);
            }
            // SQLite has no boolean type, so flags are read as integers and mapped in two steps:
            // NULL gives a null `Boolean`, 0 gives false, and any other value, such as 1 or 2,
            // gives true.
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            if (_tmp == null) {
                _tmpIsNovelty = null;
            } else {
                _tmpIsNovelty = _tmp != 0;
            }
            final Boolean _tmpIsFavourite;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            if (_tmp_1 == null) {
                _tmpIsFavourite = null;
            } else {
                _tmpIsFavourite = _tmp_1 != 0;
            }
            final Boolean _tmpIsPriceHidden;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            if (_tmp_2 == null) {
                _tmpIsPriceHidden = null;
            } else {
                _tmpIsPriceHidden = _tmp_2 != 0;
            }
            // Stored and passed on as text, not as a number.
            final String _tmpAmountPerView;
            if (cursor.isNull(_cursorIndexOfAmountPerView)) {
                _tmpAmountPerView = null;
            } else {
                _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            }
            final Boolean _tmpIsBonusesPerViewAvailable;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            if (_tmp_3 == null) {
                _tmpIsBonusesPerViewAvailable = null;
            } else {
                _tmpIsBonusesPerViewAvailable = _tmp_3 != 0;
            }
            final Boolean _tmpIsBonusesPerViewCollected;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            if (_tmp_4 == null) {
                _tmpIsBonusesPerViewCollected = null;
            } else {
                _tmpIsBonusesPerViewCollected = _tmp_4 != 0;
            }
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            if (_tmp_5 == null) {
                _tmpIsWeight = null;
            } else {
                _tmpIsWeight = _tmp_5 != 0;
            }
            // Read as a nullable `Float`, so a missing weight unit stays null instead of becoming
            // 0.0.
            final Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            // An embedded object is left null only when all of its columns are null.
            final DateRange _tmpNoveltyDatesRange;
            // With only `novelty_date_range_upper` set, say to "2024-01-31", the range is still
            // created, with a null lower bound; only when both bounds are NULL is the range itself
            // null.
            if (!(cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper))) {
                final String _tmpLower;
                if (cursor.isNull(_cursorIndexOfNoveltyDateRangeLower)) {
                    _tmpLower = null;
                } else {
                    _tmpLower = cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
                }
                final String _tmpUpper;
                if (cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
                    _tmpUpper = null;
                } else {
                    _tmpUpper = cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
                }
                _tmpNoveltyDatesRange = new DateRange(_tmpLower,_tmpUpper);
            } else {
                _tmpNoveltyDatesRange = null;
            }
            final OfferVariant _tmpVariant;
            // The variant test spans all twelve `variant_*` columns, including the three category
            // columns. A row with only `variant_product_category_name` set therefore still yields
            // a non-null variant whose other fields are null.
            if (!(cursor.isNull(_cursorIndexOfVariantId) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                final Integer _tmpId_1;
                if (cursor.isNull(_cursorIndexOfVariantId)) {
                    _tmpId_1 = null;
                } else {
                    // The variant id is boxed, so a NULL id can coexist with other non-null
                    // variant columns.
                    _tmpId_1 = cursor.getInt(_cursorIndexOfVariantId);
                }
                final OfferVariantType _tmpType;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfVariantType)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfVariantType);
                }
                // Dereferencing the converter field makes a null `variantConverter` fail here,
                // before the static conversion below runs.
                converters.variantConverter.getClass();
                // The conversion is static and receives null when the type column is NULL; the
                // null case is handled inside `OfferVariantTypeConverter.fromString`.
                _tmpType = OfferVariantTypeConverter.fromString(_tmp_6);
                final String _tmpDiscountPrice;
                if (cursor.isNull(_cursorIndexOfVariantDiscountPrice)) {
                    _tmpDiscountPrice = null;
                } else {
                    _tmpDiscountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                }
                final String _tmpProductName;
                if (cursor.isNull(_cursorIndexOfVariantProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = cursor.getString(_cursorIndexOfVariantProductName);
                }
                final String _tmpProductPrice;
                if (cursor.isNull(_cursorIndexOfVariantProductPrice)) {
                    _tmpProductPrice = null;
                } else {
                    _tmpProductPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
                }
                final String _tmpImgUrl;
                if (cursor.isNull(_cursorIndexOfVariantProductImgUrl)) {
                    _tmpImgUrl = null;
                } else {
                    _tmpImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                }
                // Money prices are kept as strings, while the bonus price below is read as a
                // `Long` and the cash-back percentage as an `Integer`.
                final String _tmpPriceInMoney;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney)) {
                    _tmpPriceInMoney = null;
                } else {
                    _tmpPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                }
                final Long _tmpPriceInBonuses;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                    _tmpPriceInBonuses = null;
                } else {
                    _tmpPriceInBonuses = cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
                }
                final Integer _tmpCashBackPercentage;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                    _tmpCashBackPercentage = null;
                } else {
                    _tmpCashBackPercentage = cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
                }
                final ProductCategory _tmpCategory;
                // The category is nested inside the variant and is built only if at least one of
                // its id, parent id or name columns is non-null; otherwise the variant carries a
                // null category.
                if (!(cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                    final Integer _tmpId_2;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryId)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = cursor.getInt(_cursorIndexOfVariantProductCategoryId);
                    }
                    final Integer _tmpParentId;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = cursor.getInt(_cursorIndexOfVariantProductCategoryParentId);
                    }
                    final String _tmpName_1;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                        _tmpName_1 = null;
                    } else {
                        _tmpName_1 = cursor.getString(_cursorIndexOfVariantProductCategoryName);
                    }
                    // The constructor order is id, parent id, name, matching the read order above.
                    _tmpCategory = new ProductCategory(_tmpId_2,_tmpParentId,_tmpName_1);
                } else {
                    _tmpCategory = null;
                }
                // Argument order differs from read order: the category goes in after the image URL
                // and before the money price, so any change to the `OfferVariant` constructor must
                // keep this mapping.
                _tmpVariant = new OfferVariant(_tmpId_1,_tmpType,_tmpDiscountPrice,_tmpProductName,_tmpProductPrice,_tmpImgUrl,_tmpCategory,_tmpPriceInMoney,_tmpPriceInBonuses,_tmpCashBackPercentage);
            } else {
                _tmpVariant = null;
            }
            final Promotions _tmpPromotions;
            // The promotions test includes `promotions_is_exists` as well as all fourteen discount
            // and cash-back columns. A row where only that flag is set, say to 0, yields a
            // `Promotions` with `false` and two null promotions rather than a null block.
            if (!(cursor.isNull(_cursorIndexOfPromotionsIsExists) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionId) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionType) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionName) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionId) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionType) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionName) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper))) {
                // The existence flag is converted with the same NULL, 0, non-zero rule as the
                // top-level flags.
                final Boolean _tmpIsPromotionExists;
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfPromotionsIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfPromotionsIsExists);
                }
                if (_tmp_7 == null) {
                    _tmpIsPromotionExists = null;
                } else {
                    _tmpIsPromotionExists = _tmp_7 != 0;
                }
                final Promotion _tmpDiscount;
                // The discount promotion is built when any of its seven columns, including its
                // criteria and date-range columns, is non-null. So a row with only a discount
                // criteria price still gets a `Promotion` with null id, name and percent.
                if (!(cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionId) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionType) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionName) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpDiscountPromotionId;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionId)) {
                        _tmpDiscountPromotionId = null;
                    } else {
                        _tmpDiscountPromotionId = cursor.getInt(_cursorIndexOfDiscountPromotionDiscountPromotionId);
                    }
                    final PromotionType _tmpDiscountPromotionType;
                    final String _tmp_8;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionType)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = cursor.getString(_cursorIndexOfDiscountPromotionDiscountPromotionType);
                    }
                    // As with the variant type, the converter field is dereferenced first and the
                    // static `fromString` receives the raw string, possibly null.
                    converters.promotionConverter.getClass();
                    _tmpDiscountPromotionType = PromotionTypeConverter.fromString(_tmp_8);
                    final String _tmpDiscountPromotionName;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionName)) {
                        _tmpDiscountPromotionName = null;
                    } else {
                        _tmpDiscountPromotionName = cursor.getString(_cursorIndexOfDiscountPromotionDiscountPromotionName);
                    }
                    // The percent is kept as a string, not parsed to a number.
                    final String _tmpDiscountPromotionPercent;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionPercent)) {
                        _tmpDiscountPromotionPercent = null;
                    } else {
                        _tmpDiscountPromotionPercent = cursor.getString(_cursorIndexOfDiscountPromotionDiscountPromotionPercent);
                    }
                    final PromotionCriteria _tmpDiscountPromotionCriteria;
                    // Criteria are nested one level deeper than the promotion. They are created
                    // when the receipt total price or either date bound is present, and are null
                    // otherwise.
                    if (!(cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice;
                        if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaReceiptTotalPrice)) {
                            _tmpReceiptTotalPrice = null;
                        } else {
                            _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaReceiptTotalPrice);
                        }
                        final DateRange _tmpDatesRange;
                        // Third level of nesting: the criteria's date range follows the same
                        // both-NULL-means-null rule as the novelty range.
                        if (!(cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpLower_1;
                            if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower)) {
                                _tmpLower_1 = null;
                            } else {
                                _tmpLower_1 = cursor.getString(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeLower);
                            }
                            final String _tmpUpper_1;
                            if (cursor.isNull(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper)) {
                                _tmpUpper_1 = null;
                            } else {
                                _tmpUpper_1 = cursor.getString(_cursorIndexOfDiscountPromotionDiscountPromotionCriteriaDatesRangeUpper);
                            }
                            _tmpDatesRange = new DateRange(_tmpLower_1,_tmpUpper_1);
                        } else {
                            _tmpDatesRange = null;
                        }
                        // `PromotionCriteria` takes the date range first and the receipt total
                        // price second, the reverse of the read order above.
                        _tmpDiscountPromotionCriteria = new PromotionCriteria(_tmpDatesRange,_tmpReceiptTotalPrice);
                    } else {
                        _tmpDiscountPromotionCriteria = null;
                    }
                    // `Promotion` arguments are id, type, name, percent and criteria, in that
                    // order.
                    _tmpDiscount = new Promotion(_tmpDiscountPromotionId,_tmpDiscountPromotionType,_tmpDiscountPromotionName,_tmpDiscountPromotionPercent,_tmpDiscountPromotionCriteria);
                } else {
                    _tmpDiscount = null;
                }
                final Promotion _tmpCashBack;
                // The cash-back promotion mirrors the discount block column for column, using the
                // `promotions_cash_back_*` indices and its own temporaries, so edits to one block
                // usually need the same edit in the other.
                if (!(cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionId) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionType) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionName) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpCashBackPromotionId;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionId)) {
                        _tmpCashBackPromotionId = null;
                    } else {
                        _tmpCashBackPromotionId = cursor.getInt(_cursorIndexOfCashBackPromotionCashBackPromotionId);
                    }
                    final PromotionType _tmpCashBackPromotionType;
                    final String _tmp_9;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionType)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = cursor.getString(_cursorIndexOfCashBackPromotionCashBackPromotionType);
                    }
                    converters.promotionConverter.getClass();
                    // The cash-back type uses the same `PromotionTypeConverter` as the discount
                    // type.
                    _tmpCashBackPromotionType = PromotionTypeConverter.fromString(_tmp_9);
                    final String _tmpCashBackPromotionName;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionName)) {
                        _tmpCashBackPromotionName = null;
                    } else {
                        _tmpCashBackPromotionName = cursor.getString(_cursorIndexOfCashBackPromotionCashBackPromotionName);
                    }
                    final String _tmpCashBackPromotionPercent;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionPercent)) {
                        _tmpCashBackPromotionPercent = null;
                    } else {
                        _tmpCashBackPromotionPercent = cursor.getString(_cursorIndexOfCashBackPromotionCashBackPromotionPercent);
                    }
                    final PromotionCriteria _tmpCashBackPromotionCriteria;
                    if (!(cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice_1;
                        if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaReceiptTotalPrice)) {
                            _tmpReceiptTotalPrice_1 = null;
                        } else {
                            _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaReceiptTotalPrice);
                        }
                        final DateRange _tmpDatesRange_1;
                        if (!(cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpLower_2;
                            if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower)) {
                                _tmpLower_2 = null;
                            } else {
                                _tmpLower_2 = cursor.getString(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeLower);
                            }
                            final String _tmpUpper_2;
                            if (cursor.isNull(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper)) {
                                _tmpUpper_2 = null;
                            } else {
                                _tmpUpper_2 = cursor.getString(_cursorIndexOfCashBackPromotionCashBackPromotionCriteriaDatesRangeUpper);
                            }
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2,_tmpUpper_2);
                        } else {
                            _tmpDatesRange_1 = null;
                        }
                        // Same reversed argument order as the discount criteria: date range, then
                        // receipt total price.
                        _tmpCashBackPromotionCriteria = new PromotionCriteria(_tmpDatesRange_1,_tmpReceiptTotalPrice_1);
                    } else {
                        _tmpCashBackPromotionCriteria = null;
                    }
                    _tmpCashBack = new Promotion(_tmpCashBackPromotionId,_tmpCashBackPromotionType,_tmpCashBackPromotionName,_tmpCashBackPromotionPercent,_tmpCashBackPromotionCriteria);
                } else {
                    _tmpCashBack = null;
                }
                // Either promotion may be null here, independently of the existence flag; nothing
                // cross-checks the flag against the promotions.
                _tmpPromotions = new Promotions(_tmpIsPromotionExists,_tmpDiscount,_tmpCashBack);
            } else {
                _tmpPromotions = null;
            }
            final Permission _tmpPermission;
            // Permission is created when at least one of the pre-order and delivery flags is
            // non-null; each flag keeps its own null, false or true value.
            if (!(cursor.isNull(_cursorIndexOfIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfIsDeliveryAllowed))) {
                final Boolean _tmpIsPreOrderAllowed;
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfIsPreOrderAllowed);
                }
                if (_tmp_10 == null) {
                    _tmpIsPreOrderAllowed = null;
                } else {
                    _tmpIsPreOrderAllowed = _tmp_10 != 0;
                }
                final Boolean _tmpIsDeliveryAllowed;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfIsDeliveryAllowed);
                }
                if (_tmp_11 == null) {
                    _tmpIsDeliveryAllowed = null;
                } else {
                    _tmpIsDeliveryAllowed = _tmp_11 != 0;
                }
                _tmpPermission = new Permission(_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed);
            } else {
                _tmpPermission = null;
            }
            // Constructor order does not follow read order: the novelty range follows `isNovelty`,
            // and variant, promotions and permission sit between `isPriceHidden` and
            // `amountPerView`. Reordering `Offer`'s parameters requires changing this call.
            final Offer _item = new Offer(_tmpId,_tmpName,_tmpAbout,_tmpImageUrl,_tmpThumbImageUrl,_tmpOutcome,_tmpIngredients,_tmpDescription,_tmpPublicationStartDate,_tmpPublicationFinalDate,_tmpIsNovelty,_tmpNoveltyDatesRange,_tmpIsFavourite,_tmpIsPriceHidden,_tmpVariant,_tmpPromotions,_tmpPermission,_tmpAmountPerView,_tmpIsBonusesPerViewAvailable,_tmpIsBonusesPerViewCollected,_tmpIsWeight,_tmpWeightUnit);
            // The pre-order counter and its weight are not constructor arguments; they are set on
            // the built offer and read without an `isNull` check, so a NULL cell gives whatever
            // primitive value the cursor returns for it.
            _item.setPreOrderCounter(cursor.getInt(_cursorIndexOfPreOrderCounter));
            _item.setWeight(cursor.getFloat(_cursorIndexOfPreOrderCounterWeight));
            // Appended in cursor order, so list position matches row position within the page.
            _result.add(_item);
        }
        // Returns the list to the paging base class, which combines it with its own page keys.
        return _result;
    }

    /**
     * `converters` is stored for the type conversions; the query, database and table names go to
     * the base class, which runs the paged query and watches those tables for changes.
     */
    public OfferPagingSource3(OfferDaoImpl converters, RoomSQLiteQuery sourceQuery,
                              RoomDatabase db, String... tables) {
        // The base class must be initialised before the converter field is set; `convertRows` is
        // only called once loading starts, after construction has finished.
        super(sourceQuery, db, tables);
        // Assigned after `super`, which Java requires to come first in a constructor.
        this.converters = converters;
    }
}
