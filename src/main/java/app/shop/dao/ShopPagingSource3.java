/*
 * Converts each page of rows from a Room query into Shop objects for a LimitOffsetPagingSource,
 * whose superclass runs the query page by page and hands each page's Cursor to convertRows. Column
 * indexes are looked up by name once per page, and then every row is read into flat values and
 * grouped into embedded objects. Each embedded object is built only when at least one of its
 * columns is non-null. JSON and enum-like columns go through converter objects reached via the
 * ShopDaoImpl passed to the constructor, so that DAO must be fully set up before the first page
 * loads.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;
import java.util.List;

import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import converters.ListConverter;
import converters.PreOrderOperatorCallbackConverter;
import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import reservation.ShopReservationConfiguration;
import reservation.ShopReservationWorkSchedule;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaDeliveryPrice;
import jallalia.JallaLiaPaymentOption;
import jallalia.JallaLiaSchedule;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

/**
 * The superclass owns the query, the database and the invalidation tables passed to the
 * constructor; this subclass adds only the row-to-object mapping.
 */
public final class ShopPagingSource3 extends LimitOffsetPagingSource<Shop> {
    /**
     * Holds the converter fields that convertRows reads for every row. The column-type conversions
     * here therefore use the same converter instances the DAO uses.
     */
    public final ShopDaoImpl dao;

    /**
     * Reads every remaining row of the page cursor into a new list of Shop objects, in cursor
     * order. The list is unchecked, but each element is a Shop. An empty cursor gives an empty
     * list. The cursor is only read here and is never closed in this method.
     */
    @Override
    public ArrayList convertRows(Cursor cursor) {
        // All indexes are resolved by column name before the loop, so each row reuses them. Every
        // read below depends on the query's column aliases matching these exact names.
        int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
        int columnIndex2 = CursorUtil.getColumnIndex(cursor, "name");
        int columnIndex3 = CursorUtil.getColumnIndex(cursor, "about");
        int columnIndex4 = CursorUtil.getColumnIndex(cursor, "address");
        int columnIndex5 = CursorUtil.getColumnIndex(cursor, "schedule");
        int columnIndex6 = CursorUtil.getColumnIndex(cursor, "is_pending");
        int columnIndex7 = CursorUtil.getColumnIndex(cursor, "thumb_logo_url");
        int columnIndex8 = CursorUtil.getColumnIndex(cursor, "thumb_photo_url");
        int columnIndex9 = CursorUtil.getColumnIndex(cursor, "thumb_photo_urls");
        int columnIndex10 = CursorUtil.getColumnIndex(cursor, "services");
        int columnIndex11 = CursorUtil.getColumnIndex(cursor, "distance");
        int columnIndex12 = CursorUtil.getColumnIndex(cursor, "is_current");
        int columnIndex13 = CursorUtil.getColumnIndex(cursor, "index_in_response");
        int columnIndex14 = CursorUtil.getColumnIndex(cursor, "location_lat");
        int columnIndex15 = CursorUtil.getColumnIndex(cursor, "location_lng");
        int columnIndex16 = CursorUtil.getColumnIndex(cursor, "contact_phone");
        int columnIndex17 = CursorUtil.getColumnIndex(cursor, "contact_home_page_url");
        int columnIndex18 = CursorUtil.getColumnIndex(cursor, "contact_facebook_page_url");
        int columnIndex19 = CursorUtil.getColumnIndex(cursor, "contact_instagram_page_url");
        int columnIndex20 = CursorUtil.getColumnIndex(cursor, "permission_cash_back");
        int columnIndex21 = CursorUtil.getColumnIndex(cursor, "permission_is_booking_allowed");
        int columnIndex22 = CursorUtil.getColumnIndex(cursor, "permission_is_pre_order_allowed");
        int columnIndex23 = CursorUtil.getColumnIndex(cursor, "permission_is_delivery_allowed");
        int columnIndex24 = CursorUtil.getColumnIndex(cursor, "permission_is_takeaway_allowed");
        int columnIndex25 = CursorUtil.getColumnIndex(cursor, "permission_is_in_place_allowed");
        int columnIndex26 = CursorUtil.getColumnIndex(cursor, "permission_is_online_payment_available");
        int columnIndex27 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_minimal_amount");
        int columnIndex28 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_possible_prices");
        int columnIndex29 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_available_work_schedule");
        int columnIndex30 = CursorUtil.getColumnIndex(cursor, "permission_reservation_work_schedule");
        int columnIndex31 = CursorUtil.getColumnIndex(cursor, "permission_reward_receipt");
        int columnIndex32 = CursorUtil.getColumnIndex(cursor, "permission_reward_regular");
        int columnIndex33 = CursorUtil.getColumnIndex(cursor, "permission_happy_hours");
        int columnIndex34 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
        int columnIndex35 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
        int columnIndex36 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_place_online");
        int columnIndex37 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
        int columnIndex38 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
        int columnIndex39 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
        int columnIndex40 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
        int columnIndex41 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
        int columnIndex42 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
        int columnIndex43 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
        int columnIndex44 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
        int columnIndex45 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
        int columnIndex46 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
        int columnIndex47 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
        int columnIndex48 = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
        int columnIndex49 = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_min_guests_count");
        int columnIndex50 = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_max_guests_count");
        int columnIndex51 = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_min_reservation_time");
        int columnIndex52 = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_fully_reserved");
        int columnIndex53 = CursorUtil.getColumnIndex(cursor, "booking_param_date");
        int columnIndex54 = CursorUtil.getColumnIndex(cursor, "booking_param_time_from");
        int columnIndex55 = CursorUtil.getColumnIndex(cursor, "booking_param_time_to");
        int columnIndex56 = CursorUtil.getColumnIndex(cursor, "booking_param_reserve_one_table");
        int columnIndex57 = CursorUtil.getColumnIndex(cursor, "booking_param_guests_count");
        int columnIndex58 = CursorUtil.getColumnIndex(cursor, "booking_param_child_guests_count");
        int columnIndex59 = CursorUtil.getColumnIndex(cursor, "booking_param_pre_order_flag");
        int columnIndex60 = CursorUtil.getColumnIndex(cursor, "booking_param_smoking_place_flag");
        int columnIndex61 = CursorUtil.getColumnIndex(cursor, "booking_param_comment");
        int columnIndex62 = CursorUtil.getColumnIndex(cursor, "pre_order_param_date");
        int columnIndex63 = CursorUtil.getColumnIndex(cursor, "pre_order_param_time");
        int columnIndex64 = CursorUtil.getColumnIndex(cursor, "pre_order_param_comment");
        int columnIndex65 = CursorUtil.getColumnIndex(cursor, "pre_order_param_delivery_type");
        int columnIndex66 = CursorUtil.getColumnIndex(cursor, "pre_order_param_street_name");
        int columnIndex67 = CursorUtil.getColumnIndex(cursor, "pre_order_param_house_number");
        int columnIndex68 = CursorUtil.getColumnIndex(cursor, "pre_order_param_house_entrance");
        int columnIndex69 = CursorUtil.getColumnIndex(cursor, "pre_order_param_intercom_code");
        int columnIndex70 = CursorUtil.getColumnIndex(cursor, "pre_order_param_floor_number");
        int columnIndex71 = CursorUtil.getColumnIndex(cursor, "pre_order_param_office_number");
        int columnIndex72 = CursorUtil.getColumnIndex(cursor, "pre_order_param_table_number");
        int columnIndex73 = CursorUtil.getColumnIndex(cursor, "pre_order_param_persons_count");
        int columnIndex74 = CursorUtil.getColumnIndex(cursor, "pre_order_param_payment_method");
        int columnIndex75 = CursorUtil.getColumnIndex(cursor, "pre_order_param_use_bonuses");
        int columnIndex76 = CursorUtil.getColumnIndex(cursor, "pre_order_param_bonuses_amount");
        int columnIndex77 = CursorUtil.getColumnIndex(cursor, "pre_order_param_payment_banknote");
        int columnIndex78 = CursorUtil.getColumnIndex(cursor, "pre_order_param_operator_callback");
        // The row count is used only as the starting capacity; the list grows by one Shop per row
        // that moveToNext reaches.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // The loop starts from wherever the cursor is positioned and ends when moveToNext returns
        // false.
        while (cursor.moveToNext()) {
            int i12 = cursor.getInt(columnIndex);
            // These two locals are reset to null for every row, so pre-order values from one row
            // can never carry over into the next. operatorCallback is filled only when its column
            // is non-null.
            JallaLiaParams jallaLiaParams = null;
            String operatorCallback = null;
            String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
            String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
            String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
            // SQLite has no boolean type, so flags are stored as integers and decoded in two
            // steps. A null stays null, 0 becomes false, and any other value becomes true. For
            // example, 1 or 2 gives true. The same pattern repeats for every flag below.
            Integer numValueOf = cursor.isNull(columnIndex6) ? null : Integer.valueOf(cursor.getInt(columnIndex6));
            Boolean bool = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
            String string5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
            String string6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
            String string7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            // The getClass call only dereferences the converter field, so a missing converter
            // fails here. The conversion itself goes through the static ListConverter.toList,
            // which receives the raw string even when the column was null.
            this.dao.listConverter.getClass();
            List list = ListConverter.toList(string7);
            String string8 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            // The services column is passed to the DAO's services converter unconditionally,
            // including a null string when the column is empty. What comes back for null is
            // decided by that converter.
            List<ShopService> fromString = this.dao.servicesConverter.fromJson(string8);
            // The distance is boxed so that a null column stays null and is not read as a number.
            Float fValueOf = cursor.isNull(columnIndex11) ? null : Float.valueOf(cursor.getFloat(columnIndex11));

            // Each embedded object stays null when all of its columns are null.
            ShopLocation location;
            // Latitude and longitude are read as strings, not numbers. If only one of the two is
            // set, for example lat "50.4" with a null lng, a ShopLocation is still built with a
            // null lng.
            if (cursor.isNull(columnIndex14) && cursor.isNull(columnIndex15)) {
                location = null;
            } else {
                String lat = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                String lng = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                location = new ShopLocation(lat, lng);
            }

            Contacts contacts;
            // Contacts are built when any of the four contact columns (phone, home page, Facebook
            // page or Instagram page) is present. The missing ones are passed as null.
            if (cursor.isNull(columnIndex16) && cursor.isNull(columnIndex17) && cursor.isNull(columnIndex18)
                    && cursor.isNull(columnIndex19)) {
                contacts = null;
            } else {
                String phone = cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16);
                String homePage = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                String facebookPage = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String instagramPage = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                contacts = new Contacts(phone, homePage, facebookPage, instagramPage);
            }

            ShopPermissions shopPermissions;
            // The permissions group covers columns 20 through 52, including the nested
            // payment-option, delivery-option and reservation-configuration columns. So a row
            // whose only non-null value is, say, max_guests_count still gets a ShopPermissions
            // with every other field null.
            if (cursor.isNull(columnIndex20) && cursor.isNull(columnIndex21) && cursor.isNull(columnIndex22)
                    && cursor.isNull(columnIndex23) && cursor.isNull(columnIndex24) && cursor.isNull(columnIndex25)
                    && cursor.isNull(columnIndex26) && cursor.isNull(columnIndex27) && cursor.isNull(columnIndex28)
                    && cursor.isNull(columnIndex29) && cursor.isNull(columnIndex30) && cursor.isNull(columnIndex31)
                    && cursor.isNull(columnIndex32) && cursor.isNull(columnIndex33) && cursor.isNull(columnIndex34)
                    && cursor.isNull(columnIndex35) && cursor.isNull(columnIndex36) && cursor.isNull(columnIndex37)
                    && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39) && cursor.isNull(columnIndex40)
                    && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42) && cursor.isNull(columnIndex43)
                    && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45) && cursor.isNull(columnIndex46)
                    && cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49)
                    && cursor.isNull(columnIndex50) && cursor.isNull(columnIndex51) && cursor.isNull(columnIndex52)) {
                shopPermissions = null;
            } else {
                // The cashback value is kept as a nullable Integer, not decoded as a flag.
                Integer cashBack = cursor.isNull(columnIndex20) ? null : Integer.valueOf(cursor.getInt(columnIndex20));
                Integer numValueOf2 = cursor.isNull(columnIndex21) ? null : Integer.valueOf(cursor.getInt(columnIndex21));
                Boolean bookingAllowed = numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
                Integer numValueOf3 = cursor.isNull(columnIndex22) ? null : Integer.valueOf(cursor.getInt(columnIndex22));
                Boolean preOrderAllowed = numValueOf3 == null ? null : Boolean.valueOf(numValueOf3.intValue() != 0);
                Integer numValueOf4 = cursor.isNull(columnIndex23) ? null : Integer.valueOf(cursor.getInt(columnIndex23));
                Boolean deliveryAllowed = numValueOf4 == null ? null : Boolean.valueOf(numValueOf4.intValue() != 0);
                Integer numValueOf5 = cursor.isNull(columnIndex24) ? null : Integer.valueOf(cursor.getInt(columnIndex24));
                Boolean takeawayAllowed = numValueOf5 == null ? null : Boolean.valueOf(numValueOf5.intValue() != 0);
                Integer numValueOf6 = cursor.isNull(columnIndex25) ? null : Integer.valueOf(cursor.getInt(columnIndex25));
                Boolean inPlaceAllowed = numValueOf6 == null ? null : Boolean.valueOf(numValueOf6.intValue() != 0);
                Integer numValueOf7 = cursor.isNull(columnIndex26) ? null : Integer.valueOf(cursor.getInt(columnIndex26));
                Boolean onlinePaymentAvailable = numValueOf7 == null ? null : Boolean.valueOf(numValueOf7.intValue() != 0);
                // The minimal delivery amount is kept as the raw column string; no numeric parsing
                // happens here.
                String minimalAmount = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                String string9 = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                // These three JSON list columns are decoded only when the permissions group
                // exists. Each converter receives null when its own column is empty, and how it
                // handles that is up to the converter.
                List<JallaLiaDeliveryPrice> fromString2 = this.dao.priceListConverter.fromJson(string9);
                String string10 = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                List<JallaLiaSchedule> fromString3 = this.dao.workScheduleConverter.fromJson(string10);
                String string11 = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                List<ShopReservationWorkSchedule> fromString4 = this.dao.reservationConverter.fromJson(string11);
                Integer numValueOf8 = cursor.isNull(columnIndex31) ? null : Integer.valueOf(cursor.getInt(columnIndex31));
                Boolean rewardReceipt = numValueOf8 == null ? null : Boolean.valueOf(numValueOf8.intValue() != 0);
                Integer numValueOf9 = cursor.isNull(columnIndex32) ? null : Integer.valueOf(cursor.getInt(columnIndex32));
                Boolean rewardRegular = numValueOf9 == null ? null : Boolean.valueOf(numValueOf9.intValue() != 0);
                Integer numValueOf10 = cursor.isNull(columnIndex33) ? null : Integer.valueOf(cursor.getInt(columnIndex33));
                Boolean happyHours = numValueOf10 == null ? null : Boolean.valueOf(numValueOf10.intValue() != 0);

                PreOrderPaymentOptions preOrderPaymentOptions;
                // Payment options form a two-level embedded group: nine columns arranged as three
                // triples (in place, delivery and takeaway), each with cash, card and online
                // flags. The outer object exists if any of the nine is non-null. Each inner option
                // exists only if its own triple has a value.
                if (cursor.isNull(columnIndex34) && cursor.isNull(columnIndex35) && cursor.isNull(columnIndex36)
                        && cursor.isNull(columnIndex37) && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39)
                        && cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                    preOrderPaymentOptions = null;
                } else {
                    JallaLiaPaymentOption inPlaceOption;
                    // Example: if only in_delivery_by_card holds 1, then inPlaceOption and
                    // takeawayOption stay null. deliveryOption becomes (null, true, null), and all
                    // three are wrapped in a non-null PreOrderPaymentOptions.
                    if (cursor.isNull(columnIndex34) && cursor.isNull(columnIndex35) && cursor.isNull(columnIndex36)) {
                        inPlaceOption = null;
                    } else {
                        Integer byCash = cursor.isNull(columnIndex34) ? null : Integer.valueOf(cursor.getInt(columnIndex34));
                        Integer byCard = cursor.isNull(columnIndex35) ? null : Integer.valueOf(cursor.getInt(columnIndex35));
                        Integer online = cursor.isNull(columnIndex36) ? null : Integer.valueOf(cursor.getInt(columnIndex36));
                        // The three integers are decoded into flags inline, with the same rule as
                        // elsewhere: null stays null, zero becomes false, and any other value
                        // becomes true.
                        inPlaceOption = new JallaLiaPaymentOption(
                                byCash == null ? null : Boolean.valueOf(byCash.intValue() != 0),
                                byCard == null ? null : Boolean.valueOf(byCard.intValue() != 0),
                                online == null ? null : Boolean.valueOf(online.intValue() != 0));
                    }
                    JallaLiaPaymentOption deliveryOption;
                    if (cursor.isNull(columnIndex37) && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39)) {
                        deliveryOption = null;
                    } else {
                        Integer byCash = cursor.isNull(columnIndex37) ? null : Integer.valueOf(cursor.getInt(columnIndex37));
                        Integer byCard = cursor.isNull(columnIndex38) ? null : Integer.valueOf(cursor.getInt(columnIndex38));
                        Integer online = cursor.isNull(columnIndex39) ? null : Integer.valueOf(cursor.getInt(columnIndex39));
                        deliveryOption = new JallaLiaPaymentOption(
                                byCash == null ? null : Boolean.valueOf(byCash.intValue() != 0),
                                byCard == null ? null : Boolean.valueOf(byCard.intValue() != 0),
                                online == null ? null : Boolean.valueOf(online.intValue() != 0));
                    }
                    JallaLiaPaymentOption takeawayOption;
                    if (cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42)) {
                        takeawayOption = null;
                    } else {
                        Integer byCash = cursor.isNull(columnIndex40) ? null : Integer.valueOf(cursor.getInt(columnIndex40));
                        Integer byCard = cursor.isNull(columnIndex41) ? null : Integer.valueOf(cursor.getInt(columnIndex41));
                        Integer online = cursor.isNull(columnIndex42) ? null : Integer.valueOf(cursor.getInt(columnIndex42));
                        takeawayOption = new JallaLiaPaymentOption(
                                byCash == null ? null : Boolean.valueOf(byCash.intValue() != 0),
                                byCard == null ? null : Boolean.valueOf(byCard.intValue() != 0),
                                online == null ? null : Boolean.valueOf(online.intValue() != 0));
                    }
                    // The constructor order is in place, delivery, takeaway, and it must match the
                    // column triples 34–36, 37–39 and 40–42 read above.
                    preOrderPaymentOptions = new PreOrderPaymentOptions(inPlaceOption, deliveryOption, takeawayOption);
                }

                PreOrderDeliveryOptions preOrderDeliveryOptions;
                // Delivery options follow the same two-level rule with pairs instead of triples.
                // Each of in place, delivery and takeaway has an expected-readiness column and a
                // days-ahead column, both kept as nullable Integers.
                if (cursor.isNull(columnIndex43) && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45)
                        && cursor.isNull(columnIndex46) && cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48)) {
                    preOrderDeliveryOptions = null;
                } else {
                    JallaLiaDeliveryOption inPlaceTime;
                    if (cursor.isNull(columnIndex43) && cursor.isNull(columnIndex44)) {
                        inPlaceTime = null;
                    } else {
                        Integer expectedReadiness = cursor.isNull(columnIndex43) ? null : Integer.valueOf(cursor.getInt(columnIndex43));
                        Integer daysAhead = cursor.isNull(columnIndex44) ? null : Integer.valueOf(cursor.getInt(columnIndex44));
                        // Example: readiness 30 with a null days-ahead column still creates an
                        // in-place option of (30, null). Only when both columns of the pair are
                        // null does the option itself become null.
                        inPlaceTime = new JallaLiaDeliveryOption(expectedReadiness, daysAhead);
                    }
                    JallaLiaDeliveryOption deliveryTime;
                    if (cursor.isNull(columnIndex45) && cursor.isNull(columnIndex46)) {
                        deliveryTime = null;
                    } else {
                        Integer expectedReadiness = cursor.isNull(columnIndex45) ? null : Integer.valueOf(cursor.getInt(columnIndex45));
                        Integer daysAhead = cursor.isNull(columnIndex46) ? null : Integer.valueOf(cursor.getInt(columnIndex46));
                        deliveryTime = new JallaLiaDeliveryOption(expectedReadiness, daysAhead);
                    }
                    JallaLiaDeliveryOption takeawayTime;
                    if (cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48)) {
                        takeawayTime = null;
                    } else {
                        Integer expectedReadiness = cursor.isNull(columnIndex47) ? null : Integer.valueOf(cursor.getInt(columnIndex47));
                        Integer daysAhead = cursor.isNull(columnIndex48) ? null : Integer.valueOf(cursor.getInt(columnIndex48));
                        takeawayTime = new JallaLiaDeliveryOption(expectedReadiness, daysAhead);
                    }
                    preOrderDeliveryOptions = new PreOrderDeliveryOptions(inPlaceTime, deliveryTime, takeawayTime);
                }

                ShopReservationConfiguration shopReservationConfiguration;
                // The reservation configuration exists if any of its four columns is set. Guest
                // limits and minimum reservation time stay Integers, while fully_reserved is
                // decoded as a flag.
                if (cursor.isNull(columnIndex49) && cursor.isNull(columnIndex50) && cursor.isNull(columnIndex51)
                        && cursor.isNull(columnIndex52)) {
                    shopReservationConfiguration = null;
                } else {
                    Integer minGuests = cursor.isNull(columnIndex49) ? null : Integer.valueOf(cursor.getInt(columnIndex49));
                    Integer maxGuests = cursor.isNull(columnIndex50) ? null : Integer.valueOf(cursor.getInt(columnIndex50));
                    Integer minReservationTime = cursor.isNull(columnIndex51) ? null : Integer.valueOf(cursor.getInt(columnIndex51));
                    Integer numValueOf11 = cursor.isNull(columnIndex52) ? null : Integer.valueOf(cursor.getInt(columnIndex52));
                    Boolean fullyReserved = numValueOf11 == null ? null : Boolean.valueOf(numValueOf11.intValue() != 0);
                    shopReservationConfiguration = new ShopReservationConfiguration(minGuests, maxGuests, minReservationTime, fullyReserved);
                }
                // The arguments follow the ShopPermissions constructor's order, not the column
                // order. For example, the nested option objects come before minimalAmount, and the
                // reservation configuration sits between the work-schedule list and the
                // reservation schedule list, so reorder with care.
                shopPermissions = new ShopPermissions(cashBack, bookingAllowed, preOrderAllowed, deliveryAllowed,
                        takeawayAllowed, inPlaceAllowed, onlinePaymentAvailable, preOrderPaymentOptions,
                        preOrderDeliveryOptions, minimalAmount, fromString2, fromString3, shopReservationConfiguration,
                        fromString4, rewardReceipt, rewardRegular, happyHours);
            }

            BookingParams bookingParams;
            // Booking parameters use the same all-null rule across their nine columns, so a row
            // with only a booking comment still yields a BookingParams object.
            if (cursor.isNull(columnIndex53) && cursor.isNull(columnIndex54) && cursor.isNull(columnIndex55)
                    && cursor.isNull(columnIndex56) && cursor.isNull(columnIndex57) && cursor.isNull(columnIndex58)
                    && cursor.isNull(columnIndex59) && cursor.isNull(columnIndex60) && cursor.isNull(columnIndex61)) {
                bookingParams = null;
            } else {
                String date = cursor.isNull(columnIndex53) ? null : cursor.getString(columnIndex53);
                String timeFrom = cursor.isNull(columnIndex54) ? null : cursor.getString(columnIndex54);
                String timeTo = cursor.isNull(columnIndex55) ? null : cursor.getString(columnIndex55);
                Integer numValueOf12 = cursor.isNull(columnIndex56) ? null : Integer.valueOf(cursor.getInt(columnIndex56));
                Boolean reserveOneTable = numValueOf12 == null ? null : Boolean.valueOf(numValueOf12.intValue() != 0);
                // Guest and child-guest counts are read as strings, not integers, and are passed
                // through unchanged.
                String guestsCount = cursor.isNull(columnIndex57) ? null : cursor.getString(columnIndex57);
                String childGuestsCount = cursor.isNull(columnIndex58) ? null : cursor.getString(columnIndex58);
                Integer numValueOf13 = cursor.isNull(columnIndex59) ? null : Integer.valueOf(cursor.getInt(columnIndex59));
                Boolean preOrderFlag = numValueOf13 == null ? null : Boolean.valueOf(numValueOf13.intValue() != 0);
                Integer numValueOf14 = cursor.isNull(columnIndex60) ? null : Integer.valueOf(cursor.getInt(columnIndex60));
                Boolean smokingPlaceFlag = numValueOf14 == null ? null : Boolean.valueOf(numValueOf14.intValue() != 0);
                String comment = cursor.isNull(columnIndex61) ? null : cursor.getString(columnIndex61);
                bookingParams = new BookingParams(date, timeFrom, timeTo, reserveOneTable, guestsCount,
                        childGuestsCount, preOrderFlag, smokingPlaceFlag, comment);
            }

            // This is written as "any column non-null", which is the same rule as the all-null
            // checks above. It covers the seventeen pre-order columns 62–78. When it fails,
            // jallaLiaParams keeps the null it was given at the top of the loop.
            if (!cursor.isNull(columnIndex62) || !cursor.isNull(columnIndex63) || !cursor.isNull(columnIndex64)
                    || !cursor.isNull(columnIndex65) || !cursor.isNull(columnIndex66) || !cursor.isNull(columnIndex67)
                    || !cursor.isNull(columnIndex68) || !cursor.isNull(columnIndex69) || !cursor.isNull(columnIndex70)
                    || !cursor.isNull(columnIndex71) || !cursor.isNull(columnIndex72) || !cursor.isNull(columnIndex73)
                    || !cursor.isNull(columnIndex74) || !cursor.isNull(columnIndex75) || !cursor.isNull(columnIndex76)
                    || !cursor.isNull(columnIndex77) || !cursor.isNull(columnIndex78)) {
                String date = cursor.isNull(columnIndex62) ? null : cursor.getString(columnIndex62);
                String time = cursor.isNull(columnIndex63) ? null : cursor.getString(columnIndex63);
                String string13 = cursor.isNull(columnIndex64) ? null : cursor.getString(columnIndex64);
                String deliveryType = cursor.isNull(columnIndex65) ? null : cursor.getString(columnIndex65);
                this.dao.deliveryTypeConverter.getClass();
                // The delivery type, payment method and operator callback are stored as text and
                // mapped through static converter methods. Each getClass call only checks that the
                // DAO's converter field is set.
                PreOrderDeliveryType fromString5 = PreOrderDeliveryTypeConverter.fromString(deliveryType);
                String string14 = cursor.isNull(columnIndex66) ? null : cursor.getString(columnIndex66);
                String houseNumber = cursor.isNull(columnIndex67) ? null : cursor.getString(columnIndex67);
                String houseEntrance = cursor.isNull(columnIndex68) ? null : cursor.getString(columnIndex68);
                String intercomCode = cursor.isNull(columnIndex69) ? null : cursor.getString(columnIndex69);
                String floorNumber = cursor.isNull(columnIndex70) ? null : cursor.getString(columnIndex70);
                String officeNumber = cursor.isNull(columnIndex71) ? null : cursor.getString(columnIndex71);
                String tableNumber = cursor.isNull(columnIndex72) ? null : cursor.getString(columnIndex72);
                String personsCount = cursor.isNull(columnIndex73) ? null : cursor.getString(columnIndex73);
                String string15 = cursor.isNull(columnIndex74) ? null : cursor.getString(columnIndex74);
                this.dao.paymentMethodConverter.getClass();
                PreOrderPaymentMethod fromString6 = PreOrderPaymentMethodConverter.fromString(string15);
                Integer numValueOf15 = cursor.isNull(columnIndex75) ? null : Integer.valueOf(cursor.getInt(columnIndex75));
                Boolean useBonuses = numValueOf15 == null ? null : Boolean.valueOf(numValueOf15.intValue() != 0);
                String bonusesAmount = cursor.isNull(columnIndex76) ? null : cursor.getString(columnIndex76);
                String string16 = cursor.isNull(columnIndex77) ? null : cursor.getString(columnIndex77);
                // operatorCallback stays null unless this column has a value, and then the
                // converter is called in either case.
                if (!cursor.isNull(columnIndex78)) {
                    operatorCallback = cursor.getString(columnIndex78);
                }
                this.dao.operatorCallbackConverter.getClass();
                PreOrderOperatorCallback fromString7 = PreOrderOperatorCallbackConverter.fromString(operatorCallback);
                // The argument order mirrors the JallaLiaParams constructor: the converted
                // delivery type comes fourth, the payment method comes after persons count, and
                // the operator callback comes last.
                jallaLiaParams = new JallaLiaParams(date, time, string13, fromString5, string14, houseNumber,
                        houseEntrance, intercomCode, floorNumber, officeNumber, tableNumber, personsCount, fromString6,
                        useBonuses, bonusesAmount, string16, fromString7);
            }

            // The constructor takes location before schedule and contacts after it, which differs
            // from the column order. Keep the arguments aligned with the Shop constructor when
            // editing.
            Shop shop = new Shop(i12, string, string2, string3, location, string4, contacts, bool, shopPermissions,
                    string5, string6, list, fromString, fValueOf);
            // is_current and index_in_response are read without a null check, unlike every other
            // column. Any non-zero value marks the shop as selected.
            shop.setSelected(cursor.getInt(columnIndex12) != 0);
            shop.setPosition(cursor.getInt(columnIndex13));
            // The booking parameters and pre-order parameters built above are attached through
            // these setters after construction, and either may be null.
            shop.setStatus(bookingParams);
            shop.setOpeningHours(jallaLiaParams);
            // Shops are appended in the cursor's row order, so the page keeps the order of the
            // underlying query.
            arrayList.add(shop);
        }
        return arrayList;
    }

    /**
     * The DAO is stored after the superclass has been set up with the query, the database and the
     * table names. convertRows reads this.dao for converters, so it must not run before this
     * assignment.
     */
    public ShopPagingSource3(ShopDaoImpl dao, RoomSQLiteQuery sourceQuery, RoomDatabase database, String... tables) {
        super(sourceQuery, database, tables);
        this.dao = dao;
    }
}
