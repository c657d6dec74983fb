/*
 * Turns each row of a paged offers query into an Offer object for Room's LimitOffsetPagingSource,
 * which runs the limit/offset query and passes the resulting cursor to convertRows. Column indices
 * are looked up by name once per page. A single loop then reads every row, turning integer flags
 * into nullable Booleans and rebuilding nested objects: the novelty date range, the variant with
 * its category, the promotions with discount and cash-back entries and their criteria, and the
 * permission. The DAO is only used to reach its variant and promotion converter fields, while the
 * conversions themselves are static calls. The pre-order counter and weight are set on each Offer
 * after it is constructed.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.model.promotion.DateRange;
import common.Permission;
import app.model.promotion.PromotionCriteria;
import app.offer.Offer;
import category.ProductCategory;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;

public final class OfferPagingSource9 extends LimitOffsetPagingSource<Offer> {
    /**
     * Owning DAO, kept only so convertRows can reach its variantConverter and promotionConverter
     * fields.
     */
    public final OfferDaoImpl offerDao;

    /**
     * The query, the database and the table names go straight to LimitOffsetPagingSource, which
     * watches those tables to invalidate the source and pages the query; offerDao is stored for
     * the row conversion.
     */
    public OfferPagingSource9(OfferDaoImpl offerDao, RoomSQLiteQuery query, RoomDatabase db2, String... tables) {
        super(query, db2, tables);
        this.offerDao = offerDao;
    }

    @Override
    public final ArrayList<Offer> convertRows(Cursor cursor) {
        // Indices are resolved by column name rather than position, so the order of columns in the
        // SELECT does not matter; a name that is absent from the result yields -1.
        int cursorPreOrderCounter = CursorUtil.getColumnIndex(cursor, "pre_order_counter");
        int cursorPreOrderCounterWeight = CursorUtil.getColumnIndex(cursor, "pre_order_counter_weight");
        int cursorId = CursorUtil.getColumnIndex(cursor, "id");
        int cursorName = CursorUtil.getColumnIndex(cursor, "name");
        int cursorAbout = CursorUtil.getColumnIndex(cursor, "about");
        int cursorImageUrl = CursorUtil.getColumnIndex(cursor, "image_url");
        int cursorThumbImageUrl = CursorUtil.getColumnIndex(cursor, "thumb_image_url");
        int cursorOutcome = CursorUtil.getColumnIndex(cursor, "outcome");
        int cursorIngredients = CursorUtil.getColumnIndex(cursor, "ingredients");
        int cursorDescription = CursorUtil.getColumnIndex(cursor, "description");
        int cursorPubStartDate = CursorUtil.getColumnIndex(cursor, "pub_start_date");
        int cursorPubFinalDate = CursorUtil.getColumnIndex(cursor, "pub_final_date");
        int cursorIsNovelty = CursorUtil.getColumnIndex(cursor, "is_novelty");
        int cursorIsFavourite = CursorUtil.getColumnIndex(cursor, "is_favourite");
        int cursorIsPriceHidden = CursorUtil.getColumnIndex(cursor, "is_price_hidden");
        int cursorAmountPerView = CursorUtil.getColumnIndex(cursor, "amount_per_view");
        int cursorIsBonusesPerViewAvailable = CursorUtil.getColumnIndex(cursor, "is_bonuses_per_view_available");
        int cursorIsBonusesPerViewCollected = CursorUtil.getColumnIndex(cursor, "is_bonuses_per_view_collected");
        int cursorIsWeight = CursorUtil.getColumnIndex(cursor, "is_weight");
        int cursorWeightUnit = CursorUtil.getColumnIndex(cursor, "weight_unit");
        int cursorNoveltyDateRangeLower = CursorUtil.getColumnIndex(cursor, "novelty_date_range_lower");
        int cursorNoveltyDateRangeUpper = CursorUtil.getColumnIndex(cursor, "novelty_date_range_upper");
        int cursorVariantId = CursorUtil.getColumnIndex(cursor, "variant_id");
        int cursorVariantType = CursorUtil.getColumnIndex(cursor, "variant_type");
        int cursorVariantDiscountPrice = CursorUtil.getColumnIndex(cursor, "variant_discount_price");
        int cursorVariantProductName = CursorUtil.getColumnIndex(cursor, "variant_product_name");
        int cursorVariantProductPrice = CursorUtil.getColumnIndex(cursor, "variant_product_price");
        int cursorVariantProductImgUrl = CursorUtil.getColumnIndex(cursor, "variant_product_img_url");
        int cursorVariantTradeItemPriceInMoney = CursorUtil.getColumnIndex(cursor, "variant_trade_item_price_in_money");
        int cursorVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndex(cursor, "variant_trade_item_price_in_bonuses");
        int cursorVariantProductCashBackPercentage = CursorUtil.getColumnIndex(cursor, "variant_trade_item_cash_back_percentage");
        int cursorVariantProductCategoryId = CursorUtil.getColumnIndex(cursor, "variant_product_category_id");
        int cursorVariantProductCategoryParentId = CursorUtil.getColumnIndex(cursor, "variant_product_category_parent_id");
        int cursorVariantProductCategoryName = CursorUtil.getColumnIndex(cursor, "variant_product_category_name");
        int cursorPromotionsIsExists = CursorUtil.getColumnIndex(cursor, "promotions_is_exists");
        int cursorDiscountPromotionId = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_id");
        int cursorDiscountPromotionType = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_type");
        int cursorDiscountPromotionName = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_name");
        int cursorDiscountPromotionPercent = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_percent");
        int cursorDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int cursorDiscountPromotionCriteriaDatesLower = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int cursorDiscountPromotionCriteriaDatesUpper = CursorUtil.getColumnIndex(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cursorCashBackPromotionId = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_id");
        int cursorCashBackPromotionType = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_type");
        int cursorCashBackPromotionName = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_name");
        int cursorCashBackPromotionPercent = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_percent");
        int cursorCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cursorCashBackPromotionCriteriaDatesLower = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cursorCashBackPromotionCriteriaDatesUpper = CursorUtil.getColumnIndex(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int cursorPermissionIsPreOrderAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_pre_order_allowed");
        int cursorPermissionIsDeliveryAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_delivery_allowed");
        // The cursor holds only the current page, so its row count is the exact capacity the list
        // needs.
        ArrayList<Offer> arrayList = new ArrayList<>(cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so an empty
        // page yields an empty list.
        while (cursor.moveToNext()) {
            // The id is read as a primitive with no null check, unlike the nullable columns below.
            int _tmpId = cursor.getInt(cursorId);
            String _tmpName = cursor.isNull(cursorName) ? null : cursor.getString(cursorName);
            String _tmpAbout = cursor.isNull(cursorAbout) ? null : cursor.getString(cursorAbout);
            String _tmpImageUrl = cursor.isNull(cursorImageUrl) ? null : cursor.getString(cursorImageUrl);
            String _tmpThumbImageUrl = cursor.isNull(cursorThumbImageUrl) ? null : cursor.getString(cursorThumbImageUrl);
            String _tmpOutcome = cursor.isNull(cursorOutcome) ? null : cursor.getString(cursorOutcome);
            String _tmpIngredients = cursor.isNull(cursorIngredients) ? null : cursor.getString(cursorIngredients);
            String _tmpDescription = cursor.isNull(cursorDescription) ? null : cursor.getString(cursorDescription);
            String _tmpPubStartDate = cursor.isNull(cursorPubStartDate) ? null : cursor.getString(cursorPubStartDate);
            String _tmpPubFinalDate = cursor.isNull(cursorPubFinalDate) ? null : cursor.getString(cursorPubFinalDate);
            // SQLite has no boolean type, so flags are stored as integers. NULL stays null, and
            // any other value becomes a Boolean: 0 gives false, while 1 or 2 gives true. The same
            // three-way pattern repeats for every flag column.
            Integer _tmpNoveltyFlag = cursor.isNull(cursorIsNovelty) ? null : Integer.valueOf(cursor.getInt(cursorIsNovelty));
            Boolean _tmpIsNovelty = _tmpNoveltyFlag == null ? null : Boolean.valueOf(_tmpNoveltyFlag.intValue() != 0);
            Integer _tmpFavouriteFlag = cursor.isNull(cursorIsFavourite) ? null : Integer.valueOf(cursor.getInt(cursorIsFavourite));
            Boolean _tmpIsFavourite = _tmpFavouriteFlag == null ? null : Boolean.valueOf(_tmpFavouriteFlag.intValue() != 0);
            Integer _tmpPriceHiddenFlag = cursor.isNull(cursorIsPriceHidden) ? null : Integer.valueOf(cursor.getInt(cursorIsPriceHidden));
            Boolean _tmpIsPriceHidden = _tmpPriceHiddenFlag == null ? null : Boolean.valueOf(_tmpPriceHiddenFlag.intValue() != 0);
            String _tmpAmountPerView = cursor.isNull(cursorAmountPerView) ? null : cursor.getString(cursorAmountPerView);
            Integer _tmpBonusesAvailableFlag = cursor.isNull(cursorIsBonusesPerViewAvailable) ? null : Integer.valueOf(cursor.getInt(cursorIsBonusesPerViewAvailable));
            Boolean _tmpIsBonusesPerViewAvailable = _tmpBonusesAvailableFlag == null ? null : Boolean.valueOf(_tmpBonusesAvailableFlag.intValue() != 0);
            Integer _tmpBonusesCollectedFlag = cursor.isNull(cursorIsBonusesPerViewCollected) ? null : Integer.valueOf(cursor.getInt(cursorIsBonusesPerViewCollected));
            Boolean _tmpIsBonusesPerViewCollected = _tmpBonusesCollectedFlag == null ? null : Boolean.valueOf(_tmpBonusesCollectedFlag.intValue() != 0);
            Integer _tmpWeightFlag = cursor.isNull(cursorIsWeight) ? null : Integer.valueOf(cursor.getInt(cursorIsWeight));
            Boolean _tmpIsWeight = _tmpWeightFlag == null ? null : Boolean.valueOf(_tmpWeightFlag.intValue() != 0);
            // Weight unit is kept as a nullable Float; the separate weight value set after
            // construction comes from another column.
            Float _tmpWeightUnit = cursor.isNull(cursorWeightUnit) ? null : Float.valueOf(cursor.getFloat(cursorWeightUnit));
            // An embedded object is left null when all of its columns are null
            DateRange _tmpNoveltyDateRange;
            // When only one bound is NULL, the range is still built with that side null. For
            // example, a lower bound "x" with a NULL upper bound gives DateRange("x", null).
            if (cursor.isNull(cursorNoveltyDateRangeLower) && cursor.isNull(cursorNoveltyDateRangeUpper)) {
                _tmpNoveltyDateRange = null;
            } else {
                _tmpNoveltyDateRange = new DateRange(cursor.isNull(cursorNoveltyDateRangeLower) ? null : cursor.getString(cursorNoveltyDateRangeLower), cursor.isNull(cursorNoveltyDateRangeUpper) ? null : cursor.getString(cursorNoveltyDateRangeUpper));
            }
            OfferVariant _tmpVariant;
            // The variant counts as absent only when all twelve of its columns are NULL, including
            // the three category columns. A row that has only a category id still produces an
            // OfferVariant whose other fields are null.
            if (cursor.isNull(cursorVariantId) && cursor.isNull(cursorVariantType) && cursor.isNull(cursorVariantDiscountPrice) && cursor.isNull(cursorVariantProductName) && cursor.isNull(cursorVariantProductPrice) && cursor.isNull(cursorVariantProductImgUrl) && cursor.isNull(cursorVariantTradeItemPriceInMoney) && cursor.isNull(cursorVariantTradeItemPriceInBonuses) && cursor.isNull(cursorVariantProductCashBackPercentage) && cursor.isNull(cursorVariantProductCategoryId) && cursor.isNull(cursorVariantProductCategoryParentId) && cursor.isNull(cursorVariantProductCategoryName)) {
                _tmpVariant = null;
            } else {
                Integer _tmpVariantId = cursor.isNull(cursorVariantId) ? null : Integer.valueOf(cursor.getInt(cursorVariantId));
                String _tmpVariantTypeName = cursor.isNull(cursorVariantType) ? null : cursor.getString(cursorVariantType);
                // The result of getClass() is discarded. The call only throws a
                // NullPointerException if the DAO's converter field is null, and it does so before
                // the static conversion below runs.
                this.offerDao.variantConverter.getClass();
                // The type string can be null here, since it comes straight from a nullable
                // column; the converter receives it unchanged.
                OfferVariantType _tmpType = OfferVariantTypeConverter.fromString(_tmpVariantTypeName);
                String _tmpDiscount_price = cursor.isNull(cursorVariantDiscountPrice) ? null : cursor.getString(cursorVariantDiscountPrice);
                String _tmpProductName = cursor.isNull(cursorVariantProductName) ? null : cursor.getString(cursorVariantProductName);
                String _tmpProductPrice = cursor.isNull(cursorVariantProductPrice) ? null : cursor.getString(cursorVariantProductPrice);
                String _tmpProductImageUrl = cursor.isNull(cursorVariantProductImgUrl) ? null : cursor.getString(cursorVariantProductImgUrl);
                String _tmpTradeItemPriceInMoney = cursor.isNull(cursorVariantTradeItemPriceInMoney) ? null : cursor.getString(cursorVariantTradeItemPriceInMoney);
                // The price in bonuses is read as a Long, while the price in money and the other
                // prices stay as the raw strings stored in the table.
                Long _tmpTradeItemPriceInBonuses = cursor.isNull(cursorVariantTradeItemPriceInBonuses) ? null : Long.valueOf(cursor.getLong(cursorVariantTradeItemPriceInBonuses));
                Integer _tmpTradeItemCashBackPercentage = cursor.isNull(cursorVariantProductCashBackPercentage) ? null : Integer.valueOf(cursor.getInt(cursorVariantProductCashBackPercentage));
                // The category is null only when its id, parent id and name are all NULL;
                // otherwise each missing part is passed as null.
                ProductCategory _tmpCategory = (cursor.isNull(cursorVariantProductCategoryId) && cursor.isNull(cursorVariantProductCategoryParentId) && cursor.isNull(cursorVariantProductCategoryName)) ? null : new ProductCategory(cursor.isNull(cursorVariantProductCategoryId) ? null : Integer.valueOf(cursor.getInt(cursorVariantProductCategoryId)), cursor.isNull(cursorVariantProductCategoryParentId) ? null : Integer.valueOf(cursor.getInt(cursorVariantProductCategoryParentId)), cursor.isNull(cursorVariantProductCategoryName) ? null : cursor.getString(cursorVariantProductCategoryName));
                // Arguments are positional and follow OfferVariant's parameter order, not the
                // order the columns were read in: the category comes before the two trade-item
                // prices.
                _tmpVariant = new OfferVariant(_tmpVariantId, _tmpType, _tmpDiscount_price, _tmpProductName, _tmpProductPrice, _tmpProductImageUrl, _tmpCategory, _tmpTradeItemPriceInMoney, _tmpTradeItemPriceInBonuses, _tmpTradeItemCashBackPercentage);
            }
            Promotions _tmpPromotions;
            // Promotions is null only when all fifteen columns are NULL: the exists flag plus
            // seven discount columns and seven cash-back columns. If any one of them is set, a
            // Promotions object is built, even if both of its entries turn out null.
            if (cursor.isNull(cursorPromotionsIsExists) && cursor.isNull(cursorDiscountPromotionId) && cursor.isNull(cursorDiscountPromotionType) && cursor.isNull(cursorDiscountPromotionName) && cursor.isNull(cursorDiscountPromotionPercent) && cursor.isNull(cursorDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(cursorDiscountPromotionCriteriaDatesLower) && cursor.isNull(cursorDiscountPromotionCriteriaDatesUpper) && cursor.isNull(cursorCashBackPromotionId) && cursor.isNull(cursorCashBackPromotionType) && cursor.isNull(cursorCashBackPromotionName) && cursor.isNull(cursorCashBackPromotionPercent) && cursor.isNull(cursorCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(cursorCashBackPromotionCriteriaDatesLower) && cursor.isNull(cursorCashBackPromotionCriteriaDatesUpper)) {
                _tmpPromotions = null;
            } else {
                // The exists flag follows the same integer-to-Boolean rule as the offer flags, so
                // NULL stays null.
                Integer _tmpIsExistsFlag = cursor.isNull(cursorPromotionsIsExists) ? null : Integer.valueOf(cursor.getInt(cursorPromotionsIsExists));
                Boolean _tmpIsExists = _tmpIsExistsFlag == null ? null : Boolean.valueOf(_tmpIsExistsFlag.intValue() != 0);
                Promotion _tmpDiscountPromotion;
                // The discount entry is checked on its own seven columns, so a row can carry a
                // cash-back promotion with a null discount, or the reverse.
                if (cursor.isNull(cursorDiscountPromotionId) && cursor.isNull(cursorDiscountPromotionType) && cursor.isNull(cursorDiscountPromotionName) && cursor.isNull(cursorDiscountPromotionPercent) && cursor.isNull(cursorDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(cursorDiscountPromotionCriteriaDatesLower) && cursor.isNull(cursorDiscountPromotionCriteriaDatesUpper)) {
                    _tmpDiscountPromotion = null;
                } else {
                    Integer _tmpDiscountPromotionId = cursor.isNull(cursorDiscountPromotionId) ? null : Integer.valueOf(cursor.getInt(cursorDiscountPromotionId));
                    String _tmpDiscount_promotion_type = cursor.isNull(cursorDiscountPromotionType) ? null : cursor.getString(cursorDiscountPromotionType);
                    // As with the variant converter, getClass() only forces a null check on
                    // promotionConverter before the static call.
                    this.offerDao.promotionConverter.getClass();
                    PromotionType _tmpDiscountPromotionType = PromotionTypeConverter.fromString(_tmpDiscount_promotion_type);
                    String _tmpDiscount_promotion_name = cursor.isNull(cursorDiscountPromotionName) ? null : cursor.getString(cursorDiscountPromotionName);
                    String _tmpPercent = cursor.isNull(cursorDiscountPromotionPercent) ? null : cursor.getString(cursorDiscountPromotionPercent);
                    // The criteria nest two levels. They are null when the receipt total and both
                    // date bounds are NULL, and inside them the date range is null when both
                    // bounds are NULL. The constructor takes the date range first, then the
                    // receipt total: a receipt total "100" with NULL dates gives
                    // PromotionCriteria(null, "100").
                    PromotionCriteria _tmpCriteria = (cursor.isNull(cursorDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(cursorDiscountPromotionCriteriaDatesLower) && cursor.isNull(cursorDiscountPromotionCriteriaDatesUpper)) ? null : new PromotionCriteria((cursor.isNull(cursorDiscountPromotionCriteriaDatesLower) && cursor.isNull(cursorDiscountPromotionCriteriaDatesUpper)) ? null : new DateRange(cursor.isNull(cursorDiscountPromotionCriteriaDatesLower) ? null : cursor.getString(cursorDiscountPromotionCriteriaDatesLower), cursor.isNull(cursorDiscountPromotionCriteriaDatesUpper) ? null : cursor.getString(cursorDiscountPromotionCriteriaDatesUpper)), cursor.isNull(cursorDiscountPromotionCriteriaReceiptTotalPrice) ? null : cursor.getString(cursorDiscountPromotionCriteriaReceiptTotalPrice));
                    // Promotion receives the id, the converted type, the name, the percent string
                    // and the criteria in that order.
                    _tmpDiscountPromotion = new Promotion(_tmpDiscountPromotionId, _tmpDiscountPromotionType, _tmpDiscount_promotion_name, _tmpPercent, _tmpCriteria);
                }
                Promotion _tmpCashBackPromotion;
                // The cash-back entry mirrors the discount one but reads only the
                // promotions_cash_back_* columns, so the two never share values.
                if (cursor.isNull(cursorCashBackPromotionId) && cursor.isNull(cursorCashBackPromotionType) && cursor.isNull(cursorCashBackPromotionName) && cursor.isNull(cursorCashBackPromotionPercent) && cursor.isNull(cursorCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(cursorCashBackPromotionCriteriaDatesLower) && cursor.isNull(cursorCashBackPromotionCriteriaDatesUpper)) {
                    _tmpCashBackPromotion = null;
                } else {
                    Integer _tmpCashBackPromotionId = cursor.isNull(cursorCashBackPromotionId) ? null : Integer.valueOf(cursor.getInt(cursorCashBackPromotionId));
                    String _tmpCash_back_promotion_type = cursor.isNull(cursorCashBackPromotionType) ? null : cursor.getString(cursorCashBackPromotionType);
                    this.offerDao.promotionConverter.getClass();
                    // The same static converter maps the cash-back type string that it used for
                    // the discount type.
                    PromotionType _tmpCashBackPromotionType = PromotionTypeConverter.fromString(_tmpCash_back_promotion_type);
                    String _tmpCash_back_promotion_name = cursor.isNull(cursorCashBackPromotionName) ? null : cursor.getString(cursorCashBackPromotionName);
                    String _tmpCashBackPercent = cursor.isNull(cursorCashBackPromotionPercent) ? null : cursor.getString(cursorCashBackPromotionPercent);
                    // The same nesting rule as the discount criteria applies: a range is built
                    // from whichever date bounds are present, and the receipt total is passed
                    // second.
                    PromotionCriteria _tmpCashBackCriteria = (cursor.isNull(cursorCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(cursorCashBackPromotionCriteriaDatesLower) && cursor.isNull(cursorCashBackPromotionCriteriaDatesUpper)) ? null : new PromotionCriteria((cursor.isNull(cursorCashBackPromotionCriteriaDatesLower) && cursor.isNull(cursorCashBackPromotionCriteriaDatesUpper)) ? null : new DateRange(cursor.isNull(cursorCashBackPromotionCriteriaDatesLower) ? null : cursor.getString(cursorCashBackPromotionCriteriaDatesLower), cursor.isNull(cursorCashBackPromotionCriteriaDatesUpper) ? null : cursor.getString(cursorCashBackPromotionCriteriaDatesUpper)), cursor.isNull(cursorCashBackPromotionCriteriaReceiptTotalPrice) ? null : cursor.getString(cursorCashBackPromotionCriteriaReceiptTotalPrice));
                    _tmpCashBackPromotion = new Promotion(_tmpCashBackPromotionId, _tmpCashBackPromotionType, _tmpCash_back_promotion_name, _tmpCashBackPercent, _tmpCashBackCriteria);
                }
                // Either entry here may be null, depending on the checks above.
                _tmpPromotions = new Promotions(_tmpIsExists, _tmpDiscountPromotion, _tmpCashBackPromotion);
            }
            Permission _tmpPermission;
            // Permission is built when at least one of its two flags is set, and the missing flag
            // stays null.
            if (cursor.isNull(cursorPermissionIsPreOrderAllowed) && cursor.isNull(cursorPermissionIsDeliveryAllowed)) {
                _tmpPermission = null;
            } else {
                Integer _tmpPreOrderFlag = cursor.isNull(cursorPermissionIsPreOrderAllowed) ? null : Integer.valueOf(cursor.getInt(cursorPermissionIsPreOrderAllowed));
                Boolean _tmpIsPreOrderAllowed = _tmpPreOrderFlag == null ? null : Boolean.valueOf(_tmpPreOrderFlag.intValue() != 0);
                Integer _tmpDeliveryFlag = cursor.isNull(cursorPermissionIsDeliveryAllowed) ? null : Integer.valueOf(cursor.getInt(cursorPermissionIsDeliveryAllowed));
                Boolean _tmpIsDeliveryAllowed = _tmpDeliveryFlag == null ? null : Boolean.valueOf(_tmpDeliveryFlag.intValue() != 0);
                _tmpPermission = new Permission(_tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed);
            }
            // The Offer constructor is positional. The novelty range follows isNovelty, and
            // variant, promotions and permission come before amountPerView and the bonus and
            // weight fields, so any column change must keep this order in step with Offer.
            Offer _item = new Offer(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpNoveltyDateRange, _tmpIsFavourite, _tmpIsPriceHidden, _tmpVariant, _tmpPromotions, _tmpPermission, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);
            // The pre-order counter is not a constructor argument; it is read as a primitive int
            // and applied through a setter after construction.
            _item.setPreOrderCounter(cursor.getInt(cursorPreOrderCounter));
            // The weight set here comes from pre_order_counter_weight, not from the weight_unit
            // column already passed to the constructor.
            _item.setWeight(cursor.getFloat(cursorPreOrderCounterWeight));
            arrayList.add(_item);
        }
        // The list keeps cursor order, which is the query's order within the page.
        return arrayList;
    }
}
