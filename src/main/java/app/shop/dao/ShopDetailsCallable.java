/*
 * Runs a prepared Room query against the database held by the shop DAO and turns the first row of
 * the result into one Shop, or returns null when the query yields no rows. The call method first
 * looks up every column index by name and then reads the row. From it, call rebuilds embedded
 * groups such as location, contacts, permissions, booking params and pre-order params, using the
 * DAO's converter fields to turn stored strings into lists, services, schedules and enum-like
 * values. The cursor is closed on every exit from call, while the query object is held until the
 * callable is finalized and only then released. Each call re-executes the same query.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

import converters.PreOrderOperatorCallbackConverter;
import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import converters.ListConverter;
import app.shop.model.Shop;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaPaymentOption;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import reservation.ShopReservationConfiguration;
import app.shop2.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

/**
 * Holds one DAO and one query and can be called more than once; every call opens and closes its
 * own cursor, so no cursor state is kept between calls.
 */
public final class ShopDetailsCallable implements Callable<Shop> {
    /**
     * Source of the database handle and of the converter instances used while mapping; call
     * dereferences it before querying, so a null value fails at once.
     */
    public final ShopDaoImpl shopDao;
    /**
     * Prepared query whose arguments are bound by whoever builds this callable; this object
     * releases it in finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references as given, with no null checks; a null argument shows up only when
     * call or finalize runs.
     */
    public ShopDetailsCallable(ShopDaoImpl shopDao, RoomSQLiteQuery query) {
        this.shopDao = shopDao;
        this.query = query;
    }

    /**
     * Returns the Shop built from the first row, or null when the result is empty; rows after the
     * first are never read. Exceptions from column lookup, cursor reads or converters reach the
     * caller after the cursor has been closed.
     */
    @Override
    public final Shop call() {
        ShopDaoImpl dao = this.shopDao;
        // The cursor is used as returned, without the copy option and without a cancellation
        // signal, so a running query cannot be cancelled through this path.
        Cursor v1 = DBUtil.query(dao.database, this.query, false, null);
        try {
            // All column indexes are looked up before moving to the first row, so a projection
            // missing any of these names throws IllegalArgumentException even when the result has
            // no rows. Looking each index up once keeps the row-reading code free of name lookups.
            int id = CursorUtil.getColumnIndexOrThrow(v1, "id");
            int name = CursorUtil.getColumnIndexOrThrow(v1, "name");
            int about = CursorUtil.getColumnIndexOrThrow(v1, "about");
            int address = CursorUtil.getColumnIndexOrThrow(v1, "address");
            int workSchedule = CursorUtil.getColumnIndexOrThrow(v1, "schedule");
            int pending = CursorUtil.getColumnIndexOrThrow(v1, "is_pending");
            int thumbLogoUrl = CursorUtil.getColumnIndexOrThrow(v1, "thumb_logo_url");
            int thumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(v1, "thumb_photo_url");
            int thumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(v1, "thumb_photo_urls");
            int services = CursorUtil.getColumnIndexOrThrow(v1, "services");
            int distance = CursorUtil.getColumnIndexOrThrow(v1, "distance");
            int selected = CursorUtil.getColumnIndexOrThrow(v1, "is_current");
            int index = CursorUtil.getColumnIndexOrThrow(v1, "index_in_response");
            // Location and contact columns carry the location_ and contact_ prefixes of their
            // embedded groups, and each group is rebuilt from its own columns only.
            int lat = CursorUtil.getColumnIndexOrThrow(v1, "location_lat");
            int lng = CursorUtil.getColumnIndexOrThrow(v1, "location_lng");
            int phone = CursorUtil.getColumnIndexOrThrow(v1, "contact_phone");
            int homePageUrl = CursorUtil.getColumnIndexOrThrow(v1, "contact_home_page_url");
            int facebookPageUrl = CursorUtil.getColumnIndexOrThrow(v1, "contact_facebook_page_url");
            int instagramPageUrl = CursorUtil.getColumnIndexOrThrow(v1, "contact_instagram_page_url");
            // Columns from here through fullyReserved all belong to the permissions group. Their
            // names nest the inner groups: payment options cover three places, each with cash,
            // card and online flags.
            int cashBack = CursorUtil.getColumnIndexOrThrow(v1, "permission_cash_back");
            int bookingAllowed = CursorUtil.getColumnIndexOrThrow(v1, "permission_is_booking_allowed");
            int preOrderAllowed = CursorUtil.getColumnIndexOrThrow(v1, "permission_is_pre_order_allowed");
            int deliveryAllowed = CursorUtil.getColumnIndexOrThrow(v1, "permission_is_delivery_allowed");
            int takeawayAllowed = CursorUtil.getColumnIndexOrThrow(v1, "permission_is_takeaway_allowed");
            int inPlaceAllowed = CursorUtil.getColumnIndexOrThrow(v1, "permission_is_in_place_allowed");
            int onlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(v1, "permission_is_online_payment_available");
            int minimalAmount = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_minimal_amount");
            int prices = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_possible_prices");
            int preOrderSchedule = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_available_work_schedule");
            int reservationSchedule = CursorUtil.getColumnIndexOrThrow(v1, "permission_reservation_work_schedule");
            int rewardReceipt = CursorUtil.getColumnIndexOrThrow(v1, "permission_reward_receipt");
            int rewardRegular = CursorUtil.getColumnIndexOrThrow(v1, "permission_reward_regular");
            int happyHours = CursorUtil.getColumnIndexOrThrow(v1, "permission_happy_hours");
            // Local names with no suffix are the in-place payment flags, names ending in 2 are the
            // delivery flags and names ending in 3 are the takeaway flags.
            int byCash = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_place_by_cash");
            int byCard = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_place_by_card");
            int online = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_place_online");
            int byCash2 = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_delivery_by_cash");
            int byCard2 = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_delivery_by_card");
            int online2 = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_delivery_online");
            int byCash3 = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
            int byCard3 = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_takeaway_by_card");
            int online3 = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_payment_options_option_in_takeaway_online");
            // Readiness and days-ahead columns come in pairs for in place, delivery and takeaway,
            // and each pair feeds one delivery option.
            int placeReadiness = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
            int placeDaysAhead = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
            int deliveryReadiness = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
            int deliveryDaysAhead = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
            int takeawayReadiness = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
            int takeawayDaysAhead = CursorUtil.getColumnIndexOrThrow(v1, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
            // These four reservation configuration columns form one group inside permissions,
            // separate from the converter-backed reservation schedule column above.
            int minGuestsCount = CursorUtil.getColumnIndexOrThrow(v1, "permission_reservation_configuration_min_guests_count");
            int maxGuestsCount = CursorUtil.getColumnIndexOrThrow(v1, "permission_reservation_configuration_max_guests_count");
            int minReservationTime = CursorUtil.getColumnIndexOrThrow(v1, "permission_reservation_configuration_min_reservation_time");
            int fullyReserved = CursorUtil.getColumnIndexOrThrow(v1, "permission_reservation_configuration_fully_reserved");
            // Booking param columns come first; the pre-order columns that follow reuse similar
            // names with a 2 suffix.
            int date = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_date");
            int timeFrom = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_time_from");
            int timeUntil = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_time_to");
            int isSingleTable = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_reserve_one_table");
            int guestsCount = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_guests_count");
            int childGuestsCount = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_child_guests_count");
            int isPreOrderedExists = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_pre_order_flag");
            int isSmokingPlaceNeeds = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_smoking_place_flag");
            int comment = CursorUtil.getColumnIndexOrThrow(v1, "booking_param_comment");
            // Pre-order param columns; the local names date2 and comment2 keep them apart from the
            // booking date and comment above.
            int date2 = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_date");
            int time = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_time");
            int comment2 = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_comment");
            int type = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_delivery_type");
            int streetName = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_street_name");
            int houseNumber = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_house_number");
            int houseEntrance = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_house_entrance");
            int intercomCode = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_intercom_code");
            int floorNumber = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_floor_number");
            int officeNumber = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_office_number");
            int tableNumber = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_table_number");
            int personsCount = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_persons_count");
            int paymentMethod = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_payment_method");
            int useBonuses = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_use_bonuses");
            int bonusesAmount = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_bonuses_amount");
            int paymentBanknote = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_payment_banknote");
            int operatorCallback = CursorUtil.getColumnIndexOrThrow(v1, "pre_order_param_operator_callback");
            // Declared outside the row branch so that it stays null both for an empty result and
            // for a row whose pre-order columns are all null.
            JallaLiaParams result = null;
            // Stays null when moveToFirst finds no row, and call returns that null.
            Shop object = null;
            // moveToFirst returns false on an empty result, which skips all mapping.
            if (v1.moveToFirst()) {
                // The id column is read as a primitive int with no null check, unlike most columns
                // below.
                int idValue = v1.getInt(id);
                String nameValue = v1.isNull(name) ? null : v1.getString(name);
                String aboutValue = v1.isNull(about) ? null : v1.getString(about);
                String addressValue = v1.isNull(address) ? null : v1.getString(address);
                String scheduleValue = v1.isNull(workSchedule) ? null : v1.getString(workSchedule);
                // is_pending is nullable: SQL NULL gives null, 0 gives false, and any other
                // integer, for example 1 or 2, gives true.
                Integer value = v1.isNull(pending) ? null : (v1.getInt(pending));
                Boolean isPending = value == null ? null : (value.intValue() != 0);
                String thumbLogoUrl2 = v1.isNull(thumbLogoUrl) ? null : v1.getString(thumbLogoUrl);
                String thumbPhotoUrl2 = v1.isNull(thumbPhotoUrl) ? null : v1.getString(thumbPhotoUrl);
                String string = v1.isNull(thumbPhotoUrls) ? null : v1.getString(thumbPhotoUrls);
                // The getClass call only throws a NullPointerException if the converter field is
                // null. The conversion itself goes through the static ListConverter.toList, which
                // receives null when the column is NULL.
                dao.listConverter.getClass();
                List<String> thumbPhotoUrls2 = ListConverter.toList(string);
                String string2 = v1.isNull(services) ? null : v1.getString(services);
                // Unlike the list converter, the services converter is called on the DAO's
                // instance. It is handed null when the services column is NULL, and its result
                // goes to the Shop unchanged.
                List<ShopService> shopServices = dao.servicesConverter.fromJson(string2);
                // Distance stays null rather than 0 when the column is NULL, so a missing distance
                // can be told apart from a zero one.
                Float distanceValue = v1.isNull(distance) ? null : Float.valueOf(v1.getFloat(distance));
                // A location exists if either coordinate is non-null; with lat set and lng NULL it
                // becomes ShopLocation(lat, null). Coordinates are read as strings, not numbers.
                ShopLocation shopLocation = (v1.isNull(lat) && v1.isNull(lng)) ? null : new ShopLocation(v1.isNull(lat) ? null : v1.getString(lat), v1.isNull(lng) ? null : v1.getString(lng));
                // Contacts follow the same rule over four columns: all four NULL gives null
                // contacts, and any one set gives a Contacts object with the others null.
                Contacts contacts = (v1.isNull(phone) && v1.isNull(homePageUrl) && v1.isNull(facebookPageUrl) && v1.isNull(instagramPageUrl)) ? null : new Contacts(v1.isNull(phone) ? null : v1.getString(phone), v1.isNull(homePageUrl) ? null : v1.getString(homePageUrl), v1.isNull(facebookPageUrl) ? null : v1.getString(facebookPageUrl), v1.isNull(instagramPageUrl) ? null : v1.getString(instagramPageUrl));
                // Each embedded group is built only if at least one of its columns is non-null,
                // and the rule repeats at every nesting level. If only the in-place by_cash column
                // holds 1, the result is ShopPermissions with
                // PreOrderPaymentOptions(JallaLiaPaymentOption(true, null, null), null, null),
                // and the delivery options and reservation configuration are null. If every
                // permission column is null, permissions itself is null. This holds even if a
                // ShopPermissions with all-null fields was saved, so that object does not come
                // back from a read. The converter-backed list columns (prices, preOrderSchedule,
                // reservationSchedule) count toward that all-null test, but each is passed to its
                // converter even when null.
                ShopPermissions permissions = (v1.isNull(cashBack) && v1.isNull(bookingAllowed) && v1.isNull(preOrderAllowed) && v1.isNull(deliveryAllowed) && v1.isNull(takeawayAllowed) && v1.isNull(inPlaceAllowed) && v1.isNull(onlinePaymentAvailable) && v1.isNull(minimalAmount) && v1.isNull(prices) && v1.isNull(preOrderSchedule) && v1.isNull(reservationSchedule) && v1.isNull(rewardReceipt) && v1.isNull(rewardRegular) && v1.isNull(happyHours) && v1.isNull(byCash) && v1.isNull(byCard) && v1.isNull(online) && v1.isNull(byCash2) && v1.isNull(byCard2) && v1.isNull(online2) && v1.isNull(byCash3) && v1.isNull(byCard3) && v1.isNull(online3) && v1.isNull(placeReadiness) && v1.isNull(placeDaysAhead) && v1.isNull(deliveryReadiness) && v1.isNull(deliveryDaysAhead) && v1.isNull(takeawayReadiness) && v1.isNull(takeawayDaysAhead) && v1.isNull(minGuestsCount) && v1.isNull(maxGuestsCount) && v1.isNull(minReservationTime) && v1.isNull(fullyReserved)) ? null : new ShopPermissions(v1.isNull(cashBack) ? null : v1.getInt(cashBack), v1.isNull(bookingAllowed) ? null : (v1.getInt(bookingAllowed) != 0), v1.isNull(preOrderAllowed) ? null : (v1.getInt(preOrderAllowed) != 0), v1.isNull(deliveryAllowed) ? null : (v1.getInt(deliveryAllowed) != 0), v1.isNull(takeawayAllowed) ? null : (v1.getInt(takeawayAllowed) != 0), v1.isNull(inPlaceAllowed) ? null : (v1.getInt(inPlaceAllowed) != 0), v1.isNull(onlinePaymentAvailable) ? null : (v1.getInt(onlinePaymentAvailable) != 0), (v1.isNull(byCash) && v1.isNull(byCard) && v1.isNull(online) && v1.isNull(byCash2) && v1.isNull(byCard2) && v1.isNull(online2) && v1.isNull(byCash3) && v1.isNull(byCard3) && v1.isNull(online3)) ? null : new PreOrderPaymentOptions((v1.isNull(byCash) && v1.isNull(byCard) && v1.isNull(online)) ? null : new JallaLiaPaymentOption(v1.isNull(byCash) ? null : (v1.getInt(byCash) != 0), v1.isNull(byCard) ? null : (v1.getInt(byCard) != 0), v1.isNull(online) ? null : (v1.getInt(online) != 0)), (v1.isNull(byCash2) && v1.isNull(byCard2) && v1.isNull(online2)) ? null : new JallaLiaPaymentOption(v1.isNull(byCash2) ? null : (v1.getInt(byCash2) != 0), v1.isNull(byCard2) ? null : (v1.getInt(byCard2) != 0), v1.isNull(online2) ? null : (v1.getInt(online2) != 0)), (v1.isNull(byCash3) && v1.isNull(byCard3) && v1.isNull(online3)) ? null : new JallaLiaPaymentOption(v1.isNull(byCash3) ? null : (v1.getInt(byCash3) != 0), v1.isNull(byCard3) ? null : (v1.getInt(byCard3) != 0), v1.isNull(online3) ? null : (v1.getInt(online3) != 0))), (v1.isNull(placeReadiness) && v1.isNull(placeDaysAhead) && v1.isNull(deliveryReadiness) && v1.isNull(deliveryDaysAhead) && v1.isNull(takeawayReadiness) && v1.isNull(takeawayDaysAhead)) ? null : new PreOrderDeliveryOptions((v1.isNull(placeReadiness) && v1.isNull(placeDaysAhead)) ? null : new JallaLiaDeliveryOption(v1.isNull(placeReadiness) ? null : (v1.getInt(placeReadiness)), v1.isNull(placeDaysAhead) ? null : (v1.getInt(placeDaysAhead))), (v1.isNull(deliveryReadiness) && v1.isNull(deliveryDaysAhead)) ? null : new JallaLiaDeliveryOption(v1.isNull(deliveryReadiness) ? null : (v1.getInt(deliveryReadiness)), v1.isNull(deliveryDaysAhead) ? null : (v1.getInt(deliveryDaysAhead))), (v1.isNull(takeawayReadiness) && v1.isNull(takeawayDaysAhead)) ? null : new JallaLiaDeliveryOption(v1.isNull(takeawayReadiness) ? null : (v1.getInt(takeawayReadiness)), v1.isNull(takeawayDaysAhead) ? null : (v1.getInt(takeawayDaysAhead)))), v1.isNull(minimalAmount) ? null : v1.getString(minimalAmount), dao.priceListConverter.fromJson(v1.isNull(prices) ? null : v1.getString(prices)), dao.workScheduleConverter.fromJson(v1.isNull(preOrderSchedule) ? null : v1.getString(preOrderSchedule)), (v1.isNull(minGuestsCount) && v1.isNull(maxGuestsCount) && v1.isNull(minReservationTime) && v1.isNull(fullyReserved)) ? null : new ShopReservationConfiguration(v1.isNull(minGuestsCount) ? null : (v1.getInt(minGuestsCount)), v1.isNull(maxGuestsCount) ? null : (v1.getInt(maxGuestsCount)), v1.isNull(minReservationTime) ? null : (v1.getInt(minReservationTime)), v1.isNull(fullyReserved) ? null : (v1.getInt(fullyReserved) != 0)), dao.reservationConverter.fromJson(v1.isNull(reservationSchedule) ? null : v1.getString(reservationSchedule)), v1.isNull(rewardReceipt) ? null : (v1.getInt(rewardReceipt) != 0), v1.isNull(rewardRegular) ? null : (v1.getInt(rewardRegular) != 0), v1.isNull(happyHours) ? null : (v1.getInt(happyHours) != 0));
                // Booking params are null only when all nine booking_param columns are NULL. The
                // guest counts are read as strings, while the single-table, pre-order and smoking
                // flags become Booleans, with any non-zero integer giving true.
                BookingParams bookingParams = (v1.isNull(date) && v1.isNull(timeFrom) && v1.isNull(timeUntil) && v1.isNull(isSingleTable) && v1.isNull(guestsCount) && v1.isNull(childGuestsCount) && v1.isNull(isPreOrderedExists) && v1.isNull(isSmokingPlaceNeeds) && v1.isNull(comment)) ? null : new BookingParams(v1.isNull(date) ? null : v1.getString(date), v1.isNull(timeFrom) ? null : v1.getString(timeFrom), v1.isNull(timeUntil) ? null : v1.getString(timeUntil), v1.isNull(isSingleTable) ? null : (v1.getInt(isSingleTable) != 0), v1.isNull(guestsCount) ? null : v1.getString(guestsCount), v1.isNull(childGuestsCount) ? null : v1.getString(childGuestsCount), v1.isNull(isPreOrderedExists) ? null : (v1.getInt(isPreOrderedExists) != 0), v1.isNull(isSmokingPlaceNeeds) ? null : (v1.getInt(isSmokingPlaceNeeds) != 0), v1.isNull(comment) ? null : v1.getString(comment));
                // Pre-order params are built only when at least one of these seventeen columns is
                // non-null. Otherwise result keeps its initial null, and the shop gets null
                // pre-order params rather than an empty object. Any column added to
                // JallaLiaParams must also be added to this test, or a row with only that
                // column set would read back as null.
                if (!v1.isNull(date2) || !v1.isNull(time) || !v1.isNull(comment2) || !v1.isNull(type) || !v1.isNull(streetName) || !v1.isNull(houseNumber) || !v1.isNull(houseEntrance) || !v1.isNull(intercomCode) || !v1.isNull(floorNumber) || !v1.isNull(officeNumber) || !v1.isNull(tableNumber) || !v1.isNull(personsCount) || !v1.isNull(paymentMethod) || !v1.isNull(useBonuses) || !v1.isNull(bonusesAmount) || !v1.isNull(paymentBanknote) || !v1.isNull(operatorCallback)) {
                    // Each field here is read on its own, so a row with only the pre-order comment
                    // set gives a params object whose other sixteen fields are null.
                    String date3 = v1.isNull(date2) ? null : v1.getString(date2);
                    String time2 = v1.isNull(time) ? null : v1.getString(time);
                    String comment3 = v1.isNull(comment2) ? null : v1.getString(comment2);
                    // The delivery type goes through the static
                    // PreOrderDeliveryTypeConverter.fromString, which is passed null when the type
                    // column is NULL but another pre-order column is set.
                    String string3 = v1.isNull(type) ? null : v1.getString(type);
                    dao.deliveryTypeConverter.getClass();
                    PreOrderDeliveryType type2 = PreOrderDeliveryTypeConverter.fromString(string3);
                    String streetName2 = v1.isNull(streetName) ? null : v1.getString(streetName);
                    String houseNumber2 = v1.isNull(houseNumber) ? null : v1.getString(houseNumber);
                    String houseEntrance2 = v1.isNull(houseEntrance) ? null : v1.getString(houseEntrance);
                    String intercomCode2 = v1.isNull(intercomCode) ? null : v1.getString(intercomCode);
                    String floorNumber2 = v1.isNull(floorNumber) ? null : v1.getString(floorNumber);
                    String officeNumber2 = v1.isNull(officeNumber) ? null : v1.getString(officeNumber);
                    String tableNumber2 = v1.isNull(tableNumber) ? null : v1.getString(tableNumber);
                    String personsCount2 = v1.isNull(personsCount) ? null : v1.getString(personsCount);
                    String string4 = v1.isNull(paymentMethod) ? null : v1.getString(paymentMethod);
                    // Same pattern as the delivery type: the instance is touched only for its null
                    // check, and the static converter maps the stored string, possibly null, to a
                    // payment method.
                    dao.paymentMethodConverter.getClass();
                    PreOrderPaymentMethod preOrderPaymentMethod = PreOrderPaymentMethodConverter.fromString(string4);
                    // use_bonuses maps like is_pending: NULL stays null, 0 gives false and any
                    // other integer gives true.
                    Integer num = v1.isNull(useBonuses) ? null : (v1.getInt(useBonuses));
                    Boolean useBonuses2 = num == null ? null : (num.intValue() != 0);
                    // The bonus amount and the banknote are kept as the stored strings, with no
                    // numeric parsing here.
                    String bonusesAmount2 = v1.isNull(bonusesAmount) ? null : v1.getString(bonusesAmount);
                    String paymentBanknote2 = v1.isNull(paymentBanknote) ? null : v1.getString(paymentBanknote);
                    String string5 = v1.isNull(operatorCallback) ? null : v1.getString(operatorCallback);
                    // The operator callback string is converted by the static converter inside the
                    // constructor call below.
                    dao.operatorCallbackConverter.getClass();
                    // The seventeen values are passed in column order. Most share the type String,
                    // so if the constructor's parameter order changes, this call must change too,
                    // because a swap would still compile.
                    result = new JallaLiaParams(date3, time2, comment3, type2, streetName2, houseNumber2, houseEntrance2, intercomCode2, floorNumber2, officeNumber2, tableNumber2, personsCount2, preOrderPaymentMethod, useBonuses2, bonusesAmount2, paymentBanknote2, PreOrderOperatorCallbackConverter.fromString(string5));
                }
                // The constructor receives the scalar columns and the location, contacts and
                // permissions groups; booking and pre-order params are attached afterwards through
                // setters.
                object = new Shop(idValue, nameValue, aboutValue, addressValue, shopLocation, scheduleValue, contacts, isPending, permissions, thumbLogoUrl2, thumbPhotoUrl2, thumbPhotoUrls2, shopServices, distanceValue);
                // is_current and index_in_response are read as primitives with no null check, and
                // any non-zero is_current marks the shop selected.
                object.setSelected(v1.getInt(selected) != 0);
                object.setPosition(v1.getInt(index));
                // The booking params and the pre-order params, each possibly null, go to setStatus
                // and setOpeningHours.
                object.setStatus(bookingParams);
                object.setOpeningHours(result);
            }
            // Reached only after every read succeeds; any exception above skips it, and the
            // finally block still closes the cursor.
            return object;
        } finally {
            // Closing here runs on both the return and the exception path, so no cursor outlives a
            // single call.
            v1.close();
        }
    }

    /**
     * Releases the query only when the callable is garbage-collected, so repeated calls reuse the
     * same bound query until then, and the timing of the release depends on the collector.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
