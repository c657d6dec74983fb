/*
 * Turns pages of a Room query into Offer objects for the paging library: LimitOffsetPagingSource
 * runs the source query one LIMIT/OFFSET window at a time, watches the given tables for changes,
 * and hands each window's cursor to convertRows. convertRows looks up every column index once,
 * then walks the rows, reading flat columns straight into locals and rebuilding the embedded
 * DateRange, the OfferVariant with its ProductCategory, the Promotions with two Promotion,
 * PromotionCriteria and DateRange chains, and the Permission. A nested object is created only when
 * at least one of its columns is non-NULL; otherwise that field of the Offer stays null. Two
 * counter columns are applied through setters after the Offer is constructed.
 */
package app.shop.dao;

import converters.OfferVariantTypeConverter;
import converters.PromotionTypeConverter;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.offer.Offer;
import app.model.promotion.DateRange;
import common.Permission;
import category.ProductCategory;
import variety.OfferVariant;
import promotion.Promotion;
import promotion.Promotions;
import app.model.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Keeps no state between convertRows calls other than the constructor arguments, so each call
 * depends only on the cursor it is given and can run for any page in any order.
 */
public final class OfferPagingSource6 extends LimitOffsetPagingSource<Offer> {
    public final OfferDaoImpl converters;

    /**
     * The query, database and table names go straight to LimitOffsetPagingSource, which wraps
     * sourceQuery in the LIMIT/OFFSET window and watches the named tables. The list should name
     * the tables the query reads, or changes to them will not refresh the pages.
     */
    public OfferPagingSource6(OfferDaoImpl converters, RoomSQLiteQuery sourceQuery,
                               RoomDatabase db, String... tables) {
        super(sourceQuery, db, tables);
        this.converters = converters;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indexes are resolved once per page rather than once per row. getColumnIndexOrThrow
        // throws when a name is absent, so the source query must select every column listed here
        // under exactly these names, including the prefixed aliases of the embedded objects.
        // Adding a column to Offer means adding its lookup here and its read in the loop.
        int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int _cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int _cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        // The is_* columns hold integers that are turned into three-state Booleans further down,
        // so they are looked up like any other column.
        int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // The two novelty_date_range_* columns together make up one embedded DateRange rather than
        // two separate Offer fields.
        int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // The variant_ columns belong to the embedded OfferVariant; the last three,
        // variant_product_category_*, form its nested ProductCategory, one level deeper.
        int _cursorIndexOfVariantVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int _cursorIndexOfVariantVariantType = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int _cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int _cursorIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int _cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int _cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int _cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int _cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int _cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int _cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int _cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int _cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        // Fifteen promotions_* columns make up the embedded Promotions: is_exists, then seven for
        // the discount promotion and seven for the cash-back promotion. Each group of seven is id,
        // type, name, percent, then receipt total price and two date bounds for its criteria.
        int _cursorIndexOfIsExists = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int _cursorIndexOfDiscountPromotionIdPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int _cursorIndexOfDiscountPromotionTypePromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int _cursorIndexOfDiscountPromotionNamePromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int _cursorIndexOfDiscountPromotionPercentPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int _cursorIndexOfReceiptTotalPricePromotionCriteria = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int _cursorIndexOfDatesRangeLowerPromotionCriteria = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int _cursorIndexOfDatesRangeUpperPromotionCriteria = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        // These generic names (IdPromotion, TypePromotion, NamePromotion, PercentPromotion) and
        // the _1 criteria indexes point at the promotions_cash_back_* columns, not the discount
        // ones, which carry DiscountPromotion in their names or no suffix.
        int _cursorIndexOfIdPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int _cursorIndexOfTypePromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int _cursorIndexOfNamePromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int _cursorIndexOfPercentPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int _cursorIndexOfReceiptTotalPricePromotionCriteria_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int _cursorIndexOfDatesRangeLowerPromotionCriteria_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int _cursorIndexOfDatesRangeUpperPromotionCriteria_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // The two permission_* columns feed the embedded Permission.
        int _cursorIndexOfIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int _cursorIndexOfIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The capacity is this page's row count only, since the base class has already applied the
        // window. An empty page gives an empty list because the loop body never runs.
        ArrayList list = new ArrayList(cursor.getCount());
        // moveToNext returns false once the last row has been passed, which ends the loop; each
        // pass builds exactly one Offer and adds it to the list.
        while (cursor.moveToNext()) {
            // id is read without a NULL check, unlike the nullable text and flag columns, so the
            // query is expected to supply a value for it in every row.
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            // Each nullable text column follows this pattern: isNull is tested first so that SQL
            // NULL reaches the Offer as an explicit Java null.
            final String _tmpName;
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
            // Publication dates stay as raw strings; nothing is parsed here, so format handling
            // belongs to code that reads the Offer.
            final String _tmpPubStartDate;
            if (cursor.isNull(_cursorIndexOfPubStartDate)) {
                _tmpPubStartDate = null;
            } else {
                _tmpPubStartDate = cursor.getString(_cursorIndexOfPubStartDate);
            }
            final String _tmpPubFinalDate;
            if (cursor.isNull(_cursorIndexOfPubFinalDate)) {
                _tmpPubFinalDate = null;
            } else {
                _tmpPubFinalDate = cursor.getString(_cursorIndexOfPubFinalDate);
            }
            // Flags are stored as integers. The value goes first into a nullable Integer, then
            // becomes a three-state Boolean: NULL gives null, 0 gives false, and any other number
            // gives true, so 1 and 2 both read as true.
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            final Boolean _tmpIsNovelty;
            if (_tmp == null) {
                _tmpIsNovelty = null;
            } else {
                _tmpIsNovelty = _tmp != 0;
            }
            // Same integer-to-Boolean mapping for is_favourite; keeping null separate means an
            // unknown state is not reported as false.
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            final Boolean _tmpIsFavourite;
            if (_tmp_1 == null) {
                _tmpIsFavourite = null;
            } else {
                _tmpIsFavourite = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            final Boolean _tmpIsPriceHidden;
            if (_tmp_2 == null) {
                _tmpIsPriceHidden = null;
            } else {
                _tmpIsPriceHidden = _tmp_2 != 0;
            }
            // amount_per_view is read as text and passed to Offer as a String; changing its Java
            // type means changing both this read and the constructor argument.
            final String _tmpAmountPerView;
            if (cursor.isNull(_cursorIndexOfAmountPerView)) {
                _tmpAmountPerView = null;
            } else {
                _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            }
            // The two bonuses-per-view flags and is_weight use the same NULL, 0, non-zero to null,
            // false, true mapping as the flags above.
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            final Boolean _tmpIsBonusesPerViewAvailable;
            if (_tmp_3 == null) {
                _tmpIsBonusesPerViewAvailable = null;
            } else {
                _tmpIsBonusesPerViewAvailable = _tmp_3 != 0;
            }
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            final Boolean _tmpIsBonusesPerViewCollected;
            if (_tmp_4 == null) {
                _tmpIsBonusesPerViewCollected = null;
            } else {
                _tmpIsBonusesPerViewCollected = _tmp_4 != 0;
            }
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            final Boolean _tmpIsWeight;
            if (_tmp_5 == null) {
                _tmpIsWeight = null;
            } else {
                _tmpIsWeight = _tmp_5 != 0;
            }
            // weight_unit is a nullable Float, separate from the pre_order_counter_weight value
            // that setWeight applies after construction.
            final Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            // The novelty DateRange is built when at least one bound is non-NULL: a lower date
            // with a NULL upper gives DateRange(date, null), while both NULL leave the field null.
            // The test is written as !a || !b, which is equivalent to the !(a && b) form used for
            // the other embedded objects.
            final DateRange _tmpNoveltyDateRange;
            if (!cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) || !cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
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
                _tmpNoveltyDateRange = new DateRange(_tmpLower,_tmpUpper);
            }  else  {
                _tmpNoveltyDateRange = null;
            }
            // OfferVariant is created unless all twelve variant_* columns are NULL, the three
            // category columns included. So a row where only variant_product_category_name is set
            // still yields a variant whose own fields are all null and whose category holds just
            // that name.
            final OfferVariant _tmpVariant;
            if (!(cursor.isNull(_cursorIndexOfVariantVariantId) && cursor.isNull(_cursorIndexOfVariantVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                final Integer _tmpVariantId;
                if (cursor.isNull(_cursorIndexOfVariantVariantId)) {
                    _tmpVariantId = null;
                } else {
                    _tmpVariantId = cursor.getInt(_cursorIndexOfVariantVariantId);
                }
                // variant_type is read as text, possibly null, and handed to
                // OfferVariantTypeConverter to become an OfferVariantType; what the converter
                // returns for null or unknown text decides the variant's type.
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfVariantVariantType)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfVariantVariantType);
                }
                final OfferVariantType _tmpVariantType = OfferVariantTypeConverter.fromString(_tmp_6);
                // Prices are kept as strings here; only the bonus price is read as a Long and the
                // cash-back percentage as an Integer.
                final String _tmpVariantDiscountPrice;
                if (cursor.isNull(_cursorIndexOfVariantDiscountPrice)) {
                    _tmpVariantDiscountPrice = null;
                } else {
                    _tmpVariantDiscountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                }
                final String _tmpVariantProductName;
                if (cursor.isNull(_cursorIndexOfVariantProductName)) {
                    _tmpVariantProductName = null;
                } else {
                    _tmpVariantProductName = cursor.getString(_cursorIndexOfVariantProductName);
                }
                final String _tmpVariantProductPrice;
                if (cursor.isNull(_cursorIndexOfVariantProductPrice)) {
                    _tmpVariantProductPrice = null;
                } else {
                    _tmpVariantProductPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
                }
                final String _tmpVariantProductImgUrl;
                if (cursor.isNull(_cursorIndexOfVariantProductImgUrl)) {
                    _tmpVariantProductImgUrl = null;
                } else {
                    _tmpVariantProductImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                }
                final String _tmpVariantTradeItemPriceInMoney;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney)) {
                    _tmpVariantTradeItemPriceInMoney = null;
                } else {
                    _tmpVariantTradeItemPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                }
                // getLong is used because a bonus price may exceed the int range; a NULL still
                // becomes a null Long rather than zero.
                final Long _tmpVariantTradeItemPriceInBonuses;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                    _tmpVariantTradeItemPriceInBonuses = null;
                } else {
                    _tmpVariantTradeItemPriceInBonuses = cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
                }
                final Integer _tmpVariantTradeItemCashBackPercentage;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                    _tmpVariantTradeItemCashBackPercentage = null;
                } else {
                    _tmpVariantTradeItemCashBackPercentage = cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
                }
                // The nested ProductCategory has its own check over just its three columns, so a
                // variant whose category columns are all NULL gets a null category even when other
                // variant fields are set.
                final ProductCategory _tmpVariantProductCategory;
                if (!(cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                    final Integer _tmpId_1;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryId)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = cursor.getInt(_cursorIndexOfVariantProductCategoryId);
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
                    // Arguments are id, parent id, name, in the same order they were read.
                    _tmpVariantProductCategory = new ProductCategory(_tmpId_1,_tmpParentId,_tmpName_1);
                }  else  {
                    _tmpVariantProductCategory = null;
                }
                // Argument order differs from the read order: the category goes after the image
                // URL and before the three trade-item values. Keep this order in step with
                // OfferVariant's constructor, since several neighbouring arguments are Strings and
                // a swap would still compile.
                _tmpVariant = new OfferVariant(_tmpVariantId,_tmpVariantType,_tmpVariantDiscountPrice,_tmpVariantProductName,_tmpVariantProductPrice,_tmpVariantProductImgUrl,_tmpVariantProductCategory,_tmpVariantTradeItemPriceInMoney,_tmpVariantTradeItemPriceInBonuses,_tmpVariantTradeItemCashBackPercentage);
            }  else  {
                _tmpVariant = null;
            }
            // Promotions exists when any of its fifteen columns is non-NULL. Example: is_exists
            // NULL, all seven discount columns NULL and a cash-back id present gives
            // Promotions(null, null, cashBack).
            final Promotions _tmpPromotions;
            if (!(cursor.isNull(_cursorIndexOfIsExists) && cursor.isNull(_cursorIndexOfDiscountPromotionIdPromotion) && cursor.isNull(_cursorIndexOfDiscountPromotionTypePromotion) && cursor.isNull(_cursorIndexOfDiscountPromotionNamePromotion) && cursor.isNull(_cursorIndexOfDiscountPromotionPercentPromotion) && cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria) && cursor.isNull(_cursorIndexOfIdPromotion) && cursor.isNull(_cursorIndexOfTypePromotion) && cursor.isNull(_cursorIndexOfNamePromotion) && cursor.isNull(_cursorIndexOfPercentPromotion) && cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria_1))) {
                // promotions_is_exists gets the same integer-to-Boolean mapping as the offer
                // flags, so a NULL flag inside an existing Promotions stays null.
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsExists);
                }
                final Boolean _tmpIsExists;
                if (_tmp_7 == null) {
                    _tmpIsExists = null;
                } else {
                    _tmpIsExists = _tmp_7 != 0;
                }
                // The discount promotion is built when any of its seven columns, its four own ones
                // or its three criteria ones, is non-NULL; criteria values alone are enough to
                // create it.
                final Promotion _tmpDiscountPromotion;
                if (!(cursor.isNull(_cursorIndexOfDiscountPromotionIdPromotion) && cursor.isNull(_cursorIndexOfDiscountPromotionTypePromotion) && cursor.isNull(_cursorIndexOfDiscountPromotionNamePromotion) && cursor.isNull(_cursorIndexOfDiscountPromotionPercentPromotion) && cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria))) {
                    final Integer _tmpIdPromotion;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionIdPromotion)) {
                        _tmpIdPromotion = null;
                    } else {
                        _tmpIdPromotion = cursor.getInt(_cursorIndexOfDiscountPromotionIdPromotion);
                    }
                    final String _tmp_8;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionTypePromotion)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = cursor.getString(_cursorIndexOfDiscountPromotionTypePromotion);
                    }
                    // The type text goes through PromotionTypeConverter, just as the variant type
                    // went through its own converter above.
                    final PromotionType _tmpTypePromotion = PromotionTypeConverter.fromString(_tmp_8);
                    final String _tmpNamePromotion;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionNamePromotion)) {
                        _tmpNamePromotion = null;
                    } else {
                        _tmpNamePromotion = cursor.getString(_cursorIndexOfDiscountPromotionNamePromotion);
                    }
                    // The percent is kept as a string, like the prices.
                    final String _tmpPercentPromotion;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionPercentPromotion)) {
                        _tmpPercentPromotion = null;
                    } else {
                        _tmpPercentPromotion = cursor.getString(_cursorIndexOfDiscountPromotionPercentPromotion);
                    }
                    // Criteria are built when the receipt total price or either date bound is
                    // present; all three NULL leave the promotion with null criteria.
                    final PromotionCriteria _tmpCriteria;
                    if (!(cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria))) {
                        final String _tmpReceiptTotalPrice;
                        if (cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria)) {
                            _tmpReceiptTotalPrice = null;
                        } else {
                            _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfReceiptTotalPricePromotionCriteria);
                        }
                        // The criteria's DateRange follows the same either-bound rule as the
                        // novelty range.
                        final DateRange _tmpDatesRange;
                        if (!(cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria))) {
                            final String _tmpLower_1;
                            if (cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria)) {
                                _tmpLower_1 = null;
                            } else {
                                _tmpLower_1 = cursor.getString(_cursorIndexOfDatesRangeLowerPromotionCriteria);
                            }
                            final String _tmpUpper_1;
                            if (cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria)) {
                                _tmpUpper_1 = null;
                            } else {
                                _tmpUpper_1 = cursor.getString(_cursorIndexOfDatesRangeUpperPromotionCriteria);
                            }
                            _tmpDatesRange = new DateRange(_tmpLower_1,_tmpUpper_1);
                        }  else  {
                            _tmpDatesRange = null;
                        }
                        // PromotionCriteria takes the date range first and the receipt total price
                        // second, the reverse of the order they were read in.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange,_tmpReceiptTotalPrice);
                    }  else  {
                        _tmpCriteria = null;
                    }
                    // Arguments are id, type, name, percent, criteria.
                    _tmpDiscountPromotion = new Promotion(_tmpIdPromotion,_tmpTypePromotion,_tmpNamePromotion,_tmpPercentPromotion,_tmpCriteria);
                }  else  {
                    _tmpDiscountPromotion = null;
                }
                // The cash-back promotion repeats the discount block step for step, using the
                // promotions_cash_back_* indexes; a change to one block usually needs the same
                // change in the other.
                final Promotion _tmpCashBackPromotion;
                if (!(cursor.isNull(_cursorIndexOfIdPromotion) && cursor.isNull(_cursorIndexOfTypePromotion) && cursor.isNull(_cursorIndexOfNamePromotion) && cursor.isNull(_cursorIndexOfPercentPromotion) && cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria_1))) {
                    final Integer _tmpIdPromotion_1;
                    if (cursor.isNull(_cursorIndexOfIdPromotion)) {
                        _tmpIdPromotion_1 = null;
                    } else {
                        _tmpIdPromotion_1 = cursor.getInt(_cursorIndexOfIdPromotion);
                    }
                    final String _tmp_9;
                    if (cursor.isNull(_cursorIndexOfTypePromotion)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = cursor.getString(_cursorIndexOfTypePromotion);
                    }
                    // Same type conversion as the discount promotion, applied to the cash-back
                    // type text.
                    final PromotionType _tmpTypePromotion_1 = PromotionTypeConverter.fromString(_tmp_9);
                    final String _tmpNamePromotion_1;
                    if (cursor.isNull(_cursorIndexOfNamePromotion)) {
                        _tmpNamePromotion_1 = null;
                    } else {
                        _tmpNamePromotion_1 = cursor.getString(_cursorIndexOfNamePromotion);
                    }
                    final String _tmpPercentPromotion_1;
                    if (cursor.isNull(_cursorIndexOfPercentPromotion)) {
                        _tmpPercentPromotion_1 = null;
                    } else {
                        _tmpPercentPromotion_1 = cursor.getString(_cursorIndexOfPercentPromotion);
                    }
                    final PromotionCriteria _tmpCriteria_1;
                    // The cash-back criteria use the _1 indexes; mixing them with the unsuffixed
                    // ones would silently attach discount criteria to the cash-back promotion.
                    if (!(cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria_1))) {
                        final String _tmpReceiptTotalPrice_1;
                        if (cursor.isNull(_cursorIndexOfReceiptTotalPricePromotionCriteria_1)) {
                            _tmpReceiptTotalPrice_1 = null;
                        } else {
                            _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfReceiptTotalPricePromotionCriteria_1);
                        }
                        final DateRange _tmpDatesRange_1;
                        if (!(cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria_1) && cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria_1))) {
                            final String _tmpLower_2;
                            if (cursor.isNull(_cursorIndexOfDatesRangeLowerPromotionCriteria_1)) {
                                _tmpLower_2 = null;
                            } else {
                                _tmpLower_2 = cursor.getString(_cursorIndexOfDatesRangeLowerPromotionCriteria_1);
                            }
                            final String _tmpUpper_2;
                            if (cursor.isNull(_cursorIndexOfDatesRangeUpperPromotionCriteria_1)) {
                                _tmpUpper_2 = null;
                            } else {
                                _tmpUpper_2 = cursor.getString(_cursorIndexOfDatesRangeUpperPromotionCriteria_1);
                            }
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2,_tmpUpper_2);
                        }  else  {
                            _tmpDatesRange_1 = null;
                        }
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1,_tmpReceiptTotalPrice_1);
                    }  else  {
                        _tmpCriteria_1 = null;
                    }
                    // Built with the same argument order as the discount promotion.
                    _tmpCashBackPromotion = new Promotion(_tmpIdPromotion_1,_tmpTypePromotion_1,_tmpNamePromotion_1,_tmpPercentPromotion_1,_tmpCriteria_1);
                }  else  {
                    _tmpCashBackPromotion = null;
                }
                // Promotions takes the is_exists flag, then the discount promotion, then the
                // cash-back promotion; any of the three may be null.
                _tmpPromotions = new Promotions(_tmpIsExists,_tmpDiscountPromotion,_tmpCashBackPromotion);
            }  else  {
                _tmpPromotions = null;
            }
            // Permission is built unless both permission columns are NULL; each flag keeps the
            // NULL, 0, non-zero to null, false, true mapping, so one known flag and one unknown
            // flag are both preserved.
            final Permission _tmpPermission;
            if (!(cursor.isNull(_cursorIndexOfIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfIsDeliveryAllowed))) {
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfIsPreOrderAllowed);
                }
                final Boolean _tmpIsPreOrderAllowed;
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
                // Arguments are pre-order allowed, then delivery allowed.
                _tmpPermission = new Permission(_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed);
            }  else  {
                _tmpPermission = null;
            }
            // The constructor order differs from the read order: isNovelty comes before the
            // novelty range, then favourite and price-hidden, then the variant, promotions and
            // permission objects, and only after them amount per view, the two bonus flags,
            // isWeight and weightUnit. Swapping two Booleans or two Strings would still compile,
            // so check positions against Offer when editing.
            final Offer _item = new Offer(_tmpId,_tmpName,_tmpAbout,_tmpImageUrl,_tmpThumbImageUrl,_tmpOutcome,_tmpIngredients,_tmpDescription,_tmpPubStartDate,_tmpPubFinalDate,_tmpIsNovelty,_tmpNoveltyDateRange,_tmpIsFavourite,_tmpIsPriceHidden,_tmpVariant,_tmpPromotions,_tmpPermission,_tmpAmountPerView,_tmpIsBonusesPerViewAvailable,_tmpIsBonusesPerViewCollected,_tmpIsWeight,_tmpWeightUnit);

            // The value in the pre_order_counter column is stored in preOrderCounter, which the
            // constructor does not take.
            _item.setPreOrderCounter(cursor.getInt(_cursorIndexOfPreOrderCounter));

            // The pre_order_counter_weight column is read with getFloat and no NULL check and,
            // like the counter above, is set after construction rather than passed to the
            // constructor.
            _item.setWeight(cursor.getFloat(_cursorIndexOfPreOrderCounterWeight));

            // Rows are appended in cursor order, so the page keeps whatever ordering the source
            // query defines.
            list.add(_item);

        }
        // The returned list is this window's data; its size equals the number of rows the cursor
        // held.
        return list;
        }
}
