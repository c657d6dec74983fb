/*
 * Turns each row of a paged offer query into an Offer object for Room's paging library. The
 * LimitOffsetPagingSource superclass runs the query one page at a time and passes each page's
 * cursor to convertRows, which looks up every column index once and then walks the rows. Plain
 * columns become strings, numbers or nullable Booleans. Prefixed column groups are rebuilt into
 * nested objects: a novelty date range, a variant with its category, a promotions bundle with
 * discount and cash-back promotions and their criteria, and a permission pair. A nested object is
 * left null only when every column in its group is NULL, and the pre-order counter and weight are
 * set through setters after construction.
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
import common.Permission;
import app.offer.Offer;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

public final class OffersPagingSource extends LimitOffsetPagingSource<Offer> {
    public final OfferDaoImpl converters;

    /**
     * The query, database and table names go straight to LimitOffsetPagingSource, which applies
     * the paging limit and offset to the query and watches the named tables, so that a change to
     * them invalidates this source and a fresh one is loaded.
     */
    public OffersPagingSource(OfferDaoImpl converters, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
        this.converters = converters;
    }


    /**
     * The superclass calls this once per loaded page with a cursor over that page's rows. The
     * returned list holds one Offer per row, in the cursor's row order.
     */
    @Override
    public final ArrayList<Offer> convertRows(Cursor cursor) {
        // Each index is looked up by column name once, before the loop, so the per-row reads below
        // are plain index accesses. getColumnIndexOrThrow throws when a name is absent from the
        // result, so the query must project every one of these columns, including the prefixed
        // variant, promotion and permission ones. Renaming a column in the query without updating
        // this list makes the first page load fail.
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
        int isBonusesPerViewAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int isBonusesPerViewCollectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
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
        int variantTradeItemPriceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int variantTradeItemPriceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int variantTradeItemCashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int variantProductCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int variantProductCategoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int variantProductCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int promotionsIsExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountPromotionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountPromotionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountPromotionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPromotionPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountPromotionCriteriaReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountPromotionCriteriaDatesRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountPromotionCriteriaDatesRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackPromotionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackPromotionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackPromotionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPromotionPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int cashBackPromotionCriteriaReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackPromotionCriteriaDatesRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackPromotionCriteriaDatesRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int permissionIsPreOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int permissionIsDeliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The list is presized to the page's row count, so adding every row never needs it to
        // grow.
        ArrayList<Offer> _result = new ArrayList<Offer>(cursor.getCount());
        // moveToNext advances one row per pass and returns false after the last one, so a page
        // with no rows yields an empty list.
        while (cursor.moveToNext()) {
            final int _tmpId;
            // Unlike every other column here, the offer id is read as a plain int with no NULL
            // check, so the query is expected to return a value in this column for each row.
            _tmpId = cursor.getInt(idIndex);
            final String _tmpName;
            // Nullable text columns follow one pattern: check isNull first and keep Java null for
            // SQL NULL, otherwise read the string as stored. The same shape repeats for about, the
            // image URLs, ingredients, description and the publication dates, which stay raw text
            // and are not parsed here.
            if (cursor.isNull(nameIndex)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(nameIndex);
            }
            final String _tmpAbout;
            if (cursor.isNull(aboutIndex)) {
                _tmpAbout = null;
            } else {
                _tmpAbout = cursor.getString(aboutIndex);
            }
            final String _tmpImage_url;
            if (cursor.isNull(imageUrlIndex)) {
                _tmpImage_url = null;
            } else {
                _tmpImage_url = cursor.getString(imageUrlIndex);
            }
            final String _tmpThumb_image_url;
            if (cursor.isNull(thumbImageUrlIndex)) {
                _tmpThumb_image_url = null;
            } else {
                _tmpThumb_image_url = cursor.getString(thumbImageUrlIndex);
            }
            // The outcome column supplies the sixth argument to Offer, between the thumbnail URL
            // and the ingredients.
            final String _tmpWhatYouGet;
            if (cursor.isNull(outcomeIndex)) {
                _tmpWhatYouGet = null;
            } else {
                _tmpWhatYouGet = cursor.getString(outcomeIndex);
            }
            final String _tmpIngredients;
            if (cursor.isNull(ingredientsIndex)) {
                _tmpIngredients = null;
            } else {
                _tmpIngredients = cursor.getString(ingredientsIndex);
            }
            final String _tmpDescription;
            if (cursor.isNull(descriptionIndex)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = cursor.getString(descriptionIndex);
            }
            final String _tmpPub_start_date;
            if (cursor.isNull(pubStartDateIndex)) {
                _tmpPub_start_date = null;
            } else {
                _tmpPub_start_date = cursor.getString(pubStartDateIndex);
            }
            final String _tmpPub_final_date;
            if (cursor.isNull(pubFinalDateIndex)) {
                _tmpPub_final_date = null;
            } else {
                _tmpPub_final_date = cursor.getString(pubFinalDateIndex);
            }
            // Flags are stored as integers and read through a nullable Integer so that three
            // states survive. NULL stays null, 0 becomes false and any other value becomes true,
            // so a stored 1 or 5 both give true. The same two-step conversion repeats for the
            // favourite, hidden-price, per-view bonus and weight flags and for the promotion and
            // permission flags further down.
            final Boolean _tmpIs_novelty;
            final Integer _tmp;
            if (cursor.isNull(isNoveltyIndex)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(isNoveltyIndex);
            }
            if (_tmp == null) {
                _tmpIs_novelty = null;
            } else {
                _tmpIs_novelty = _tmp != 0;
            }
            final Boolean _tmpIs_favourite;
            final Integer _tmp_1;
            if (cursor.isNull(isFavouriteIndex)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(isFavouriteIndex);
            }
            if (_tmp_1 == null) {
                _tmpIs_favourite = null;
            } else {
                _tmpIs_favourite = _tmp_1 != 0;
            }
            final Boolean _tmpIs_price_hidden;
            final Integer _tmp_2;
            if (cursor.isNull(isPriceHiddenIndex)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(isPriceHiddenIndex);
            }
            if (_tmp_2 == null) {
                _tmpIs_price_hidden = null;
            } else {
                _tmpIs_price_hidden = _tmp_2 != 0;
            }
            // amount_per_view is kept as text, not converted to a number, and is passed to Offer
            // after the permission.
            final String _tmpAmount_per_view;
            if (cursor.isNull(amountPerViewIndex)) {
                _tmpAmount_per_view = null;
            } else {
                _tmpAmount_per_view = cursor.getString(amountPerViewIndex);
            }
            final Boolean _tmpIs_bonuses_per_view_available;
            final Integer _tmp_3;
            if (cursor.isNull(isBonusesPerViewAvailableIndex)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(isBonusesPerViewAvailableIndex);
            }
            if (_tmp_3 == null) {
                _tmpIs_bonuses_per_view_available = null;
            } else {
                _tmpIs_bonuses_per_view_available = _tmp_3 != 0;
            }
            final Boolean _tmpIs_bonuses_per_view_collected;
            final Integer _tmp_4;
            if (cursor.isNull(isBonusesPerViewCollectedIndex)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(isBonusesPerViewCollectedIndex);
            }
            if (_tmp_4 == null) {
                _tmpIs_bonuses_per_view_collected = null;
            } else {
                _tmpIs_bonuses_per_view_collected = _tmp_4 != 0;
            }
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (cursor.isNull(isWeightIndex)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(isWeightIndex);
            }
            if (_tmp_5 == null) {
                _tmpIsWeight = null;
            } else {
                _tmpIsWeight = _tmp_5 != 0;
            }
            // The weight unit is a nullable Float, so a NULL column stays distinct from 0.0.
            final Float _tmpWeightUnit;
            if (cursor.isNull(weightUnitIndex)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(weightUnitIndex);
            }
            // The novelty date range is built whenever at least one of its two columns is
            // non-NULL. For example, a set lower bound with a NULL upper bound gives a DateRange
            // whose upper bound is null, while two NULL columns give no DateRange at all. Every
            // embedded object below uses this same all-NULL test.
            final DateRange _tmpNovelty_date_range;
            if (!(cursor.isNull(noveltyLowerIndex) && cursor.isNull(noveltyUpperIndex))) {
                final String _tmpLower;
                if (cursor.isNull(noveltyLowerIndex)) {
                    _tmpLower = null;
                } else {
                    _tmpLower = cursor.getString(noveltyLowerIndex);
                }
                final String _tmpUpper;
                if (cursor.isNull(noveltyUpperIndex)) {
                    _tmpUpper = null;
                } else {
                    _tmpUpper = cursor.getString(noveltyUpperIndex);
                }
                // DateRange receives the lower bound first and the upper bound second, both as the
                // raw stored text.
                _tmpNovelty_date_range = new DateRange(_tmpLower,_tmpUpper);
            } else {
                _tmpNovelty_date_range = null;
            }
            final OfferVariant _tmpVariant;
            // The variant is absent only when all twelve of its columns are NULL, its three
            // category columns included. A row whose only non-NULL variant column is the category
            // name still yields a variant, with a null id, type and prices and a category holding
            // just that name.
            if (!(cursor.isNull(variantIdIndex) && cursor.isNull(variantTypeIndex) && cursor.isNull(variantDiscountPriceIndex) && cursor.isNull(variantProductNameIndex) && cursor.isNull(variantProductPriceIndex) && cursor.isNull(variantProductImgUrlIndex) && cursor.isNull(variantTradeItemPriceInMoneyIndex) && cursor.isNull(variantTradeItemPriceInBonusesIndex) && cursor.isNull(variantTradeItemCashBackPercentageIndex) && cursor.isNull(variantProductCategoryIdIndex) && cursor.isNull(variantProductCategoryParentIdIndex) && cursor.isNull(variantProductCategoryNameIndex))) {
                final Integer _tmpId_1;
                if (cursor.isNull(variantIdIndex)) {
                    _tmpId_1 = null;
                } else {
                    // Unlike the offer id, the variant id is a nullable Integer, so a variant can
                    // exist without an id.
                    _tmpId_1 = cursor.getInt(variantIdIndex);
                }
                final String _tmpType;
                if (cursor.isNull(variantTypeIndex)) {
                    _tmpType = null;
                } else {
                    _tmpType = cursor.getString(variantTypeIndex);
                }
                // The stored type string, possibly null, is passed to
                // OfferVariantTypeConverter.fromString to get the OfferVariantType value that is
                // handed to the variant.
                final OfferVariantType _tmpType_1 = OfferVariantTypeConverter.fromString(_tmpType);
                final String _tmpDiscountPrice;
                if (cursor.isNull(variantDiscountPriceIndex)) {
                    _tmpDiscountPrice = null;
                } else {
                    _tmpDiscountPrice = cursor.getString(variantDiscountPriceIndex);
                }
                final String _tmpProductName;
                if (cursor.isNull(variantProductNameIndex)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = cursor.getString(variantProductNameIndex);
                }
                final String _tmpProductPrice;
                if (cursor.isNull(variantProductPriceIndex)) {
                    _tmpProductPrice = null;
                } else {
                    _tmpProductPrice = cursor.getString(variantProductPriceIndex);
                }
                final String _tmpProductImageUrl;
                if (cursor.isNull(variantProductImgUrlIndex)) {
                    _tmpProductImageUrl = null;
                } else {
                    _tmpProductImageUrl = cursor.getString(variantProductImgUrlIndex);
                }
                // The money price stays text, the bonus price is read as a long and the cash-back
                // percentage as an int, and each stays null when its column is NULL.
                final String _tmpTradeItemPriceInMoney;
                if (cursor.isNull(variantTradeItemPriceInMoneyIndex)) {
                    _tmpTradeItemPriceInMoney = null;
                } else {
                    _tmpTradeItemPriceInMoney = cursor.getString(variantTradeItemPriceInMoneyIndex);
                }
                final Long _tmpTradeItemPriceInBonuses;
                if (cursor.isNull(variantTradeItemPriceInBonusesIndex)) {
                    _tmpTradeItemPriceInBonuses = null;
                } else {
                    _tmpTradeItemPriceInBonuses = cursor.getLong(variantTradeItemPriceInBonusesIndex);
                }
                final Integer _tmpTradeItemCashBackPercentage;
                if (cursor.isNull(variantTradeItemCashBackPercentageIndex)) {
                    _tmpTradeItemCashBackPercentage = null;
                } else {
                    _tmpTradeItemCashBackPercentage = cursor.getInt(variantTradeItemCashBackPercentageIndex);
                }
                final ProductCategory _tmpCategory;
                // The category is nested inside the variant and follows the same rule with its own
                // three columns, so a variant can carry a null category while its other fields are
                // set.
                if (!(cursor.isNull(variantProductCategoryIdIndex) && cursor.isNull(variantProductCategoryParentIdIndex) && cursor.isNull(variantProductCategoryNameIndex))) {
                    final Integer _tmpId_2;
                    if (cursor.isNull(variantProductCategoryIdIndex)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = cursor.getInt(variantProductCategoryIdIndex);
                    }
                    final Integer _tmpParentId;
                    if (cursor.isNull(variantProductCategoryParentIdIndex)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = cursor.getInt(variantProductCategoryParentIdIndex);
                    }
                    final String _tmpName_1;
                    if (cursor.isNull(variantProductCategoryNameIndex)) {
                        _tmpName_1 = null;
                    } else {
                        _tmpName_1 = cursor.getString(variantProductCategoryNameIndex);
                    }
                    // The category takes id, parent id and name in that order, and a NULL parent
                    // id stays null rather than becoming 0.
                    _tmpCategory = new ProductCategory(_tmpId_2,_tmpParentId,_tmpName_1);
                } else {
                    _tmpCategory = null;
                }
                // OfferVariant takes the category before the three trade-item values, an order
                // that differs from the order in which they are read. Several of the string
                // arguments here share a type, so swapping them would still compile but would put
                // values in the wrong fields.
                _tmpVariant = new OfferVariant(_tmpId_1,_tmpType_1,_tmpDiscountPrice,_tmpProductName,_tmpProductPrice,_tmpProductImageUrl,_tmpCategory,_tmpTradeItemPriceInMoney,_tmpTradeItemPriceInBonuses,_tmpTradeItemCashBackPercentage);
            } else {
                _tmpVariant = null;
            }
            final Promotions _tmpPromotions;
            // The promotions bundle spans fifteen columns: the exists flag plus seven columns for
            // each of the two promotions. It is built when any of them is non-NULL, so a row with
            // only promotions_is_exists set yields a Promotions whose discount and cash-back
            // promotions are both null.
            if (!(cursor.isNull(promotionsIsExistsIndex) && cursor.isNull(discountPromotionIdIndex) && cursor.isNull(discountPromotionTypeIndex) && cursor.isNull(discountPromotionNameIndex) && cursor.isNull(discountPromotionPercentIndex) && cursor.isNull(discountPromotionCriteriaReceiptTotalPriceIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeUpperIndex) && cursor.isNull(cashBackPromotionIdIndex) && cursor.isNull(cashBackPromotionTypeIndex) && cursor.isNull(cashBackPromotionNameIndex) && cursor.isNull(cashBackPromotionPercentIndex) && cursor.isNull(cashBackPromotionCriteriaReceiptTotalPriceIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeUpperIndex))) {
                final Boolean _tmpIs_exists;
                final Integer _tmp_6;
                if (cursor.isNull(promotionsIsExistsIndex)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getInt(promotionsIsExistsIndex);
                }
                if (_tmp_6 == null) {
                    _tmpIs_exists = null;
                } else {
                    _tmpIs_exists = _tmp_6 != 0;
                }
                final Promotion _tmpDiscount_promotion;
                // The discount promotion is absent only when all seven of its columns are NULL,
                // its criteria and date bounds included.
                if (!(cursor.isNull(discountPromotionIdIndex) && cursor.isNull(discountPromotionTypeIndex) && cursor.isNull(discountPromotionNameIndex) && cursor.isNull(discountPromotionPercentIndex) && cursor.isNull(discountPromotionCriteriaReceiptTotalPriceIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeUpperIndex))) {
                    final Integer _tmpId_3;
                    if (cursor.isNull(discountPromotionIdIndex)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(discountPromotionIdIndex);
                    }
                    final String _tmpType_2;
                    if (cursor.isNull(discountPromotionTypeIndex)) {
                        _tmpType_2 = null;
                    } else {
                        _tmpType_2 = cursor.getString(discountPromotionTypeIndex);
                    }
                    // The promotion type string goes through PromotionTypeConverter.fromString,
                    // which receives null when the type column is NULL.
                    final PromotionType _tmpType_3 = PromotionTypeConverter.fromString(_tmpType_2);
                    final String _tmpName_2;
                    if (cursor.isNull(discountPromotionNameIndex)) {
                        _tmpName_2 = null;
                    } else {
                        _tmpName_2 = cursor.getString(discountPromotionNameIndex);
                    }
                    // The promotion percent is kept as text, like the prices, and is not parsed
                    // into a number here.
                    final String _tmpPercent;
                    if (cursor.isNull(discountPromotionPercentIndex)) {
                        _tmpPercent = null;
                    } else {
                        _tmpPercent = cursor.getString(discountPromotionPercentIndex);
                    }
                    final PromotionCriteria _tmpCriteria;
                    // Criteria exist when the receipt total or either date bound is non-NULL. The
                    // date range nested inside them is built by the same rule from its two columns
                    // alone, so criteria that have only a receipt total carry a null date range.
                    if (!(cursor.isNull(discountPromotionCriteriaReceiptTotalPriceIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeUpperIndex))) {
                        final String _tmpReceipt_total_price;
                        if (cursor.isNull(discountPromotionCriteriaReceiptTotalPriceIndex)) {
                            _tmpReceipt_total_price = null;
                        } else {
                            _tmpReceipt_total_price = cursor.getString(discountPromotionCriteriaReceiptTotalPriceIndex);
                        }
                        final DateRange _tmpDates_range;
                        if (!(cursor.isNull(discountPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(discountPromotionCriteriaDatesRangeUpperIndex))) {
                            final String _tmpLower_1;
                            if (cursor.isNull(discountPromotionCriteriaDatesRangeLowerIndex)) {
                                _tmpLower_1 = null;
                            } else {
                                _tmpLower_1 = cursor.getString(discountPromotionCriteriaDatesRangeLowerIndex);
                            }
                            final String _tmpUpper_1;
                            if (cursor.isNull(discountPromotionCriteriaDatesRangeUpperIndex)) {
                                _tmpUpper_1 = null;
                            } else {
                                _tmpUpper_1 = cursor.getString(discountPromotionCriteriaDatesRangeUpperIndex);
                            }
                            _tmpDates_range = new DateRange(_tmpLower_1,_tmpUpper_1);
                        } else {
                            _tmpDates_range = null;
                        }
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order in which they are read.
                        _tmpCriteria = new PromotionCriteria(_tmpDates_range,_tmpReceipt_total_price);
                    } else {
                        _tmpCriteria = null;
                    }
                    // Promotion takes the id, the converted type, the name, the percent text and
                    // the criteria, and the criteria may be null.
                    _tmpDiscount_promotion = new Promotion(_tmpId_3,_tmpType_3,_tmpName_2,_tmpPercent,_tmpCriteria);
                } else {
                    _tmpDiscount_promotion = null;
                }
                final Promotion _tmpCash_back_promotion;
                // The cash-back promotion repeats the discount structure with the cash_back column
                // group. The two promotions of one row are decoded separately, so either can be
                // null while the other is present.
                if (!(cursor.isNull(cashBackPromotionIdIndex) && cursor.isNull(cashBackPromotionTypeIndex) && cursor.isNull(cashBackPromotionNameIndex) && cursor.isNull(cashBackPromotionPercentIndex) && cursor.isNull(cashBackPromotionCriteriaReceiptTotalPriceIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeUpperIndex))) {
                    final Integer _tmpId_4;
                    if (cursor.isNull(cashBackPromotionIdIndex)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(cashBackPromotionIdIndex);
                    }
                    final String _tmpType_4;
                    if (cursor.isNull(cashBackPromotionTypeIndex)) {
                        _tmpType_4 = null;
                    } else {
                        _tmpType_4 = cursor.getString(cashBackPromotionTypeIndex);
                    }
                    final PromotionType _tmpType_5 = PromotionTypeConverter.fromString(_tmpType_4);
                    final String _tmpName_3;
                    if (cursor.isNull(cashBackPromotionNameIndex)) {
                        _tmpName_3 = null;
                    } else {
                        _tmpName_3 = cursor.getString(cashBackPromotionNameIndex);
                    }
                    final String _tmpPercent_1;
                    if (cursor.isNull(cashBackPromotionPercentIndex)) {
                        _tmpPercent_1 = null;
                    } else {
                        _tmpPercent_1 = cursor.getString(cashBackPromotionPercentIndex);
                    }
                    final PromotionCriteria _tmpCriteria_1;
                    if (!(cursor.isNull(cashBackPromotionCriteriaReceiptTotalPriceIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeUpperIndex))) {
                        final String _tmpReceipt_total_price_1;
                        if (cursor.isNull(cashBackPromotionCriteriaReceiptTotalPriceIndex)) {
                            _tmpReceipt_total_price_1 = null;
                        } else {
                            _tmpReceipt_total_price_1 = cursor.getString(cashBackPromotionCriteriaReceiptTotalPriceIndex);
                        }
                        final DateRange _tmpDates_range_1;
                        if (!(cursor.isNull(cashBackPromotionCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackPromotionCriteriaDatesRangeUpperIndex))) {
                            final String _tmpLower_2;
                            if (cursor.isNull(cashBackPromotionCriteriaDatesRangeLowerIndex)) {
                                _tmpLower_2 = null;
                            } else {
                                _tmpLower_2 = cursor.getString(cashBackPromotionCriteriaDatesRangeLowerIndex);
                            }
                            final String _tmpUpper_2;
                            if (cursor.isNull(cashBackPromotionCriteriaDatesRangeUpperIndex)) {
                                _tmpUpper_2 = null;
                            } else {
                                _tmpUpper_2 = cursor.getString(cashBackPromotionCriteriaDatesRangeUpperIndex);
                            }
                            _tmpDates_range_1 = new DateRange(_tmpLower_2,_tmpUpper_2);
                        } else {
                            _tmpDates_range_1 = null;
                        }
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDates_range_1,_tmpReceipt_total_price_1);
                    } else {
                        _tmpCriteria_1 = null;
                    }
                    _tmpCash_back_promotion = new Promotion(_tmpId_4,_tmpType_5,_tmpName_3,_tmpPercent_1,_tmpCriteria_1);
                } else {
                    _tmpCash_back_promotion = null;
                }
                // The existence flag, the discount promotion and the cash-back promotion are
                // combined in that order.
                _tmpPromotions = new Promotions(_tmpIs_exists,_tmpDiscount_promotion,_tmpCash_back_promotion);
            } else {
                _tmpPromotions = null;
            }
            final Permission _tmpPermission;
            // The permission holds two flags and is null only when both columns are NULL. A single
            // NULL flag becomes a null Boolean inside a Permission that still exists.
            if (!(cursor.isNull(permissionIsPreOrderAllowedIndex) && cursor.isNull(permissionIsDeliveryAllowedIndex))) {
                final Boolean _tmpIsAllowed;
                final Integer _tmp_7;
                if (cursor.isNull(permissionIsPreOrderAllowedIndex)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(permissionIsPreOrderAllowedIndex);
                }
                if (_tmp_7 == null) {
                    _tmpIsAllowed = null;
                } else {
                    _tmpIsAllowed = _tmp_7 != 0;
                }
                final Boolean _tmpIs_allowed;
                final Integer _tmp_8;
                if (cursor.isNull(permissionIsDeliveryAllowedIndex)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getInt(permissionIsDeliveryAllowedIndex);
                }
                if (_tmp_8 == null) {
                    _tmpIs_allowed = null;
                } else {
                    _tmpIs_allowed = _tmp_8 != 0;
                }
                // The pre-order flag is the first argument and the delivery flag the second,
                // matching the order in which they are read.
                _tmpPermission = new Permission(_tmpIsAllowed,_tmpIs_allowed);
            } else {
                _tmpPermission = null;
            }
            // Offer is built from twenty-two values. The novelty date range follows the novelty
            // flag, and the nested variant, promotions and permission come before the per-view
            // bonus fields and the weight fields, so the argument order does not follow the column
            // order.
            final Offer _item= new Offer(_tmpId,_tmpName,_tmpAbout,_tmpImage_url,_tmpThumb_image_url,_tmpWhatYouGet,_tmpIngredients,_tmpDescription,_tmpPub_start_date,_tmpPub_final_date,_tmpIs_novelty,_tmpNovelty_date_range,_tmpIs_favourite,_tmpIs_price_hidden,_tmpVariant,_tmpPromotions,_tmpPermission,_tmpAmount_per_view,_tmpIs_bonuses_per_view_available,_tmpIs_bonuses_per_view_collected,_tmpIsWeight,_tmpWeightUnit);
            // The pre-order counter and its weight are not constructor arguments and are set
            // afterwards. Both are read without a NULL check, as a primitive int and a primitive
            // float.
            _item.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
            // The pre_order_counter_weight column feeds setWeight, while the weight_unit column
            // went into the constructor.
            _item.setWeight(cursor.getFloat(preOrderCounterWeightIndex));


            // Each row's Offer is appended in cursor order, so the list matches the order the
            // query returned.
            _result.add(_item);
        }
        return _result;
    }
}
