/*
 * Maps each page of order rows loaded by Room's limit/offset paging into OrderDetails objects. The
 * base class runs the paged query and calls convertRows with the page's cursor. This class looks
 * up twenty-eight named columns once. It then rebuilds every row into plain fields, JSON-converted
 * lists and five nested groups, each null when all of its columns are NULL. The OrderDaoImpl it
 * holds supplies the converters for promotions, trade items and product items.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import orders.OrderDetails;
import app.order.model.OrderProductItem;
import promotion.OrderPromotion;
import rate.RateEntity;
import receipt.OrderReceiptInfo;
import tradeitem.OrderTradeItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderPagingSource extends LimitOffsetPagingSource<OrderDetails> {
    /**
     * DAO whose promotionsConverter, tradeItemsConverter and productItemsConverter fields are read
     * while mapping rows.
     */
    private final OrderDaoImpl converters;

    public OrderPagingSource(OrderDaoImpl orderDaoImpl, RoomSQLiteQuery query, RoomDatabase roomDatabase, String... tables) {
        super(query, roomDatabase, tables);
        this.converters = orderDaoImpl;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        RateEntity rate;
        ShopEntity shop;
        StaffEntity staff;
        OrderItemsInfo orderItemsInfo;
        OrderReceiptInfo receipt;
        // Every index is resolved before the loop, and each lookup throws if the query omits that
        // column, so the query must select all twenty-eight names even when a group ends up null.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int openedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened_at");
        int closedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closed_at");
        int moneyCashBackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money_cash_back");
        int bonusesCashBackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bonuses_cash_back");
        int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
        int promotionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions");
        int indexInResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
        int rateValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_value");
        int rateCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_comment");
        int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        int shopNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_name");
        int shopAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_address");
        int shopLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_thumb_logo_url");
        int staffIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "staff_id");
        int staffNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "staff_full_name");
        int rsOrderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rs_order_id");
        int rsPriceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rs_price_in_money");
        int rsPriceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rs_price_in_bonuses");
        int rsChangeInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rs_change_in_bonuses");
        int rsChangeInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rs_change_in_money");
        int receiptMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_money");
        int receiptBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_bonuses");
        int receiptBonusesMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_bonuses_money");
        int receiptTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price");
        int receiptDiscountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_discount_total_price");
        int receiptTradeItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_order_trade_items");
        int receiptProductItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_order_product_items");
        // Pre-sized to the page's row count; rows are appended in cursor order.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String openedAt = cursor.isNull(openedAtIndex) ? null : cursor.getString(openedAtIndex);
            String closedAt = cursor.isNull(closedAtIndex) ? null : cursor.getString(closedAtIndex);
            // Money amounts are kept as the stored text while bonus amounts are read as Long, and
            // a NULL bonuses_cash_back stays null rather than becoming 0.
            String moneyCashBack = cursor.isNull(moneyCashBackIndex) ? null : cursor.getString(moneyCashBackIndex);
            Long bonusesCashBack = cursor.isNull(bonusesCashBackIndex) ? null : Long.valueOf(cursor.getLong(bonusesCashBackIndex));
            String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
            String promotionsValue = cursor.isNull(promotionsIndex) ? null : cursor.getString(promotionsIndex);
            OrderDaoImpl dao = this.converters;
            // Promotions are converted for every row, even when the column is NULL, so the
            // converter itself decides what a null JSON value becomes.
            List<OrderPromotion> promotions = dao.promotionsConverter.fromJson(promotionsValue);
            // Rate is null only when both of its columns are NULL; rate_value 5 with a NULL
            // comment still gives RateEntity(5, null).
            if (cursor.isNull(rateValueIndex) && cursor.isNull(rateCommentIndex)) {
                rate = null;
            } else {
                Integer rateValue = cursor.isNull(rateValueIndex) ? null : Integer.valueOf(cursor.getInt(rateValueIndex));
                String rateComment = cursor.isNull(rateCommentIndex) ? null : cursor.getString(rateCommentIndex);
                rate = new RateEntity(rateValue, rateComment);
            }
            // Same all-NULL rule over the four shop columns: a row with only shop_name set yields
            // a ShopEntity with null id, address and logo.
            if (cursor.isNull(shopIdIndex) && cursor.isNull(shopNameIndex) && cursor.isNull(shopAddressIndex) && cursor.isNull(shopLogoIndex)) {
                shop = null;
            } else {
                Integer shopId = cursor.isNull(shopIdIndex) ? null : Integer.valueOf(cursor.getInt(shopIdIndex));
                String shopName = cursor.isNull(shopNameIndex) ? null : cursor.getString(shopNameIndex);
                String shopAddress = cursor.isNull(shopAddressIndex) ? null : cursor.getString(shopAddressIndex);
                String shopLogo = cursor.isNull(shopLogoIndex) ? null : cursor.getString(shopLogoIndex);
                shop = new ShopEntity(shopId, shopName, shopAddress, shopLogo);
            }
            // Staff follows the same rule over its id and full-name columns.
            if (cursor.isNull(staffIdIndex) && cursor.isNull(staffNameIndex)) {
                staff = null;
            } else {
                Integer staffId = cursor.isNull(staffIdIndex) ? null : Integer.valueOf(cursor.getInt(staffIdIndex));
                String staffName = cursor.isNull(staffNameIndex) ? null : cursor.getString(staffNameIndex);
                staff = new StaffEntity(staffId, staffName);
            }
            // The five rs_ columns form one group; price in bonuses is read as Long but change in
            // bonuses as Integer, the types the OrderItemsInfo constructor takes.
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
            // The receipt group spans seven columns, and the trade and product item JSON is
            // converted only inside this branch. When all seven are NULL, neither converter is
            // called and receipt is null.
            if (cursor.isNull(receiptMoneyIndex) && cursor.isNull(receiptBonusesIndex) && cursor.isNull(receiptBonusesMoneyIndex) && cursor.isNull(receiptTotalIndex) && cursor.isNull(receiptDiscountIndex) && cursor.isNull(receiptTradeItemsIndex) && cursor.isNull(receiptProductItemsIndex)) {
                receipt = null;
            } else {
                String totalPriceInMoney = cursor.isNull(receiptMoneyIndex) ? null : cursor.getString(receiptMoneyIndex);
                Long totalPriceInBonuses = cursor.isNull(receiptBonusesIndex) ? null : Long.valueOf(cursor.getLong(receiptBonusesIndex));
                String totalPriceInBonusesMoney = cursor.isNull(receiptBonusesMoneyIndex) ? null : cursor.getString(receiptBonusesMoneyIndex);
                String totalPrice = cursor.isNull(receiptTotalIndex) ? null : cursor.getString(receiptTotalIndex);
                String discountTotalPrice = cursor.isNull(receiptDiscountIndex) ? null : cursor.getString(receiptDiscountIndex);
                String tradeItemsValue = cursor.isNull(receiptTradeItemsIndex) ? null : cursor.getString(receiptTradeItemsIndex);
                // Uses the dao local taken from the converters field earlier in the same
                // iteration.
                List<OrderTradeItem> tradeItems = dao.tradeItemsConverter.fromJson(tradeItemsValue);
                String productItemsValue = cursor.isNull(receiptProductItemsIndex) ? null : cursor.getString(receiptProductItemsIndex);
                List<OrderProductItem> productItems = dao.productItemsConverter.fromJson(productItemsValue);
                receipt = new OrderReceiptInfo(totalPriceInMoney, totalPriceInBonuses, totalPriceInBonusesMoney, totalPrice, discountTotalPrice, tradeItems, productItems);
            }
            // Argument order follows the OrderDetails constructor: the scalar fields, then rate,
            // shop, staff, items info, receipt and lastly promotions.
            OrderDetails orderDetails = new OrderDetails(id, openedAt, closedAt, moneyCashBack, bonusesCashBack, comment, rate, shop, staff, orderItemsInfo, receipt, promotions);
            // indexInResponse is written straight to the field after construction, read as a plain
            // int with no null check.
            orderDetails.indexInResponse = cursor.getInt(indexInResponseIndex);
            arrayList.add(orderDetails);
        }
        return arrayList;
    }
}
