/*
 * Implements the order-history data access over a Room database for the orders table. Writes and
 * the bulk delete each run inside their own transaction through CoroutinesRoom.execute, and each
 * returns the coroutine-style Object that a Continuation-based caller receives. Reads bind an id
 * into a pooled RoomSQLiteQuery and run it off the caller's thread. getOrder then turns one flat
 * row into an OrderDetails holding nullable nested rate, shop, staff, item and receipt objects,
 * with JSON list columns decoded by the converter fields. observeOrder and pagedOrders hand their
 * prepared queries to helper classes that watch the orders table for changes.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.converters.GsonListConverter;
import app.data.converters.GsonListConverterB;
import app.data.converters.GsonListConverterC;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import orders.OrderDetails;
import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import app.order.model.OrderProductItem;
import promotion.OrderPromotion;
import rate.RateEntity;
import receipt.OrderReceiptInfo;
import tradeitem.OrderTradeItem;
import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * Each method first builds or acquires its statement on the calling thread, then does the database
 * work inside the callable passed to Room.
 */
public final class OrderDaoImpl implements OrderHistoryDao {
    /**
     * The shared database that every query, transaction and helper in this class runs against.
     */
    public final RoomDatabase database;
    /**
     * Built with a reference back to this DAO, so its insert call can reach the instance's state;
     * updateOrder is its only caller here.
     */
    public final OrderInsertAdapter insertionAdapter;
    /**
     * Although named for deletion, it is constructed from OrderUpdateAdapter, and insertOrder is
     * the only method here that calls it.
     */
    public final OrderUpdateAdapter deletionAdapter;
    /**
     * A reusable compiled statement; callers must pair each acquire with a release, as
     * deleteAllOrders does.
     */
    public final OrdersDeleteStatement deleteAllOrdersQuery;

    /**
     * Decodes the promotions JSON column into a List of OrderPromotion in getOrder.
     */
    public final GsonListConverter promotionsConverter = new GsonListConverter();
    /**
     * Decodes the receipt trade-items JSON column into a List of OrderTradeItem.
     */
    public final GsonListConverterC tradeItemsConverter = new GsonListConverterC();
    /**
     * Decodes the receipt product-items JSON column into a List of OrderProductItem.
     */
    public final GsonListConverterB productItemsConverter = new GsonListConverterB();

    /**
     * Accepts the concrete UployalDatabase but keeps it only as a RoomDatabase, and builds every
     * helper against that same instance.
     */
    public OrderDaoImpl(
            UployalDatabase database
    ) {
        this.database = database;
        // Both adapters get this DAO as well as the database; they are created after the fields
        // above are initialised, so the converter fields already exist when the adapters are
        // built.
        insertionAdapter = new OrderInsertAdapter(this, database);
        deletionAdapter = new OrderUpdateAdapter(this, database);
        // The statement holder needs only the database, because the delete takes no bound
        // arguments.
        deleteAllOrdersQuery = new OrdersDeleteStatement(database);
    }

    /**
     * Suspends until the write finishes; the Object returned is what CoroutinesRoom.execute yields
     * for the continuation.
     */
    @Override
    public Object insertOrder(final OrderDetails order, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a write inside a transaction context
        // rather than as a plain read.
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            // The explicit transaction makes the adapter's write all-or-nothing: if handle throws,
            // setTransactionSuccessful is skipped and the finally block rolls back.
            database.beginTransaction();
            try {
                // Passes the whole entity to the update adapter's handle method; this method does
                // not inspect or change any of its fields.
                deletionAdapter.handle(order);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction must run on every path, or the database would stay locked in an
                // open transaction.
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteAllOrders(final Continuation<? super Unit> continuation) {
        // Runs as a write; the statement is acquired before the transaction opens so it is already
        // compiled when the transaction starts.
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            final SupportSQLiteStatement statement = deleteAllOrdersQuery.acquire();
            database.beginTransaction();
            try {
                // Executes the table-wide delete; the affected-row count it returns is not used.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // The transaction ends before the statement is released, so the pooled statement
                // is never handed back while still in use.
                database.endTransaction();
                deleteAllOrdersQuery.release(statement);
            }
        }, continuation);
    }

    /**
     * Uses the same transaction pattern as insertOrder, but routes the entity through the
     * insertion adapter instead.
     */
    @Override
    public Object updateOrder(final OrderDetails order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            database.beginTransaction();
            try {
                // Any exception from insert skips setTransactionSuccessful, so nothing partial is
                // committed.
                insertionAdapter.insert(order);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Returns null through the continuation when no row has the given id; otherwise it returns a
     * single fully built OrderDetails.
     */
    @Override
    public Object getOrder(final int id, Continuation<? super OrderDetails> continuation) {
        // LIMIT 1 keeps at most one row, so only the first match is read even if ids were
        // duplicated.
        final String locTyped = "SELECT * FROM orders WHERE id = ? LIMIT 1";
        // The second argument reserves one bind slot, matching the single placeholder.
        final RoomSQLiteQuery locTypedStatement = RoomSQLiteQuery.acquire(locTyped, 1);
        locTypedStatement.bindLong(1, id);
        // The cancellation signal is given to Room so that a cancelled coroutine can abort the
        // running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag makes this a read that runs without a transaction.
        return CoroutinesRoom.execute(database, false, cancellationSignal, (Callable<OrderDetails>) () -> {
            // Runs the query with no separate cancellation signal and without copying the cursor,
            // so the cursor must be closed in the finally block below.
            final Cursor cursor = DBUtil.query(database, locTypedStatement, false, null);
            try {
                // Every column index is looked up before moveToFirst, so a missing column throws
                // even when the id matches no row.
                final int iId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int iOpenedAt = CursorUtil.getColumnIndexOrThrow(cursor, "opened_at");
                final int iClosedAt = CursorUtil.getColumnIndexOrThrow(cursor, "closed_at");
                final int iMoneyCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "money_cash_back");
                final int iBonusesCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "bonuses_cash_back");
                final int iComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                final int iPromotions = CursorUtil.getColumnIndexOrThrow(cursor, "promotions");
                // index_in_response is not passed to the constructor; it is written onto the built
                // object after construction.
                final int iIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");

                final int iRateValue = CursorUtil.getColumnIndexOrThrow(cursor, "rate_value");
                final int iRateComment = CursorUtil.getColumnIndexOrThrow(cursor, "rate_comment");

                final int iShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
                final int iShopName = CursorUtil.getColumnIndexOrThrow(cursor, "shop_name");
                final int iShopAddress = CursorUtil.getColumnIndexOrThrow(cursor, "shop_address");
                final int iShopThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shop_thumb_logo_url");

                final int iStaffId = CursorUtil.getColumnIndexOrThrow(cursor, "staff_id");
                final int iStaffFullName = CursorUtil.getColumnIndexOrThrow(cursor, "staff_full_name");

                final int iRsOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "rs_order_id");
                final int iRsPriceMoney = CursorUtil.getColumnIndexOrThrow(cursor, "rs_price_in_money");
                final int iRsPriceBonus = CursorUtil.getColumnIndexOrThrow(cursor, "rs_price_in_bonuses");
                final int iRsChangeBonus = CursorUtil.getColumnIndexOrThrow(cursor, "rs_change_in_bonuses");
                final int iRsChangeMoney = CursorUtil.getColumnIndexOrThrow(cursor, "rs_change_in_money");

                final int iRcTotalPriceMoney = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_money");
                final int iRcTotalPriceBonus = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_bonuses");
                final int iRcTotalPriceBonusMoney =
                        CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_bonuses_money");
                final int iRcTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price");
                final int iRcDiscountTotalPrice =
                        CursorUtil.getColumnIndexOrThrow(cursor, "receipt_discount_total_price");
                final int iRcTradeItems = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_order_trade_items");
                final int iRcProductItems = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_order_product_items");

                // Stays null unless the cursor has a row, which is the empty-result value returned
                // by this method.
                OrderDetails _result = null;

                // Nullable columns go through an isNull check first, because the primitive getters
                // cannot express SQL NULL.
                if (cursor.moveToFirst()) {
                    //=======Pure info=====
                    final int tempId = cursor.getInt(iId);

                    final String tempOpenedAt;
                    if (cursor.isNull(iOpenedAt)) {
                        tempOpenedAt = null;
                    } else {
                        tempOpenedAt = cursor.getString(iOpenedAt);
                    }

                    final String tempClosedAt;
                    if (cursor.isNull(iClosedAt)) {
                        tempClosedAt = null;
                    } else {
                        tempClosedAt = cursor.getString(iClosedAt);
                    }

                    final String tempMoneyCashBack;
                    if (cursor.isNull(iMoneyCashBack)) {
                        tempMoneyCashBack = null;
                    } else {
                        tempMoneyCashBack = cursor.getString(iMoneyCashBack);
                    }

                    // Uses the boxed Long so that a NULL cashback stays null instead of becoming
                    // 0.
                    final Long tempBonusesCashBack;
                    if (cursor.isNull(iBonusesCashBack)) {
                        tempBonusesCashBack = null;
                    } else {
                        tempBonusesCashBack = cursor.getLong(iBonusesCashBack);
                    }

                    final String tempComment;
                    if (cursor.isNull(iComment)) {
                        tempComment = null;
                    } else {
                        tempComment = cursor.getString(iComment);
                    }

                    //=====Promotions=====
                    final String tempPromotions;
                    if (cursor.isNull(iPromotions)) {
                        tempPromotions = null;
                    } else {
                        tempPromotions = cursor.getString(iPromotions);
                    }
                    // The converter also runs when the column is NULL and receives null; what it
                    // returns in that case is decided by GsonListConverter.
                    final List<OrderPromotion> ptPromotions =
                            promotionsConverter.fromJson(tempPromotions);

                    //=====RATE=====
                    final RateEntity rate;
                    // A nested object is null only when all of its columns are NULL. For example,
                    // a NULL rate_value with rate_comment "ok" still yields RateEntity(null,
                    // "ok").
                    if (cursor.isNull(iRateValue) && cursor.isNull(iRateComment)) {
                        rate = null;
                    } else {
                        final Integer tempRateValue;
                        if (cursor.isNull(iRateValue)) {
                            tempRateValue = null;
                        } else {
                            tempRateValue = cursor.getInt(iRateValue);
                        }

                        final String tempRateComment;
                        if (cursor.isNull(iRateComment)) {
                            tempRateComment = null;
                        } else {
                            tempRateComment = cursor.getString(iRateComment);
                        }
                        // Built with whichever fields are present, so a non-null rate can still
                        // carry null members.
                        rate = new RateEntity(tempRateValue, tempRateComment);
                    }

                    //=====SHOP=====
                    final ShopEntity shop;
                    // All four shop columns must be NULL for shop to be null; any single non-null
                    // column creates a ShopEntity.
                    if (cursor.isNull(iShopId)
                            && cursor.isNull(iShopName)
                            && cursor.isNull(iShopAddress)
                            && cursor.isNull(iShopThumbUrl)) {
                        shop = null;
                    } else {
                        final Integer tempShopId;
                        if (cursor.isNull(iShopId)) {
                            tempShopId = null;
                        } else {
                            tempShopId = cursor.getInt(iShopId);
                        }

                        final String tempShopName;
                        if (cursor.isNull(iShopName)) {
                            tempShopName = null;
                        } else {
                            tempShopName = cursor.getString(iShopName);
                        }

                        final String tempShopAddress;
                        if (cursor.isNull(iShopAddress)) {
                            tempShopAddress = null;
                        } else {
                            tempShopAddress = cursor.getString(iShopAddress);
                        }

                        final String tempShopThumbUrl;
                        if (cursor.isNull(iShopThumbUrl)) {
                            tempShopThumbUrl = null;
                        } else {
                            tempShopThumbUrl = cursor.getString(iShopThumbUrl);
                        }

                        // Argument order here must match the ShopEntity constructor; a reorder
                        // there would silently swap same-typed values such as name and address.
                        shop =
                                new ShopEntity(
                                        tempShopId,
                                        tempShopName,
                                        tempShopAddress,
                                        tempShopThumbUrl
                                );
                    }

                    //=====STAFF=====
                    final StaffEntity staff;
                    // Follows the same rule: staff is null only when both the id and the full name
                    // are NULL.
                    if (cursor.isNull(iStaffId) && cursor.isNull(iStaffFullName)) {
                        staff = null;
                    } else {
                        final Integer tempStaffId;
                        if (cursor.isNull(iStaffId)) {
                            tempStaffId = null;
                        } else {
                            tempStaffId = cursor.getInt(iStaffId);
                        }

                        final String tempStaffFullName;
                        if (cursor.isNull(iStaffFullName)) {
                            tempStaffFullName = null;
                        } else {
                            tempStaffFullName = cursor.getString(iStaffFullName);
                        }

                        staff = new StaffEntity(tempStaffId, tempStaffFullName);
                    }

                    //=====Order items info=====
                    final OrderItemsInfo orderItems;
                    // All five rs_ columns together decide whether orderItems exists. The values
                    // are read as a mix of String, Long and Integer, so these types must match the
                    // column contents.
                    if (cursor.isNull(iRsOrderId)
                            && cursor.isNull(iRsPriceMoney)
                            && cursor.isNull(iRsPriceBonus)
                            && cursor.isNull(iRsChangeBonus)
                            && cursor.isNull(iRsChangeMoney)) {
                        orderItems = null;
                    } else {
                        final String tempRsOrderId;
                        if (cursor.isNull(iRsOrderId)) {
                            tempRsOrderId = null;
                        } else {
                            tempRsOrderId = cursor.getString(iRsOrderId);
                        }

                        final String tempRsPriceMoney;
                        if (cursor.isNull(iRsPriceMoney)) {
                            tempRsPriceMoney = null;
                        } else {
                            tempRsPriceMoney = cursor.getString(iRsPriceMoney);
                        }

                        final Long tempRsPriceBonus;
                        if (cursor.isNull(iRsPriceBonus)) {
                            tempRsPriceBonus = null;
                        } else {
                            tempRsPriceBonus = cursor.getLong(iRsPriceBonus);
                        }

                        final Integer tempRsChangeBonus;
                        if (cursor.isNull(iRsChangeBonus)) {
                            tempRsChangeBonus = null;
                        } else {
                            tempRsChangeBonus = cursor.getInt(iRsChangeBonus);
                        }

                        final String tempRsChangeMoney;
                        if (cursor.isNull(iRsChangeMoney)) {
                            tempRsChangeMoney = null;
                        } else {
                            tempRsChangeMoney = cursor.getString(iRsChangeMoney);
                        }
                        // The two bonus fields are read with different widths: the price as a Long
                        // and the change as an Integer.
                        orderItems =
                                new OrderItemsInfo(
                                        tempRsOrderId,
                                        tempRsPriceMoney,
                                        tempRsPriceBonus,
                                        tempRsChangeBonus,
                                        tempRsChangeMoney
                                );
                    }

                    //=======Receipt info=====
                    final OrderReceiptInfo receiptInfo;

                    // The receipt is omitted only when all seven receipt columns, including both
                    // JSON list columns, are NULL.
                    if (cursor.isNull(iRcTotalPriceMoney)
                            && cursor.isNull(iRcTotalPriceBonus)
                            && cursor.isNull(iRcTotalPriceBonusMoney)
                            && cursor.isNull(iRcTotalPrice)
                            && cursor.isNull(iRcDiscountTotalPrice)
                            && cursor.isNull(iRcTradeItems)
                            && cursor.isNull(iRcProductItems)) {
                        receiptInfo = null;
                    } else {

                        // The ternaries below apply the same null mapping as the if/else blocks
                        // above, in a shorter form.
                        final String tempTotalPriceMoney = cursor.isNull(iRcTotalPriceMoney)
                                ? null :
                                cursor.getString(iRcTotalPriceMoney);

                        // Kept as a boxed Long, so a NULL bonus total is not confused with 0.
                        final Long tempTotalPriceBonuses = cursor.isNull(iRcTotalPriceBonus)
                                ? null :
                                cursor.getLong(iRcTotalPriceBonus);

                        final String tempTotalPriceBonusesMoney = cursor.isNull(
                                iRcTotalPriceBonusMoney
                        )
                                ? null
                                : cursor.getString(iRcTotalPriceBonusMoney);

                        final String tempTotalPrice = cursor.isNull(iRcTotalPrice)
                                ? null :
                                cursor.getString(iRcTotalPrice);

                        final String tempTotalDiscountTotalPrice =
                                cursor.isNull(iRcDiscountTotalPrice)
                                ? null :
                                cursor.getString(iRcDiscountTotalPrice);

                        //==========Receipt trade items===========
                        final String tempTradeItems;
                        if (cursor.isNull(iRcTradeItems)) {
                            tempTradeItems = null;
                        } else {
                            tempTradeItems = cursor.getString(iRcTradeItems);
                        }
                        // The converter is only reached when the receipt exists, but the column
                        // itself can still be NULL here and is passed on as null.
                        final List<OrderTradeItem> ptTradeItems =
                                tradeItemsConverter.fromJson(tempTradeItems);

                        //============Receipt product items===========
                        final String tempProductItems;
                        if (cursor.isNull(iRcProductItems)) {
                            tempProductItems = null;
                        } else {
                            tempProductItems = cursor.getString(iRcProductItems);
                        }
                        // Decoded separately from the trade items, using a different converter
                        // instance for a different item type.
                        final List<OrderProductItem> ptProductItems =
                                productItemsConverter.fromJson(tempProductItems);

                        // Both decoded lists go into the receipt, while the scalar totals stay as
                        // the strings and longs read above.
                        receiptInfo = new OrderReceiptInfo(
                                tempTotalPriceMoney,
                                tempTotalPriceBonuses,
                                tempTotalPriceBonusesMoney,
                                tempTotalPrice,
                                tempTotalDiscountTotalPrice,
                                ptTradeItems,
                                ptProductItems
                        );
                    }

                    //=====Actual entity=========
                    _result =
                            new OrderDetails(
                                    tempId,
                                    tempOpenedAt,
                                    tempClosedAt,
                                    tempMoneyCashBack,
                                    tempBonusesCashBack,
                                    tempComment,
                                    rate,
                                    shop,
                                    staff,
                                    orderItems,
                                    receiptInfo,
                                    ptPromotions
                            );
                    // index_in_response is read with getInt and no null check, so a NULL value
                    // becomes 0 here.
                    _result.indexInResponse = cursor.getInt(iIndex);
                }
                // Returning from inside try still runs the finally block, so the cursor and
                // statement are released before the value reaches the caller.
                return _result;
            } finally {
                cursor.close();
                // Returns the pooled query to Room's cache. The query is used only once, so
                // releasing it here ends its life.
                locTypedStatement.release();
            }
        }, continuation);
    }

    /**
     * Unlike getOrder, this method does not suspend; it returns a cold Flow that runs the query
     * when collected.
     */
    @Override
    public Flow<OrderDetails> observeOrder(final int id) {
        // Uses the same single-row query as getOrder. The row is mapped by OrderDetailCallable,
        // which receives this DAO and the bound statement.
        final String locTyped = "SELECT * FROM orders WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery locTypedStatement = RoomSQLiteQuery.acquire(locTyped, 1);
        locTypedStatement.bindLong(1, id);
        // The table array ["orders"] tells Room which table to watch; any change to orders makes
        // the flow run the callable again and emit the fresh result.
        return CoroutinesRoom.createFlow(
                database,
                false,
                new String[]{"orders"},
                new OrderDetailCallable(this, locTypedStatement)
        );
    }

    /**
     * Builds a paging source over every order instead of loading a list all at once.
     */
    @Override
    public OrderPagingSource pagedOrders() {
        // Pages come back in ascending index_in_response order, so item order follows the stored
        // response index rather than the id.
        final String locTyped = "SELECT * FROM orders ORDER BY index_in_response ASC";
        // Zero bind slots, because the query has no placeholders.
        final RoomSQLiteQuery locTypedStatement = RoomSQLiteQuery.acquire(locTyped, 0);
        // The paging source gets the DAO, the query, the database and the watched table, so it can
        // run the query and react when orders changes.
        return new OrderPagingSource(
                this,
                locTypedStatement,
                database,
                new String[]{"orders"}
        );
    }

    /**
     * Reports through the continuation whether any order row has the given id.
     */
    @Override
    public Object hasOrder(final int id, Continuation<? super Boolean> continuation) {
        // EXISTS always yields exactly one row holding 0 or 1, regardless of how many orders
        // match.
        final String locTyped = "SELECT EXISTS(SELECT * FROM orders WHERE id = ?)";
        final RoomSQLiteQuery locTypedStatement = RoomSQLiteQuery.acquire(locTyped, 1);
        locTypedStatement.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Like getOrder, this runs as a cancellable read outside a transaction.
        return CoroutinesRoom.execute(database, false, cancellationSignal, (Callable<Boolean>) () -> {
            final Cursor cursor = DBUtil.query(database, locTypedStatement, false, null);
            try {
                final Boolean _result;
                // The null branches below cover a missing row or a NULL value, even though EXISTS
                // always supplies one row with a value.
                if (cursor.moveToFirst()) {
                    final Integer tempResult;
                    // Column 0 is the only column the EXISTS query produces.
                    if (cursor.isNull(0)) {
                        tempResult = null;
                    } else {
                        tempResult = cursor.getInt(0);
                    }
                    if (tempResult == null) {
                        _result = null;
                    } else {
                        // Any non-zero value means true. For example, a matching id yields 1,
                        // giving true, and no match yields 0, giving false.
                        _result = tempResult != 0;
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The cursor is closed and the pooled query released whether the read succeeds or
                // throws.
                cursor.close();
                locTypedStatement.release();
            }
        }, continuation);
    }

}
