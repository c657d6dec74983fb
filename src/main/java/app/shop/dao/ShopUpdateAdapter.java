/*
 * Writes a Shop back to the Room `shops` table as one UPDATE. createQuery supplies SQL with 78 SET
 * placeholders and one WHERE placeholder, and bind fills placeholders 1 to 79 from the shop and
 * its nested objects. The nested groups (location, contacts, permissions with their payment,
 * delivery and reservation sub-objects, booking params and pre-order params) become prefixed
 * columns, and a missing group binds NULL to every column it covers. Nullable Booleans become 1, 0
 * or NULL, lists and schedules go through the JSON converters held by the ShopDaoImpl passed in,
 * and enums are stored by name. The shop id is bound both to the SET id and to the WHERE clause,
 * so a row is matched and rewritten under its own id.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import converters.ListConverter;
import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import reservation.ShopReservationConfiguration;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaPaymentOption;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

/** Binds every column of a shop row to the UPDATE statement of the `shops` table. */
public final class ShopUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * DAO instance whose converter fields (list, services, price list, work schedule, reservation,
     * delivery type, payment method, operator callback) are read during each bind. The adapter
     * shares these converters and does not create its own, so this field must be non-null before
     * bind runs.
     */
    public final ShopDaoImpl converters;

    /**
     * Room's base adapter keeps the database so it can compile createQuery's SQL into a statement.
     * The converters passed in must be ready for use, because bind reads their fields without any
     * check.
     */
    public ShopUpdateAdapter(ShopDaoImpl shopConverters, UployalDatabase uployalDatabase) {
        super(uployalDatabase);
        this.converters = shopConverters;
    }

    /**
     * Room calls this for each shop being updated, after it prepares the statement from
     * createQuery. Placeholder indexes start at 1 and must follow the column order of the SQL.
     * Every index from 1 to 79 is bound on every path, because each null branch binds NULL to the
     * whole group it skips, so no placeholder keeps a value from an entity bound earlier. Passing
     * an object that is not a Shop fails with ClassCastException at the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Declared up front but used only for the operator callback enum near the end, where it
        // holds that enum's name or null.
        String operatorCallbackName;
        Shop shop = (Shop) obj;
        // Index 1 is the SET `id`, and index 79 at the end binds the same id for the WHERE clause.
        // The update therefore rewrites id with its own value and never moves a row to a new key.
        // A shop with no matching row updates nothing.
        statement.bindLong(1, shop.getId());
        // Nullable text fields all follow one pattern: a null getter binds SQL NULL, otherwise the
        // string is bound unchanged, so bindString never receives null.
        if (shop.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shop.getName());
        }
        if (shop.getAbout() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shop.getAbout());
        }
        if (shop.getAddress() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, shop.getAddress());
        }
        if (shop.getSchedule() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, shop.getSchedule());
        }
        // Nullable Booleans are mapped in two steps: null stays null, true becomes 1 and false
        // becomes 0, then the Integer is bound as a long or as NULL. For example, isPending()
        // returning false stores 0 in `is_pending`, while a null state stores NULL, so the three
        // cases stay distinct in the table.
        Boolean isPending = shop.isPending();
        Integer isPendingValue;
        if (isPending == null) {
            isPendingValue = null;
        } else {
            isPendingValue = Integer.valueOf(isPending.booleanValue() ? 1 : 0);
        }
        if (isPendingValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, isPendingValue.intValue());
        }
        if (shop.getThumbLogoUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, shop.getThumbLogoUrl());
        }
        if (shop.getThumbPhotoUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, shop.getThumbPhotoUrl());
        }
        // The getClass() call only reads the converter field and throws NullPointerException if
        // that field is null. The conversion itself goes through the static
        // ListConverter.fromList.
        this.converters.listConverter.getClass();
        // The string that fromList produces for the photo list is stored in `thumb_photo_urls`,
        // and a null result binds NULL.
        String photoUrls = ListConverter.fromList(shop.getThumbPhotoUrls());
        if (photoUrls == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, photoUrls);
        }
        // The services converter turns the available services into JSON, which is stored as text
        // in `services`. A null result from the converter binds NULL.
        String services = this.converters.servicesConverter.toJson(shop.getAvailableServices());
        if (services == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, services);
        }
        // Distance passes through floatValue() before bindDouble, so it is stored at float
        // precision widened to double. A distance of 1.1 is written as about 1.100000023841858,
        // not 1.1, so equality checks on stored distances must allow for this.
        if (shop.getDistance() == null) {
            statement.bindNull(11);
        } else {
            statement.bindDouble(11, shop.getDistance().floatValue());
        }
        // getSelected() is used directly in a conditional, so `is_current` is always 1 or 0 and
        // never NULL, unlike the nullable flags.
        statement.bindLong(12, shop.getSelected() ? 1L : 0L);
        // The position goes into `index_in_response` and is bound without a null check.
        statement.bindLong(13, shop.getPosition());
        // Location is flattened into `location_lat` and `location_lng`. A null location binds NULL
        // to both columns so neither is left unbound.
        ShopLocation shopLocation = shop.getLocation();
        if (shopLocation != null) {
            // Each coordinate is null-checked on its own, so a location with only a latitude
            // stores NULL as the longitude.
            if (shopLocation.getLatitude() == null) {
                statement.bindNull(14);
            } else {
                // Coordinates are stored as text exactly as the location holds them, with no
                // parsing or rounding.
                statement.bindString(14, shopLocation.getLatitude());
            }
            if (shopLocation.getLongitude() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, shopLocation.getLongitude());
            }
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
        }
        // Contacts fill indexes 16 to 19 (phone, home page, Facebook and Instagram URLs). A null
        // Contacts object leaves all four columns NULL.
        Contacts contacts = shop.getContacts();
        if (contacts != null) {
            if (contacts.getPhone() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, contacts.getPhone());
            }
            if (contacts.getHomePageUrl() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, contacts.getHomePageUrl());
            }
            if (contacts.getFacebookPageUrl() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, contacts.getFacebookPageUrl());
            }
            if (contacts.getInstagramPageUrl() == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, contacts.getInstagramPageUrl());
            }
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
        }
        // Permissions cover indexes 20 to 52, including three nested groups: payment options at 34
        // to 42, delivery option times at 43 to 48 and reservation configuration at 49 to 52. A
        // null permissions object must therefore bind NULL to all 33 of them.
        ShopPermissions shopPermissions = shop.getPermissions();
        if (shopPermissions == null) {
            // These calls cover exactly indexes 20 through 52. Both branches of this check must
            // cover the same indexes, so a new permission column needs a NULL binding here as well
            // as a value binding below.
            statement.bindNull(20); statement.bindNull(21); statement.bindNull(22); statement.bindNull(23);
            statement.bindNull(24); statement.bindNull(25); statement.bindNull(26); statement.bindNull(27);
            statement.bindNull(28); statement.bindNull(29); statement.bindNull(30); statement.bindNull(31);
            statement.bindNull(32); statement.bindNull(33); statement.bindNull(34); statement.bindNull(35);
            statement.bindNull(36); statement.bindNull(37); statement.bindNull(38); statement.bindNull(39);
            statement.bindNull(40); statement.bindNull(41); statement.bindNull(42); statement.bindNull(43);
            statement.bindNull(44); statement.bindNull(45); statement.bindNull(46); statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
        } else {
            // Cash back is an Integer bound as a long. It binds NULL when absent, so 0 and an
            // unknown value stay distinct.
            Integer cashBack = shopPermissions.getCashBack();
            if (cashBack == null) {
                statement.bindNull(20);
            } else {
                statement.bindLong(20, cashBack.intValue());
            }
            // The six permission flags at indexes 21 to 26 each use the null/1/0 mapping. For
            // example, isDeliveryAllowed() returning true writes 1 into
            // `permission_is_delivery_allowed`.
            Boolean isBookingAllowed = shopPermissions.isBookingAllowed();
            Integer isBookingAllowedValue;
            if (isBookingAllowed == null) {
                isBookingAllowedValue = null;
            } else {
                isBookingAllowedValue = Integer.valueOf(isBookingAllowed.booleanValue() ? 1 : 0);
            }
            if (isBookingAllowedValue == null) {
                statement.bindNull(21);
            } else {
                statement.bindLong(21, isBookingAllowedValue.intValue());
            }
            Boolean isPreOrderAllowed = shopPermissions.isPreOrderAllowed();
            Integer isPreOrderAllowedValue;
            if (isPreOrderAllowed == null) {
                isPreOrderAllowedValue = null;
            } else {
                isPreOrderAllowedValue = Integer.valueOf(isPreOrderAllowed.booleanValue() ? 1 : 0);
            }
            if (isPreOrderAllowedValue == null) {
                statement.bindNull(22);
            } else {
                statement.bindLong(22, isPreOrderAllowedValue.intValue());
            }
            Boolean isDeliveryAllowed = shopPermissions.isDeliveryAllowed();
            Integer isDeliveryAllowedValue;
            if (isDeliveryAllowed == null) {
                isDeliveryAllowedValue = null;
            } else {
                isDeliveryAllowedValue = Integer.valueOf(isDeliveryAllowed.booleanValue() ? 1 : 0);
            }
            if (isDeliveryAllowedValue == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, isDeliveryAllowedValue.intValue());
            }
            Boolean isTakeawayAllowed = shopPermissions.isTakeawayAllowed();
            Integer isTakeawayAllowedValue;
            if (isTakeawayAllowed == null) {
                isTakeawayAllowedValue = null;
            } else {
                isTakeawayAllowedValue = Integer.valueOf(isTakeawayAllowed.booleanValue() ? 1 : 0);
            }
            if (isTakeawayAllowedValue == null) {
                statement.bindNull(24);
            } else {
                statement.bindLong(24, isTakeawayAllowedValue.intValue());
            }
            Boolean isInPlaceAllowed = shopPermissions.isInPlaceAllowed();
            Integer isInPlaceAllowedValue;
            if (isInPlaceAllowed == null) {
                isInPlaceAllowedValue = null;
            } else {
                isInPlaceAllowedValue = Integer.valueOf(isInPlaceAllowed.booleanValue() ? 1 : 0);
            }
            if (isInPlaceAllowedValue == null) {
                statement.bindNull(25);
            } else {
                statement.bindLong(25, isInPlaceAllowedValue.intValue());
            }
            Boolean isOnlinePaymentAvailable = shopPermissions.isOnlinePaymentAvailable();
            Integer isOnlinePaymentAvailableValue;
            if (isOnlinePaymentAvailable == null) {
                isOnlinePaymentAvailableValue = null;
            } else {
                isOnlinePaymentAvailableValue = Integer.valueOf(isOnlinePaymentAvailable.booleanValue() ? 1 : 0);
            }
            if (isOnlinePaymentAvailableValue == null) {
                statement.bindNull(26);
            } else {
                statement.bindLong(26, isOnlinePaymentAvailableValue.intValue());
            }
            // The minimal delivery amount is held as a string and bound as text, not as a number.
            String minimalAmount = shopPermissions.getPreOrderDeliveryMinimalAmount();
            if (minimalAmount == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, minimalAmount);
            }
            // The price list converter serialises the possible delivery prices, which are stored
            // in `permission_pre_order_delivery_possible_prices`.
            String possiblePrices = this.converters.priceListConverter.toJson(shopPermissions.getPreOrderDeliveryPossiblePrices());
            if (possiblePrices == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, possiblePrices);
            }
            // Pre-order and reservation work schedules use separate converters and separate
            // columns, 29 and 30. A null JSON result from either converter binds NULL.
            String preOrderWorkSchedule = this.converters.workScheduleConverter.toJson(shopPermissions.getPreOrderAvailableWorkSchedule());
            if (preOrderWorkSchedule == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, preOrderWorkSchedule);
            }
            String reservationWorkSchedule = this.converters.reservationConverter.toJson(shopPermissions.getReservationWorkSchedule());
            if (reservationWorkSchedule == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, reservationWorkSchedule);
            }
            // Indexes 31 to 33 hold the receipt reward, regular reward and happy hours flags, each
            // mapped to 1, 0 or NULL.
            Boolean rewardReceipt = shopPermissions.getRewardReceipt();
            Integer rewardReceiptValue;
            if (rewardReceipt == null) {
                rewardReceiptValue = null;
            } else {
                rewardReceiptValue = Integer.valueOf(rewardReceipt.booleanValue() ? 1 : 0);
            }
            if (rewardReceiptValue == null) {
                statement.bindNull(31);
            } else {
                statement.bindLong(31, rewardReceiptValue.intValue());
            }
            Boolean rewardRegular = shopPermissions.getRewardRegular();
            Integer rewardRegularValue;
            if (rewardRegular == null) {
                rewardRegularValue = null;
            } else {
                rewardRegularValue = Integer.valueOf(rewardRegular.booleanValue() ? 1 : 0);
            }
            if (rewardRegularValue == null) {
                statement.bindNull(32);
            } else {
                statement.bindLong(32, rewardRegularValue.intValue());
            }
            Boolean happyHours = shopPermissions.getHappyHours();
            Integer happyHoursValue;
            if (happyHours == null) {
                happyHoursValue = null;
            } else {
                happyHoursValue = Integer.valueOf(happyHours.booleanValue() ? 1 : 0);
            }
            if (happyHoursValue == null) {
                statement.bindNull(33);
            } else {
                statement.bindLong(33, happyHoursValue.intValue());
            }
            // Payment options hold three JallaLiaPaymentOption groups (in place, in delivery, in
            // takeaway), each with by-cash, by-card and online flags, giving nine columns. Each
            // column's index is the group base (34, 37 or 40) plus 0, 1 or 2 for cash, card or
            // online. For example, the takeaway online flag is 40 + 2 = 42.
            PreOrderPaymentOptions preOrderPaymentOptions = shopPermissions.getPreOrderPaymentOptions();
            if (preOrderPaymentOptions != null) {
                JallaLiaPaymentOption inPlacePayment = preOrderPaymentOptions.getInPlace();
                // Each of the three flags is null-checked and mapped separately, so one null flag
                // does not affect its neighbours.
                if (inPlacePayment != null) {
                    Boolean inPlaceByCash = inPlacePayment.getByCash();
                    Integer inPlaceByCashValue;
                    if (inPlaceByCash == null) {
                        inPlaceByCashValue = null;
                    } else {
                        inPlaceByCashValue = Integer.valueOf(inPlaceByCash.booleanValue() ? 1 : 0);
                    }
                    if (inPlaceByCashValue == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindLong(34, inPlaceByCashValue.intValue());
                    }
                    Boolean inPlaceByCard = inPlacePayment.getByCard();
                    Integer inPlaceByCardValue;
                    if (inPlaceByCard == null) {
                        inPlaceByCardValue = null;
                    } else {
                        inPlaceByCardValue = Integer.valueOf(inPlaceByCard.booleanValue() ? 1 : 0);
                    }
                    if (inPlaceByCardValue == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindLong(35, inPlaceByCardValue.intValue());
                    }
                    Boolean inPlaceOnline = inPlacePayment.getOnline();
                    Integer inPlaceOnlineValue;
                    if (inPlaceOnline == null) {
                        inPlaceOnlineValue = null;
                    } else {
                        inPlaceOnlineValue = Integer.valueOf(inPlaceOnline.booleanValue() ? 1 : 0);
                    }
                    if (inPlaceOnlineValue == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindLong(36, inPlaceOnlineValue.intValue());
                    }
                } else {
                    // A missing in-place option binds NULL to its three flags without touching the
                    // delivery and takeaway groups that follow.
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                }
                JallaLiaPaymentOption inDeliveryPayment = preOrderPaymentOptions.getInDelivery();
                if (inDeliveryPayment != null) {
                    Boolean inDeliveryByCash = inDeliveryPayment.getByCash();
                    Integer inDeliveryByCashValue;
                    if (inDeliveryByCash == null) {
                        inDeliveryByCashValue = null;
                    } else {
                        inDeliveryByCashValue = Integer.valueOf(inDeliveryByCash.booleanValue() ? 1 : 0);
                    }
                    if (inDeliveryByCashValue == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindLong(37, inDeliveryByCashValue.intValue());
                    }
                    Boolean inDeliveryByCard = inDeliveryPayment.getByCard();
                    Integer inDeliveryByCardValue;
                    if (inDeliveryByCard == null) {
                        inDeliveryByCardValue = null;
                    } else {
                        inDeliveryByCardValue = Integer.valueOf(inDeliveryByCard.booleanValue() ? 1 : 0);
                    }
                    if (inDeliveryByCardValue == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindLong(38, inDeliveryByCardValue.intValue());
                    }
                    Boolean inDeliveryOnline = inDeliveryPayment.getOnline();
                    Integer inDeliveryOnlineValue;
                    if (inDeliveryOnline == null) {
                        inDeliveryOnlineValue = null;
                    } else {
                        inDeliveryOnlineValue = Integer.valueOf(inDeliveryOnline.booleanValue() ? 1 : 0);
                    }
                    if (inDeliveryOnlineValue == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindLong(39, inDeliveryOnlineValue.intValue());
                    }
                } else {
                    // Same fallback for a missing in-delivery group, covering indexes 37 to 39.
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                }
                JallaLiaPaymentOption inTakeawayPayment = preOrderPaymentOptions.getInTakeaway();
                if (inTakeawayPayment != null) {
                    Boolean inTakeawayByCash = inTakeawayPayment.getByCash();
                    Integer inTakeawayByCashValue;
                    if (inTakeawayByCash == null) {
                        inTakeawayByCashValue = null;
                    } else {
                        inTakeawayByCashValue = Integer.valueOf(inTakeawayByCash.booleanValue() ? 1 : 0);
                    }
                    if (inTakeawayByCashValue == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindLong(40, inTakeawayByCashValue.intValue());
                    }
                    Boolean inTakeawayByCard = inTakeawayPayment.getByCard();
                    Integer inTakeawayByCardValue;
                    if (inTakeawayByCard == null) {
                        inTakeawayByCardValue = null;
                    } else {
                        inTakeawayByCardValue = Integer.valueOf(inTakeawayByCard.booleanValue() ? 1 : 0);
                    }
                    if (inTakeawayByCardValue == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindLong(41, inTakeawayByCardValue.intValue());
                    }
                    Boolean inTakeawayOnline = inTakeawayPayment.getOnline();
                    Integer inTakeawayOnlineValue;
                    if (inTakeawayOnline == null) {
                        inTakeawayOnlineValue = null;
                    } else {
                        inTakeawayOnlineValue = Integer.valueOf(inTakeawayOnline.booleanValue() ? 1 : 0);
                    }
                    if (inTakeawayOnlineValue == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindLong(42, inTakeawayOnlineValue.intValue());
                    }
                } else {
                    // Same fallback for a missing takeaway group, covering indexes 40 to 42.
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
            } else {
                // With no payment options object at all, all nine payment flag columns from 34 to
                // 42 are set to NULL.
                statement.bindNull(34); statement.bindNull(35); statement.bindNull(36); statement.bindNull(37);
                statement.bindNull(38);
                statement.bindNull(39);
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
            }
            // Delivery options give each of the three modes a JallaLiaDeliveryOption with an
            // expected readiness and a days-ahead value, both bound as longs. The pairs sit at
            // 43/44 for in place, 45/46 for delivery and 47/48 for takeaway.
            PreOrderDeliveryOptions preOrderDeliveryOptions = shopPermissions.getPreOrderDeliveryOptions();
            if (preOrderDeliveryOptions != null) {
                // Each pair is bound independently. For example, a takeaway option with readiness
                // 30 and days ahead 2 writes 30 into 47 and 2 into 48, whatever the in-place and
                // delivery options hold.
                JallaLiaDeliveryOption inPlaceTime = preOrderDeliveryOptions.getInPlace();
                if (inPlaceTime != null) {
                    if (inPlaceTime.getExpectedReadiness() == null) {
                        statement.bindNull(43);
                    } else {
                        // Values are stored as given, with no unit conversion or range check, so
                        // zero and negative numbers are written unchanged.
                        statement.bindLong(43, inPlaceTime.getExpectedReadiness().intValue());
                    }
                    if (inPlaceTime.getDaysAhead() == null) {
                        statement.bindNull(44);
                    } else {
                        statement.bindLong(44, inPlaceTime.getDaysAhead().intValue());
                    }
                } else {
                    statement.bindNull(43);
                    statement.bindNull(44);
                }
                JallaLiaDeliveryOption inDeliveryTime = preOrderDeliveryOptions.getInDelivery();
                if (inDeliveryTime != null) {
                    if (inDeliveryTime.getExpectedReadiness() == null) {
                        statement.bindNull(45);
                    } else {
                        statement.bindLong(45, inDeliveryTime.getExpectedReadiness().intValue());
                    }
                    if (inDeliveryTime.getDaysAhead() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindLong(46, inDeliveryTime.getDaysAhead().intValue());
                    }
                } else {
                    statement.bindNull(45);
                    statement.bindNull(46);
                }
                JallaLiaDeliveryOption inTakeawayTime = preOrderDeliveryOptions.getInTakeaway();
                if (inTakeawayTime != null) {
                    if (inTakeawayTime.getExpectedReadiness() == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindLong(47, inTakeawayTime.getExpectedReadiness().intValue());
                    }
                    if (inTakeawayTime.getDaysAhead() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindLong(48, inTakeawayTime.getDaysAhead().intValue());
                    }
                } else {
                    statement.bindNull(47);
                    statement.bindNull(48);
                }
            } else {
                // With no delivery options object, all six time columns from 43 to 48 are set to
                // NULL.
                statement.bindNull(43); statement.bindNull(44); statement.bindNull(45); statement.bindNull(46);
                statement.bindNull(47);
                statement.bindNull(48);
            }
            // Reservation configuration fills indexes 49 to 52: minimum guests, maximum guests and
            // minimum reservation time as integers, then the fully reserved flag. The values are
            // written as they are, with no comparison between the minimum and maximum.
            ShopReservationConfiguration shopReservationConfiguration = shopPermissions.getReservationConfiguration();
            if (shopReservationConfiguration != null) {
                if (shopReservationConfiguration.getMinGuestsCount() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, shopReservationConfiguration.getMinGuestsCount().intValue());
                }
                if (shopReservationConfiguration.getMaxGuestsCount() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, shopReservationConfiguration.getMaxGuestsCount().intValue());
                }
                if (shopReservationConfiguration.getMinReservationTime() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, shopReservationConfiguration.getMinReservationTime().intValue());
                }
                Boolean fullyReserved = shopReservationConfiguration.getFullyReserved();
                Integer fullyReservedValue;
                if (fullyReserved == null) {
                    fullyReservedValue = null;
                } else {
                    fullyReservedValue = Integer.valueOf(fullyReserved.booleanValue() ? 1 : 0);
                }
                if (fullyReservedValue == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindLong(52, fullyReservedValue.intValue());
                }
            } else {
                // A null configuration sets only its own four columns to NULL, since the enclosing
                // permissions branch has already bound 20 to 48.
                statement.bindNull(49);
                statement.bindNull(50);
                statement.bindNull(51);
                statement.bindNull(52);
            }
        }
        // The BookingParams returned by getStatus() fill the `booking_param_*` columns 53 to 61.
        // Guest counts are strings bound as text, and the single-table, pre-order and smoking
        // choices are nullable flags.
        BookingParams bookingParams = shop.getStatus();
        if (bookingParams != null) {
            if (bookingParams.getDate() == null) {
                statement.bindNull(53);
            } else {
                statement.bindString(53, bookingParams.getDate());
            }
            if (bookingParams.getTimeFrom() == null) {
                statement.bindNull(54);
            } else {
                statement.bindString(54, bookingParams.getTimeFrom());
            }
            // getTimeUntil() feeds the `booking_param_time_to` column. The getter and column names
            // differ, so match them by index when changing either one.
            if (bookingParams.getTimeUntil() == null) {
                statement.bindNull(55);
            } else {
                statement.bindString(55, bookingParams.getTimeUntil());
            }
            // isSingleTable() is stored in `booking_param_reserve_one_table` as 1, 0 or NULL.
            Boolean isSingleTable = bookingParams.isSingleTable();
            Integer isSingleTableValue;
            if (isSingleTable == null) {
                isSingleTableValue = null;
            } else {
                isSingleTableValue = Integer.valueOf(isSingleTable.booleanValue() ? 1 : 0);
            }
            if (isSingleTableValue == null) {
                statement.bindNull(56);
            } else {
                statement.bindLong(56, isSingleTableValue.intValue());
            }
            if (bookingParams.getGuestsCount() == null) {
                statement.bindNull(57);
            } else {
                statement.bindString(57, bookingParams.getGuestsCount());
            }
            if (bookingParams.getChildGuestsCount() == null) {
                statement.bindNull(58);
            } else {
                statement.bindString(58, bookingParams.getChildGuestsCount());
            }
            // isPreOrderedExists() and isSmokingPlaceNeeds() go to `booking_param_pre_order_flag`
            // (59) and `booking_param_smoking_place_flag` (60).
            Boolean isPreOrderedExists = bookingParams.isPreOrderedExists();
            Integer isPreOrderedExistsValue;
            if (isPreOrderedExists == null) {
                isPreOrderedExistsValue = null;
            } else {
                isPreOrderedExistsValue = Integer.valueOf(isPreOrderedExists.booleanValue() ? 1 : 0);
            }
            if (isPreOrderedExistsValue == null) {
                statement.bindNull(59);
            } else {
                statement.bindLong(59, isPreOrderedExistsValue.intValue());
            }
            Boolean isSmokingPlaceNeeds = bookingParams.isSmokingPlaceNeeds();
            Integer isSmokingPlaceNeedsValue;
            if (isSmokingPlaceNeeds == null) {
                isSmokingPlaceNeedsValue = null;
            } else {
                isSmokingPlaceNeedsValue = Integer.valueOf(isSmokingPlaceNeeds.booleanValue() ? 1 : 0);
            }
            if (isSmokingPlaceNeedsValue == null) {
                statement.bindNull(60);
            } else {
                statement.bindLong(60, isSmokingPlaceNeedsValue.intValue());
            }
            if (bookingParams.getComment() == null) {
                statement.bindNull(61);
            } else {
                statement.bindString(61, bookingParams.getComment());
            }
        } else {
            // Without booking params, all nine columns from 53 to 61 are set to NULL.
            statement.bindNull(53); statement.bindNull(54); statement.bindNull(55); statement.bindNull(56);
            statement.bindNull(57); statement.bindNull(58); statement.bindNull(59); statement.bindNull(60);
            statement.bindNull(61);
        }
        // The JallaLiaParams returned by getOpeningHours() fill the seventeen `pre_order_param_*`
        // columns from 62 to 78. These cover date, time and comment, the delivery type, address
        // and table details, payment method, bonus use, banknote and operator callback.
        JallaLiaParams jallaLiaParams = shop.getOpeningHours();
        if (jallaLiaParams != null) {
            if (jallaLiaParams.getDate() == null) {
                statement.bindNull(62);
            } else {
                statement.bindString(62, jallaLiaParams.getDate());
            }
            if (jallaLiaParams.getTime() == null) {
                statement.bindNull(63);
            } else {
                statement.bindString(63, jallaLiaParams.getTime());
            }
            if (jallaLiaParams.getComment() == null) {
                statement.bindNull(64);
            } else {
                statement.bindString(64, jallaLiaParams.getComment());
            }
            // The same getClass() read as above throws if the delivery type converter field is
            // null, while the enum itself is turned into text on the next lines.
            this.converters.deliveryTypeConverter.getClass();
            PreOrderDeliveryType preOrderDeliveryType = jallaLiaParams.getDeliveryType();
            // Enums are stored by name(), not by ordinal, so reordering PreOrderDeliveryType
            // constants leaves stored values intact but renaming one changes what is written. A
            // null type binds NULL.
            String deliveryTypeName = preOrderDeliveryType != null ? preOrderDeliveryType.name() : null;
            if (deliveryTypeName == null) {
                statement.bindNull(65);
            } else {
                statement.bindString(65, deliveryTypeName);
            }
            // Address parts, table number and persons count are all strings stored as text even
            // when they hold digits, so a house number such as 12A is kept intact.
            if (jallaLiaParams.getStreetName() == null) {
                statement.bindNull(66);
            } else {
                statement.bindString(66, jallaLiaParams.getStreetName());
            }
            if (jallaLiaParams.getHouseNumber() == null) {
                statement.bindNull(67);
            } else {
                statement.bindString(67, jallaLiaParams.getHouseNumber());
            }
            if (jallaLiaParams.getHouseEntrance() == null) {
                statement.bindNull(68);
            } else {
                statement.bindString(68, jallaLiaParams.getHouseEntrance());
            }
            if (jallaLiaParams.getIntercomCode() == null) {
                statement.bindNull(69);
            } else {
                statement.bindString(69, jallaLiaParams.getIntercomCode());
            }
            if (jallaLiaParams.getFloorNumber() == null) {
                statement.bindNull(70);
            } else {
                statement.bindString(70, jallaLiaParams.getFloorNumber());
            }
            if (jallaLiaParams.getOfficeNumber() == null) {
                statement.bindNull(71);
            } else {
                statement.bindString(71, jallaLiaParams.getOfficeNumber());
            }
            if (jallaLiaParams.getTableNumber() == null) {
                statement.bindNull(72);
            } else {
                statement.bindString(72, jallaLiaParams.getTableNumber());
            }
            if (jallaLiaParams.getPersonsCount() == null) {
                statement.bindNull(73);
            } else {
                statement.bindString(73, jallaLiaParams.getPersonsCount());
            }
            // Payment method is stored by name() in the same way as delivery type, at index 74.
            this.converters.paymentMethodConverter.getClass();
            PreOrderPaymentMethod preOrderPaymentMethod = jallaLiaParams.getPaymentMethod();
            String paymentMethodName = preOrderPaymentMethod != null ? preOrderPaymentMethod.name() : null;
            if (paymentMethodName == null) {
                statement.bindNull(74);
            } else {
                statement.bindString(74, paymentMethodName);
            }
            // useBonuses becomes 1, 0 or NULL. The bonuses amount that follows is a separate text
            // column, bound whether or not bonuses are used.
            Boolean useBonuses = jallaLiaParams.getUseBonuses();
            Integer useBonusesValue;
            if (useBonuses == null) {
                useBonusesValue = null;
            } else {
                useBonusesValue = Integer.valueOf(useBonuses.booleanValue() ? 1 : 0);
            }
            if (useBonusesValue == null) {
                statement.bindNull(75);
            } else {
                statement.bindLong(75, useBonusesValue.intValue());
            }
            if (jallaLiaParams.getBonusesAmount() == null) {
                statement.bindNull(76);
            } else {
                statement.bindString(76, jallaLiaParams.getBonusesAmount());
            }
            if (jallaLiaParams.getPaymentBanknote() == null) {
                statement.bindNull(77);
            } else {
                statement.bindString(77, jallaLiaParams.getPaymentBanknote());
            }
            // Operator callback is the third enum stored by name, and its name goes into the last
            // SET column, 78.
            this.converters.operatorCallbackConverter.getClass();
            PreOrderOperatorCallback preOrderOperatorCallback = jallaLiaParams.getOperatorCallback();
            if (preOrderOperatorCallback == null) {
                operatorCallbackName = null;
            } else {
                operatorCallbackName = preOrderOperatorCallback.name();
            }
            if (operatorCallbackName == null) {
                statement.bindNull(78);
            } else {
                statement.bindString(78, operatorCallbackName);
            }
        } else {
            // Without pre-order params, all seventeen columns from 62 to 78 are set to NULL.
            statement.bindNull(62); statement.bindNull(63); statement.bindNull(64); statement.bindNull(65);
            statement.bindNull(66); statement.bindNull(67); statement.bindNull(68); statement.bindNull(69);
            statement.bindNull(70); statement.bindNull(71); statement.bindNull(72); statement.bindNull(73);
            statement.bindNull(74); statement.bindNull(75); statement.bindNull(76); statement.bindNull(77);
            statement.bindNull(78);
        }
        // Placeholder 79 is the WHERE `id` = ?, the only placeholder outside the SET list. It must
        // stay last to match the SQL.
        statement.bindLong(79, shop.getId());
    }

    /**
     * Returns the fixed SQL whose placeholder order defines every index used in bind: 78 SET
     * columns, then the id in WHERE. With UPDATE OR ABORT, SQLite stops this statement on a
     * constraint violation, undoes only this statement's changes and reports an error, while
     * earlier statements in the same transaction stay applied. Renaming, adding or reordering a
     * column here requires the same change to the indexes in bind.
     */
    @Override
    public final String createQuery() {
        // Some positions that are easy to get wrong: 12 is `is_current`, 13 is
        // `index_in_response`, 55 is `booking_param_time_to`, 65 is
        // `pre_order_param_delivery_type`, and 79 is the id in the WHERE clause.
        return "UPDATE OR ABORT `shops` SET `id` = ?,`name` = ?,`about` = ?,`address` = ?,`schedule` = ?,`is_pending` = ?,`thumb_logo_url` = ?,`thumb_photo_url` = ?,`thumb_photo_urls` = ?,`services` = ?,`distance` = ?,`is_current` = ?,`index_in_response` = ?,`location_lat` = ?,`location_lng` = ?,`contact_phone` = ?,`contact_home_page_url` = ?,`contact_facebook_page_url` = ?,`contact_instagram_page_url` = ?,`permission_cash_back` = ?,`permission_is_booking_allowed` = ?,`permission_is_pre_order_allowed` = ?,`permission_is_delivery_allowed` = ?,`permission_is_takeaway_allowed` = ?,`permission_is_in_place_allowed` = ?,`permission_is_online_payment_available` = ?,`permission_pre_order_delivery_minimal_amount` = ?,`permission_pre_order_delivery_possible_prices` = ?,`permission_pre_order_available_work_schedule` = ?,`permission_reservation_work_schedule` = ?,`permission_reward_receipt` = ?,`permission_reward_regular` = ?,`permission_happy_hours` = ?,`permission_pre_order_payment_options_option_in_place_by_cash` = ?,`permission_pre_order_payment_options_option_in_place_by_card` = ?,`permission_pre_order_payment_options_option_in_place_online` = ?,`permission_pre_order_payment_options_option_in_delivery_by_cash` = ?,`permission_pre_order_payment_options_option_in_delivery_by_card` = ?,`permission_pre_order_payment_options_option_in_delivery_online` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_cash` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_card` = ?,`permission_pre_order_payment_options_option_in_takeaway_online` = ?,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_place_days_ahead` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_days_ahead` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead` = ?,`permission_reservation_configuration_min_guests_count` = ?,`permission_reservation_configuration_max_guests_count` = ?,`permission_reservation_configuration_min_reservation_time` = ?,`permission_reservation_configuration_fully_reserved` = ?,`booking_param_date` = ?,`booking_param_time_from` = ?,`booking_param_time_to` = ?,`booking_param_reserve_one_table` = ?,`booking_param_guests_count` = ?,`booking_param_child_guests_count` = ?,`booking_param_pre_order_flag` = ?,`booking_param_smoking_place_flag` = ?,`booking_param_comment` = ?,`pre_order_param_date` = ?,`pre_order_param_time` = ?,`pre_order_param_comment` = ?,`pre_order_param_delivery_type` = ?,`pre_order_param_street_name` = ?,`pre_order_param_house_number` = ?,`pre_order_param_house_entrance` = ?,`pre_order_param_intercom_code` = ?,`pre_order_param_floor_number` = ?,`pre_order_param_office_number` = ?,`pre_order_param_table_number` = ?,`pre_order_param_persons_count` = ?,`pre_order_param_payment_method` = ?,`pre_order_param_use_bonuses` = ?,`pre_order_param_bonuses_amount` = ?,`pre_order_param_payment_banknote` = ?,`pre_order_param_operator_callback` = ? WHERE `id` = ?";
    }
}
