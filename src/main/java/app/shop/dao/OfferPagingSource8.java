/*
 * Turns each row of a paged Room query into an Offer for LimitOffsetPagingSource, which runs the
 * query a page at a time and passes each page's cursor to convertRows. convertRows looks up every
 * column index once, then walks the cursor. It reads the flat columns into nullable values and
 * rebuilds the nested date range, variant, product category, promotions, promotion criteria and
 * permission objects from their prefixed columns. Each nested object is built only when at least
 * one of its own columns is non-null, so a group whose columns are all NULL becomes null rather
 * than an object full of nulls. The DAO passed in is kept only so that its converter fields can be
 * dereferenced before the static type conversions.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import converters.PromotionTypeConverter;
import converters.OfferVariantTypeConverter;
import app.offer.Offer;
import category.ProductCategory;
import app.model.promotion.DateRange;
import common.Permission;
import variety.OfferVariant;
import promotion.Promotion;
import promotion.Promotions;
import app.model.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Only the mapping from rows to Offer objects lives here; the Room superclass runs the limited,
 * offset query and hands each resulting cursor to convertRows.
 */
public final class OfferPagingSource8 extends LimitOffsetPagingSource<Offer> {
    /**
     * The owning DAO. Only its variantConverter and promotionConverter fields are read, and only
     * to be dereferenced, because the conversions themselves are static calls.
     */
    public final OfferDaoImpl converters;

    /**
     * Returns one Offer per remaining cursor row, in cursor order. It neither closes the cursor
     * nor moves it back, so the caller owns the cursor and must hand it over positioned before the
     * first row it wants mapped.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Every index is looked up by column name once, before the loop, and getColumnIndexOrThrow
        // fails at once if the query lacks that name. Any query given to this source must
        // therefore select all of these aliases, even those that an Offer may leave null.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int outcomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int ingredientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int publicationStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int publicationFinalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int isNoveltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        int isPriceHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int amountPerViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int isBonusesPerViewAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int isBonusesPerViewCollectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int isWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int weightUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        int preOrderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int preOrderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        // The novelty_date_range_ prefix marks the two columns flattened from the offer's embedded
        // novelty DateRange; the loop folds them back into one object.
        int noveltyDateRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int noveltyDateRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // The variant_ columns hold the embedded OfferVariant. The variant_product_category_
        // columns hold a ProductCategory nested inside that variant, so the category sits two
        // levels below the offer.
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
        // The promotions_ columns flatten a Promotions object holding an existence flag and two
        // Promotion objects, discount and cash back. Each of those has its own criteria, and each
        // criteria its own date range, giving four levels under the offer.
        int promotionsIsExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountPromotionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountPromotionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountPromotionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPromotionPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountDatesRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountDatesRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackPromotionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackPromotionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackPromotionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPromotionPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int cashBackReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackDatesRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackDatesRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // The permission_ pair is the embedded Permission with its two flags.
        int isPreOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int isDeliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // Sized to the full row count up front; an empty cursor gives an empty list, never null.
        ArrayList<Offer> arrayList = new ArrayList<>(cursor.getCount());
        // moveToNext advances one row and returns false once it passes the last row, which ends
        // the loop.
        while (cursor.moveToNext()) {
            // The id is read as a primitive int with no isNull check, unlike the nullable text and
            // flag columns that follow it.
            int tmpId = cursor.getInt(idIndex);
            String tmpName;
            // Each text column is tested with isNull before getString, so a SQL NULL stays a Java
            // null; the same pattern repeats for every nullable column below.
            if (cursor.isNull(nameIndex)) {
                tmpName = null;
            } else {
                tmpName = cursor.getString(nameIndex);
            }
            String tmpAbout;
            if (cursor.isNull(aboutIndex)) {
                tmpAbout = null;
            } else {
                tmpAbout = cursor.getString(aboutIndex);
            }
            String tmpImageUrl;
            if (cursor.isNull(imageUrlIndex)) {
                tmpImageUrl = null;
            } else {
                tmpImageUrl = cursor.getString(imageUrlIndex);
            }
            String tmpThumbImageUrl;
            if (cursor.isNull(thumbImageUrlIndex)) {
                tmpThumbImageUrl = null;
            } else {
                tmpThumbImageUrl = cursor.getString(thumbImageUrlIndex);
            }
            String tmpOutcome;
            if (cursor.isNull(outcomeIndex)) {
                tmpOutcome = null;
            } else {
                tmpOutcome = cursor.getString(outcomeIndex);
            }
            String tmpIngredients;
            if (cursor.isNull(ingredientsIndex)) {
                tmpIngredients = null;
            } else {
                tmpIngredients = cursor.getString(ingredientsIndex);
            }
            String tmpDescription;
            if (cursor.isNull(descriptionIndex)) {
                tmpDescription = null;
            } else {
                tmpDescription = cursor.getString(descriptionIndex);
            }
            // Publication dates are kept exactly as the stored strings; nothing here parses or
            // checks them.
            String tmpPublicationStartDate;
            if (cursor.isNull(publicationStartDateIndex)) {
                tmpPublicationStartDate = null;
            } else {
                tmpPublicationStartDate = cursor.getString(publicationStartDateIndex);
            }
            String tmpPublicationFinalDate;
            if (cursor.isNull(publicationFinalDateIndex)) {
                tmpPublicationFinalDate = null;
            } else {
                tmpPublicationFinalDate = cursor.getString(publicationFinalDateIndex);
            }
            // Flags are stored as integers. The value goes into a nullable Integer first and is
            // then mapped: NULL stays null, 0 becomes false and any other number becomes true, so
            // both 1 and 5 give true.
            Integer isNoveltyValue = null;
            if (!cursor.isNull(isNoveltyIndex)) {
                isNoveltyValue = cursor.getInt(isNoveltyIndex);
            }
            Boolean tmpIsNovelty;
            if (isNoveltyValue == null) {
                tmpIsNovelty = null;
            } else {
                tmpIsNovelty = isNoveltyValue != 0;
            }
            Integer isFavouriteValue = null;
            if (!cursor.isNull(isFavouriteIndex)) {
                isFavouriteValue = cursor.getInt(isFavouriteIndex);
            }
            Boolean tmpIsFavourite;
            if (isFavouriteValue == null) {
                tmpIsFavourite = null;
            } else {
                tmpIsFavourite = isFavouriteValue != 0;
            }
            Integer isPriceHiddenValue = null;
            if (!cursor.isNull(isPriceHiddenIndex)) {
                isPriceHiddenValue = cursor.getInt(isPriceHiddenIndex);
            }
            Boolean tmpIsPriceHidden;
            if (isPriceHiddenValue == null) {
                tmpIsPriceHidden = null;
            } else {
                tmpIsPriceHidden = isPriceHiddenValue != 0;
            }
            // amount_per_view is read as text and kept as a String, not converted to a number.
            String tmpAmountPerView;
            if (cursor.isNull(amountPerViewIndex)) {
                tmpAmountPerView = null;
            } else {
                tmpAmountPerView = cursor.getString(amountPerViewIndex);
            }
            Integer isBonusesPerViewAvailableValue = null;
            if (!cursor.isNull(isBonusesPerViewAvailableIndex)) {
                isBonusesPerViewAvailableValue = cursor.getInt(isBonusesPerViewAvailableIndex);
            }
            Boolean tmpIsBonusesPerViewAvailable;
            if (isBonusesPerViewAvailableValue == null) {
                tmpIsBonusesPerViewAvailable = null;
            } else {
                tmpIsBonusesPerViewAvailable = isBonusesPerViewAvailableValue != 0;
            }
            Integer isBonusesPerViewCollectedValue = null;
            if (!cursor.isNull(isBonusesPerViewCollectedIndex)) {
                isBonusesPerViewCollectedValue = cursor.getInt(isBonusesPerViewCollectedIndex);
            }
            Boolean tmpIsBonusesPerViewCollected;
            if (isBonusesPerViewCollectedValue == null) {
                tmpIsBonusesPerViewCollected = null;
            } else {
                tmpIsBonusesPerViewCollected = isBonusesPerViewCollectedValue != 0;
            }
            Integer isWeightValue = null;
            if (!cursor.isNull(isWeightIndex)) {
                isWeightValue = cursor.getInt(isWeightIndex);
            }
            Boolean tmpIsWeight;
            if (isWeightValue == null) {
                tmpIsWeight = null;
            } else {
                tmpIsWeight = isWeightValue != 0;
            }
            // weight_unit is the one nullable float among the offer's own columns; a NULL stays
            // null instead of being read as a number.
            Float tmpWeightUnit;
            if (cursor.isNull(weightUnitIndex)) {
                tmpWeightUnit = null;
            } else {
                tmpWeightUnit = cursor.getFloat(weightUnitIndex);
            }
            DateRange tmpNoveltyDateRange;
            // The range is rebuilt when either bound is non-null. A row with lower "a" and upper
            // NULL gives DateRange("a", null), while a row with both bounds NULL gives no range at
            // all.
            if (!cursor.isNull(noveltyDateRangeLowerIndex) || !cursor.isNull(noveltyDateRangeUpperIndex)) {
                String tmpNoveltyDateRangeLower_1;
                if (cursor.isNull(noveltyDateRangeLowerIndex)) {
                    tmpNoveltyDateRangeLower_1 = null;
                } else {
                    tmpNoveltyDateRangeLower_1 = cursor.getString(noveltyDateRangeLowerIndex);
                }
                String tmpNoveltyDateRangeUpper;
                if (cursor.isNull(noveltyDateRangeUpperIndex)) {
                    tmpNoveltyDateRangeUpper = null;
                } else {
                    tmpNoveltyDateRangeUpper = cursor.getString(noveltyDateRangeUpperIndex);
                }
                tmpNoveltyDateRange = new DateRange(tmpNoveltyDateRangeLower_1, tmpNoveltyDateRangeUpper);
            } else {
                tmpNoveltyDateRange = null;
            }
            OfferVariant tmpVariant;
            // The variant exists when any one of its twelve columns is non-null, the three nested
            // category columns included. Only a row in which all twelve are NULL gives a null
            // variant.
            if (!cursor.isNull(variantIdIndex) || !cursor.isNull(variantTypeIndex) || !cursor.isNull(variantDiscountPriceIndex) || !cursor.isNull(variantProductNameIndex) || !cursor.isNull(variantProductPriceIndex) || !cursor.isNull(variantProductImgUrlIndex) || !cursor.isNull(variantTradeItemPriceInMoneyIndex) || !cursor.isNull(variantTradeItemPriceInBonusesIndex) || !cursor.isNull(variantTradeItemCashBackPercentageIndex) || !cursor.isNull(variantProductCategoryIdIndex) || !cursor.isNull(variantProductCategoryParentIdIndex) || !cursor.isNull(variantProductCategoryNameIndex)) {
                Integer tmpVariantId;
                if (cursor.isNull(variantIdIndex)) {
                    tmpVariantId = null;
                } else {
                    // Inside a present variant each field is still nullable on its own, so a
                    // variant can, for example, carry a type but no id.
                    tmpVariantId = cursor.getInt(variantIdIndex);
                }
                String tmpType;
                if (cursor.isNull(variantTypeIndex)) {
                    tmpType = null;
                } else {
                    tmpType = cursor.getString(variantTypeIndex);
                }
                // null check on the converter before the static conversion
                converters.variantConverter.getClass();
                // The type is stored as text and turned into an OfferVariantType here; tmpType is
                // passed to the static converter even when it is null, and whatever it returns
                // goes into the variant unchanged.
                final OfferVariantType tmpType_1 = OfferVariantTypeConverter.fromString(tmpType);
                // The discount price, product price and money price are kept as the stored
                // strings, not parsed.
                String tmpDiscountPrice;
                if (cursor.isNull(variantDiscountPriceIndex)) {
                    tmpDiscountPrice = null;
                } else {
                    tmpDiscountPrice = cursor.getString(variantDiscountPriceIndex);
                }
                String tmpProductName;
                if (cursor.isNull(variantProductNameIndex)) {
                    tmpProductName = null;
                } else {
                    tmpProductName = cursor.getString(variantProductNameIndex);
                }
                String tmpProductPrice;
                if (cursor.isNull(variantProductPriceIndex)) {
                    tmpProductPrice = null;
                } else {
                    tmpProductPrice = cursor.getString(variantProductPriceIndex);
                }
                String tmpProductImgUrl;
                if (cursor.isNull(variantProductImgUrlIndex)) {
                    tmpProductImgUrl = null;
                } else {
                    tmpProductImgUrl = cursor.getString(variantProductImgUrlIndex);
                }
                String tmpTradeItemPriceInMoney_1;
                if (cursor.isNull(variantTradeItemPriceInMoneyIndex)) {
                    tmpTradeItemPriceInMoney_1 = null;
                } else {
                    tmpTradeItemPriceInMoney_1 = cursor.getString(variantTradeItemPriceInMoneyIndex);
                }
                // The bonus price is read as a 64-bit long and the cash-back percentage below as
                // an int, each null when its column is NULL.
                Long tmpTradeItemPriceInBonuses;
                if (cursor.isNull(variantTradeItemPriceInBonusesIndex)) {
                    tmpTradeItemPriceInBonuses = null;
                } else {
                    tmpTradeItemPriceInBonuses = cursor.getLong(variantTradeItemPriceInBonusesIndex);
                }
                Integer tmpTradeItemCashBackPercentage;
                if (cursor.isNull(variantTradeItemCashBackPercentageIndex)) {
                    tmpTradeItemCashBackPercentage = null;
                } else {
                    tmpTradeItemCashBackPercentage = cursor.getInt(variantTradeItemCashBackPercentageIndex);
                }
                final ProductCategory tmpProductCategory;
                // The nested category follows the same rule one level down: it is built if any of
                // its three columns is non-null. A variant whose only non-null value is its id
                // therefore gets a null category.
                if (!cursor.isNull(variantProductCategoryIdIndex) || !cursor.isNull(variantProductCategoryParentIdIndex) || !cursor.isNull(variantProductCategoryNameIndex)) {
                    Integer tmpProductCategoryId;
                    if (cursor.isNull(variantProductCategoryIdIndex)) {
                        tmpProductCategoryId = null;
                    } else {
                        tmpProductCategoryId = cursor.getInt(variantProductCategoryIdIndex);
                    }
                    Integer tmpProductCategoryParentId;
                    if (cursor.isNull(variantProductCategoryParentIdIndex)) {
                        tmpProductCategoryParentId = null;
                    } else {
                        tmpProductCategoryParentId = cursor.getInt(variantProductCategoryParentIdIndex);
                    }
                    String tmpProductCategoryName;
                    if (cursor.isNull(variantProductCategoryNameIndex)) {
                        tmpProductCategoryName = null;
                    } else {
                        tmpProductCategoryName = cursor.getString(variantProductCategoryNameIndex);
                    }
                    tmpProductCategory = new ProductCategory(tmpProductCategoryId, tmpProductCategoryParentId, tmpProductCategoryName);
                } else {
                    tmpProductCategory = null;
                }
                // Argument order differs from read order: the category goes seventh, ahead of the
                // three trade item values. A new variant column must be placed by constructor
                // position, not by where it is read above.
                tmpVariant = new OfferVariant(tmpVariantId, tmpType_1, tmpDiscountPrice, tmpProductName, tmpProductPrice, tmpProductImgUrl, tmpProductCategory, tmpTradeItemPriceInMoney_1, tmpTradeItemPriceInBonuses, tmpTradeItemCashBackPercentage);
            } else {
                tmpVariant = null;
            }
            Promotions tmpPromotions;
            // Promotions is built when any of its fifteen columns is non-null, is_exists included.
            // A row whose only non-null promotions column is promotions_is_exists = 0 therefore
            // yields Promotions(false, null, null).
            if (!cursor.isNull(promotionsIsExistsIndex) || !cursor.isNull(discountPromotionIdIndex) || !cursor.isNull(discountPromotionTypeIndex) || !cursor.isNull(discountPromotionNameIndex) || !cursor.isNull(discountPromotionPercentIndex) || !cursor.isNull(discountReceiptTotalPriceIndex) || !cursor.isNull(discountDatesRangeLowerIndex) || !cursor.isNull(discountDatesRangeUpperIndex) || !cursor.isNull(cashBackPromotionIdIndex) || !cursor.isNull(cashBackPromotionTypeIndex) || !cursor.isNull(cashBackPromotionNameIndex) || !cursor.isNull(cashBackPromotionPercentIndex) || !cursor.isNull(cashBackReceiptTotalPriceIndex) || !cursor.isNull(cashBackDatesRangeLowerIndex) || !cursor.isNull(cashBackDatesRangeUpperIndex)) {
                Integer isExistsValue = null;
                // is_exists uses the same integer-to-Boolean mapping as the offer flags: NULL
                // gives null, 0 false, anything else true.
                if (!cursor.isNull(promotionsIsExistsIndex)) {
                    isExistsValue = cursor.getInt(promotionsIsExistsIndex);
                }
                Boolean tmpIsExists;
                if (isExistsValue == null) {
                    tmpIsExists = null;
                } else {
                    tmpIsExists = isExistsValue != 0;
                }
                final Promotion tmpDiscountPromotion;
                // The discount promotion checks only its own seven columns, criteria and date
                // range included. It is decided separately from the cash-back promotion, so either
                // one can be present without the other.
                if (!cursor.isNull(discountPromotionIdIndex) || !cursor.isNull(discountPromotionTypeIndex) || !cursor.isNull(discountPromotionNameIndex) || !cursor.isNull(discountPromotionPercentIndex) || !cursor.isNull(discountReceiptTotalPriceIndex) || !cursor.isNull(discountDatesRangeLowerIndex) || !cursor.isNull(discountDatesRangeUpperIndex)) {
                    Integer tmpDiscountPromotionId;
                    if (cursor.isNull(discountPromotionIdIndex)) {
                        tmpDiscountPromotionId = null;
                    } else {
                        tmpDiscountPromotionId = cursor.getInt(discountPromotionIdIndex);
                    }
                    String tmpDiscountPromotionType;
                    if (cursor.isNull(discountPromotionTypeIndex)) {
                        tmpDiscountPromotionType = null;
                    } else {
                        tmpDiscountPromotionType = cursor.getString(discountPromotionTypeIndex);
                    }
                    // null check on the converter before the static conversion
                    converters.promotionConverter.getClass();
                    // As with the variant type, the promotion type is stored as text and passed to
                    // a static converter, including when it is null.
                    final PromotionType tmpDiscountPromotionType_1 = PromotionTypeConverter.fromString(tmpDiscountPromotionType);
                    String tmpDiscountPromotionName;
                    if (cursor.isNull(discountPromotionNameIndex)) {
                        tmpDiscountPromotionName = null;
                    } else {
                        tmpDiscountPromotionName = cursor.getString(discountPromotionNameIndex);
                    }
                    String tmpDiscountPromotionPercent;
                    if (cursor.isNull(discountPromotionPercentIndex)) {
                        tmpDiscountPromotionPercent = null;
                    } else {
                        tmpDiscountPromotionPercent = cursor.getString(discountPromotionPercentIndex);
                    }
                    final PromotionCriteria tmpDiscountPromotionCriteria;
                    // Criteria exist when the receipt total or either date bound is non-null; a
                    // criteria object can hold a receipt total with no dates.
                    if (!cursor.isNull(discountReceiptTotalPriceIndex) || !cursor.isNull(discountDatesRangeLowerIndex) || !cursor.isNull(discountDatesRangeUpperIndex)) {
                        String tmpReceiptTotalPrice;
                        if (cursor.isNull(discountReceiptTotalPriceIndex)) {
                            tmpReceiptTotalPrice = null;
                        } else {
                            tmpReceiptTotalPrice = cursor.getString(discountReceiptTotalPriceIndex);
                        }
                        final DateRange tmpDates;
                        // The date range inside the criteria uses the same either-bound rule as
                        // the novelty range.
                        if (!cursor.isNull(discountDatesRangeLowerIndex) || !cursor.isNull(discountDatesRangeUpperIndex)) {
                            String tmpDatesRangeLower;
                            if (cursor.isNull(discountDatesRangeLowerIndex)) {
                                tmpDatesRangeLower = null;
                            } else {
                                tmpDatesRangeLower = cursor.getString(discountDatesRangeLowerIndex);
                            }
                            String tmpDatesRangeUpper;
                            if (cursor.isNull(discountDatesRangeUpperIndex)) {
                                tmpDatesRangeUpper = null;
                            } else {
                                tmpDatesRangeUpper = cursor.getString(discountDatesRangeUpperIndex);
                            }
                            tmpDates = new DateRange(tmpDatesRangeLower, tmpDatesRangeUpper);
                        } else {
                            tmpDates = null;
                        }
                        // PromotionCriteria takes the dates first and the receipt total second,
                        // the reverse of the order in which they are read.
                        tmpDiscountPromotionCriteria = new PromotionCriteria(tmpDates, tmpReceiptTotalPrice);
                    } else {
                        tmpDiscountPromotionCriteria = null;
                    }
                    tmpDiscountPromotion = new Promotion(tmpDiscountPromotionId, tmpDiscountPromotionType_1, tmpDiscountPromotionName, tmpDiscountPromotionPercent, tmpDiscountPromotionCriteria);
                } else {
                    tmpDiscountPromotion = null;
                }
                final Promotion tmpCashBackPromotion;
                // The cash-back promotion mirrors the discount block field for field but reads the
                // cash_back columns. Both blocks build the same Promotion shape, so they have to
                // be changed together.
                if (!cursor.isNull(cashBackPromotionIdIndex) || !cursor.isNull(cashBackPromotionTypeIndex) || !cursor.isNull(cashBackPromotionNameIndex) || !cursor.isNull(cashBackPromotionPercentIndex) || !cursor.isNull(cashBackReceiptTotalPriceIndex) || !cursor.isNull(cashBackDatesRangeLowerIndex) || !cursor.isNull(cashBackDatesRangeUpperIndex)) {
                    Integer tmpCashBackPromotionId;
                    if (cursor.isNull(cashBackPromotionIdIndex)) {
                        tmpCashBackPromotionId = null;
                    } else {
                        tmpCashBackPromotionId = cursor.getInt(cashBackPromotionIdIndex);
                    }
                    String tmpCashBackPromotionType;
                    if (cursor.isNull(cashBackPromotionTypeIndex)) {
                        tmpCashBackPromotionType = null;
                    } else {
                        tmpCashBackPromotionType = cursor.getString(cashBackPromotionTypeIndex);
                    }
                    // null check on the converter before the static conversion
                    converters.promotionConverter.getClass();
                    final PromotionType tmpCashBackPromotionType_1 = PromotionTypeConverter.fromString(tmpCashBackPromotionType);
                    String tmpCashBackPromotionName;
                    if (cursor.isNull(cashBackPromotionNameIndex)) {
                        tmpCashBackPromotionName = null;
                    } else {
                        tmpCashBackPromotionName = cursor.getString(cashBackPromotionNameIndex);
                    }
                    String tmpCashBackPromotionPercent;
                    if (cursor.isNull(cashBackPromotionPercentIndex)) {
                        tmpCashBackPromotionPercent = null;
                    } else {
                        tmpCashBackPromotionPercent = cursor.getString(cashBackPromotionPercentIndex);
                    }
                    final PromotionCriteria tmpCashBackPromotionCriteria;
                    if (!cursor.isNull(cashBackReceiptTotalPriceIndex) || !cursor.isNull(cashBackDatesRangeLowerIndex) || !cursor.isNull(cashBackDatesRangeUpperIndex)) {
                        String tmpReceiptTotalPrice_1;
                        if (cursor.isNull(cashBackReceiptTotalPriceIndex)) {
                            tmpReceiptTotalPrice_1 = null;
                        } else {
                            tmpReceiptTotalPrice_1 = cursor.getString(cashBackReceiptTotalPriceIndex);
                        }
                        final DateRange tmpDates_1;
                        if (!cursor.isNull(cashBackDatesRangeLowerIndex) || !cursor.isNull(cashBackDatesRangeUpperIndex)) {
                            String tmpDatesRangeLower_1;
                            if (cursor.isNull(cashBackDatesRangeLowerIndex)) {
                                tmpDatesRangeLower_1 = null;
                            } else {
                                tmpDatesRangeLower_1 = cursor.getString(cashBackDatesRangeLowerIndex);
                            }
                            String tmpDatesRangeUpper_1;
                            if (cursor.isNull(cashBackDatesRangeUpperIndex)) {
                                tmpDatesRangeUpper_1 = null;
                            } else {
                                tmpDatesRangeUpper_1 = cursor.getString(cashBackDatesRangeUpperIndex);
                            }
                            tmpDates_1 = new DateRange(tmpDatesRangeLower_1, tmpDatesRangeUpper_1);
                        } else {
                            tmpDates_1 = null;
                        }
                        tmpCashBackPromotionCriteria = new PromotionCriteria(tmpDates_1, tmpReceiptTotalPrice_1);
                    } else {
                        tmpCashBackPromotionCriteria = null;
                    }
                    tmpCashBackPromotion = new Promotion(tmpCashBackPromotionId, tmpCashBackPromotionType_1, tmpCashBackPromotionName, tmpCashBackPromotionPercent, tmpCashBackPromotionCriteria);
                } else {
                    tmpCashBackPromotion = null;
                }
                // Both promotions can be null here while Promotions itself is not, when only
                // is_exists held a value.
                tmpPromotions = new Promotions(tmpIsExists, tmpDiscountPromotion, tmpCashBackPromotion);
            } else {
                tmpPromotions = null;
            }
            Permission tmpPermission;
            // Permission is built if either flag is non-null, and each flag keeps the 0, non-zero
            // and NULL mapping. Pre-order 1 with delivery NULL gives Permission(true, null).
            if (!cursor.isNull(isPreOrderAllowedIndex) || !cursor.isNull(isDeliveryAllowedIndex)) {
                Integer isPreOrderAllowedValue = null;
                if (!cursor.isNull(isPreOrderAllowedIndex)) {
                    isPreOrderAllowedValue = cursor.getInt(isPreOrderAllowedIndex);
                }
                Boolean tmpIsPreOrderAllowed;
                if (isPreOrderAllowedValue == null) {
                    tmpIsPreOrderAllowed = null;
                } else {
                    tmpIsPreOrderAllowed = isPreOrderAllowedValue != 0;
                }
                Integer isDeliveryAllowedValue = null;
                if (!cursor.isNull(isDeliveryAllowedIndex)) {
                    isDeliveryAllowedValue = cursor.getInt(isDeliveryAllowedIndex);
                }
                Boolean tmpIsDeliveryAllowed;
                if (isDeliveryAllowedValue == null) {
                    tmpIsDeliveryAllowed = null;
                } else {
                    tmpIsDeliveryAllowed = isDeliveryAllowedValue != 0;
                }
                tmpPermission = new Permission(tmpIsPreOrderAllowed, tmpIsDeliveryAllowed);
            } else {
                tmpPermission = null;
            }
            // The Offer constructor takes the novelty range straight after isNovelty and places
            // the variant, promotions and permission before amount_per_view rather than in column
            // order, so arguments must be matched by position when this call is edited.
            final Offer _item = new Offer(tmpId, tmpName, tmpAbout, tmpImageUrl, tmpThumbImageUrl, tmpOutcome, tmpIngredients, tmpDescription, tmpPublicationStartDate, tmpPublicationFinalDate, tmpIsNovelty, tmpNoveltyDateRange, tmpIsFavourite, tmpIsPriceHidden, tmpVariant, tmpPromotions, tmpPermission, tmpAmountPerView, tmpIsBonusesPerViewAvailable, tmpIsBonusesPerViewCollected, tmpIsWeight, tmpWeightUnit);
            // The pre-order counter and its weight are not constructor arguments and are set after
            // construction. Both are read with getInt or getFloat and no isNull check, so unlike
            // the fields above they never come out as null.
            _item.setPreOrderCounter(cursor.getInt(preOrderCounterIndex));
            // pre_order_counter_weight feeds setWeight, while weight_unit has already gone into
            // the constructor.
            _item.setWeight(cursor.getFloat(preOrderCounterWeightIndex));
            arrayList.add(_item);
        }
        return arrayList;
    }

    /**
     * sourceQuery, db and tables go straight to the Room superclass, which pages the query and
     * watches the named tables so that writes to them invalidate this source. The converters DAO
     * is kept only for the dereferences in convertRows.
     */
    public OfferPagingSource8(OfferDaoImpl converters, androidx.room.RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        super(sourceQuery, db, tables);
        this.converters = converters;
    }
}
