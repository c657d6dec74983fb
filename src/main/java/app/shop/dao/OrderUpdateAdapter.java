/*
 * Rewrites an existing orders row from an OrderDetails through Room's update adapter. createQuery
 * supplies an UPDATE that sets all 28 columns and picks the row by id. bind fills placeholders 1
 * to 28 from the order and fills placeholder 29 with the same id for the WHERE clause. The nested
 * rate, shop, staff, rs and receipt objects are flattened into prefixed columns, and a missing
 * object sets its whole block to NULL. The promotions and the receipt's trade-item and
 * product-item lists are turned into JSON text through converters held by the order DAO.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import orders.OrderDetails;
import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import rate.RateEntity;
import receipt.OrderReceiptInfo;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class OrderUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Supplies the promotions, trade-items and product-items converters used in bind. Nothing else
     * on the DAO is read.
     */
    public final OrderDaoImpl converters;

    public OrderUpdateAdapter(OrderDaoImpl orderDaoImpl, UployalDatabase database) {
        super(database);
        this.converters = orderDaoImpl;
    }

    @Override
    public String createQuery() {
        // id is both set and matched, so a correct binding keeps the row's key. An order whose id
        // matches no row changes nothing, and a constraint violation stops the statement under OR
        // ABORT.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`opened_at` = ?,`closed_at` = ?,`money_cash_back` = ?,`bonuses_cash_back` = ?,`comment` = ?,`promotions` = ?,`index_in_response` = ?,`rate_value` = ?,`rate_comment` = ?,`shop_id` = ?,`shop_name` = ?,`shop_address` = ?,`shop_thumb_logo_url` = ?,`staff_id` = ?,`staff_full_name` = ?,`rs_order_id` = ?,`rs_price_in_money` = ?,`rs_price_in_bonuses` = ?,`rs_change_in_bonuses` = ?,`rs_change_in_money` = ?,`receipt_total_price_in_money` = ?,`receipt_total_price_in_bonuses` = ?,`receipt_total_price_in_bonuses_money` = ?,`receipt_total_price` = ?,`receipt_discount_total_price` = ?,`receipt_order_trade_items` = ?,`receipt_order_product_items` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Room passes the entity as Object. A non-OrderDetails argument throws ClassCastException
        // before any binding.
        OrderDetails orderDetails = (OrderDetails) obj;
        supportSQLiteStatement.bindLong(1, orderDetails.id);
        String openedAt = orderDetails.openedAt;
        if (openedAt == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, openedAt);
        }
        String closedAt = orderDetails.closedAt;
        if (closedAt == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, closedAt);
        }
        String moneyCashBack = orderDetails.moneyCashBack;
        if (moneyCashBack == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, moneyCashBack);
        }
        // bonusesCashBack is a Long bound as an integer, while moneyCashBack above stays text.
        Long bonusesCashBack = orderDetails.bonusesCashBack;
        if (bonusesCashBack == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, bonusesCashBack.longValue());
        }
        String comment = orderDetails.comment;
        if (comment == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, comment);
        }
        // The promotions are serialised to text by the DAO's converter. Only a null result from
        // toJson binds NULL; what a null promotions value turns into is up to the converter.
        String json = this.converters.promotionsConverter.toJson(orderDetails.promotions);
        if (json == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, json);
        }
        // indexInResponse is bound with no null branch, so this method never writes NULL to column
        // 8.
        supportSQLiteStatement.bindLong(8, orderDetails.indexInResponse);
        RateEntity rateEntity = orderDetails.rate;
        // A null rate sets both rate columns to NULL, which reads the same as a rate whose value
        // and comment are both null.
        if (rateEntity != null) {
            Integer rateValue = rateEntity.value;
            if (rateValue == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindLong(9, rateValue.intValue());
            }
            String rateComment = rateEntity.comment;
            if (rateComment == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, rateComment);
            }
        } else {
            supportSQLiteStatement.bindNull(9);
            supportSQLiteStatement.bindNull(10);
        }
        ShopEntity shopEntity = orderDetails.shop;
        // Shop id, name, address and thumb logo URL fill columns 11 to 14. A missing shop sets all
        // four to NULL.
        if (shopEntity != null) {
            Integer shopId = shopEntity.id;
            if (shopId == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindLong(11, shopId.intValue());
            }
            String shopName = shopEntity.name;
            if (shopName == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindString(12, shopName);
            }
            String shopAddress = shopEntity.address;
            if (shopAddress == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, shopAddress);
            }
            String thumbLogoUrl = shopEntity.thumbLogoUrl;
            if (thumbLogoUrl == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, thumbLogoUrl);
            }
        } else {
            supportSQLiteStatement.bindNull(11);
            supportSQLiteStatement.bindNull(12);
            supportSQLiteStatement.bindNull(13);
            supportSQLiteStatement.bindNull(14);
        }
        StaffEntity staffEntity = orderDetails.staff;
        // Staff id and full name fill columns 15 and 16, with the same all-or-nothing NULL rule
        // when staff is missing.
        if (staffEntity != null) {
            Integer id = staffEntity.id;
            if (id == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindLong(15, id.intValue());
            }
            String fullName = staffEntity.fullName;
            if (fullName == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindString(16, fullName);
            }
        } else {
            supportSQLiteStatement.bindNull(15);
            supportSQLiteStatement.bindNull(16);
        }
        OrderItemsInfo orderItemsInfo = orderDetails.rsInfo;
        // rsInfo fills the rs_ columns 17 to 21. The bonus price (a Long) and the bonus change (an
        // Integer) are both bound as integers, while the order id and money amounts are bound as
        // text.
        if (orderItemsInfo != null) {
            String rsOrderId = orderItemsInfo.orderId;
            if (rsOrderId == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, rsOrderId);
            }
            String rsPriceInMoney = orderItemsInfo.priceInMoney;
            if (rsPriceInMoney == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindString(18, rsPriceInMoney);
            }
            Long priceInBonuses = orderItemsInfo.priceInBonuses;
            if (priceInBonuses == null) {
                supportSQLiteStatement.bindNull(19);
            } else {
                supportSQLiteStatement.bindLong(19, priceInBonuses.longValue());
            }
            Integer changeInBonuses = orderItemsInfo.changeInBonuses;
            if (changeInBonuses == null) {
                supportSQLiteStatement.bindNull(20);
            } else {
                supportSQLiteStatement.bindLong(20, changeInBonuses.intValue());
            }
            String changeInMoney = orderItemsInfo.changeInMoney;
            if (changeInMoney == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                supportSQLiteStatement.bindString(21, changeInMoney);
            }
        } else {
            supportSQLiteStatement.bindNull(17);
            supportSQLiteStatement.bindNull(18);
            supportSQLiteStatement.bindNull(19);
            supportSQLiteStatement.bindNull(20);
            supportSQLiteStatement.bindNull(21);
        }
        OrderReceiptInfo orderReceiptInfo = orderDetails.receipt;
        // The receipt fills columns 22 to 28. The five price fields are bound directly, and the
        // two item lists are turned into JSON.
        if (orderReceiptInfo != null) {
            String totalPriceInMoney = orderReceiptInfo.totalPriceInMoney;
            if (totalPriceInMoney == null) {
                supportSQLiteStatement.bindNull(22);
            } else {
                supportSQLiteStatement.bindString(22, totalPriceInMoney);
            }
            Long totalPriceInBonuses = orderReceiptInfo.totalPriceInBonuses;
            if (totalPriceInBonuses == null) {
                supportSQLiteStatement.bindNull(23);
            } else {
                supportSQLiteStatement.bindLong(23, totalPriceInBonuses.longValue());
            }
            String totalPriceInBonusesMoney = orderReceiptInfo.totalPriceInBonusesMoney;
            if (totalPriceInBonusesMoney == null) {
                supportSQLiteStatement.bindNull(24);
            } else {
                supportSQLiteStatement.bindString(24, totalPriceInBonusesMoney);
            }
            String totalPrice = orderReceiptInfo.totalPrice;
            if (totalPrice == null) {
                supportSQLiteStatement.bindNull(25);
            } else {
                supportSQLiteStatement.bindString(25, totalPrice);
            }
            String discountTotalPrice = orderReceiptInfo.discountTotalPrice;
            if (discountTotalPrice == null) {
                supportSQLiteStatement.bindNull(26);
            } else {
                supportSQLiteStatement.bindString(26, discountTotalPrice);
            }
            // The trade and product lists each use their own converter, and each null result binds
            // NULL independently of the other.
            String trade = this.converters.tradeItemsConverter.toJson(orderReceiptInfo.orderTradeItems);
            if (trade == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindString(27, trade);
            }
            String product = this.converters.productItemsConverter.toJson(orderReceiptInfo.orderProductItems);
            if (product == null) {
                supportSQLiteStatement.bindNull(28);
            } else {
                supportSQLiteStatement.bindString(28, product);
            }
        } else {
            // Without a receipt, all seven receipt columns become NULL, including both JSON list
            // columns.
            supportSQLiteStatement.bindNull(22);
            supportSQLiteStatement.bindNull(23);
            supportSQLiteStatement.bindNull(24);
            supportSQLiteStatement.bindNull(25);
            supportSQLiteStatement.bindNull(26);
            supportSQLiteStatement.bindNull(27);
            supportSQLiteStatement.bindNull(28);
        }
        // The WHERE placeholder gets the same id as position 1. For id 42, both positions bind 42,
        // so the statement rewrites row 42 in place.
        supportSQLiteStatement.bindLong(29, orderDetails.id);
    }
}
