/*
 * Turns one OrderDetails object into a single 28-column row of the orders table for Room's
 * insertion machinery. createQuery supplies the INSERT statement, and bind fills its placeholders
 * in column order. Fields of the nested rate, shop, staff, rsInfo and receipt objects go into
 * prefixed columns, and promotions and the receipt's item fields become strings through converters
 * held by the DAO. When a nested object is null, every column it owns is bound NULL. bind reads
 * the converters on every call, so the constructor must receive the DAO that owns them.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import orders.OrderDetails;
import rate.RateEntity;
import receipt.OrderReceiptInfo;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class OrderInsertAdapter extends EntityInsertionAdapter {

    /**
     * The DAO instance whose promotionsConverter, tradeItemsConverter and productItemsConverter
     * bind uses; this holds a reference to it, not a copy.
     */
    public final OrderDaoImpl converters;

    public OrderInsertAdapter(OrderDaoImpl _converters, UployalDatabase database) {
        // The database goes to the Room base class, which prepares and runs the statement built
        // from createQuery.
        super(database);
        converters = _converters;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate key makes SQLite abort this
        // statement with an error instead of replacing the row. The 28 placeholders match the
        // column list one for one, and bind's indices 1 to 28 follow this order, so adding or
        // moving a column means changing both places.
        return "INSERT OR ABORT INTO `orders` (`id`,`opened_at`,`closed_at`,`money_cash_back`,`bonuses_cash_back`,`comment`,`promotions`,`index_in_response`,`rate_value`,`rate_comment`,`shop_id`,`shop_name`,`shop_address`,`shop_thumb_logo_url`,`staff_id`,`staff_full_name`,`rs_order_id`,`rs_price_in_money`,`rs_price_in_bonuses`,`rs_change_in_bonuses`,`rs_change_in_money`,`receipt_total_price_in_money`,`receipt_total_price_in_bonuses`,`receipt_total_price_in_bonuses_money`,`receipt_total_price`,`receipt_discount_total_price`,`receipt_order_trade_items`,`receipt_order_product_items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Only OrderDetails items may reach this adapter; any other type makes the cast throw
        // ClassCastException.
        OrderDetails entity = (OrderDetails) item;
        // id and indexInResponse are bound without a null check. Every other field falls back to
        // bindNull, which stores SQL NULL in that column.
        statement.bindLong(1, entity.id);
        if (entity.openedAt == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.openedAt);
        }
        if (entity.closedAt == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.closedAt);
        }
        if (entity.moneyCashBack == null) {
            statement.bindNull(4);
        } else {
            // In this row, money amounts are bound as strings and bonus amounts as integers, so
            // the two kinds of cashback land in columns of different storage class.
            statement.bindString(4, entity.moneyCashBack);
        }
        if (entity.bonusesCashBack == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.bonusesCashBack);
        }
        if (entity.comment == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.comment);
        }
        // The converter's output is stored as text, and a null result becomes NULL in the
        // promotions column.
        String _tmp = converters.promotionsConverter.toJson(entity.promotions);
        if (_tmp == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmp);
        }
        statement.bindLong(8, entity.indexInResponse);
        // Each nested object is read once into a local. When it is absent, the else branch binds
        // NULL to all of its columns, so every placeholder still gets an explicit value.
        final RateEntity _tmpRate = entity.rate;
        if (_tmpRate != null) {
            if (_tmpRate.value == null) {
                statement.bindNull(9);
            } else {
                // The rate value is narrowed with intValue before being bound as a long. The shop
                // id, staff id and changeInBonuses are bound the same way.
                statement.bindLong(9, _tmpRate.value.intValue());
            }
            if (_tmpRate.comment == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, _tmpRate.comment);
            }
        } else {
            statement.bindNull(9);
            statement.bindNull(10);
        }
        // The shop fills columns 11 to 14. A shop that exists but has null fields binds NULL only
        // for those fields.
        final ShopEntity _tmpShop = entity.shop;
        if (_tmpShop != null) {
            if (_tmpShop.id == null) {
                statement.bindNull(11);
            } else {
                statement.bindLong(11, _tmpShop.id.intValue());
            }
            if (_tmpShop.name == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, _tmpShop.name);
            }
            if (_tmpShop.address == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, _tmpShop.address);
            }
            if (_tmpShop.thumbLogoUrl == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, _tmpShop.thumbLogoUrl);
            }
        } else {
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
        }
        final StaffEntity _tmpStaff = entity.staff;
        if (_tmpStaff != null) {
            if (_tmpStaff.id == null) {
                statement.bindNull(15);
            } else {
                statement.bindLong(15, _tmpStaff.id.intValue());
            }
            if (_tmpStaff.fullName == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, _tmpStaff.fullName);
            }
        } else {
            statement.bindNull(15);
            statement.bindNull(16);
        }
        // rsInfo fills the five rs_-prefixed columns, 17 to 21. Its priceInBonuses is bound
        // directly as a long, while changeInBonuses goes through intValue first.
        final OrderItemsInfo _tmpItems = entity.rsInfo;
        if (_tmpItems != null) {
            if (_tmpItems.orderId == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, _tmpItems.orderId);
            }
            if (_tmpItems.priceInMoney == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, _tmpItems.priceInMoney);
            }
            if (_tmpItems.priceInBonuses == null) {
                statement.bindNull(19);
            } else {
                statement.bindLong(19, _tmpItems.priceInBonuses);
            }
            if (_tmpItems.changeInBonuses == null) {
                statement.bindNull(20);
            } else {

                statement.bindLong(20, _tmpItems.changeInBonuses.intValue());
            }
            if (_tmpItems.changeInMoney == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, _tmpItems.changeInMoney);
            }
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // The receipt owns the last seven columns, 22 to 28, including both item columns.
        final OrderReceiptInfo _tmpReceipt = entity.receipt;
        if (_tmpReceipt != null) {
            if (_tmpReceipt.totalPriceInMoney == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, _tmpReceipt.totalPriceInMoney);
            }
            if (_tmpReceipt.totalPriceInBonuses == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, _tmpReceipt.totalPriceInBonuses);
            }
            if (_tmpReceipt.totalPriceInBonusesMoney == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, _tmpReceipt.totalPriceInBonusesMoney);
            }
            if (_tmpReceipt.totalPrice == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, _tmpReceipt.totalPrice);
            }
            if (_tmpReceipt.discountTotalPrice == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, _tmpReceipt.discountTotalPrice);
            }
            // The item fields are serialized only when a receipt exists. A null converter result
            // stores NULL rather than an empty string.
            String _tmp_1 = converters.tradeItemsConverter.toJson(_tmpReceipt.orderTradeItems);
            if (_tmp_1 == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, _tmp_1);
            }
            String _tmp_2 = converters.productItemsConverter.toJson(_tmpReceipt.orderProductItems);
            if (_tmp_2 == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, _tmp_2);
            }
        } else {
            // With no receipt, all seven receipt columns, including both serialized item columns,
            // are set to NULL.
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
        }
    }
}
