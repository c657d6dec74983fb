/*
 * Reads and writes cart rows in one Room database. Each write runs as a suspending call through
 * CoroutinesRoom.execute. It acquires one of the shared prepared statements, binds its arguments,
 * runs it inside a transaction and releases the statement in a finally block. countOffers and
 * sumOffersByFilter hand that work to UpdateCartWeightCallable and InsertCartCallable, which reach
 * back into this object's database and statement fields. getOrderCounter reads one cart row on the
 * calling thread, and observeOffers wraps the same query in a Flow that re-runs when the cart
 * table changes. getOffersPage joins offers with cart rows and maps each row into an Offer with
 * nested embedded values.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import category.ProductCategory;
import app.model.promotion.DateRange;
import app.model.promotion.PromotionCriteria;
import common.Permission;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.shop.model.Cart;
import app.offer.Offer;
import converters.OfferVariantTypeConverter;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;

/**
 * Keeps one database and one instance of each statement wrapper for its whole lifetime. Each
 * wrapper lends out a statement through acquire and takes it back through release, so every write
 * path here pairs the two, with release inside finally.
 */
public final class CartDaoImpl implements OfferDao {
    /**
     * Also read by InsertCartCallable and UpdateCartWeightCallable, which open, mark and close
     * their transactions on it directly, so every write in this package goes through this one
     * database.
     */
    public final RoomDatabase database;
    /**
     * Holds a CartDeleteStatement, which is bound and run only by delete, with shopId as its
     * single parameter.
     */
    public final CartDeleteStatement deleteStatement;
    /**
     * Holds a CartUpsertStatement and is used only through InsertCartCallable, which binds eight
     * parameters and runs it with executeInsert.
     */
    public final CartUpsertStatement insertStatement;
    /**
     * Holds a DecrementCartCounterStatement and is used only through UpdateCartWeightCallable,
     * which binds the price filter, the shop and the category as its three parameters.
     */
    public final DecrementCartCounterStatement updateWeightStatement;
    public final OfferVariantTypeConverter __offerVariantTypeConverter = new OfferVariantTypeConverter();
    public final PromotionTypeConverter __promotionTypeConverter = new PromotionTypeConverter();

    /**
     * Builds each statement wrapper once against the given database, so later calls reuse them
     * through acquire and release instead of preparing SQL on every call.
     */
    public CartDaoImpl(UployalDatabase __db) {
        this.database = __db;
        this.deleteStatement = new CartDeleteStatement(__db);
        this.insertStatement = new CartUpsertStatement(__db);
        this.updateWeightStatement = new DecrementCartCounterStatement(__db);
        new DeleteEmptyCartItemStatement(__db);
    }

    /**
     * Resolves to the number of rows deleteStatement changed, for example 3 when three rows were
     * removed or 0 when nothing matched. The true flag tells CoroutinesRoom to run the callable as
     * a transaction, and the explicit begin and end below nest inside it.
     */
    @Override
    public Object delete(final int shopId, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // Bind positions are 1-based, so shopId fills the statement's first and only
                // placeholder.
                SupportSQLiteStatement _stmt = CartDaoImpl.this.deleteStatement.acquire();
                _stmt.bindLong(1, shopId);
                // endTransaction commits only when setTransactionSuccessful has been reached. That
                // happens only after executeUpdateDelete returns normally, so an exception rolls
                // the delete back, and the exception then propagates to the caller's coroutine.
                CartDaoImpl.this.database.beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    CartDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on success and on failure: the transaction is closed first, and only
                    // then is the statement handed back to deleteStatement for the next caller.
                    CartDaoImpl.this.database.endTransaction();
                    CartDaoImpl.this.deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs updateWeightStatement through UpdateCartWeightCallable as a transaction. The Integer it
     * resolves to is the number of rows that statement changed, as returned by
     * executeUpdateDelete, not a value read from a query. A null priceFilter is bound as SQL NULL.
     */
    @Override
    public Object countOffers(final int shopId, final int categoryId, final Float priceFilter, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new UpdateCartWeightCallable(shopId, categoryId, priceFilter, this), $completion);
    }

    /**
     * Runs insertStatement through InsertCartCallable as a transaction. The Long it resolves to is
     * whatever executeInsert returns: the row id of the inserted row, or -1 when no row was
     * inserted.
     */
    @Override
    public Object sumOffersByFilter(final int shopId, final int categoryId, final Float priceFilter, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new InsertCartCallable(shopId, categoryId, priceFilter, this), $completion);
    }

    /**
     * Binds shopId and offerId once, then hands the bound statement to OrderCounterQuery.
     * createFlow re-runs that query whenever Room reports a change to the cart table, so
     * collectors see updates to this pair's row. The false flag means no transaction wraps each
     * run.
     */
    @Override
    public Flow<Cart> observeOffers(final int shopId, final int offerId) {
        // LIMIT 1 caps the result at a single row for the shop and offer pair. The SQL text is
        // identical to the one in getOrderCounter, so the two read the same row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM cart\n        WHERE cart.shop_id = ? \n        AND cart.offer_id = ?\n        LIMIT 1\n        ", 2);
        _statement.bindLong(1, shopId);
        _statement.bindLong(2, offerId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"cart"}, new OrderCounterQuery(this, _statement));
    }

    /**
     * Blocking form of the same lookup. It runs on the calling thread and returns the matching
     * Cart, or null when the shop and offer pair has no cart row.
     */
    @Override
    public Cart getOrderCounter(final int shopId, final int offerId) {
        Cart _result;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM cart\n        WHERE cart.shop_id = ? \n        AND cart.offer_id = ?\n        LIMIT 1\n        ", 2);
        _statement.bindLong(1, shopId);
        _statement.bindLong(2, offerId);
        // Room throws here if the call comes from inside a suspending transaction, where a
        // blocking query is not allowed.
        this.database.assertNotSuspendingTransaction();
        // The cursor holds at most one row. The false flag leaves it uncopied, and null passes no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so a renamed or missing column throws here instead of
            // silently reading the wrong field. shop_id feeds the first Cart argument.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
            int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "order_counter");
            int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "order_counter_weight");
            // Stays null unless the weight column holds a value, since the Cart weight is nullable
            // while the other three columns are read as ints. For example, a row with shop 3,
            // offer 17, order_counter 2 and a NULL weight yields new Cart(3, 17, 2, null).
            Float valueOf = null;
            // moveToFirst returns false on an empty cursor, which is how a pair without a cart row
            // becomes a null result.
            if (_cursor.moveToFirst()) {
                int i4 = _cursor.getInt(_cursorIndexOfId);
                int i5 = _cursor.getInt(_cursorIndexOfOfferId);
                int i6 = _cursor.getInt(_cursorIndexOfPreOrderCounter);
                if (!_cursor.isNull(_cursorIndexOfPreOrderCounterWeight)) {
                    valueOf = Float.valueOf(_cursor.getFloat(_cursorIndexOfPreOrderCounterWeight));
                }
                _result = new Cart(i4, i5, i6, valueOf);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query object in finally happen even when a
            // column lookup throws, so the query object always goes back to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Resolves to one Offer per cart row of shopId whose order_counter is above zero, each
     * carrying that row's counter and weight. The list is empty when the shop has no such rows.
     * The statement is built and bound now, but the query runs only when the callable executes.
     */
    @Override
    public Object getOffersPage(final int shopId, Continuation<? super List<Offer>> $completion) {
        // INNER JOIN drops offers that have no cart row, and the > 0 filter drops cart rows whose
        // counter is zero or below. The aliases give the two cart columns the names
        // pre_order_counter and pre_order_counter_weight, which the loop reads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT offer.*, cart.order_counter AS pre_order_counter,\n        cart.order_counter_weight AS pre_order_counter_weight FROM offers AS offer\n        INNER JOIN cart AS cart\n        ON offer.id = cart.offer_id\n        WHERE cart.shop_id = ?\n        AND cart.order_counter > 0\n        ", 1);
        _statement.bindLong(1, shopId);
        // Unlike delete, this read passes false, so CoroutinesRoom does not wrap it in a
        // transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Offer>>() {
            @Override // java.util.concurrent.Callable
            public List<Offer> call() throws Exception {
                Cursor _cursor = DBUtil.query(CartDaoImpl.this.database, _statement, false, null);
                try {
                    // All column indexes are resolved once before the loop, so each row costs only
                    // positional reads, and any absent column throws before a single Offer is
                    // built.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image_url");
                    int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome");
                    int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_start_date");
                    int _cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_final_date");
                    int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_novelty");
                    int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
                    int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_price_hidden");
                    int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_view");
                    int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonuses_per_view_available");
                    int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonuses_per_view_collected");
                    int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight");
                    int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
                    int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_counter");
                    int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_counter_weight");
                    int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(_cursor, "novelty_date_range_lower");
                    int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "novelty_date_range_upper");
                    int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
                    int _cursorIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_type");
                    int _cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_discount_price");
                    int _cursorIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_name");
                    int _cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_price");
                    int _cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_img_url");
                    int _cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_trade_item_price_in_money");
                    int _cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_trade_item_price_in_bonuses");
                    int _cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_trade_item_cash_back_percentage");
                    int _cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_category_id");
                    int _cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_category_parent_id");
                    int _cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_category_name");
                    int _cursorIndexOfPromotionIsExists = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_is_exists");
                    int _cursorIndexOfDiscountPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_id");
                    int _cursorIndexOfDiscountPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_type");
                    int _cursorIndexOfDiscountPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_name");
                    int _cursorIndexOfDiscountPromotionPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_percent");
                    int _cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_criteria_receipt_total_price");
                    int _cursorIndexOfDiscountPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_criteria_dates_range_lower");
                    int _cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_criteria_dates_range_upper");
                    int _cursorIndexOfCashBackPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_id");
                    int _cursorIndexOfCashBackPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_type");
                    int _cursorIndexOfCashBackPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_name");
                    int _cursorIndexOfCashBackPromotionPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_percent");
                    int _cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
                    int _cursorIndexOfCashBackPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
                    int _cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
                    int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_is_pre_order_allowed");
                    int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_is_delivery_allowed");
                    // Sized from getCount so the list need not grow. The cursor starts before its
                    // first row, so moveToNext visits every row exactly once, the first included.
                    ArrayList<Offer> result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpAbout = _cursor.isNull(_cursorIndexOfAbout) ? null : _cursor.getString(_cursorIndexOfAbout);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpThumbImageUrl = _cursor.isNull(_cursorIndexOfThumbImageUrl) ? null : _cursor.getString(_cursorIndexOfThumbImageUrl);
                        String _tmpOutcome = _cursor.isNull(_cursorIndexOfOutcome) ? null : _cursor.getString(_cursorIndexOfOutcome);
                        String _tmpIngredients = _cursor.isNull(_cursorIndexOfIngredients) ? null : _cursor.getString(_cursorIndexOfIngredients);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        String _tmpPubStartDate = _cursor.isNull(_cursorIndexOfPubStartDate) ? null : _cursor.getString(_cursorIndexOfPubStartDate);
                        String _tmpPubFinalDate = _cursor.isNull(_cursorIndexOfPubFinalDate) ? null : _cursor.getString(_cursorIndexOfPubFinalDate);
                        // These flags are stored as integers. Any non-zero value maps to true and
                        // 0 maps to false, while a NULL column stays a null Boolean instead of
                        // defaulting to false.
                        Boolean _tmpIsNovelty = _cursor.isNull(_cursorIndexOfIsNovelty) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsNovelty) != 0);
                        Boolean _tmpIsFavourite = _cursor.isNull(_cursorIndexOfIsFavourite) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsFavourite) != 0);
                        Boolean _tmpIsPriceHidden = _cursor.isNull(_cursorIndexOfIsPriceHidden) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsPriceHidden) != 0);
                        String _tmpAmountPerView = _cursor.isNull(_cursorIndexOfAmountPerView) ? null : _cursor.getString(_cursorIndexOfAmountPerView);
                        Boolean _tmpIsBonusesPerViewAvailable = _cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable) != 0);
                        Boolean _tmpIsBonusesPerViewCollected = _cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected) != 0);
                        Boolean _tmpIsWeight = _cursor.isNull(_cursorIndexOfIsWeight) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsWeight) != 0);
                        // weight_unit keeps NULL as a null Float rather than 0, so callers can
                        // tell an absent unit from a zero one.
                        Float _tmpWeightUnit = _cursor.isNull(_cursorIndexOfWeightUnit) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfWeightUnit));

                        // Embedded objects stay null only when every one of their columns is null.
                        DateRange _tmpNoveltyDateRange;
                        // With lower set and upper NULL, the result is a DateRange whose upper end
                        // is null. Only when both columns are NULL is there no DateRange at all.
                        if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && _cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
                            _tmpNoveltyDateRange = null;
                        } else {
                            _tmpNoveltyDateRange = new DateRange(
                                    _cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) ? null : _cursor.getString(_cursorIndexOfNoveltyDateRangeLower),
                                    _cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper) ? null : _cursor.getString(_cursorIndexOfNoveltyDateRangeUpper));
                        }

                        OfferVariant _tmpVariant;
                        // Twelve columns decide the variant. A single non-null column, even only
                        // variant_product_category_name, is enough to build an OfferVariant, and
                        // all its other fields are then null.
                        if (_cursor.isNull(_cursorIndexOfVariantId) && _cursor.isNull(_cursorIndexOfVariantType)
                                && _cursor.isNull(_cursorIndexOfVariantDiscountPrice) && _cursor.isNull(_cursorIndexOfVariantProductName)
                                && _cursor.isNull(_cursorIndexOfVariantProductPrice) && _cursor.isNull(_cursorIndexOfVariantProductImgUrl)
                                && _cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && _cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)
                                && _cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && _cursor.isNull(_cursorIndexOfVariantProductCategoryId)
                                && _cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && _cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                            _tmpVariant = null;
                        } else {
                            Integer _tmpVariantId = _cursor.isNull(_cursorIndexOfVariantId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVariantId));
                            // A NULL type column is still passed to the static converter, as null,
                            // so fromString alone decides what a missing type becomes.
                            OfferVariantType _tmpVariantType = OfferVariantTypeConverter.fromString(_cursor.isNull(_cursorIndexOfVariantType) ? null : _cursor.getString(_cursorIndexOfVariantType));
                            String _tmpDiscountPrice = _cursor.isNull(_cursorIndexOfVariantDiscountPrice) ? null : _cursor.getString(_cursorIndexOfVariantDiscountPrice);
                            String _tmpProductName = _cursor.isNull(_cursorIndexOfVariantProductName) ? null : _cursor.getString(_cursorIndexOfVariantProductName);
                            String _tmpProductPrice = _cursor.isNull(_cursorIndexOfVariantProductPrice) ? null : _cursor.getString(_cursorIndexOfVariantProductPrice);
                            String _tmpProductImgUrl = _cursor.isNull(_cursorIndexOfVariantProductImgUrl) ? null : _cursor.getString(_cursorIndexOfVariantProductImgUrl);
                            String _tmpPriceInMoney = _cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) ? null : _cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                            // The bonus price is read as a 64-bit Long and the cash-back
                            // percentage as an Integer. Each stays null when its column is NULL.
                            Long _tmpPriceInBonuses = _cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses));
                            Integer _tmpCashBackPercentage = _cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage));
                            ProductCategory _tmpCategory;
                            // The category nests inside the variant under the same all-null rule
                            // over its three columns. A variant can therefore exist with a null
                            // category when only non-category variant columns hold values.
                            if (_cursor.isNull(_cursorIndexOfVariantProductCategoryId) && _cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)
                                    && _cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = new ProductCategory(
                                        _cursor.isNull(_cursorIndexOfVariantProductCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVariantProductCategoryId)),
                                        _cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVariantProductCategoryParentId)),
                                        _cursor.isNull(_cursorIndexOfVariantProductCategoryName) ? null : _cursor.getString(_cursorIndexOfVariantProductCategoryName));
                            }
                            // Arguments follow the OfferVariant constructor order, which places
                            // the category before the three trade-item values, not the order in
                            // which the columns were read.
                            _tmpVariant = new OfferVariant(_tmpVariantId, _tmpVariantType, _tmpDiscountPrice, _tmpProductName, _tmpProductPrice,
                                    _tmpProductImgUrl, _tmpCategory, _tmpPriceInMoney, _tmpPriceInBonuses, _tmpCashBackPercentage);
                        }

                        Promotions _tmpPromotions;
                        // Fifteen columns decide Promotions: the is_exists flag plus seven for
                        // each of the two promotions. If only promotions_is_exists holds a value,
                        // Promotions is still built, with both promotions null.
                        if (_cursor.isNull(_cursorIndexOfPromotionIsExists)
                                && _cursor.isNull(_cursorIndexOfDiscountPromotionId) && _cursor.isNull(_cursorIndexOfDiscountPromotionType)
                                && _cursor.isNull(_cursorIndexOfDiscountPromotionName) && _cursor.isNull(_cursorIndexOfDiscountPromotionPercent)
                                && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice)
                                && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower)
                                && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)
                                && _cursor.isNull(_cursorIndexOfCashBackPromotionId) && _cursor.isNull(_cursorIndexOfCashBackPromotionType)
                                && _cursor.isNull(_cursorIndexOfCashBackPromotionName) && _cursor.isNull(_cursorIndexOfCashBackPromotionPercent)
                                && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice)
                                && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower)
                                && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                            _tmpPromotions = null;
                        } else {
                            Boolean _tmpIsExists = _cursor.isNull(_cursorIndexOfPromotionIsExists) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfPromotionIsExists) != 0);

                            Promotion _tmpDiscountPromotion;
                            // Seven discount columns decide this promotion, and its criteria and
                            // that criteria's date range nest under the same rule. For example, a
                            // row with only promotions_discount_promotion_name set yields a
                            // Promotion with that name and a null id, type, percent and criteria.
                            if (_cursor.isNull(_cursorIndexOfDiscountPromotionId) && _cursor.isNull(_cursorIndexOfDiscountPromotionType)
                                    && _cursor.isNull(_cursorIndexOfDiscountPromotionName) && _cursor.isNull(_cursorIndexOfDiscountPromotionPercent)
                                    && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice)
                                    && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower)
                                    && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)) {
                                _tmpDiscountPromotion = null;
                            } else {
                                Integer _tmpPromotionId = _cursor.isNull(_cursorIndexOfDiscountPromotionId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDiscountPromotionId));
                                PromotionType _tmpPromotionType = PromotionTypeConverter.fromString(_cursor.isNull(_cursorIndexOfDiscountPromotionType) ? null : _cursor.getString(_cursorIndexOfDiscountPromotionType));
                                String _tmpPromotionName = _cursor.isNull(_cursorIndexOfDiscountPromotionName) ? null : _cursor.getString(_cursorIndexOfDiscountPromotionName);
                                // The percent is kept as the column's String and is not parsed
                                // into a number here.
                                String _tmpPromotionPercent = _cursor.isNull(_cursorIndexOfDiscountPromotionPercent) ? null : _cursor.getString(_cursorIndexOfDiscountPromotionPercent);
                                PromotionCriteria _tmpCriteria;
                                if (_cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice)
                                        && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower)
                                        && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)) {
                                    _tmpCriteria = null;
                                } else {
                                    String _tmpReceiptTotalPrice = _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) ? null : _cursor.getString(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice);
                                    DateRange _tmpDatesRange;
                                    if (_cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower)
                                            && _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)) {
                                        _tmpDatesRange = null;
                                    } else {
                                        _tmpDatesRange = new DateRange(
                                                _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) ? null : _cursor.getString(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower),
                                                _cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper) ? null : _cursor.getString(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper));
                                    }
                                    // PromotionCriteria takes the date range first and the receipt
                                    // total second, the reverse of the order in which their
                                    // columns are read.
                                    _tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
                                }
                                _tmpDiscountPromotion = new Promotion(_tmpPromotionId, _tmpPromotionType, _tmpPromotionName, _tmpPromotionPercent, _tmpCriteria);
                            }

                            Promotion _tmpCashBackPromotion;
                            // Repeats the discount mapping over the cash-back columns. The two
                            // promotions are decided independently, so either, both or neither may
                            // be null inside a non-null Promotions.
                            if (_cursor.isNull(_cursorIndexOfCashBackPromotionId) && _cursor.isNull(_cursorIndexOfCashBackPromotionType)
                                    && _cursor.isNull(_cursorIndexOfCashBackPromotionName) && _cursor.isNull(_cursorIndexOfCashBackPromotionPercent)
                                    && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice)
                                    && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower)
                                    && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                                _tmpCashBackPromotion = null;
                            } else {
                                Integer _tmpPromotionId = _cursor.isNull(_cursorIndexOfCashBackPromotionId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCashBackPromotionId));
                                PromotionType _tmpPromotionType = PromotionTypeConverter.fromString(_cursor.isNull(_cursorIndexOfCashBackPromotionType) ? null : _cursor.getString(_cursorIndexOfCashBackPromotionType));
                                String _tmpPromotionName = _cursor.isNull(_cursorIndexOfCashBackPromotionName) ? null : _cursor.getString(_cursorIndexOfCashBackPromotionName);
                                String _tmpPromotionPercent = _cursor.isNull(_cursorIndexOfCashBackPromotionPercent) ? null : _cursor.getString(_cursorIndexOfCashBackPromotionPercent);
                                PromotionCriteria _tmpCriteria;
                                if (_cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice)
                                        && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower)
                                        && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                                    _tmpCriteria = null;
                                } else {
                                    String _tmpReceiptTotalPrice = _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) ? null : _cursor.getString(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice);
                                    DateRange _tmpDatesRange;
                                    if (_cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower)
                                            && _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                                        _tmpDatesRange = null;
                                    } else {
                                        _tmpDatesRange = new DateRange(
                                                _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) ? null : _cursor.getString(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower),
                                                _cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper) ? null : _cursor.getString(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper));
                                    }
                                    _tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
                                }
                                _tmpCashBackPromotion = new Promotion(_tmpPromotionId, _tmpPromotionType, _tmpPromotionName, _tmpPromotionPercent, _tmpCriteria);
                            }

                            // is_exists is passed as read, so it can be null or false even when
                            // one of the promotions was built from its own columns.
                            _tmpPromotions = new Promotions(_tmpIsExists, _tmpDiscountPromotion, _tmpCashBackPromotion);
                        }

                        Permission _tmpPermission;
                        // Permission is null only when both permission columns are NULL. When only
                        // one is set, the other flag becomes a null Boolean.
                        if (_cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) && _cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = new Permission(
                                    _cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed) != 0),
                                    _cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed) != 0));
                        }

                        // The constructor order differs from the column order: the novelty date
                        // range follows is_novelty, and variant, promotions and permission come
                        // before amount_per_view.
                        Offer _item = new Offer(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients,
                                _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpNoveltyDateRange, _tmpIsFavourite,
                                _tmpIsPriceHidden, _tmpVariant, _tmpPromotions, _tmpPermission, _tmpAmountPerView,
                                _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);
                        // The counter and weight come from the joined cart columns aliased in the
                        // query and are set after construction. The SQL filter lets through only
                        // rows whose counter is above zero.
                        _item.setPreOrderCounter(_cursor.getInt(_cursorIndexOfPreOrderCounter));
                        _item.setWeight(_cursor.getFloat(_cursorIndexOfPreOrderCounterWeight));
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // Runs whether the loop finishes or a read throws, closing the cursor and
                    // returning the query object to its pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
