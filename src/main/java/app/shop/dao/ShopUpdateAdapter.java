package app.shop.dao;

import androidx.activity.result.d;
import app.shop.converters.ListConverter;
import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import h2.f_2;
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
public final class ShopUpdateAdapter extends androidx.room.h_2 {
    public final ShopConverters converters;

    /**
     * The converters instance supplies the text forms of the list, services, price, schedule and
     * reservation fields that have no direct column type.
     */
    public ShopUpdateAdapter(ShopConverters shopConverters, UployalDatabase uployalDatabase) {
        super(uployalDatabase, 0);
        this.converters = shopConverters;
    }

    /**
     * Binds one Shop to all 79 placeholders of the UPDATE. Slots 1 to 78 are the SET values in
     * column order and slot 79 is the WHERE key. Every slot gets a value on every path, so no
     * value is left over from an earlier row.
     */
    @Override
    public final void e(f_2 statement, Object obj) {
        String operatorCallbackName;
        Shop shop = (Shop) obj;
        // The id is written both as a SET value here and as the WHERE key at slot 79. Both come
        // from the same field, so the row keeps its key.
        statement.W(1, shop.id);
        if (shop.name == null) {
            statement.x0(2);
        } else {
            statement.B(2, shop.name);
        }
        if (shop.about == null) {
            statement.x0(3);
        } else {
            statement.B(3, shop.about);
        }
        if (shop.address == null) {
            statement.x0(4);
        } else {
            statement.B(4, shop.address);
        }
        if (shop.schedule == null) {
            statement.x0(5);
        } else {
            statement.B(5, shop.schedule);
        }
        // A nullable Boolean becomes 1, 0 or stays null, so an unknown flag stays apart from false
        // in the column. The same three-way mapping repeats for every Boolean field below.
        Boolean isPending = shop.isPending;
        Integer isPendingValue;
        if (isPending == null) {
            isPendingValue = null;
        } else {
            isPendingValue = Integer.valueOf(isPending.booleanValue() ? 1 : 0);
        }
        if (isPendingValue == null) {
            statement.x0(6);
        } else {
            statement.W(6, isPendingValue.intValue());
        }
        if (shop.thumbLogoUrl == null) {
            statement.x0(7);
        } else {
            statement.B(7, shop.thumbLogoUrl);
        }
        if (shop.thumbPhotoUrl == null) {
            statement.x0(8);
        } else {
            statement.B(8, shop.thumbPhotoUrl);
        }
        // getClass() on the converter field throws NullPointerException if that field is null. The
        // call that follows is static, so this is the only point where a missing converter is
        // noticed.
        this.converters.listConverter.getClass();
        // The list is turned into a single value for the thumb_photo_urls column. A null result
        // leads to the null branch, like any other absent value.
        String photoUrls = ListConverter.fromList(shop.thumbPhotoUrls);
        if (photoUrls == null) {
            statement.x0(9);
        } else {
            statement.B(9, photoUrls);
        }
        // Whatever the services converter returns goes into the services column. A null result is
        // handled the same way as a null field.
        String services = this.converters.servicesConverter.convert(shop.availableServices);
        if (services == null) {
            statement.x0(10);
        } else {
            statement.B(10, services);
        }
        if (shop.distance == null) {
            statement.x0(11);
        } else {
            // Distance is widened from its boxed form to a float before binding.
            statement.H(11, shop.distance.floatValue());
        }
        // selected is a primitive, so the is_current column always gets 1 or 0 and never null.
        statement.W(12, shop.selected ? 1L : 0L);
        // position is primitive and always bound. It goes to the index_in_response column.
        statement.W(13, shop.position);
        // For embedded objects, a null parent takes the same branch for every child column as a
        // null child would. A null location and a location with both coordinates null therefore
        // leave the same row.
        ShopLocation shopLocation = shop.location;
        if (shopLocation != null) {
            if (shopLocation.latitude == null) {
                statement.x0(14);
            } else {
                statement.B(14, shopLocation.latitude);
            }
            if (shopLocation.longitude == null) {
                statement.x0(15);
            } else {
                statement.B(15, shopLocation.longitude);
            }
        } else {
            // Both coordinate slots must be covered here too. Otherwise slots 14 and 15 would get
            // no value when location is null.
            statement.x0(14);
            statement.x0(15);
        }
        // Contacts fill slots 16 to 19. A null contacts object takes the null branch for all four
        // of them.
        Contacts contacts = shop.contacts;
        if (contacts != null) {
            if (contacts.phone == null) {
                statement.x0(16);
            } else {
                statement.B(16, contacts.phone);
            }
            if (contacts.homePageUrl == null) {
                statement.x0(17);
            } else {
                statement.B(17, contacts.homePageUrl);
            }
            if (contacts.facebookPageUrl == null) {
                statement.x0(18);
            } else {
                statement.B(18, contacts.facebookPageUrl);
            }
            if (contacts.instagramPageUrl == null) {
                statement.x0(19);
            } else {
                statement.B(19, contacts.instagramPageUrl);
            }
        } else {
            statement.x0(16);
            statement.x0(17);
            statement.x0(18);
            statement.x0(19);
        }
        ShopPermissions shopPermissions = shop.permissions;
        // With no permissions, every slot from 20 through 52 takes the null branch. The seven
        // grouped calls cover 20 to 47, four slots each, and the five single calls cover 48 to 52.
        // That adds up to 33 slots, the full permissions range. Any change to the permissions
        // columns has to keep this count in step.
        if (shopPermissions == null) {
            d.z(statement, 20, 21, 22, 23);
            d.z(statement, 24, 25, 26, 27);
            d.z(statement, 28, 29, 30, 31);
            d.z(statement, 32, 33, 34, 35);
            d.z(statement, 36, 37, 38, 39);
            d.z(statement, 40, 41, 42, 43);
            d.z(statement, 44, 45, 46, 47);
            statement.x0(48);
            statement.x0(49);
            statement.x0(50);
            statement.x0(51);
            statement.x0(52);
        } else {
            // cashBack is an Integer and goes to slot 20 as a whole number. Null takes the null
            // branch.
            Integer cashBack = shopPermissions.cashBack;
            if (cashBack == null) {
                statement.x0(20);
            } else {
                statement.W(20, cashBack.intValue());
            }
            Boolean isBookingAllowed = shopPermissions.isBookingAllowed;
            Integer isBookingAllowedValue;
            if (isBookingAllowed == null) {
                isBookingAllowedValue = null;
            } else {
                isBookingAllowedValue = Integer.valueOf(isBookingAllowed.booleanValue() ? 1 : 0);
            }
            if (isBookingAllowedValue == null) {
                statement.x0(21);
            } else {
                statement.W(21, isBookingAllowedValue.intValue());
            }
            Boolean isPreOrderAllowed = shopPermissions.isPreOrderAllowed;
            Integer isPreOrderAllowedValue;
            if (isPreOrderAllowed == null) {
                isPreOrderAllowedValue = null;
            } else {
                isPreOrderAllowedValue = Integer.valueOf(isPreOrderAllowed.booleanValue() ? 1 : 0);
            }
            if (isPreOrderAllowedValue == null) {
                statement.x0(22);
            } else {
                statement.W(22, isPreOrderAllowedValue.intValue());
            }
            Boolean isDeliveryAllowed = shopPermissions.isDeliveryAllowed;
            Integer isDeliveryAllowedValue;
            if (isDeliveryAllowed == null) {
                isDeliveryAllowedValue = null;
            } else {
                isDeliveryAllowedValue = Integer.valueOf(isDeliveryAllowed.booleanValue() ? 1 : 0);
            }
            if (isDeliveryAllowedValue == null) {
                statement.x0(23);
            } else {
                statement.W(23, isDeliveryAllowedValue.intValue());
            }
            Boolean isTakeawayAllowed = shopPermissions.isTakeawayAllowed;
            Integer isTakeawayAllowedValue;
            if (isTakeawayAllowed == null) {
                isTakeawayAllowedValue = null;
            } else {
                isTakeawayAllowedValue = Integer.valueOf(isTakeawayAllowed.booleanValue() ? 1 : 0);
            }
            if (isTakeawayAllowedValue == null) {
                statement.x0(24);
            } else {
                statement.W(24, isTakeawayAllowedValue.intValue());
            }
            Boolean isInPlaceAllowed = shopPermissions.isInPlaceAllowed;
            Integer isInPlaceAllowedValue;
            if (isInPlaceAllowed == null) {
                isInPlaceAllowedValue = null;
            } else {
                isInPlaceAllowedValue = Integer.valueOf(isInPlaceAllowed.booleanValue() ? 1 : 0);
            }
            if (isInPlaceAllowedValue == null) {
                statement.x0(25);
            } else {
                statement.W(25, isInPlaceAllowedValue.intValue());
            }
            Boolean isOnlinePaymentAvailable = shopPermissions.isOnlinePaymentAvailable;
            Integer isOnlinePaymentAvailableValue;
            if (isOnlinePaymentAvailable == null) {
                isOnlinePaymentAvailableValue = null;
            } else {
                isOnlinePaymentAvailableValue = Integer.valueOf(isOnlinePaymentAvailable.booleanValue() ? 1 : 0);
            }
            if (isOnlinePaymentAvailableValue == null) {
                statement.x0(26);
            } else {
                statement.W(26, isOnlinePaymentAvailableValue.intValue());
            }
            // The minimal amount is passed on as the String it already is, with no numeric
            // conversion.
            String minimalAmount = shopPermissions.preOrderDeliveryMinimalAmount;
            if (minimalAmount == null) {
                statement.x0(27);
            } else {
                statement.B(27, minimalAmount);
            }
            // The price list, the pre-order schedule and the reservation schedule each go through
            // their own converter. A null result from any of them goes to the null branch of its
            // slot.
            String possiblePrices = this.converters.priceListConverter.convert(shopPermissions.preOrderDeliveryPossiblePrices);
            if (possiblePrices == null) {
                statement.x0(28);
            } else {
                statement.B(28, possiblePrices);
            }
            String preOrderWorkSchedule = this.converters.workScheduleConverter.convert(shopPermissions.preOrderAvailableWorkSchedule);
            if (preOrderWorkSchedule == null) {
                statement.x0(29);
            } else {
                statement.B(29, preOrderWorkSchedule);
            }
            String reservationWorkSchedule = this.converters.reservationConverter.convert(shopPermissions.reservationWorkSchedule);
            if (reservationWorkSchedule == null) {
                statement.x0(30);
            } else {
                statement.B(30, reservationWorkSchedule);
            }
            Boolean rewardReceipt = shopPermissions.rewardReceipt;
            Integer rewardReceiptValue;
            if (rewardReceipt == null) {
                rewardReceiptValue = null;
            } else {
                rewardReceiptValue = Integer.valueOf(rewardReceipt.booleanValue() ? 1 : 0);
            }
            if (rewardReceiptValue == null) {
                statement.x0(31);
            } else {
                statement.W(31, rewardReceiptValue.intValue());
            }
            Boolean rewardRegular = shopPermissions.rewardRegular;
            Integer rewardRegularValue;
            if (rewardRegular == null) {
                rewardRegularValue = null;
            } else {
                rewardRegularValue = Integer.valueOf(rewardRegular.booleanValue() ? 1 : 0);
            }
            if (rewardRegularValue == null) {
                statement.x0(32);
            } else {
                statement.W(32, rewardRegularValue.intValue());
            }
            Boolean happyHours = shopPermissions.happyHours;
            Integer happyHoursValue;
            if (happyHours == null) {
                happyHoursValue = null;
            } else {
                happyHoursValue = Integer.valueOf(happyHours.booleanValue() ? 1 : 0);
            }
            if (happyHoursValue == null) {
                statement.x0(33);
            } else {
                statement.W(33, happyHoursValue.intValue());
            }
            // Payment options take slots 34 to 42 in three groups of three: in place, in delivery
            // and in takeaway. Each group is byCash, byCard and online, in that order.
            PreOrderPaymentOptions preOrderPaymentOptions = shopPermissions.preOrderPaymentOptions;
            if (preOrderPaymentOptions != null) {
                JallaLiaPaymentOption inPlacePayment = preOrderPaymentOptions.inPlace;
                if (inPlacePayment != null) {
                    Boolean inPlaceByCash = inPlacePayment.byCash;
                    Integer inPlaceByCashValue;
                    if (inPlaceByCash == null) {
                        inPlaceByCashValue = null;
                    } else {
                        inPlaceByCashValue = Integer.valueOf(inPlaceByCash.booleanValue() ? 1 : 0);
                    }
                    if (inPlaceByCashValue == null) {
                        statement.x0(34);
                    } else {
                        statement.W(34, inPlaceByCashValue.intValue());
                    }
                    Boolean inPlaceByCard = inPlacePayment.byCard;
                    Integer inPlaceByCardValue;
                    if (inPlaceByCard == null) {
                        inPlaceByCardValue = null;
                    } else {
                        inPlaceByCardValue = Integer.valueOf(inPlaceByCard.booleanValue() ? 1 : 0);
                    }
                    if (inPlaceByCardValue == null) {
                        statement.x0(35);
                    } else {
                        statement.W(35, inPlaceByCardValue.intValue());
                    }
                    Boolean inPlaceOnline = inPlacePayment.online;
                    Integer inPlaceOnlineValue;
                    if (inPlaceOnline == null) {
                        inPlaceOnlineValue = null;
                    } else {
                        inPlaceOnlineValue = Integer.valueOf(inPlaceOnline.booleanValue() ? 1 : 0);
                    }
                    if (inPlaceOnlineValue == null) {
                        statement.x0(36);
                    } else {
                        statement.W(36, inPlaceOnlineValue.intValue());
                    }
                } else {
                    // A null in-place option takes the null branch for its three slots, so its
                    // siblings are still written normally.
                    statement.x0(34);
                    statement.x0(35);
                    statement.x0(36);
                }
                JallaLiaPaymentOption inDeliveryPayment = preOrderPaymentOptions.inDelivery;
                if (inDeliveryPayment != null) {
                    Boolean inDeliveryByCash = inDeliveryPayment.byCash;
                    Integer inDeliveryByCashValue;
                    if (inDeliveryByCash == null) {
                        inDeliveryByCashValue = null;
                    } else {
                        inDeliveryByCashValue = Integer.valueOf(inDeliveryByCash.booleanValue() ? 1 : 0);
                    }
                    if (inDeliveryByCashValue == null) {
                        statement.x0(37);
                    } else {
                        statement.W(37, inDeliveryByCashValue.intValue());
                    }
                    Boolean inDeliveryByCard = inDeliveryPayment.byCard;
                    Integer inDeliveryByCardValue;
                    if (inDeliveryByCard == null) {
                        inDeliveryByCardValue = null;
                    } else {
                        inDeliveryByCardValue = Integer.valueOf(inDeliveryByCard.booleanValue() ? 1 : 0);
                    }
                    if (inDeliveryByCardValue == null) {
                        statement.x0(38);
                    } else {
                        statement.W(38, inDeliveryByCardValue.intValue());
                    }
                    Boolean inDeliveryOnline = inDeliveryPayment.online;
                    Integer inDeliveryOnlineValue;
                    if (inDeliveryOnline == null) {
                        inDeliveryOnlineValue = null;
                    } else {
                        inDeliveryOnlineValue = Integer.valueOf(inDeliveryOnline.booleanValue() ? 1 : 0);
                    }
                    if (inDeliveryOnlineValue == null) {
                        statement.x0(39);
                    } else {
                        statement.W(39, inDeliveryOnlineValue.intValue());
                    }
                } else {
                    statement.x0(37);
                    statement.x0(38);
                    statement.x0(39);
                }
                JallaLiaPaymentOption inTakeawayPayment = preOrderPaymentOptions.inTakeaway;
                if (inTakeawayPayment != null) {
                    Boolean inTakeawayByCash = inTakeawayPayment.byCash;
                    Integer inTakeawayByCashValue;
                    if (inTakeawayByCash == null) {
                        inTakeawayByCashValue = null;
                    } else {
                        inTakeawayByCashValue = Integer.valueOf(inTakeawayByCash.booleanValue() ? 1 : 0);
                    }
                    if (inTakeawayByCashValue == null) {
                        statement.x0(40);
                    } else {
                        statement.W(40, inTakeawayByCashValue.intValue());
                    }
                    Boolean inTakeawayByCard = inTakeawayPayment.byCard;
                    Integer inTakeawayByCardValue;
                    if (inTakeawayByCard == null) {
                        inTakeawayByCardValue = null;
                    } else {
                        inTakeawayByCardValue = Integer.valueOf(inTakeawayByCard.booleanValue() ? 1 : 0);
                    }
                    if (inTakeawayByCardValue == null) {
                        statement.x0(41);
                    } else {
                        statement.W(41, inTakeawayByCardValue.intValue());
                    }
                    Boolean inTakeawayOnline = inTakeawayPayment.online;
                    Integer inTakeawayOnlineValue;
                    if (inTakeawayOnline == null) {
                        inTakeawayOnlineValue = null;
                    } else {
                        inTakeawayOnlineValue = Integer.valueOf(inTakeawayOnline.booleanValue() ? 1 : 0);
                    }
                    if (inTakeawayOnlineValue == null) {
                        statement.x0(42);
                    } else {
                        statement.W(42, inTakeawayOnlineValue.intValue());
                    }
                } else {
                    statement.x0(40);
                    statement.x0(41);
                    statement.x0(42);
                }
            } else {
                // With no payment options, slots 34 to 42 take the null branch. One grouped call
                // covers 34 to 37 and five single calls cover 38 to 42. The grouped call reaches
                // slot 37, which is the first in-delivery slot, so the ranges must stay as
                // written.
                d.z(statement, 34, 35, 36, 37);
                statement.x0(38);
                statement.x0(39);
                statement.x0(40);
                statement.x0(41);
                statement.x0(42);
            }
            // Delivery options take slots 43 to 48 in pairs: expected readiness, then days ahead.
            // The pairs are in place, in delivery and in takeaway.
            PreOrderDeliveryOptions preOrderDeliveryOptions = shopPermissions.preOrderDeliveryOptions;
            if (preOrderDeliveryOptions != null) {
                JallaLiaDeliveryOption inPlaceTime = preOrderDeliveryOptions.inPlace;
                if (inPlaceTime != null) {
                    if (inPlaceTime.expectedReadiness == null) {
                        statement.x0(43);
                    } else {
                        // Expected readiness and days ahead are unboxed Integers. Only a null
                        // field takes the null branch, so a value of 0 is written as 0.
                        statement.W(43, inPlaceTime.expectedReadiness.intValue());
                    }
                    if (inPlaceTime.daysAhead == null) {
                        statement.x0(44);
                    } else {
                        statement.W(44, inPlaceTime.daysAhead.intValue());
                    }
                } else {
                    statement.x0(43);
                    statement.x0(44);
                }
                JallaLiaDeliveryOption inDeliveryTime = preOrderDeliveryOptions.inDelivery;
                if (inDeliveryTime != null) {
                    if (inDeliveryTime.expectedReadiness == null) {
                        statement.x0(45);
                    } else {
                        statement.W(45, inDeliveryTime.expectedReadiness.intValue());
                    }
                    if (inDeliveryTime.daysAhead == null) {
                        statement.x0(46);
                    } else {
                        statement.W(46, inDeliveryTime.daysAhead.intValue());
                    }
                } else {
                    statement.x0(45);
                    statement.x0(46);
                }
                JallaLiaDeliveryOption inTakeawayTime = preOrderDeliveryOptions.inTakeaway;
                if (inTakeawayTime != null) {
                    if (inTakeawayTime.expectedReadiness == null) {
                        statement.x0(47);
                    } else {
                        statement.W(47, inTakeawayTime.expectedReadiness.intValue());
                    }
                    if (inTakeawayTime.daysAhead == null) {
                        statement.x0(48);
                    } else {
                        statement.W(48, inTakeawayTime.daysAhead.intValue());
                    }
                } else {
                    statement.x0(47);
                    statement.x0(48);
                }
            } else {
                // With no delivery options, slots 43 to 48 take the null branch. The grouped call
                // covers 43 to 46 and the two single calls cover 47 and 48.
                d.z(statement, 43, 44, 45, 46);
                statement.x0(47);
                statement.x0(48);
            }
            // The reservation configuration takes slots 49 to 52. The min and max guest counts and
            // the minimum reservation time are stored as whole numbers, and fullyReserved as 1, 0
            // or null.
            ShopReservationConfiguration shopReservationConfiguration = shopPermissions.reservationConfiguration;
            if (shopReservationConfiguration != null) {
                if (shopReservationConfiguration.minGuestsCount == null) {
                    statement.x0(49);
                } else {
                    statement.W(49, shopReservationConfiguration.minGuestsCount.intValue());
                }
                if (shopReservationConfiguration.maxGuestsCount == null) {
                    statement.x0(50);
                } else {
                    statement.W(50, shopReservationConfiguration.maxGuestsCount.intValue());
                }
                if (shopReservationConfiguration.minReservationTime == null) {
                    statement.x0(51);
                } else {
                    statement.W(51, shopReservationConfiguration.minReservationTime.intValue());
                }
                Boolean fullyReserved = shopReservationConfiguration.fullyReserved;
                Integer fullyReservedValue;
                if (fullyReserved == null) {
                    fullyReservedValue = null;
                } else {
                    fullyReservedValue = Integer.valueOf(fullyReserved.booleanValue() ? 1 : 0);
                }
                if (fullyReservedValue == null) {
                    statement.x0(52);
                } else {
                    statement.W(52, fullyReservedValue.intValue());
                }
            } else {
                statement.x0(49);
                statement.x0(50);
                statement.x0(51);
                statement.x0(52);
            }
        }
        // The shop's status field fills the booking_param columns, slots 53 to 61. The column
        // names, not the field name, decide where each value ends up.
        BookingParams bookingParams = shop.status;
        if (bookingParams != null) {
            if (bookingParams.date == null) {
                statement.x0(53);
            } else {
                statement.B(53, bookingParams.date);
            }
            if (bookingParams.timeFrom == null) {
                statement.x0(54);
            } else {
                statement.B(54, bookingParams.timeFrom);
            }
            if (bookingParams.timeUntil == null) {
                statement.x0(55);
            } else {
                statement.B(55, bookingParams.timeUntil);
            }
            Boolean isSingleTable = bookingParams.isSingleTable;
            Integer isSingleTableValue;
            if (isSingleTable == null) {
                isSingleTableValue = null;
            } else {
                isSingleTableValue = Integer.valueOf(isSingleTable.booleanValue() ? 1 : 0);
            }
            if (isSingleTableValue == null) {
                statement.x0(56);
            } else {
                statement.W(56, isSingleTableValue.intValue());
            }
            // The guest counts are passed on in the same form as the text fields. They are not
            // turned into numbers here.
            if (bookingParams.guestsCount == null) {
                statement.x0(57);
            } else {
                statement.B(57, bookingParams.guestsCount);
            }
            if (bookingParams.childGuestsCount == null) {
                statement.x0(58);
            } else {
                statement.B(58, bookingParams.childGuestsCount);
            }
            Boolean isPreOrderedExists = bookingParams.isPreOrderedExists;
            Integer isPreOrderedExistsValue;
            if (isPreOrderedExists == null) {
                isPreOrderedExistsValue = null;
            } else {
                isPreOrderedExistsValue = Integer.valueOf(isPreOrderedExists.booleanValue() ? 1 : 0);
            }
            if (isPreOrderedExistsValue == null) {
                statement.x0(59);
            } else {
                statement.W(59, isPreOrderedExistsValue.intValue());
            }
            Boolean isSmokingPlaceNeeds = bookingParams.isSmokingPlaceNeeds;
            Integer isSmokingPlaceNeedsValue;
            if (isSmokingPlaceNeeds == null) {
                isSmokingPlaceNeedsValue = null;
            } else {
                isSmokingPlaceNeedsValue = Integer.valueOf(isSmokingPlaceNeeds.booleanValue() ? 1 : 0);
            }
            if (isSmokingPlaceNeedsValue == null) {
                statement.x0(60);
            } else {
                statement.W(60, isSmokingPlaceNeedsValue.intValue());
            }
            if (bookingParams.comment == null) {
                statement.x0(61);
            } else {
                statement.B(61, bookingParams.comment);
            }
        } else {
            // With no booking params, the two grouped calls cover slots 53 to 60 and the single
            // call covers slot 61, which is the comment.
            d.z(statement, 53, 54, 55, 56);
            d.z(statement, 57, 58, 59, 60);
            statement.x0(61);
        }
        // The openingHours field fills the pre_order_param columns, slots 62 to 78.
        JallaLiaParams jallaLiaParams = shop.openingHours;
        if (jallaLiaParams != null) {
            if (jallaLiaParams.date == null) {
                statement.x0(62);
            } else {
                statement.B(62, jallaLiaParams.date);
            }
            if (jallaLiaParams.time == null) {
                statement.x0(63);
            } else {
                statement.B(63, jallaLiaParams.time);
            }
            if (jallaLiaParams.comment == null) {
                statement.x0(64);
            } else {
                statement.B(64, jallaLiaParams.comment);
            }
            // This getClass() call exists only to fail fast on a null converter field. The enum is
            // then stored by name() directly.
            this.converters.deliveryTypeConverter.getClass();
            PreOrderDeliveryType preOrderDeliveryType = jallaLiaParams.deliveryType;
            // The enum is stored by its constant name. Renaming a PreOrderDeliveryType constant
            // changes what is written, and rows written earlier keep the old text.
            String deliveryTypeName = preOrderDeliveryType != null ? preOrderDeliveryType.name() : null;
            if (deliveryTypeName == null) {
                statement.x0(65);
            } else {
                statement.B(65, deliveryTypeName);
            }
            if (jallaLiaParams.streetName == null) {
                statement.x0(66);
            } else {
                statement.B(66, jallaLiaParams.streetName);
            }
            if (jallaLiaParams.houseNumber == null) {
                statement.x0(67);
            } else {
                statement.B(67, jallaLiaParams.houseNumber);
            }
            if (jallaLiaParams.houseEntrance == null) {
                statement.x0(68);
            } else {
                statement.B(68, jallaLiaParams.houseEntrance);
            }
            if (jallaLiaParams.intercomCode == null) {
                statement.x0(69);
            } else {
                statement.B(69, jallaLiaParams.intercomCode);
            }
            if (jallaLiaParams.floorNumber == null) {
                statement.x0(70);
            } else {
                statement.B(70, jallaLiaParams.floorNumber);
            }
            if (jallaLiaParams.officeNumber == null) {
                statement.x0(71);
            } else {
                statement.B(71, jallaLiaParams.officeNumber);
            }
            if (jallaLiaParams.tableNumber == null) {
                statement.x0(72);
            } else {
                statement.B(72, jallaLiaParams.tableNumber);
            }
            if (jallaLiaParams.personsCount == null) {
                statement.x0(73);
            } else {
                statement.B(73, jallaLiaParams.personsCount);
            }
            // The payment method is stored by constant name in the same way as the delivery type.
            // Renaming a constant affects both stored and future rows.
            this.converters.paymentMethodConverter.getClass();
            PreOrderPaymentMethod preOrderPaymentMethod = jallaLiaParams.paymentMethod;
            String paymentMethodName = preOrderPaymentMethod != null ? preOrderPaymentMethod.name() : null;
            if (paymentMethodName == null) {
                statement.x0(74);
            } else {
                statement.B(74, paymentMethodName);
            }
            Boolean useBonuses = jallaLiaParams.useBonuses;
            Integer useBonusesValue;
            if (useBonuses == null) {
                useBonusesValue = null;
            } else {
                useBonusesValue = Integer.valueOf(useBonuses.booleanValue() ? 1 : 0);
            }
            if (useBonusesValue == null) {
                statement.x0(75);
            } else {
                statement.W(75, useBonusesValue.intValue());
            }
            if (jallaLiaParams.bonusesAmount == null) {
                statement.x0(76);
            } else {
                statement.B(76, jallaLiaParams.bonusesAmount);
            }
            if (jallaLiaParams.paymentBanknote == null) {
                statement.x0(77);
            } else {
                statement.B(77, jallaLiaParams.paymentBanknote);
            }
            // The operator callback is also stored by constant name. A null enum takes the null
            // branch of slot 78.
            this.converters.operatorCallbackConverter.getClass();
            PreOrderOperatorCallback preOrderOperatorCallback = jallaLiaParams.operatorCallback;
            if (preOrderOperatorCallback == null) {
                operatorCallbackName = null;
            } else {
                operatorCallbackName = preOrderOperatorCallback.name();
            }
            if (operatorCallbackName == null) {
                statement.x0(78);
            } else {
                statement.B(78, operatorCallbackName);
            }
        } else {
            // With no pre-order params, four grouped calls cover slots 62 to 77 and the single
            // call covers slot 78.
            d.z(statement, 62, 63, 64, 65);
            d.z(statement, 66, 67, 68, 69);
            d.z(statement, 70, 71, 72, 73);
            d.z(statement, 74, 75, 76, 77);
            statement.x0(78);
        }
        // The WHERE key comes last and uses the same id as slot 1. The UPDATE touches only the row
        // with this id, and if no row has it, nothing changes.
        statement.W(79, shop.id);
    }

    /**
     * Returns the statement these bindings fill. Its column order defines what every index in e()
     * means.
     */
    @Override
    public final String c() {
        // OR ABORT makes SQLite stop this statement on a constraint conflict and undo the changes
        // it had made.
        return "UPDATE OR ABORT `shops` SET `id` = ?,`name` = ?,`about` = ?,`address` = ?,`schedule` = ?,`is_pending` = ?,`thumb_logo_url` = ?,`thumb_photo_url` = ?,`thumb_photo_urls` = ?,`services` = ?,`distance` = ?,`is_current` = ?,`index_in_response` = ?,`location_lat` = ?,`location_lng` = ?,`contact_phone` = ?,`contact_home_page_url` = ?,`contact_facebook_page_url` = ?,`contact_instagram_page_url` = ?,`permission_cash_back` = ?,`permission_is_booking_allowed` = ?,`permission_is_pre_order_allowed` = ?,`permission_is_delivery_allowed` = ?,`permission_is_takeaway_allowed` = ?,`permission_is_in_place_allowed` = ?,`permission_is_online_payment_available` = ?,`permission_pre_order_delivery_minimal_amount` = ?,`permission_pre_order_delivery_possible_prices` = ?,`permission_pre_order_available_work_schedule` = ?,`permission_reservation_work_schedule` = ?,`permission_reward_receipt` = ?,`permission_reward_regular` = ?,`permission_happy_hours` = ?,`permission_pre_order_payment_options_option_in_place_by_cash` = ?,`permission_pre_order_payment_options_option_in_place_by_card` = ?,`permission_pre_order_payment_options_option_in_place_online` = ?,`permission_pre_order_payment_options_option_in_delivery_by_cash` = ?,`permission_pre_order_payment_options_option_in_delivery_by_card` = ?,`permission_pre_order_payment_options_option_in_delivery_online` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_cash` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_card` = ?,`permission_pre_order_payment_options_option_in_takeaway_online` = ?,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_place_days_ahead` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_days_ahead` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead` = ?,`permission_reservation_configuration_min_guests_count` = ?,`permission_reservation_configuration_max_guests_count` = ?,`permission_reservation_configuration_min_reservation_time` = ?,`permission_reservation_configuration_fully_reserved` = ?,`booking_param_date` = ?,`booking_param_time_from` = ?,`booking_param_time_to` = ?,`booking_param_reserve_one_table` = ?,`booking_param_guests_count` = ?,`booking_param_child_guests_count` = ?,`booking_param_pre_order_flag` = ?,`booking_param_smoking_place_flag` = ?,`booking_param_comment` = ?,`pre_order_param_date` = ?,`pre_order_param_time` = ?,`pre_order_param_comment` = ?,`pre_order_param_delivery_type` = ?,`pre_order_param_street_name` = ?,`pre_order_param_house_number` = ?,`pre_order_param_house_entrance` = ?,`pre_order_param_intercom_code` = ?,`pre_order_param_floor_number` = ?,`pre_order_param_office_number` = ?,`pre_order_param_table_number` = ?,`pre_order_param_persons_count` = ?,`pre_order_param_payment_method` = ?,`pre_order_param_use_bonuses` = ?,`pre_order_param_bonuses_amount` = ?,`pre_order_param_payment_banknote` = ?,`pre_order_param_operator_callback` = ? WHERE `id` = ?";
    }
}
