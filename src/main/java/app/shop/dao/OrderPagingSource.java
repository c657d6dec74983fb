package app.shop.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import dbutil.CursorColumns;
import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import orders.OrderDetails;
import app.order.model.OrderProductItem;
import promotion.OrderPromotion;
import rating.RateEntity;
import receipts.OrderReceiptInfo;
import tradeitem.OrderTradeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages stored orders out of Room, rebuilding the nested rate, shop, staff, item-info and receipt
 * objects from flat prefixed columns.
 */
public final class OrderPagingSource extends LimitOffsetPagingSource<OrderDetails> {
    private final OrderDaoImpl converters;

    public OrderPagingSource(OrderDaoImpl orderDaoImpl, RoomSQLiteQuery query, RoomDatabase roomDatabase, String... tables) {
        super(query, roomDatabase, tables);
        this.converters = orderDaoImpl;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList e(Cursor cursor) {
        RateEntity rate;
        ShopEntity shop;
        StaffEntity staff;
        OrderItemsInfo orderItemsInfo;
        OrderReceiptInfo receipt;
        int idIndex = CursorColumns.columnIndex(cursor, "id");
        int openedAtIndex = CursorColumns.columnIndex(cursor, "opened_at");
        int closedAtIndex = CursorColumns.columnIndex(cursor, "closed_at");
        int moneyCashBackIndex = CursorColumns.columnIndex(cursor, "money_cash_back");
        int bonusesCashBackIndex = CursorColumns.columnIndex(cursor, "bonuses_cash_back");
        int commentIndex = CursorColumns.columnIndex(cursor, "comment");
        int promotionsIndex = CursorColumns.columnIndex(cursor, "promotions");
        int indexInResponseIndex = CursorColumns.columnIndex(cursor, "index_in_response");
        int rateValueIndex = CursorColumns.columnIndex(cursor, "rate_value");
        int rateCommentIndex = CursorColumns.columnIndex(cursor, "rate_comment");
        int shopIdIndex = CursorColumns.columnIndex(cursor, "shop_id");
        int shopNameIndex = CursorColumns.columnIndex(cursor, "shop_name");
        int shopAddressIndex = CursorColumns.columnIndex(cursor, "shop_address");
        int shopLogoIndex = CursorColumns.columnIndex(cursor, "shop_thumb_logo_url");
        int staffIdIndex = CursorColumns.columnIndex(cursor, "staff_id");
        int staffNameIndex = CursorColumns.columnIndex(cursor, "staff_full_name");
        int rsOrderIdIndex = CursorColumns.columnIndex(cursor, "rs_order_id");
        int rsPriceInMoneyIndex = CursorColumns.columnIndex(cursor, "rs_price_in_money");
        int rsPriceInBonusesIndex = CursorColumns.columnIndex(cursor, "rs_price_in_bonuses");
        int rsChangeInBonusesIndex = CursorColumns.columnIndex(cursor, "rs_change_in_bonuses");
        int rsChangeInMoneyIndex = CursorColumns.columnIndex(cursor, "rs_change_in_money");
        int receiptMoneyIndex = CursorColumns.columnIndex(cursor, "receipt_total_price_in_money");
        int receiptBonusesIndex = CursorColumns.columnIndex(cursor, "receipt_total_price_in_bonuses");
        int receiptBonusesMoneyIndex = CursorColumns.columnIndex(cursor, "receipt_total_price_in_bonuses_money");
        int receiptTotalIndex = CursorColumns.columnIndex(cursor, "receipt_total_price");
        int receiptDiscountIndex = CursorColumns.columnIndex(cursor, "receipt_discount_total_price");
        int receiptTradeItemsIndex = CursorColumns.columnIndex(cursor, "receipt_order_trade_items");
        int receiptProductItemsIndex = CursorColumns.columnIndex(cursor, "receipt_order_product_items");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // id is read without a null check, so the query must never return it as NULL.
            int id = cursor.getInt(idIndex);
            String openedAt = cursor.isNull(openedAtIndex) ? null : cursor.getString(openedAtIndex);
            String closedAt = cursor.isNull(closedAtIndex) ? null : cursor.getString(closedAtIndex);
            String moneyCashBack = cursor.isNull(moneyCashBackIndex) ? null : cursor.getString(moneyCashBackIndex);
            // Bonus amounts are read as longs, while money amounts stay as strings exactly as
            // stored.
            Long bonusesCashBack = cursor.isNull(bonusesCashBackIndex) ? null : Long.valueOf(cursor.getLong(bonusesCashBackIndex));
            String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
            String promotionsValue = cursor.isNull(promotionsIndex) ? null : cursor.getString(promotionsIndex);
            OrderDaoImpl dao = this.converters;
            // Promotions are decoded from the stored text by the DAO's converter, a NULL column
            // being passed straight through.
            List<OrderPromotion> promotions = dao.promotionsConverter.decode(promotionsValue);
            // Each embedded object is null only when all of its columns are NULL; any single set
            // column builds it with the rest null.
            if (cursor.isNull(rateValueIndex) && cursor.isNull(rateCommentIndex)) {
                rate = null;
            } else {
                // A rate with a comment but no value keeps rateValue null rather than 0.
                Integer rateValue = cursor.isNull(rateValueIndex) ? null : Integer.valueOf(cursor.getInt(rateValueIndex));
                String rateComment = cursor.isNull(rateCommentIndex) ? null : cursor.getString(rateCommentIndex);
                rate = new RateEntity(rateValue, rateComment);
            }
            if (cursor.isNull(shopIdIndex) && cursor.isNull(shopNameIndex) && cursor.isNull(shopAddressIndex) && cursor.isNull(shopLogoIndex)) {
                shop = null;
            } else {
                Integer shopId = cursor.isNull(shopIdIndex) ? null : Integer.valueOf(cursor.getInt(shopIdIndex));
                String shopName = cursor.isNull(shopNameIndex) ? null : cursor.getString(shopNameIndex);
                String shopAddress = cursor.isNull(shopAddressIndex) ? null : cursor.getString(shopAddressIndex);
                String shopLogo = cursor.isNull(shopLogoIndex) ? null : cursor.getString(shopLogoIndex);
                shop = new ShopEntity(shopId, shopName, shopAddress, shopLogo);
            }
            if (cursor.isNull(staffIdIndex) && cursor.isNull(staffNameIndex)) {
                staff = null;
            } else {
                Integer staffId = cursor.isNull(staffIdIndex) ? null : Integer.valueOf(cursor.getInt(staffIdIndex));
                String staffName = cursor.isNull(staffNameIndex) ? null : cursor.getString(staffNameIndex);
                staff = new StaffEntity(staffId, staffName);
            }
            // The rs_ columns form the order items info; rsChangeInBonuses is an int while
            // rsPriceInBonuses is a long.
            if (cursor.isNull(rsOrderIdIndex) && cursor.isNull(rsPriceInMoneyIndex) && cursor.isNull(rsPriceInBonusesIndex) && cursor.isNull(rsChangeInBonusesIndex) && cursor.isNull(rsChangeInMoneyIndex)) {
                orderItemsInfo = null;
            } else {
                String rsOrderId = cursor.isNull(rsOrderIdIndex) ? null : cursor.getString(rsOrderIdIndex);
                String rsPriceInMoney = cursor.isNull(rsPriceInMoneyIndex) ? null : cursor.getString(rsPriceInMoneyIndex);
                Long rsPriceInBonuses = cursor.isNull(rsPriceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(rsPriceInBonusesIndex));
                Integer rsChangeInBonuses = cursor.isNull(rsChangeInBonusesIndex) ? null : Integer.valueOf(cursor.getInt(rsChangeInBonusesIndex));
                String rsChangeInMoney = cursor.isNull(rsChangeInMoneyIndex) ? null : cursor.getString(rsChangeInMoneyIndex);
                orderItemsInfo = new OrderItemsInfo(rsOrderId, rsPriceInMoney, rsPriceInBonuses, rsChangeInBonuses, rsChangeInMoney);
            }
            // The receipt counts as present if even one of its seven columns is set, the item
            // lists included.
            if (cursor.isNull(receiptMoneyIndex) && cursor.isNull(receiptBonusesIndex) && cursor.isNull(receiptBonusesMoneyIndex) && cursor.isNull(receiptTotalIndex) && cursor.isNull(receiptDiscountIndex) && cursor.isNull(receiptTradeItemsIndex) && cursor.isNull(receiptProductItemsIndex)) {
                receipt = null;
            } else {
                String totalPriceInMoney = cursor.isNull(receiptMoneyIndex) ? null : cursor.getString(receiptMoneyIndex);
                Long totalPriceInBonuses = cursor.isNull(receiptBonusesIndex) ? null : Long.valueOf(cursor.getLong(receiptBonusesIndex));
                String totalPriceInBonusesMoney = cursor.isNull(receiptBonusesMoneyIndex) ? null : cursor.getString(receiptBonusesMoneyIndex);
                String totalPrice = cursor.isNull(receiptTotalIndex) ? null : cursor.getString(receiptTotalIndex);
                String discountTotalPrice = cursor.isNull(receiptDiscountIndex) ? null : cursor.getString(receiptDiscountIndex);
                String tradeItemsValue = cursor.isNull(receiptTradeItemsIndex) ? null : cursor.getString(receiptTradeItemsIndex);
                // The trade and product item lists are decoded only when the receipt exists;
                // otherwise they are never read.
                List<OrderTradeItem> tradeItems = dao.tradeItemsConverter.decode(tradeItemsValue);
                String productItemsValue = cursor.isNull(receiptProductItemsIndex) ? null : cursor.getString(receiptProductItemsIndex);
                List<OrderProductItem> productItems = dao.productItemsConverter.decode(productItemsValue);
                receipt = new OrderReceiptInfo(totalPriceInMoney, totalPriceInBonuses, totalPriceInBonusesMoney, totalPrice, discountTotalPrice, tradeItems, productItems);
            }
            OrderDetails orderDetails = new OrderDetails(id, openedAt, closedAt, moneyCashBack, bonusesCashBack, comment, rate, shop, staff, orderItemsInfo, receipt, promotions);
            // index_in_response keeps the server's order; a NULL here reads as 0.
            orderDetails.sortIndex = cursor.getInt(indexInResponseIndex);
            arrayList.add(orderDetails);
        }
        return arrayList;
    }
}
