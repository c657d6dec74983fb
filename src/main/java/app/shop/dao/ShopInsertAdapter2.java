/*
 * Writes one Shop as a row of the shops table: createQuery supplies an INSERT OR ABORT over 78
 * columns, and bind fills parameters 1 to 78 from the Shop and its nested objects. Nested objects
 * are flattened into prefixed columns, and a null nested object binds NULL to all of its columns.
 * Booleans become 1, 0 or NULL, enums become their constant names, and lists and schedules become
 * strings through converters held by the ShopDaoImpl passed in. The parameter indices in bind and
 * the column order in createQuery must stay in step.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import converters.ListConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;
import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaPaymentOption;
import reservation.ShopReservationConfiguration;

/**
 * Extends EntityInsertionAdapter without a type argument, which is why bind takes an Object and
 * must cast it.
 */
public final class ShopInsertAdapter2 extends EntityInsertionAdapter {
    /**
     * Supplies the servicesConverter, priceListConverter, workScheduleConverter and
     * reservationConverter used by bind; they must be set before bind is first called.
     */
    public final ShopDaoImpl converters;
    public ShopInsertAdapter2(ShopDaoImpl converters, UployalDatabase database) {
        // The database goes to the EntityInsertionAdapter superclass, which compiles the statement
        // text returned by createQuery.
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate value in a unique column,
        // stop this statement with an exception instead of replacing the existing row. Columns are
        // listed in the exact order bind numbers them: id is 1, booking_param_date is 53 and
        // pre_order_param_operator_callback is 78.
        return "INSERT OR ABORT INTO `shops` (`id`,`name`,`about`,`address`,`schedule`,`is_pending`,`thumb_logo_url`,`thumb_photo_url`,`thumb_photo_urls`,`services`,`distance`,`is_current`,`index_in_response`,`location_lat`,`location_lng`,`contact_phone`,`contact_home_page_url`,`contact_facebook_page_url`,`contact_instagram_page_url`,`permission_cash_back`,`permission_is_booking_allowed`,`permission_is_pre_order_allowed`,`permission_is_delivery_allowed`,`permission_is_takeaway_allowed`,`permission_is_in_place_allowed`,`permission_is_online_payment_available`,`permission_pre_order_delivery_minimal_amount`,`permission_pre_order_delivery_possible_prices`,`permission_pre_order_available_work_schedule`,`permission_reservation_work_schedule`,`permission_reward_receipt`,`permission_reward_regular`,`permission_happy_hours`,`permission_pre_order_payment_options_option_in_place_by_cash`,`permission_pre_order_payment_options_option_in_place_by_card`,`permission_pre_order_payment_options_option_in_place_online`,`permission_pre_order_payment_options_option_in_delivery_by_cash`,`permission_pre_order_payment_options_option_in_delivery_by_card`,`permission_pre_order_payment_options_option_in_delivery_online`,`permission_pre_order_payment_options_option_in_takeaway_by_cash`,`permission_pre_order_payment_options_option_in_takeaway_by_card`,`permission_pre_order_payment_options_option_in_takeaway_online`,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_place_days_ahead`,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_delivery_days_ahead`,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead`,`permission_reservation_configuration_min_guests_count`,`permission_reservation_configuration_max_guests_count`,`permission_reservation_configuration_min_reservation_time`,`permission_reservation_configuration_fully_reserved`,`booking_param_date`,`booking_param_time_from`,`booking_param_time_to`,`booking_param_reserve_one_table`,`booking_param_guests_count`,`booking_param_child_guests_count`,`booking_param_pre_order_flag`,`booking_param_smoking_place_flag`,`booking_param_comment`,`pre_order_param_date`,`pre_order_param_time`,`pre_order_param_comment`,`pre_order_param_delivery_type`,`pre_order_param_street_name`,`pre_order_param_house_number`,`pre_order_param_house_entrance`,`pre_order_param_intercom_code`,`pre_order_param_floor_number`,`pre_order_param_office_number`,`pre_order_param_table_number`,`pre_order_param_persons_count`,`pre_order_param_payment_method`,`pre_order_param_use_bonuses`,`pre_order_param_bonuses_amount`,`pre_order_param_payment_banknote`,`pre_order_param_operator_callback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Any item that is not a Shop throws ClassCastException here, before anything is bound.
        Shop entity = (Shop) item;
        // id is bound as a number with no null branch, unlike most of the columns that follow.
        statement.bindLong(1, entity.getId());
        // Plain string columns all follow one pattern: a null value binds SQL NULL, and anything
        // else is bound as text unchanged.
        String name = entity.getName();
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String about = entity.getAbout();
        if (about == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, about);
        }
        String address = entity.getAddress();
        if (address == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, address);
        }
        String schedule = entity.getSchedule();
        if (schedule == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, schedule);
        }
        // Nullable Boolean columns keep three states: null binds NULL, true binds 1 and false
        // binds 0. The same two-step conversion repeats for every Boolean below.
        Boolean isPending = entity.isPending();
        Integer isPendingInt;
        if (isPending == null) {
            isPendingInt = null;
        } else {
            isPendingInt = isPending ? 1 : 0;
        }
        if (isPendingInt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, isPendingInt);
        }
        // The thumbnail logo and photo URLs are stored as the text given, at 7 and 8.
        String thumbLogoUrl = entity.getThumbLogoUrl();
        if (thumbLogoUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, thumbLogoUrl);
        }
        String thumbPhotoUrl = entity.getThumbPhotoUrl();
        if (thumbPhotoUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, thumbPhotoUrl);
        }
        // thumb_photo_urls holds the string returned by ListConverter.fromList, not the list
        // itself, and a null return binds NULL.
        String thumbPhotoUrlsJson = ListConverter.fromList(entity.getThumbPhotoUrls());
        if (thumbPhotoUrlsJson == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, thumbPhotoUrlsJson);
        }
        // services is filled with the text servicesConverter.toJson returns for the available
        // services, and a null return binds NULL.
        String servicesJson = converters.servicesConverter.toJson(entity.getAvailableServices());
        if (servicesJson == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, servicesJson);
        }
        // distance is a Float widened to double by bindDouble, so 0.1f is stored as about
        // 0.10000000149 rather than exactly 0.1.
        Float distance = entity.getDistance();
        if (distance == null) {
            statement.bindNull(11);
        } else {
            statement.bindDouble(11, distance);
        }
        // getSelected fills is_current, and the ternary always yields 1 or 0, so this column never
        // receives NULL from this method.
        statement.bindLong(12, entity.getSelected() ? 1 : 0);
        // getPosition fills index_in_response and is always bound as a number.
        statement.bindLong(13, entity.getPosition());
        // Location fills columns 14 and 15; latitude and longitude are strings and are bound as
        // text, not as numbers.
        ShopLocation location = entity.getLocation();
        if (location != null) {
            String latitude = location.getLatitude();
            if (latitude == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, latitude);
            }
            String longitude = location.getLongitude();
            // Longitude tests for non-null first, the mirror of latitude, and the result is the
            // same: null binds NULL.
            if (longitude != null) {
                statement.bindString(15, longitude);
            } else {
                statement.bindNull(15);
            }
        } else {
            // Without a location both coordinate columns still get an explicit NULL, so every
            // index from 1 to 78 is bound on every path and the row never depends on an earlier
            // bind.
            statement.bindNull(14);
            statement.bindNull(15);
        }
        // Contacts fill columns 16 to 19 (phone, home page, Facebook and Instagram URLs), and a
        // null Contacts binds NULL to all four.
        Contacts contacts = entity.getContacts();
        if (contacts != null) {
            String phone = contacts.getPhone();
            if (phone == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, phone);
            }
            String homePageUrl = contacts.getHomePageUrl();
            if (homePageUrl == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, homePageUrl);
            }
            String facebookPageUrl = contacts.getFacebookPageUrl();
            if (facebookPageUrl == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, facebookPageUrl);
            }
            String instagramPageUrl = contacts.getInstagramPageUrl();
            if (instagramPageUrl != null) {
                statement.bindString(19, instagramPageUrl);
            } else {
                statement.bindNull(19);
            }
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
        }
        // Permissions cover columns 20 to 52, including nested payment options (34 to 42),
        // delivery options (43 to 48) and reservation configuration (49 to 52). Each nested part
        // nulls only its own range when it is absent.
        ShopPermissions permissions = entity.getPermissions();
        if (permissions != null) {
            // cash_back is an Integer bound with bindLong, so 5 is stored as 5 and null as NULL.
            Integer cashBack = permissions.getCashBack();
            if (cashBack == null) {
                statement.bindNull(20);
            } else {
                statement.bindLong(20, cashBack);
            }
            // Flags 21 to 26 are booking, pre-order, delivery, takeaway, in place and online
            // payment, each passed through the three-state Boolean conversion.
            Boolean isBookingAllowed = permissions.isBookingAllowed();
            Integer isBookingAllowedInt;
            if (isBookingAllowed == null) {
                isBookingAllowedInt = null;
            } else {
                isBookingAllowedInt = isBookingAllowed ? 1 : 0;
            }
            if (isBookingAllowedInt == null) {
                statement.bindNull(21);
            } else {
                statement.bindLong(21, isBookingAllowedInt);
            }
            Boolean isPreOrderAllowed = permissions.isPreOrderAllowed();
            Integer isPreOrderAllowedInt;
            if (isPreOrderAllowed == null) {
                isPreOrderAllowedInt = null;
            } else {
                isPreOrderAllowedInt = isPreOrderAllowed ? 1 : 0;
            }
            if (isPreOrderAllowedInt == null) {
                statement.bindNull(22);
            } else {
                statement.bindLong(22, isPreOrderAllowedInt);
            }
            Boolean isDeliveryAllowed = permissions.isDeliveryAllowed();
            Integer isDeliveryAllowedInt;
            if (isDeliveryAllowed == null) {
                isDeliveryAllowedInt = null;
            } else {
                isDeliveryAllowedInt = isDeliveryAllowed ? 1 : 0;
            }
            if (isDeliveryAllowedInt == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, isDeliveryAllowedInt);
            }
            Boolean isTakeawayAllowed = permissions.isTakeawayAllowed();
            Integer isTakeawayAllowedInt;
            if (isTakeawayAllowed == null) {
                isTakeawayAllowedInt = null;
            } else {
                isTakeawayAllowedInt = isTakeawayAllowed ? 1 : 0;
            }
            if (isTakeawayAllowedInt == null) {
                statement.bindNull(24);
            } else {
                statement.bindLong(24, isTakeawayAllowedInt);
            }
            Boolean isInPlaceAllowed = permissions.isInPlaceAllowed();
            Integer isInPlaceAllowedInt;
            if (isInPlaceAllowed == null) {
                isInPlaceAllowedInt = null;
            } else {
                isInPlaceAllowedInt = isInPlaceAllowed ? 1 : 0;
            }
            if (isInPlaceAllowedInt == null) {
                statement.bindNull(25);
            } else {
                statement.bindLong(25, isInPlaceAllowedInt);
            }
            Boolean isOnlinePaymentAvailable = permissions.isOnlinePaymentAvailable();
            Integer isOnlinePaymentAvailableInt;
            if (isOnlinePaymentAvailable == null) {
                isOnlinePaymentAvailableInt = null;
            } else {
                isOnlinePaymentAvailableInt = isOnlinePaymentAvailable ? 1 : 0;
            }
            if (isOnlinePaymentAvailableInt == null) {
                statement.bindNull(26);
            } else {
                statement.bindLong(26, isOnlinePaymentAvailableInt);
            }
            // The minimal delivery amount is kept as a string and bound as text, not as a number.
            String preOrderDeliveryMinimalAmount = permissions.getPreOrderDeliveryMinimalAmount();
            if (preOrderDeliveryMinimalAmount == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, preOrderDeliveryMinimalAmount);
            }
            // Columns 28 to 30 store converter output: possible prices through priceListConverter,
            // the pre-order schedule through workScheduleConverter and the reservation schedule
            // through reservationConverter. A null return from any of them binds NULL.
            String preOrderDeliveryPossiblePrices = converters.priceListConverter.toJson(permissions.getPreOrderDeliveryPossiblePrices());
            if (preOrderDeliveryPossiblePrices == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, preOrderDeliveryPossiblePrices);
            }
            String preOrderAvailableWorkSchedule = converters.workScheduleConverter.toJson(permissions.getPreOrderAvailableWorkSchedule());
            if (preOrderAvailableWorkSchedule == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, preOrderAvailableWorkSchedule);
            }
            String reservationWorkSchedule = converters.reservationConverter.toJson(permissions.getReservationWorkSchedule());
            if (reservationWorkSchedule == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, reservationWorkSchedule);
            }
            // The reward receipt, reward regular and happy hours flags fill 31 to 33 the same way
            // as the other flags.
            Boolean rewardReceipt = permissions.getRewardReceipt();
            Integer rewardReceiptInt;
            if (rewardReceipt == null) {
                rewardReceiptInt = null;
            } else {
                rewardReceiptInt = rewardReceipt ? 1 : 0;
            }
            if (rewardReceiptInt == null) {
                statement.bindNull(31);
            } else {
                statement.bindLong(31, rewardReceiptInt);
            }
            Boolean rewardRegular = permissions.getRewardRegular();
            Integer rewardRegularInt;
            if (rewardRegular == null) {
                rewardRegularInt = null;
            } else {
                rewardRegularInt = rewardRegular ? 1 : 0;
            }
            if (rewardRegularInt == null) {
                statement.bindNull(32);
            } else {
                statement.bindLong(32, rewardRegularInt);
            }
            Boolean happyHours = permissions.getHappyHours();
            Integer happyHoursInt;
            if (happyHours == null) {
                happyHoursInt = null;
            } else {
                happyHoursInt = happyHours ? 1 : 0;
            }
            if (happyHoursInt == null) {
                statement.bindNull(33);
            } else {
                statement.bindLong(33, happyHoursInt);
            }
            // Payment options hold three groups of three flags, so the index is 34 + 3 × group +
            // flag, with groups in place, in delivery and in takeaway, and flags by cash, by card
            // and online. For example, in delivery by card is 34 + 3 + 1 = 38.
            PreOrderPaymentOptions preOrderPaymentOptions = permissions.getPreOrderPaymentOptions();
            if (preOrderPaymentOptions != null) {
                JallaLiaPaymentOption inPlace = preOrderPaymentOptions.getInPlace();
                if (inPlace != null) {
                    // Inside a group each Boolean yields 1, 0 or NULL; for example, byCash false
                    // and byCard null in place bind 0 at 34 and NULL at 35.
                    Boolean byCash = inPlace.getByCash();
                    Integer byCashInt;
                    if (byCash == null) {
                        byCashInt = null;
                    } else {
                        byCashInt = byCash ? 1 : 0;
                    }
                    if (byCashInt == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindLong(34, byCashInt);
                    }
                    Boolean byCard = inPlace.getByCard();
                    Integer byCardInt;
                    if (byCard == null) {
                        byCardInt = null;
                    } else {
                        byCardInt = byCard ? 1 : 0;
                    }
                    if (byCardInt == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindLong(35, byCardInt);
                    }
                    Boolean online = inPlace.getOnline();
                    Integer onlineInt;
                    if (online == null) {
                        onlineInt = null;
                    } else {
                        onlineInt = online ? 1 : 0;
                    }
                    // The online flag checks non-null first, but it binds the same values as the
                    // other flags.
                    if (onlineInt != null) {
                        statement.bindLong(36, onlineInt);
                    } else {
                        statement.bindNull(36);
                    }
                } else {
                    // A missing in-place group nulls 34 to 36 only; the delivery and takeaway
                    // groups are still bound from their own objects.
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                }
                JallaLiaPaymentOption inDelivery = preOrderPaymentOptions.getInDelivery();
                if (inDelivery != null) {
                    Boolean byCash = inDelivery.getByCash();
                    Integer byCashInt;
                    if (byCash == null) {
                        byCashInt = null;
                    } else {
                        byCashInt = byCash ? 1 : 0;
                    }
                    if (byCashInt == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindLong(37, byCashInt);
                    }
                    Boolean byCard = inDelivery.getByCard();
                    Integer byCardInt;
                    if (byCard == null) {
                        byCardInt = null;
                    } else {
                        byCardInt = byCard ? 1 : 0;
                    }
                    if (byCardInt == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindLong(38, byCardInt);
                    }
                    Boolean online = inDelivery.getOnline();
                    Integer onlineInt;
                    if (online == null) {
                        onlineInt = null;
                    } else {
                        onlineInt = online ? 1 : 0;
                    }
                    if (onlineInt != null) {
                        statement.bindLong(39, onlineInt);
                    } else {
                        statement.bindNull(39);
                    }
                } else {
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                }
                JallaLiaPaymentOption inTakeaway = preOrderPaymentOptions.getInTakeaway();
                if (inTakeaway != null) {
                    Boolean byCash = inTakeaway.getByCash();
                    Integer byCashInt;
                    if (byCash == null) {
                        byCashInt = null;
                    } else {
                        byCashInt = byCash ? 1 : 0;
                    }
                    if (byCashInt == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindLong(40, byCashInt);
                    }
                    Boolean byCard = inTakeaway.getByCard();
                    Integer byCardInt;
                    if (byCard == null) {
                        byCardInt = null;
                    } else {
                        byCardInt = byCard ? 1 : 0;
                    }
                    if (byCardInt == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindLong(41, byCardInt);
                    }
                    Boolean online = inTakeaway.getOnline();
                    Integer onlineInt;
                    if (online == null) {
                        onlineInt = null;
                    } else {
                        onlineInt = online ? 1 : 0;
                    }
                    if (onlineInt == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindLong(42, onlineInt);
                    }
                } else {
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
            } else {
                // With no payment options object at all, all nine flag columns from 34 to 42 are
                // nulled.
                statement.bindNull(34); statement.bindNull(35); statement.bindNull(36); statement.bindNull(37);
                statement.bindNull(38);
                statement.bindNull(39);
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
            }
            // Delivery options bind two integers per group, expected readiness and then days
            // ahead, so in place is 43 and 44, in delivery 45 and 46, and in takeaway 47 and 48.
            PreOrderDeliveryOptions preOrderDeliveryOptions = permissions.getPreOrderDeliveryOptions();
            if (preOrderDeliveryOptions != null) {
                JallaLiaDeliveryOption inPlace = preOrderDeliveryOptions.getInPlace();
                if (inPlace != null) {
                    // Readiness and days ahead are Integers bound as numbers; for example, days
                    // ahead 3 is stored as 3 and null as NULL.
                    Integer expectedReadiness = inPlace.getExpectedReadiness();
                    if (expectedReadiness == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindLong(43, expectedReadiness);
                    }
                    Integer daysAhead = inPlace.getDaysAhead();
                    if (daysAhead != null) {
                        statement.bindLong(44, daysAhead);
                    } else {
                        statement.bindNull(44);
                    }
                } else {
                    statement.bindNull(43);
                    statement.bindNull(44);
                }
                JallaLiaDeliveryOption inDelivery = preOrderDeliveryOptions.getInDelivery();
                if (inDelivery != null) {
                    Integer expectedReadiness = inDelivery.getExpectedReadiness();
                    if (expectedReadiness == null) {
                        statement.bindNull(45);
                    } else {
                        statement.bindLong(45, expectedReadiness);
                    }
                    Integer daysAhead = inDelivery.getDaysAhead();
                    if (daysAhead != null) {
                        statement.bindLong(46, daysAhead);
                    } else {
                        statement.bindNull(46);
                    }
                } else {
                    statement.bindNull(45);
                    statement.bindNull(46);
                }
                JallaLiaDeliveryOption inTakeaway = preOrderDeliveryOptions.getInTakeaway();
                if (inTakeaway != null) {
                    Integer expectedReadiness = inTakeaway.getExpectedReadiness();
                    if (expectedReadiness == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindLong(47, expectedReadiness);
                    }
                    Integer daysAhead = inTakeaway.getDaysAhead();
                    if (daysAhead == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindLong(48, daysAhead);
                    }
                } else {
                    statement.bindNull(47);
                    statement.bindNull(48);
                }
            } else {
                // With no delivery options object, all six columns from 43 to 48 are nulled.
                statement.bindNull(43); statement.bindNull(44); statement.bindNull(45); statement.bindNull(46);
                statement.bindNull(47);
                statement.bindNull(48);
            }
            // Reservation configuration binds three Integer limits as numbers at 49 to 51 (min
            // guests, max guests, min reservation time) and the fully reserved flag as 1, 0 or
            // NULL at 52.
            ShopReservationConfiguration reservationConfiguration = permissions.getReservationConfiguration();
            if (reservationConfiguration != null) {
                Integer minGuestsCount = reservationConfiguration.getMinGuestsCount();
                if (minGuestsCount == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, minGuestsCount);
                }
                Integer maxGuestsCount = reservationConfiguration.getMaxGuestsCount();
                if (maxGuestsCount == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, maxGuestsCount);
                }
                Integer minReservationTime = reservationConfiguration.getMinReservationTime();
                if (minReservationTime == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, minReservationTime);
                }
                Boolean fullyReserved = reservationConfiguration.getFullyReserved();
                Integer fullyReservedInt;
                if (fullyReserved == null) {
                    fullyReservedInt = null;
                } else {
                    fullyReservedInt = fullyReserved ? 1 : 0;
                }
                if (fullyReservedInt == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindLong(52, fullyReservedInt);
                }
            } else {
                // With no reservation configuration, columns 49 to 52 are nulled.
                statement.bindNull(49);
                statement.bindNull(50);
                statement.bindNull(51);
                statement.bindNull(52);
            }
        } else {
            // A null permissions object nulls the whole range from 20 to 52, including the nested
            // option and reservation columns, since none of their objects can be reached.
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
        }
        // getStatus supplies the BookingParams that fill the booking_param_ columns 53 to 61.
        BookingParams bookingParams = entity.getStatus();
        if (bookingParams != null) {
            String date = bookingParams.getDate();
            if (date == null) {
                statement.bindNull(53);
            } else {
                statement.bindString(53, date);
            }
            // timeFrom and timeUntil are strings bound as text at 54 and 55, the
            // booking_param_time_from and booking_param_time_to columns.
            String timeFrom = bookingParams.getTimeFrom();
            if (timeFrom == null) {
                statement.bindNull(54);
            } else {
                statement.bindString(54, timeFrom);
            }
            String timeUntil = bookingParams.getTimeUntil();
            if (timeUntil == null) {
                statement.bindNull(55);
            } else {
                statement.bindString(55, timeUntil);
            }
            // isSingleTable fills booking_param_reserve_one_table as 1, 0 or NULL.
            Boolean isSingleTable = bookingParams.isSingleTable();
            Integer isSingleTableInt;
            if (isSingleTable == null) {
                isSingleTableInt = null;
            } else {
                isSingleTableInt = isSingleTable ? 1 : 0;
            }
            if (isSingleTableInt == null) {
                statement.bindNull(56);
            } else {
                statement.bindLong(56, isSingleTableInt);
            }
            // Guest counts are strings here and are stored as text, so "2" is bound as the text 2,
            // not as an integer.
            String guestsCount = bookingParams.getGuestsCount();
            if (guestsCount == null) {
                statement.bindNull(57);
            } else {
                statement.bindString(57, guestsCount);
            }
            String childGuestsCount = bookingParams.getChildGuestsCount();
            if (childGuestsCount == null) {
                statement.bindNull(58);
            } else {
                statement.bindString(58, childGuestsCount);
            }
            // isPreOrderedExists fills booking_param_pre_order_flag and isSmokingPlaceNeeds fills
            // booking_param_smoking_place_flag, both as 1, 0 or NULL.
            Boolean isPreOrderedExists = bookingParams.isPreOrderedExists();
            Integer isPreOrderedExistsInt;
            if (isPreOrderedExists == null) {
                isPreOrderedExistsInt = null;
            } else {
                isPreOrderedExistsInt = isPreOrderedExists ? 1 : 0;
            }
            if (isPreOrderedExistsInt == null) {
                statement.bindNull(59);
            } else {
                statement.bindLong(59, isPreOrderedExistsInt);
            }
            Boolean isSmokingPlaceNeeds = bookingParams.isSmokingPlaceNeeds();
            Integer isSmokingPlaceNeedsInt;
            if (isSmokingPlaceNeeds == null) {
                isSmokingPlaceNeedsInt = null;
            } else {
                isSmokingPlaceNeedsInt = isSmokingPlaceNeeds ? 1 : 0;
            }
            if (isSmokingPlaceNeedsInt == null) {
                statement.bindNull(60);
            } else {
                statement.bindLong(60, isSmokingPlaceNeedsInt);
            }
            String comment = bookingParams.getComment();
            if (comment != null) {
                statement.bindString(61, comment);
            } else {
                statement.bindNull(61);
            }
        } else {
            // With no booking params, all nine columns from 53 to 61 are nulled.
            statement.bindNull(53); statement.bindNull(54); statement.bindNull(55); statement.bindNull(56);
            statement.bindNull(57); statement.bindNull(58); statement.bindNull(59); statement.bindNull(60);
            statement.bindNull(61);
        }
        // getOpeningHours supplies the JallaLiaParams object whose fields fill the
        // pre_order_param_ columns 62 to 78.
        JallaLiaParams preOrderParams = entity.getOpeningHours();
        if (preOrderParams != null) {
            // The pre-order date, time and comment are stored as text at 62 to 64.
            String date = preOrderParams.getDate();
            if (date == null) {
                statement.bindNull(62);
            } else {
                statement.bindString(62, date);
            }
            String time = preOrderParams.getTime();
            if (time == null) {
                statement.bindNull(63);
            } else {
                statement.bindString(63, time);
            }
            String comment = preOrderParams.getComment();
            if (comment == null) {
                statement.bindNull(64);
            } else {
                statement.bindString(64, comment);
            }
            // Enum values are stored by name(), so a constant is written as the text of its own
            // name. Renaming a constant changes the stored text, while reordering constants does
            // not.
            PreOrderDeliveryType deliveryType = preOrderParams.getDeliveryType();
            String deliveryTypeString;
            if (deliveryType != null) {
                deliveryTypeString = deliveryType.name();
            } else {
                deliveryTypeString = null;
            }
            if (deliveryTypeString == null) {
                statement.bindNull(65);
            } else {
                statement.bindString(65, deliveryTypeString);
            }
            // Street, house, entrance, intercom, floor, office, table and persons count are all
            // strings bound as text at 66 to 73.
            String streetName = preOrderParams.getStreetName();
            if (streetName == null) {
                statement.bindNull(66);
            } else {
                statement.bindString(66, streetName);
            }
            String houseNumber = preOrderParams.getHouseNumber();
            if (houseNumber == null) {
                statement.bindNull(67);
            } else {
                statement.bindString(67, houseNumber);
            }
            String houseEntrance = preOrderParams.getHouseEntrance();
            if (houseEntrance == null) {
                statement.bindNull(68);
            } else {
                statement.bindString(68, houseEntrance);
            }
            String intercomCode = preOrderParams.getIntercomCode();
            if (intercomCode == null) {
                statement.bindNull(69);
            } else {
                statement.bindString(69, intercomCode);
            }
            String floorNumber = preOrderParams.getFloorNumber();
            if (floorNumber == null) {
                statement.bindNull(70);
            } else {
                statement.bindString(70, floorNumber);
            }
            String officeNumber = preOrderParams.getOfficeNumber();
            if (officeNumber == null) {
                statement.bindNull(71);
            } else {
                statement.bindString(71, officeNumber);
            }
            String tableNumber = preOrderParams.getTableNumber();
            if (tableNumber == null) {
                statement.bindNull(72);
            } else {
                statement.bindString(72, tableNumber);
            }
            String personsCount = preOrderParams.getPersonsCount();
            if (personsCount == null) {
                statement.bindNull(73);
            } else {
                statement.bindString(73, personsCount);
            }
            // The payment method enum is stored by name() at 74, the same way as the delivery
            // type.
            PreOrderPaymentMethod paymentMethod = preOrderParams.getPaymentMethod();
            String paymentMethodString;
            if (paymentMethod != null) {
                paymentMethodString = paymentMethod.name();
            } else {
                paymentMethodString = null;
            }
            if (paymentMethodString == null) {
                statement.bindNull(74);
            } else {
                statement.bindString(74, paymentMethodString);
            }
            // use_bonuses is a nullable flag, while the bonuses amount and payment banknote that
            // follow are strings, not numbers.
            Boolean useBonuses = preOrderParams.getUseBonuses();
            Integer useBonusesInt;
            if (useBonuses == null) {
                useBonusesInt = null;
            } else {
                useBonusesInt = useBonuses ? 1 : 0;
            }
            if (useBonusesInt == null) {
                statement.bindNull(75);
            } else {
                statement.bindLong(75, useBonusesInt);
            }
            String bonusesAmount = preOrderParams.getBonusesAmount();
            if (bonusesAmount == null) {
                statement.bindNull(76);
            } else {
                statement.bindString(76, bonusesAmount);
            }
            String paymentBanknote = preOrderParams.getPaymentBanknote();
            if (paymentBanknote == null) {
                statement.bindNull(77);
            } else {
                statement.bindString(77, paymentBanknote);
            }
            // The operator callback is the last column, 78, and is also stored by enum name,
            // ending the parameter list declared in createQuery.
            PreOrderOperatorCallback operatorCallback = preOrderParams.getOperatorCallback();
            String operatorCallbackString;
            if (operatorCallback != null) {
                operatorCallbackString = operatorCallback.name();
            } else {
                operatorCallbackString = null;
            }
            if (operatorCallbackString != null) {
                statement.bindString(78, operatorCallbackString);
            } else {
                statement.bindNull(78);
            }
        } else {
            // A null params object nulls all 17 columns from 62 to 78.
            statement.bindNull(62); statement.bindNull(63); statement.bindNull(64); statement.bindNull(65);
            statement.bindNull(66); statement.bindNull(67); statement.bindNull(68); statement.bindNull(69);
            statement.bindNull(70); statement.bindNull(71); statement.bindNull(72); statement.bindNull(73);
            statement.bindNull(74); statement.bindNull(75); statement.bindNull(76); statement.bindNull(77);
            statement.bindNull(78);
        }
    }
}
