/*
 * Runs one prepared Room query and maps its first row, if there is one, into an OrderDetails. The
 * nested rate, shop, staff, items-info and receipt objects are rebuilt from flat columns with
 * prefixes. The owning OrderDaoImpl supplies the database the query runs on. It also supplies the
 * JSON converters that turn the promotions, trade-items and product-items text columns into lists.
 * call closes only its cursor and leaves the statement bound until finalize releases it, so the
 * same callable can execute the query again. An empty result yields null, not an exception.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.order.model.OrderProductItem;
import orders.OrderDetails;
import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import promotion.OrderPromotion;
import rate.RateEntity;
import receipt.OrderReceiptInfo;
import tradeitem.OrderTradeItem;

public final class OrderDetailCallable implements Callable<OrderDetails> {
    /**
     * The query with its arguments already bound. Every call reuses it, and only finalize releases
     * it.
     */
    public final RoomSQLiteQuery _statement;
    /**
     * Owning DAO, read for its database handle and for promotionsConverter, tradeItemsConverter
     * and productItemsConverter.
     */
    public final OrderDaoImpl __db;

    public OrderDetailCallable(final OrderDaoImpl __db, final RoomSQLiteQuery _statement) {
        this.__db = __db;
        this._statement = _statement;
    }

    @Override
    public final void finalize() {
        // Returns the statement to Room's pool once the callable is collected, because call never
        // releases it.
        _statement.release();
    }

    @Override
    public final OrderDetails call() {
        // Starts as null and stays null unless the cursor has a first row.
        OrderDetails _result = null;
        // false skips copying the result into an in-memory cursor, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the order of columns in the SELECT.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndex(_cursor, "opened_at");
            final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndex(_cursor, "closed_at");
            final int _cursorIndexOfMoneyCashBack = CursorUtil.getColumnIndex(_cursor, "money_cash_back");
            final int _cursorIndexOfBonusesCashBack = CursorUtil.getColumnIndex(_cursor, "bonuses_cash_back");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
            final int _cursorIndexOfPromotions = CursorUtil.getColumnIndex(_cursor, "promotions");
            final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndex(_cursor, "index_in_response");
            final int _cursorIndexOfRateValue = CursorUtil.getColumnIndex(_cursor, "rate_value");
            final int _cursorIndexOfRateComment = CursorUtil.getColumnIndex(_cursor, "rate_comment");
            // The shop_, staff_, rs_ and receipt_ prefixes mark which nested object each of the
            // following columns belongs to.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "shop_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "shop_name");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "shop_address");
            final int _cursorIndexOfThumbLogoUrl = CursorUtil.getColumnIndex(_cursor, "shop_thumb_logo_url");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndex(_cursor, "staff_id");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "staff_full_name");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "rs_order_id");
            final int _cursorIndexOfPriceInMoney = CursorUtil.getColumnIndex(_cursor, "rs_price_in_money");
            final int _cursorIndexOfPriceInBonuses = CursorUtil.getColumnIndex(_cursor, "rs_price_in_bonuses");
            final int _cursorIndexOfChangeInBonuses = CursorUtil.getColumnIndex(_cursor, "rs_change_in_bonuses");
            final int _cursorIndexOfChangeInMoney = CursorUtil.getColumnIndex(_cursor, "rs_change_in_money");
            final int _cursorIndexOfTotalPriceInMoney = CursorUtil.getColumnIndex(_cursor, "receipt_total_price_in_money");
            final int _cursorIndexOfTotalPriceInBonuses = CursorUtil.getColumnIndex(_cursor, "receipt_total_price_in_bonuses");
            final int _cursorIndexOfTotalPriceInBonusesMoney = CursorUtil.getColumnIndex(_cursor, "receipt_total_price_in_bonuses_money");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndex(_cursor, "receipt_total_price");
            final int _cursorIndexOfDiscountTotalPrice = CursorUtil.getColumnIndex(_cursor, "receipt_discount_total_price");
            final int _cursorIndexOfTradeItems = CursorUtil.getColumnIndex(_cursor, "receipt_order_trade_items");
            final int _cursorIndexOfProductItems = CursorUtil.getColumnIndex(_cursor, "receipt_order_product_items");
            // Only the first row is mapped. Any further rows are ignored, and with no rows the
            // initial null is returned.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The order id is a primitive int, so it is read with no null check, unlike every
                // other column up to the nested objects.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOpenedAt;
                if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
                    _tmpOpenedAt = null;
                } else {
                    _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
                }
                final String _tmpClosedAt;
                if (_cursor.isNull(_cursorIndexOfClosedAt)) {
                    _tmpClosedAt = null;
                } else {
                    _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
                }
                final String _tmpMoneyCashBack;
                if (_cursor.isNull(_cursorIndexOfMoneyCashBack)) {
                    _tmpMoneyCashBack = null;
                } else {
                    _tmpMoneyCashBack = _cursor.getString(_cursorIndexOfMoneyCashBack);
                }
                // Bonus amounts are whole numbers read as Long, while the money_ and price columns
                // are kept as String.
                final Long _tmpBonusesCashBack;
                if (_cursor.isNull(_cursorIndexOfBonusesCashBack)) {
                    _tmpBonusesCashBack = null;
                } else {
                    _tmpBonusesCashBack = _cursor.getLong(_cursorIndexOfBonusesCashBack);
                }
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                // The promotions column holds JSON text. It is read as a plain string first and
                // decoded on the next step.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPromotions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPromotions);
                }
                final List<OrderPromotion> _tmpPromotions;
                // The text, possibly null, goes straight to the DAO's converter, which decides
                // what a null column becomes.
                _tmpPromotions = __db.promotionsConverter.fromJson(_tmp);
                final RateEntity _tmpRate;
                // A nested object is built only when at least one of its columns is non-null. For
                // example, rate_value 4 with rate_comment NULL gives RateEntity(4, null), while
                // both NULL gives a null rate.
                if (_cursor.isNull(_cursorIndexOfRateValue) && _cursor.isNull(_cursorIndexOfRateComment)) {
                    _tmpRate = null;
                } else {
                    final Integer _tmpRateValue;
                    if (_cursor.isNull(_cursorIndexOfRateValue)) {
                        _tmpRateValue = null;
                    } else {
                        _tmpRateValue = _cursor.getInt(_cursorIndexOfRateValue);
                    }
                    final String _tmpRateComment;
                    if (_cursor.isNull(_cursorIndexOfRateComment)) {
                        _tmpRateComment = null;
                    } else {
                        _tmpRateComment = _cursor.getString(_cursorIndexOfRateComment);
                    }
                    _tmpRate = new RateEntity(_tmpRateValue,_tmpRateComment);
                }
                final ShopEntity _tmpShop;
                // Same rule for the shop: all four shop_ columns NULL means no ShopEntity. A lone
                // shop_name still produces one, with a null id, address and logo URL.
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfThumbLogoUrl)) {
                    _tmpShop = null;
                } else {
                    final Integer _tmpId_1;
                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpAddress;
                    if (_cursor.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                    }
                    final String _tmpThumbLogoUrl;
                    if (_cursor.isNull(_cursorIndexOfThumbLogoUrl)) {
                        _tmpThumbLogoUrl = null;
                    } else {
                        _tmpThumbLogoUrl = _cursor.getString(_cursorIndexOfThumbLogoUrl);
                    }
                    _tmpShop = new ShopEntity(_tmpId_1,_tmpName,_tmpAddress,_tmpThumbLogoUrl);
                }
                final StaffEntity _tmpStaff;
                // Staff follows the same rule over staff_id and staff_full_name.
                if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpStaff = null;
                } else {
                    final Integer _tmpId_2;
                    if (_cursor.isNull(_cursorIndexOfId_2)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                    }
                    final String _tmpFullName;
                    if (_cursor.isNull(_cursorIndexOfFullName)) {
                        _tmpFullName = null;
                    } else {
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                    }
                    _tmpStaff = new StaffEntity(_tmpId_2,_tmpFullName);
                }
                final OrderItemsInfo _tmpItemsInfo;
                // The five rs_ columns decide whether an OrderItemsInfo exists. If any one is set,
                // the others default to null inside it.
                if (_cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfPriceInMoney) && _cursor.isNull(_cursorIndexOfPriceInBonuses) && _cursor.isNull(_cursorIndexOfChangeInBonuses) && _cursor.isNull(_cursorIndexOfChangeInMoney)) {
                    _tmpItemsInfo = null;
                } else {
                    final String _tmpOrderId;
                    if (_cursor.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                    }
                    final String _tmpPriceInMoney;
                    if (_cursor.isNull(_cursorIndexOfPriceInMoney)) {
                        _tmpPriceInMoney = null;
                    } else {
                        _tmpPriceInMoney = _cursor.getString(_cursorIndexOfPriceInMoney);
                    }
                    final Long _tmpPriceInBonuses;
                    if (_cursor.isNull(_cursorIndexOfPriceInBonuses)) {
                        _tmpPriceInBonuses = null;
                    } else {
                        _tmpPriceInBonuses = _cursor.getLong(_cursorIndexOfPriceInBonuses);
                    }
                    // Change in bonuses is read as Integer, whereas price in bonuses just above is
                    // read as Long.
                    final Integer _tmpChangeInBonuses;
                    if (_cursor.isNull(_cursorIndexOfChangeInBonuses)) {
                        _tmpChangeInBonuses = null;
                    } else {
                        _tmpChangeInBonuses = _cursor.getInt(_cursorIndexOfChangeInBonuses);
                    }
                    final String _tmpChangeInMoney;
                    if (_cursor.isNull(_cursorIndexOfChangeInMoney)) {
                        _tmpChangeInMoney = null;
                    } else {
                        _tmpChangeInMoney = _cursor.getString(_cursorIndexOfChangeInMoney);
                    }
                    _tmpItemsInfo = new OrderItemsInfo(_tmpOrderId,_tmpPriceInMoney,_tmpPriceInBonuses,_tmpChangeInBonuses,_tmpChangeInMoney);
                }
                final OrderReceiptInfo _tmpReceiptInfo;
                // The receipt is null only when all seven receipt_ columns are NULL, including
                // both JSON item lists. A receipt holding only trade items is still built, with
                // null totals.
                if (_cursor.isNull(_cursorIndexOfTotalPriceInMoney) && _cursor.isNull(_cursorIndexOfTotalPriceInBonuses) && _cursor.isNull(_cursorIndexOfTotalPriceInBonusesMoney) && _cursor.isNull(_cursorIndexOfTotalPrice) && _cursor.isNull(_cursorIndexOfDiscountTotalPrice) && _cursor.isNull(_cursorIndexOfTradeItems) && _cursor.isNull(_cursorIndexOfProductItems)) {
                    _tmpReceiptInfo = null;
                } else {
                    final String _tmpTotalPriceInMoney;
                    if (_cursor.isNull(_cursorIndexOfTotalPriceInMoney)) {
                        _tmpTotalPriceInMoney = null;
                    } else {
                        _tmpTotalPriceInMoney = _cursor.getString(_cursorIndexOfTotalPriceInMoney);
                    }
                    final Long _tmpTotalPriceInBonuses;
                    if (_cursor.isNull(_cursorIndexOfTotalPriceInBonuses)) {
                        _tmpTotalPriceInBonuses = null;
                    } else {
                        _tmpTotalPriceInBonuses = _cursor.getLong(_cursorIndexOfTotalPriceInBonuses);
                    }
                    final String _tmpTotalPriceInBonusesMoney;
                    if (_cursor.isNull(_cursorIndexOfTotalPriceInBonusesMoney)) {
                        _tmpTotalPriceInBonusesMoney = null;
                    } else {
                        _tmpTotalPriceInBonusesMoney = _cursor.getString(_cursorIndexOfTotalPriceInBonusesMoney);
                    }
                    final String _tmpTotalPrice;
                    if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                        _tmpTotalPrice = null;
                    } else {
                        _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                    }
                    final String _tmpDiscountTotalPrice;
                    if (_cursor.isNull(_cursorIndexOfDiscountTotalPrice)) {
                        _tmpDiscountTotalPrice = null;
                    } else {
                        _tmpDiscountTotalPrice = _cursor.getString(_cursorIndexOfDiscountTotalPrice);
                    }
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfTradeItems)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfTradeItems);
                    }
                    final List<OrderTradeItem> _tmpTradeItems;
                    // Trade items and product items are decoded by two separate DAO converters.
                    // Each is called even when its column was NULL.
                    _tmpTradeItems = __db.tradeItemsConverter.fromJson(_tmp_1);
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfProductItems)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfProductItems);
                    }
                    final List<OrderProductItem> _tmpProductItems;
                    // Product items use the third converter. A change to the JSON shape of either
                    // list must be matched in the corresponding converter.
                    _tmpProductItems = __db.productItemsConverter.fromJson(_tmp_2);
                    _tmpReceiptInfo = new OrderReceiptInfo(_tmpTotalPriceInMoney,_tmpTotalPriceInBonuses,_tmpTotalPriceInBonusesMoney,_tmpTotalPrice,_tmpDiscountTotalPrice,_tmpTradeItems,_tmpProductItems);
                }
                // The constructor order differs from the column order. Rate, shop, staff, items
                // info and receipt come before promotions, which is passed last.
                _result = new OrderDetails(_tmpId,_tmpOpenedAt,_tmpClosedAt,_tmpMoneyCashBack,_tmpBonusesCashBack,_tmpComment,_tmpRate,_tmpShop,_tmpStaff,_tmpItemsInfo,_tmpReceiptInfo,_tmpPromotions);
                final int _tmpIndexInResponse;
                // index_in_response is not a constructor argument. It is read without a null check
                // and assigned to the public field after construction.
                _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                _result.indexInResponse = _tmpIndexInResponse;
            }
            return _result;
        } finally {
            // Closing the cursor in finally frees it even when a converter or constructor throws.
            // The statement stays open for a later call.
            _cursor.close();
        }
    }
}
