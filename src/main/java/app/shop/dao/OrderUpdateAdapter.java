package app.shop.dao;

import orderdata.OrderDetails;
import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import rateinfo.RateEntity;
import receiptinfo.OrderReceiptInfo;
import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * Binds one OrderDetails to an update of the orders row that has the same id. Every placeholder is
 * bound on every call, so a reused statement never carries over values from an earlier order.
 */
public final class OrderUpdateAdapter extends androidx.room.h_2 {
    public final OrderDaoImpl converters;

    public OrderUpdateAdapter(OrderDaoImpl orderDaoImpl, UployalDatabase database) {
        // Passes 0 to the base class, whereas the offer insert adapter passes 1.
        super(database, 0);
        this.converters = orderDaoImpl;
    }

    @Override
    public String c() {
        // The SET list takes slots 1 to 28, and the WHERE id takes slot 29. Adding a column shifts
        // the WHERE slot, so the final bind at the end of e has to move with it.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`opened_at` = ?,`closed_at` = ?,`money_cash_back` = ?,`bonuses_cash_back` = ?,`comment` = ?,`promotions` = ?,`index_in_response` = ?,`rate_value` = ?,`rate_comment` = ?,`shop_id` = ?,`shop_name` = ?,`shop_address` = ?,`shop_thumb_logo_url` = ?,`staff_id` = ?,`staff_full_name` = ?,`rs_order_id` = ?,`rs_price_in_money` = ?,`rs_price_in_bonuses` = ?,`rs_change_in_bonuses` = ?,`rs_change_in_money` = ?,`receipt_total_price_in_money` = ?,`receipt_total_price_in_bonuses` = ?,`receipt_total_price_in_bonuses_money` = ?,`receipt_total_price` = ?,`receipt_discount_total_price` = ?,`receipt_order_trade_items` = ?,`receipt_order_product_items` = ? WHERE `id` = ?";
    }

    @Override
    public void e(h2.f_2 supportSQLiteStatement, Object obj) {
        OrderDetails orderDetails = (OrderDetails) obj;
        supportSQLiteStatement.W(1, orderDetails.id);
        String openedAt = orderDetails.openedAt;
        if (openedAt == null) {
            supportSQLiteStatement.x0(2);
        } else {
            supportSQLiteStatement.B(2, openedAt);
        }
        String closedAt = orderDetails.closedAt;
        if (closedAt == null) {
            supportSQLiteStatement.x0(3);
        } else {
            supportSQLiteStatement.B(3, closedAt);
        }
        String moneyCashBack = orderDetails.moneyCashBack;
        if (moneyCashBack == null) {
            supportSQLiteStatement.x0(4);
        } else {
            supportSQLiteStatement.B(4, moneyCashBack);
        }
        Long bonusesCashBack = orderDetails.bonusesCashBack;
        if (bonusesCashBack == null) {
            supportSQLiteStatement.x0(5);
        } else {
            supportSQLiteStatement.W(5, bonusesCashBack.longValue());
        }
        String comment = orderDetails.comment;
        if (comment == null) {
            supportSQLiteStatement.x0(6);
        } else {
            supportSQLiteStatement.B(6, comment);
        }
        // Promotions are stored as one JSON text column. If the converter returns null, the column
        // is stored as NULL.
        String json = this.converters.promotionsConverter.toJson(orderDetails.promotions);
        if (json == null) {
            supportSQLiteStatement.x0(7);
        } else {
            supportSQLiteStatement.B(7, json);
        }
        // indexInResponse is a primitive and is always bound. It keeps the order's position from
        // the response it was loaded from.
        supportSQLiteStatement.W(8, orderDetails.indexInResponse);
        RateEntity rateEntity = orderDetails.rate;
        if (rateEntity != null) {
            Integer rateValue = rateEntity.value;
            if (rateValue == null) {
                supportSQLiteStatement.x0(9);
            } else {
                supportSQLiteStatement.W(9, rateValue.intValue());
            }
            String rateComment = rateEntity.comment;
            if (rateComment == null) {
                supportSQLiteStatement.x0(10);
            } else {
                supportSQLiteStatement.B(10, rateComment);
            }
        } else {
            supportSQLiteStatement.x0(9);
            supportSQLiteStatement.x0(10);
        }
        ShopEntity shopEntity = orderDetails.shop;
        if (shopEntity != null) {
            Integer shopId = shopEntity.id;
            if (shopId == null) {
                supportSQLiteStatement.x0(11);
            } else {
                supportSQLiteStatement.W(11, shopId.intValue());
            }
            String shopName = shopEntity.name;
            if (shopName == null) {
                supportSQLiteStatement.x0(12);
            } else {
                supportSQLiteStatement.B(12, shopName);
            }
            String shopAddress = shopEntity.address;
            if (shopAddress == null) {
                supportSQLiteStatement.x0(13);
            } else {
                supportSQLiteStatement.B(13, shopAddress);
            }
            String thumbLogoUrl = shopEntity.thumbLogoUrl;
            if (thumbLogoUrl == null) {
                supportSQLiteStatement.x0(14);
            } else {
                supportSQLiteStatement.B(14, thumbLogoUrl);
            }
        } else {
            supportSQLiteStatement.x0(11);
            supportSQLiteStatement.x0(12);
            supportSQLiteStatement.x0(13);
            supportSQLiteStatement.x0(14);
        }
        StaffEntity staffEntity = orderDetails.staff;
        if (staffEntity != null) {
            Integer id = staffEntity.id;
            if (id == null) {
                supportSQLiteStatement.x0(15);
            } else {
                supportSQLiteStatement.W(15, id.intValue());
            }
            String fullName = staffEntity.fullName;
            if (fullName == null) {
                supportSQLiteStatement.x0(16);
            } else {
                supportSQLiteStatement.B(16, fullName);
            }
        } else {
            supportSQLiteStatement.x0(15);
            supportSQLiteStatement.x0(16);
        }
        // The rs_ fields take slots 17 to 21. If the container object is null, all of them are
        // nulled together.
        OrderItemsInfo orderItemsInfo = orderDetails.orderItemsInfo;
        if (orderItemsInfo != null) {
            String rsOrderId = orderItemsInfo.rsOrderId;
            if (rsOrderId == null) {
                supportSQLiteStatement.x0(17);
            } else {
                supportSQLiteStatement.B(17, rsOrderId);
            }
            String rsPriceInMoney = orderItemsInfo.rsPriceInMoney;
            if (rsPriceInMoney == null) {
                supportSQLiteStatement.x0(18);
            } else {
                supportSQLiteStatement.B(18, rsPriceInMoney);
            }
            Long priceInBonuses = orderItemsInfo.rsPriceInBonuses;
            if (priceInBonuses == null) {
                supportSQLiteStatement.x0(19);
            } else {
                supportSQLiteStatement.W(19, priceInBonuses.longValue());
            }
            Integer changeInBonuses = orderItemsInfo.rsChangeInBonuses;
            if (changeInBonuses == null) {
                supportSQLiteStatement.x0(20);
            } else {
                supportSQLiteStatement.W(20, changeInBonuses.intValue());
            }
            String changeInMoney = orderItemsInfo.rsChangeInMoney;
            if (changeInMoney == null) {
                supportSQLiteStatement.x0(21);
            } else {
                supportSQLiteStatement.B(21, changeInMoney);
            }
        } else {
            supportSQLiteStatement.x0(17);
            supportSQLiteStatement.x0(18);
            supportSQLiteStatement.x0(19);
            supportSQLiteStatement.x0(20);
            supportSQLiteStatement.x0(21);
        }
        OrderReceiptInfo orderReceiptInfo = orderDetails.receiptInfo;
        if (orderReceiptInfo != null) {
            String totalPriceInMoney = orderReceiptInfo.receiptTotalPriceInMoney;
            if (totalPriceInMoney == null) {
                supportSQLiteStatement.x0(22);
            } else {
                supportSQLiteStatement.B(22, totalPriceInMoney);
            }
            Long totalPriceInBonuses = orderReceiptInfo.receiptTotalPriceInBonuses;
            if (totalPriceInBonuses == null) {
                supportSQLiteStatement.x0(23);
            } else {
                supportSQLiteStatement.W(23, totalPriceInBonuses.longValue());
            }
            String totalPriceInBonusesMoney = orderReceiptInfo.receiptTotalPriceInBonusesMoney;
            if (totalPriceInBonusesMoney == null) {
                supportSQLiteStatement.x0(24);
            } else {
                supportSQLiteStatement.B(24, totalPriceInBonusesMoney);
            }
            String totalPrice = orderReceiptInfo.receiptTotalPrice;
            if (totalPrice == null) {
                supportSQLiteStatement.x0(25);
            } else {
                supportSQLiteStatement.B(25, totalPrice);
            }
            String discountTotalPrice = orderReceiptInfo.receiptDiscountTotalPrice;
            if (discountTotalPrice == null) {
                supportSQLiteStatement.x0(26);
            } else {
                supportSQLiteStatement.B(26, discountTotalPrice);
            }
            // Trade and product item lists are each serialized to JSON text, in slots 27 and 28.
            String trade = this.converters.tradeItemsConverter.toJson(orderReceiptInfo.tradeItems);
            if (trade == null) {
                supportSQLiteStatement.x0(27);
            } else {
                supportSQLiteStatement.B(27, trade);
            }
            String product = this.converters.productItemsConverter.toJson(orderReceiptInfo.productItems);
            if (product == null) {
                supportSQLiteStatement.x0(28);
            } else {
                supportSQLiteStatement.B(28, product);
            }
        } else {
            supportSQLiteStatement.x0(22);
            supportSQLiteStatement.x0(23);
            supportSQLiteStatement.x0(24);
            supportSQLiteStatement.x0(25);
            supportSQLiteStatement.x0(26);
            supportSQLiteStatement.x0(27);
            supportSQLiteStatement.x0(28);
        }
        // The id is bound a second time for the WHERE clause. SET id = ? overwrites the id with
        // the same value, so the matched row keeps its key.
        supportSQLiteStatement.W(29, orderDetails.id);
    }
}
