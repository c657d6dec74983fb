package app.shop.dao;

import orderinfo.OrderItemsInfo;
import orderinfo.ShopEntity;
import orderinfo.StaffEntity;
import orders.OrderDetails;
import rating.RateEntity;
import receipt.OrderReceiptInfo;
import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * Binds one OrderDetails to a single orders row, flattening the embedded rate, shop, staff, rsInfo
 * and receipt objects into their prefixed columns.
 */
public final class OrderInsertAdapter extends androidx.room.h_2 {

    public final OrderDaoImpl converters;

    public OrderInsertAdapter(OrderDaoImpl _converters, UployalDatabase database) {
        super(database, 1);
        converters = _converters;
    }

    @Override
    public final String c() {
        // Column order here fixes the 1-based parameter indexes that e() binds; adding, removing
        // or reordering a column means renumbering every bind below. OR ABORT makes a row whose id
        // already exists fail the insert instead of replacing it.
        return "INSERT OR ABORT INTO `orders` (`id`,`opened_at`,`closed_at`,`money_cash_back`,`bonuses_cash_back`,`comment`,`promotions`,`index_in_response`,`rate_value`,`rate_comment`,`shop_id`,`shop_name`,`shop_address`,`shop_thumb_logo_url`,`staff_id`,`staff_full_name`,`rs_order_id`,`rs_price_in_money`,`rs_price_in_bonuses`,`rs_change_in_bonuses`,`rs_change_in_money`,`receipt_total_price_in_money`,`receipt_total_price_in_bonuses`,`receipt_total_price_in_bonuses_money`,`receipt_total_price`,`receipt_discount_total_price`,`receipt_order_trade_items`,`receipt_order_product_items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(h2.f_2 statement, Object item) {
        OrderDetails entity = (OrderDetails) item;
        // id and indexInResponse are bound without a null check, so they must always be set.
        statement.W(1, entity.id);
        if (entity.openedAt == null) {
            statement.x0(2);
        } else {
            statement.B(2, entity.openedAt);
        }
        if (entity.closedAt == null) {
            statement.x0(3);
        } else {
            statement.B(3, entity.closedAt);
        }
        if (entity.moneyCashBack == null) {
            statement.x0(4);
        } else {
            statement.B(4, entity.moneyCashBack);
        }
        if (entity.bonusesCashBack == null) {
            statement.x0(5);
        } else {
            statement.W(5, entity.bonusesCashBack);
        }
        if (entity.comment == null) {
            statement.x0(6);
        } else {
            statement.B(6, entity.comment);
        }
        // promotions is stored as one string column; a null result from the converter becomes a
        // NULL column rather than an empty string.
        String _tmp = converters.promotionsConverter.promotionsToString(entity.promotions);
        if (_tmp == null) {
            statement.x0(7);
        } else {
            statement.B(7, _tmp);
        }
        // indexInResponse keeps the position the order had in the response it came from.
        statement.W(8, entity.indexInResponse);
        final RateEntity _tmpRate = entity.rate;
        // A missing rate nulls both rate columns, the same as a rate with both fields null, so the
        // two cases cannot be told apart when read back.
        if (_tmpRate != null) {
            if (_tmpRate.value == null) {
                statement.x0(9);
            } else {
                statement.W(9, _tmpRate.value.intValue());
            }
            if (_tmpRate.comment == null) {
                statement.x0(10);
            } else {
                statement.B(10, _tmpRate.comment);
            }
        } else {
            statement.x0(9);
            statement.x0(10);
        }
        final ShopEntity _tmpShop = entity.shop;
        // A null shop nulls all four shop_ columns 11 to 14.
        if (_tmpShop != null) {
            if (_tmpShop.id == null) {
                statement.x0(11);
            } else {
                statement.W(11, _tmpShop.id.intValue());
            }
            if (_tmpShop.name == null) {
                statement.x0(12);
            } else {
                statement.B(12, _tmpShop.name);
            }
            if (_tmpShop.address == null) {
                statement.x0(13);
            } else {
                statement.B(13, _tmpShop.address);
            }
            if (_tmpShop.thumbLogoUrl == null) {
                statement.x0(14);
            } else {
                statement.B(14, _tmpShop.thumbLogoUrl);
            }
        } else {
            statement.x0(11);
            statement.x0(12);
            statement.x0(13);
            statement.x0(14);
        }
        final StaffEntity _tmpStaff = entity.staff;
        // A null staff nulls staff_id and staff_full_name, columns 15 and 16.
        if (_tmpStaff != null) {
            if (_tmpStaff.id == null) {
                statement.x0(15);
            } else {
                statement.W(15, _tmpStaff.id.intValue());
            }
            if (_tmpStaff.fullName == null) {
                statement.x0(16);
            } else {
                statement.B(16, _tmpStaff.fullName);
            }
        } else {
            statement.x0(15);
            statement.x0(16);
        }
        final OrderItemsInfo _tmpItems = entity.rsInfo;
        // A null rsInfo nulls the five rs_ columns 17 to 21.
        if (_tmpItems != null) {
            if (_tmpItems.orderId == null) {
                statement.x0(17);
            } else {
                statement.B(17, _tmpItems.orderId);
            }
            if (_tmpItems.priceInMoney == null) {
                statement.x0(18);
            } else {
                statement.B(18, _tmpItems.priceInMoney);
            }
            if (_tmpItems.priceInBonuses == null) {
                statement.x0(19);
            } else {
                statement.W(19, _tmpItems.priceInBonuses);
            }
            if (_tmpItems.changeInBonuses == null) {
                statement.x0(20);
            } else {

                // changeInBonuses is unboxed here only after the null check above, so a null value
                // never reaches intValue().
                statement.W(20, _tmpItems.changeInBonuses.intValue());
            }
            if (_tmpItems.changeInMoney == null) {
                statement.x0(21);
            } else {
                statement.B(21, _tmpItems.changeInMoney);
            }
        } else {
            statement.x0(17);
            statement.x0(18);
            statement.x0(19);
            statement.x0(20);
            statement.x0(21);
        }
        final OrderReceiptInfo _tmpReceipt = entity.receipt;
        // A null receipt nulls all seven receipt_ columns 22 to 28, including the two item lists.
        if (_tmpReceipt != null) {
            if (_tmpReceipt.totalPriceInMoney == null) {
                statement.x0(22);
            } else {
                statement.B(22, _tmpReceipt.totalPriceInMoney);
            }
            if (_tmpReceipt.totalPriceInBonuses == null) {
                statement.x0(23);
            } else {
                statement.W(23, _tmpReceipt.totalPriceInBonuses);
            }
            if (_tmpReceipt.totalPriceInBonusesMoney == null) {
                statement.x0(24);
            } else {
                statement.B(24, _tmpReceipt.totalPriceInBonusesMoney);
            }
            if (_tmpReceipt.totalPrice == null) {
                statement.x0(25);
            } else {
                statement.B(25, _tmpReceipt.totalPrice);
            }
            if (_tmpReceipt.discountTotalPrice == null) {
                statement.x0(26);
            } else {
                statement.B(26, _tmpReceipt.discountTotalPrice);
            }
            // Trade and product items are each serialised to one text column by their own
            // converter; a null result is stored as NULL.
            String _tmp_1 = converters.tradeItemsConverter.tradeItemsToString(_tmpReceipt.orderTradeItems);
            if (_tmp_1 == null) {
                statement.x0(27);
            } else {
                statement.B(27, _tmp_1);
            }
            String _tmp_2 = converters.productItemsConverter.productItemsToString(_tmpReceipt.orderProductItems);
            if (_tmp_2 == null) {
                statement.x0(28);
            } else {
                statement.B(28, _tmp_2);
            }
        } else {
            statement.x0(22);
            statement.x0(23);
            statement.x0(24);
            statement.x0(25);
            statement.x0(26);
            statement.x0(27);
            statement.x0(28);
        }
    }
}
