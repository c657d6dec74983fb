/*
 * Runs a prepared Room query against the database held by a shop DAO and turns each result row
 * into a Shop, which call() returns as a list. The method first resolves all 78 column indexes by
 * name, then walks the cursor once and builds each Shop from flat columns. Nested value objects
 * (location, contacts, permissions and their payment, delivery and reservation parts, booking
 * params, pre-order params) are built only when at least one of their columns is non-null. JSON
 * and list columns are decoded through converters held on the DAO. The cursor is closed when
 * call() ends, and the query is released only when the callable is finalized.
 */
package app.shop.dao;

import converters.PreOrderOperatorCallbackConverter;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.shop.model.Shop;
import app.shop2.ShopPermissions;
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
import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import converters.PromotionTypeConverter;
import converters.ListConverter;

public final class ShopListCallable implements Callable<List<Shop>> {
    /**
     * DAO whose database is queried and whose converter fields decode the list and JSON columns;
     * call() reads these fields on every row, so none may be null when it runs.
     */
    public final ShopDaoImpl shopConverters;
    /**
     * Prepared query holding the SQL and its bound arguments; it is reused by every call() and
     * released only in finalize().
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references without running anything, so the query executes only when call() is
     * invoked.
     */
    public ShopListCallable(ShopDaoImpl shopConverters, RoomSQLiteQuery roomSQLiteQuery) {
        this.shopConverters = shopConverters;
        this.query = roomSQLiteQuery;
    }

    /**
     * Releases the query once the callable is garbage-collected, so after this point the query
     * must not be used again.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Return type narrows the Callable's List<Shop> to ArrayList, which the Java override rules
     * allow.
     */
    @Override // java.util.concurrent.Callable
    public final ArrayList<Shop> call() {
        // The false flag tells Room not to copy the cursor, and the null leaves the query with no
        // cancellation signal.
        Cursor cursorQueryCursor = DBUtil.query(this.shopConverters.database, this.query, false, null);
        // The try block makes the finally close the cursor on every exit, including a converter
        // throwing partway through the rows.
        try {
            // Indexes are looked up once by column name before the loop, so rows are read by
            // position and the query's column order does not matter.
            int iGetColumnIndex = CursorUtil.getColumnIndex(cursorQueryCursor, "id");
            int iGetColumnIndex2 = CursorUtil.getColumnIndex(cursorQueryCursor, "name");
            int iGetColumnIndex3 = CursorUtil.getColumnIndex(cursorQueryCursor, "about");
            int iGetColumnIndex4 = CursorUtil.getColumnIndex(cursorQueryCursor, "address");
            int iGetColumnIndex5 = CursorUtil.getColumnIndex(cursorQueryCursor, "schedule");
            int iGetColumnIndex6 = CursorUtil.getColumnIndex(cursorQueryCursor, "is_pending");
            int iGetColumnIndex7 = CursorUtil.getColumnIndex(cursorQueryCursor, "thumb_logo_url");
            int iGetColumnIndex8 = CursorUtil.getColumnIndex(cursorQueryCursor, "thumb_photo_url");
            int iGetColumnIndex9 = CursorUtil.getColumnIndex(cursorQueryCursor, "thumb_photo_urls");
            int iGetColumnIndex10 = CursorUtil.getColumnIndex(cursorQueryCursor, "services");
            int iGetColumnIndex11 = CursorUtil.getColumnIndex(cursorQueryCursor, "distance");
            int iGetColumnIndex12 = CursorUtil.getColumnIndex(cursorQueryCursor, "is_current");
            int iGetColumnIndex13 = CursorUtil.getColumnIndex(cursorQueryCursor, "index_in_response");
            int iGetColumnIndex14 = CursorUtil.getColumnIndex(cursorQueryCursor, "location_lat");
            int iGetColumnIndex15 = CursorUtil.getColumnIndex(cursorQueryCursor, "location_lng");
            int iGetColumnIndex16 = CursorUtil.getColumnIndex(cursorQueryCursor, "contact_phone");
            int iGetColumnIndex17 = CursorUtil.getColumnIndex(cursorQueryCursor, "contact_home_page_url");
            int iGetColumnIndex18 = CursorUtil.getColumnIndex(cursorQueryCursor, "contact_facebook_page_url");
            int iGetColumnIndex19 = CursorUtil.getColumnIndex(cursorQueryCursor, "contact_instagram_page_url");
            int iGetColumnIndex20 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_cash_back");
            int iGetColumnIndex21 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_is_booking_allowed");
            int iGetColumnIndex22 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_is_pre_order_allowed");
            int iGetColumnIndex23 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_is_delivery_allowed");
            int iGetColumnIndex24 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_is_takeaway_allowed");
            int iGetColumnIndex25 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_is_in_place_allowed");
            int iGetColumnIndex26 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_is_online_payment_available");
            int iGetColumnIndex27 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_minimal_amount");
            int iGetColumnIndex28 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_possible_prices");
            int iGetColumnIndex29 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_available_work_schedule");
            int iGetColumnIndex30 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reservation_work_schedule");
            int iGetColumnIndex31 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reward_receipt");
            int iGetColumnIndex32 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reward_regular");
            int iGetColumnIndex33 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_happy_hours");
            int iGetColumnIndex34 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_place_by_cash");
            int iGetColumnIndex35 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_place_by_card");
            int iGetColumnIndex36 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_place_online");
            int iGetColumnIndex37 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
            int iGetColumnIndex38 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
            int iGetColumnIndex39 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_delivery_online");
            int iGetColumnIndex40 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
            int iGetColumnIndex41 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
            int iGetColumnIndex42 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_payment_options_option_in_takeaway_online");
            int iGetColumnIndex43 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
            int iGetColumnIndex44 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
            int iGetColumnIndex45 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
            int iGetColumnIndex46 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
            int iGetColumnIndex47 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
            int iGetColumnIndex48 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
            int iGetColumnIndex49 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reservation_configuration_min_guests_count");
            int iGetColumnIndex50 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reservation_configuration_max_guests_count");
            int iGetColumnIndex51 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reservation_configuration_min_reservation_time");
            int iGetColumnIndex52 = CursorUtil.getColumnIndex(cursorQueryCursor, "permission_reservation_configuration_fully_reserved");
            int iGetColumnIndex53 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_date");
            int iGetColumnIndex54 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_time_from");
            int iGetColumnIndex55 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_time_to");
            int iGetColumnIndex56 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_reserve_one_table");
            int iGetColumnIndex57 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_guests_count");
            int iGetColumnIndex58 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_child_guests_count");
            int iGetColumnIndex59 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_pre_order_flag");
            int iGetColumnIndex60 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_smoking_place_flag");
            int iGetColumnIndex61 = CursorUtil.getColumnIndex(cursorQueryCursor, "booking_param_comment");
            int iGetColumnIndex62 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_date");
            int iGetColumnIndex63 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_time");
            int iGetColumnIndex64 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_comment");
            int iGetColumnIndex65 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_delivery_type");
            int iGetColumnIndex66 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_street_name");
            int iGetColumnIndex67 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_house_number");
            int iGetColumnIndex68 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_house_entrance");
            int iGetColumnIndex69 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_intercom_code");
            int iGetColumnIndex70 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_floor_number");
            int iGetColumnIndex71 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_office_number");
            int iGetColumnIndex72 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_table_number");
            int iGetColumnIndex73 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_persons_count");
            int iGetColumnIndex74 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_payment_method");
            int iGetColumnIndex75 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_use_bonuses");
            int iGetColumnIndex76 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_bonuses_amount");
            int iGetColumnIndex77 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_payment_banknote");
            int iGetColumnIndex78 = CursorUtil.getColumnIndex(cursorQueryCursor, "pre_order_param_operator_callback");
            // Presized to the row count so the list does not regrow while rows are added; an empty
            // result gives an empty list, not null.
            ArrayList<Shop> arrayList = new ArrayList<>(cursorQueryCursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext moves to row one first and
            // returns false once the rows run out.
            while (cursorQueryCursor.moveToNext()) {
                // The id is read as a primitive with no isNull check, unlike most columns below.
                int i = cursorQueryCursor.getInt(iGetColumnIndex);
                // Each nullable text column goes through isNull first, so SQL NULL becomes Java
                // null rather than a read of an empty column.
                String string = cursorQueryCursor.isNull(iGetColumnIndex2) ? null : cursorQueryCursor.getString(iGetColumnIndex2);
                String string2 = cursorQueryCursor.isNull(iGetColumnIndex3) ? null : cursorQueryCursor.getString(iGetColumnIndex3);
                String string3 = cursorQueryCursor.isNull(iGetColumnIndex4) ? null : cursorQueryCursor.getString(iGetColumnIndex4);
                String string4 = cursorQueryCursor.isNull(iGetColumnIndex5) ? null : cursorQueryCursor.getString(iGetColumnIndex5);
                // Read as a nullable Integer first so a NULL column can stay distinct from false
                // in the next line.
                Integer numValueOf = cursorQueryCursor.isNull(iGetColumnIndex6) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex6));
                // Integer to tri-state Boolean: 0 gives false, any other value (for example 2)
                // gives true, and a NULL column stays null.
                Boolean boolValueOf = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                String string5 = cursorQueryCursor.isNull(iGetColumnIndex7) ? null : cursorQueryCursor.getString(iGetColumnIndex7);
                String string6 = cursorQueryCursor.isNull(iGetColumnIndex8) ? null : cursorQueryCursor.getString(iGetColumnIndex8);
                String string7 = cursorQueryCursor.isNull(iGetColumnIndex9) ? null : cursorQueryCursor.getString(iGetColumnIndex9);
                // Calling getClass only dereferences listConverter, so it throws
                // NullPointerException when that field is null even though toList below is called
                // statically.
                this.shopConverters.listConverter.getClass();
                // Turns the stored thumbnail URL text into a list of strings; string7 may be null
                // here and is handed to the converter as is.
                List<String> listFromString = ListConverter.toList(string7);
                String string8 = cursorQueryCursor.isNull(iGetColumnIndex10) ? null : cursorQueryCursor.getString(iGetColumnIndex10);
                // Services are stored as JSON text in one column and decoded here into ShopService
                // objects, with a null column passed on unchanged.
                List<ShopService> listConvert = this.shopConverters.servicesConverter.fromJson(string8);
                // Distance keeps NULL as null through a nullable Float, so a missing distance is
                // not read as 0.
                Float fValueOf = cursorQueryCursor.isNull(iGetColumnIndex11) ? null : Float.valueOf(cursorQueryCursor.getFloat(iGetColumnIndex11));
                // Location is null only when both coordinates are NULL; for example lat "50.45"
                // with lng NULL gives a ShopLocation("50.45", null).
                ShopLocation shopLocation = (cursorQueryCursor.isNull(iGetColumnIndex14) && cursorQueryCursor.isNull(iGetColumnIndex15)) ? null : new ShopLocation(cursorQueryCursor.isNull(iGetColumnIndex14) ? null : cursorQueryCursor.getString(iGetColumnIndex14), cursorQueryCursor.isNull(iGetColumnIndex15) ? null : cursorQueryCursor.getString(iGetColumnIndex15));
                // Contacts follow the same rule over four columns: all four NULL gives null,
                // otherwise a Contacts with only the NULL fields left null.
                Contacts contacts = (cursorQueryCursor.isNull(iGetColumnIndex16) && cursorQueryCursor.isNull(iGetColumnIndex17) && cursorQueryCursor.isNull(iGetColumnIndex18) && cursorQueryCursor.isNull(iGetColumnIndex19)) ? null : new Contacts(cursorQueryCursor.isNull(iGetColumnIndex16) ? null : cursorQueryCursor.getString(iGetColumnIndex16), cursorQueryCursor.isNull(iGetColumnIndex17) ? null : cursorQueryCursor.getString(iGetColumnIndex17), cursorQueryCursor.isNull(iGetColumnIndex18) ? null : cursorQueryCursor.getString(iGetColumnIndex18), cursorQueryCursor.isNull(iGetColumnIndex19) ? null : cursorQueryCursor.getString(iGetColumnIndex19));
                ShopPermissions shopPermissions;
                // Permissions are dropped only when all 33 permission columns (cash back through
                // fully reserved) are NULL; a single non-null column makes the whole object, with
                // its other fields null.
                if (cursorQueryCursor.isNull(iGetColumnIndex20) && cursorQueryCursor.isNull(iGetColumnIndex21) && cursorQueryCursor.isNull(iGetColumnIndex22) && cursorQueryCursor.isNull(iGetColumnIndex23) && cursorQueryCursor.isNull(iGetColumnIndex24) && cursorQueryCursor.isNull(iGetColumnIndex25) && cursorQueryCursor.isNull(iGetColumnIndex26) && cursorQueryCursor.isNull(iGetColumnIndex27) && cursorQueryCursor.isNull(iGetColumnIndex28) && cursorQueryCursor.isNull(iGetColumnIndex29) && cursorQueryCursor.isNull(iGetColumnIndex30) && cursorQueryCursor.isNull(iGetColumnIndex31) && cursorQueryCursor.isNull(iGetColumnIndex32) && cursorQueryCursor.isNull(iGetColumnIndex33) && cursorQueryCursor.isNull(iGetColumnIndex34) && cursorQueryCursor.isNull(iGetColumnIndex35) && cursorQueryCursor.isNull(iGetColumnIndex36) && cursorQueryCursor.isNull(iGetColumnIndex37) && cursorQueryCursor.isNull(iGetColumnIndex38) && cursorQueryCursor.isNull(iGetColumnIndex39) && cursorQueryCursor.isNull(iGetColumnIndex40) && cursorQueryCursor.isNull(iGetColumnIndex41) && cursorQueryCursor.isNull(iGetColumnIndex42) && cursorQueryCursor.isNull(iGetColumnIndex43) && cursorQueryCursor.isNull(iGetColumnIndex44) && cursorQueryCursor.isNull(iGetColumnIndex45) && cursorQueryCursor.isNull(iGetColumnIndex46) && cursorQueryCursor.isNull(iGetColumnIndex47) && cursorQueryCursor.isNull(iGetColumnIndex48) && cursorQueryCursor.isNull(iGetColumnIndex49) && cursorQueryCursor.isNull(iGetColumnIndex50) && cursorQueryCursor.isNull(iGetColumnIndex51) && cursorQueryCursor.isNull(iGetColumnIndex52)) {
                    shopPermissions = null;
                } else {
                    // Inside the permissions branch each flag is read with the same
                    // NULL-stays-null rule, so a flag stored as NULL stays null and never becomes
                    // false.
                    Integer cashBack = cursorQueryCursor.isNull(iGetColumnIndex20) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex20));
                    Boolean isBookingAllowed = cursorQueryCursor.isNull(iGetColumnIndex21) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex21) != 0);
                    Boolean isPreOrderAllowed = cursorQueryCursor.isNull(iGetColumnIndex22) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex22) != 0);
                    Boolean isDeliveryAllowed = cursorQueryCursor.isNull(iGetColumnIndex23) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex23) != 0);
                    Boolean isTakeawayAllowed = cursorQueryCursor.isNull(iGetColumnIndex24) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex24) != 0);
                    Boolean isInPlaceAllowed = cursorQueryCursor.isNull(iGetColumnIndex25) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex25) != 0);
                    Boolean isOnlinePaymentAvailable = cursorQueryCursor.isNull(iGetColumnIndex26) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex26) != 0);
                    // The minimal delivery amount is kept as text rather than parsed into a
                    // number.
                    String deliveryMinimalAmount = cursorQueryCursor.isNull(iGetColumnIndex27) ? null : cursorQueryCursor.getString(iGetColumnIndex27);
                    String possiblePricesJson = cursorQueryCursor.isNull(iGetColumnIndex28) ? null : cursorQueryCursor.getString(iGetColumnIndex28);
                    // Possible delivery prices, work schedule and reservation schedule are each a
                    // JSON text column decoded by its own converter on the DAO.
                    List<JallaLiaDeliveryPrice> possiblePrices = this.shopConverters.priceListConverter.fromJson(possiblePricesJson);
                    String workScheduleJson = cursorQueryCursor.isNull(iGetColumnIndex29) ? null : cursorQueryCursor.getString(iGetColumnIndex29);
                    List<JallaLiaSchedule> workSchedule = this.shopConverters.workScheduleConverter.fromJson(workScheduleJson);
                    String reservationScheduleJson = cursorQueryCursor.isNull(iGetColumnIndex30) ? null : cursorQueryCursor.getString(iGetColumnIndex30);
                    List<ShopReservationWorkSchedule> reservationSchedule = this.shopConverters.reservationConverter.fromJson(reservationScheduleJson);
                    Boolean rewardReceipt = cursorQueryCursor.isNull(iGetColumnIndex31) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex31) != 0);
                    Boolean rewardRegular = cursorQueryCursor.isNull(iGetColumnIndex32) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex32) != 0);
                    Boolean happyHours = cursorQueryCursor.isNull(iGetColumnIndex33) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex33) != 0);
                    PreOrderPaymentOptions paymentOptions;
                    // The nine payment-option columns form three groups of three (in place, in
                    // delivery, takeaway); the wrapper is null only when all nine are NULL.
                    if (cursorQueryCursor.isNull(iGetColumnIndex34) && cursorQueryCursor.isNull(iGetColumnIndex35) && cursorQueryCursor.isNull(iGetColumnIndex36) && cursorQueryCursor.isNull(iGetColumnIndex37) && cursorQueryCursor.isNull(iGetColumnIndex38) && cursorQueryCursor.isNull(iGetColumnIndex39) && cursorQueryCursor.isNull(iGetColumnIndex40) && cursorQueryCursor.isNull(iGetColumnIndex41) && cursorQueryCursor.isNull(iGetColumnIndex42)) {
                        paymentOptions = null;
                    } else {
                        // Each group becomes null only when all three of its columns are NULL, so
                        // the wrapper can hold a mix of null and built options.
                        JallaLiaPaymentOption inPlacePayment = (cursorQueryCursor.isNull(iGetColumnIndex34) && cursorQueryCursor.isNull(iGetColumnIndex35) && cursorQueryCursor.isNull(iGetColumnIndex36)) ? null : new JallaLiaPaymentOption(cursorQueryCursor.isNull(iGetColumnIndex34) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex34) != 0), cursorQueryCursor.isNull(iGetColumnIndex35) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex35) != 0), cursorQueryCursor.isNull(iGetColumnIndex36) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex36) != 0));
                        JallaLiaPaymentOption inDeliveryPayment = (cursorQueryCursor.isNull(iGetColumnIndex37) && cursorQueryCursor.isNull(iGetColumnIndex38) && cursorQueryCursor.isNull(iGetColumnIndex39)) ? null : new JallaLiaPaymentOption(cursorQueryCursor.isNull(iGetColumnIndex37) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex37) != 0), cursorQueryCursor.isNull(iGetColumnIndex38) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex38) != 0), cursorQueryCursor.isNull(iGetColumnIndex39) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex39) != 0));
                        JallaLiaPaymentOption inTakeawayPayment = (cursorQueryCursor.isNull(iGetColumnIndex40) && cursorQueryCursor.isNull(iGetColumnIndex41) && cursorQueryCursor.isNull(iGetColumnIndex42)) ? null : new JallaLiaPaymentOption(cursorQueryCursor.isNull(iGetColumnIndex40) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex40) != 0), cursorQueryCursor.isNull(iGetColumnIndex41) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex41) != 0), cursorQueryCursor.isNull(iGetColumnIndex42) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex42) != 0));
                        // Built whenever any of the nine columns is set, even if two of its three
                        // groups came out null.
                        paymentOptions = new PreOrderPaymentOptions(inPlacePayment, inDeliveryPayment, inTakeawayPayment);
                    }
                    PreOrderDeliveryOptions deliveryOptions;
                    // The six delivery-option columns are three pairs of expected readiness and
                    // days ahead, again with a null wrapper only when all six are NULL.
                    if (cursorQueryCursor.isNull(iGetColumnIndex43) && cursorQueryCursor.isNull(iGetColumnIndex44) && cursorQueryCursor.isNull(iGetColumnIndex45) && cursorQueryCursor.isNull(iGetColumnIndex46) && cursorQueryCursor.isNull(iGetColumnIndex47) && cursorQueryCursor.isNull(iGetColumnIndex48)) {
                        deliveryOptions = null;
                    } else {
                        // A pair with readiness 30 and days ahead NULL gives an option holding 30
                        // and null; both NULL gives a null option.
                        JallaLiaDeliveryOption inPlaceDelivery = (cursorQueryCursor.isNull(iGetColumnIndex43) && cursorQueryCursor.isNull(iGetColumnIndex44)) ? null : new JallaLiaDeliveryOption(cursorQueryCursor.isNull(iGetColumnIndex43) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex43)), cursorQueryCursor.isNull(iGetColumnIndex44) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex44)));
                        JallaLiaDeliveryOption inDeliveryDelivery = (cursorQueryCursor.isNull(iGetColumnIndex45) && cursorQueryCursor.isNull(iGetColumnIndex46)) ? null : new JallaLiaDeliveryOption(cursorQueryCursor.isNull(iGetColumnIndex45) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex45)), cursorQueryCursor.isNull(iGetColumnIndex46) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex46)));
                        JallaLiaDeliveryOption inTakeawayDelivery = (cursorQueryCursor.isNull(iGetColumnIndex47) && cursorQueryCursor.isNull(iGetColumnIndex48)) ? null : new JallaLiaDeliveryOption(cursorQueryCursor.isNull(iGetColumnIndex47) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex47)), cursorQueryCursor.isNull(iGetColumnIndex48) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex48)));
                        deliveryOptions = new PreOrderDeliveryOptions(inPlaceDelivery, inDeliveryDelivery, inTakeawayDelivery);
                    }
                    // Reservation configuration is null only when all four columns are NULL; the
                    // guest counts and minimum time are Integers, and the last column is a Boolean
                    // built from 0 or non-zero.
                    ShopReservationConfiguration reservationConfiguration = (cursorQueryCursor.isNull(iGetColumnIndex49) && cursorQueryCursor.isNull(iGetColumnIndex50) && cursorQueryCursor.isNull(iGetColumnIndex51) && cursorQueryCursor.isNull(iGetColumnIndex52)) ? null : new ShopReservationConfiguration(cursorQueryCursor.isNull(iGetColumnIndex49) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex49)), cursorQueryCursor.isNull(iGetColumnIndex50) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex50)), cursorQueryCursor.isNull(iGetColumnIndex51) ? null : Integer.valueOf(cursorQueryCursor.getInt(iGetColumnIndex51)), cursorQueryCursor.isNull(iGetColumnIndex52) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex52) != 0));
                    // Argument order here differs from the column order above (payment and
                    // delivery options come before the minimal amount), so a change to the
                    // ShopPermissions constructor must be matched here by position.
                    shopPermissions = new ShopPermissions(cashBack, isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isInPlaceAllowed, isOnlinePaymentAvailable, paymentOptions, deliveryOptions, deliveryMinimalAmount, possiblePrices, workSchedule, reservationConfiguration, reservationSchedule, rewardReceipt, rewardRegular, happyHours);
                }
                // Booking params are null only when all nine booking columns are NULL; guest
                // counts are kept as text, and the three flags map 0 to false and non-zero to
                // true.
                BookingParams bookingParams = (cursorQueryCursor.isNull(iGetColumnIndex53) && cursorQueryCursor.isNull(iGetColumnIndex54) && cursorQueryCursor.isNull(iGetColumnIndex55) && cursorQueryCursor.isNull(iGetColumnIndex56) && cursorQueryCursor.isNull(iGetColumnIndex57) && cursorQueryCursor.isNull(iGetColumnIndex58) && cursorQueryCursor.isNull(iGetColumnIndex59) && cursorQueryCursor.isNull(iGetColumnIndex60) && cursorQueryCursor.isNull(iGetColumnIndex61)) ? null : new BookingParams(cursorQueryCursor.isNull(iGetColumnIndex53) ? null : cursorQueryCursor.getString(iGetColumnIndex53), cursorQueryCursor.isNull(iGetColumnIndex54) ? null : cursorQueryCursor.getString(iGetColumnIndex54), cursorQueryCursor.isNull(iGetColumnIndex55) ? null : cursorQueryCursor.getString(iGetColumnIndex55), cursorQueryCursor.isNull(iGetColumnIndex56) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex56) != 0), cursorQueryCursor.isNull(iGetColumnIndex57) ? null : cursorQueryCursor.getString(iGetColumnIndex57), cursorQueryCursor.isNull(iGetColumnIndex58) ? null : cursorQueryCursor.getString(iGetColumnIndex58), cursorQueryCursor.isNull(iGetColumnIndex59) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex59) != 0), cursorQueryCursor.isNull(iGetColumnIndex60) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex60) != 0), cursorQueryCursor.isNull(iGetColumnIndex61) ? null : cursorQueryCursor.getString(iGetColumnIndex61));
                // Pre-order params are null only when all 17 pre_order_param columns are NULL;
                // delivery type, payment method and operator callback are text columns turned into
                // their types by static converters, which receive null when the column is NULL.
                JallaLiaParams jallaLiaParams = (cursorQueryCursor.isNull(iGetColumnIndex62) && cursorQueryCursor.isNull(iGetColumnIndex63) && cursorQueryCursor.isNull(iGetColumnIndex64) && cursorQueryCursor.isNull(iGetColumnIndex65) && cursorQueryCursor.isNull(iGetColumnIndex66) && cursorQueryCursor.isNull(iGetColumnIndex67) && cursorQueryCursor.isNull(iGetColumnIndex68) && cursorQueryCursor.isNull(iGetColumnIndex69) && cursorQueryCursor.isNull(iGetColumnIndex70) && cursorQueryCursor.isNull(iGetColumnIndex71) && cursorQueryCursor.isNull(iGetColumnIndex72) && cursorQueryCursor.isNull(iGetColumnIndex73) && cursorQueryCursor.isNull(iGetColumnIndex74) && cursorQueryCursor.isNull(iGetColumnIndex75) && cursorQueryCursor.isNull(iGetColumnIndex76) && cursorQueryCursor.isNull(iGetColumnIndex77) && cursorQueryCursor.isNull(iGetColumnIndex78)) ? null : new JallaLiaParams(cursorQueryCursor.isNull(iGetColumnIndex62) ? null : cursorQueryCursor.getString(iGetColumnIndex62), cursorQueryCursor.isNull(iGetColumnIndex63) ? null : cursorQueryCursor.getString(iGetColumnIndex63), cursorQueryCursor.isNull(iGetColumnIndex64) ? null : cursorQueryCursor.getString(iGetColumnIndex64), PreOrderDeliveryTypeConverter.fromString(cursorQueryCursor.isNull(iGetColumnIndex65) ? null : cursorQueryCursor.getString(iGetColumnIndex65)), cursorQueryCursor.isNull(iGetColumnIndex66) ? null : cursorQueryCursor.getString(iGetColumnIndex66), cursorQueryCursor.isNull(iGetColumnIndex67) ? null : cursorQueryCursor.getString(iGetColumnIndex67), cursorQueryCursor.isNull(iGetColumnIndex68) ? null : cursorQueryCursor.getString(iGetColumnIndex68), cursorQueryCursor.isNull(iGetColumnIndex69) ? null : cursorQueryCursor.getString(iGetColumnIndex69), cursorQueryCursor.isNull(iGetColumnIndex70) ? null : cursorQueryCursor.getString(iGetColumnIndex70), cursorQueryCursor.isNull(iGetColumnIndex71) ? null : cursorQueryCursor.getString(iGetColumnIndex71), cursorQueryCursor.isNull(iGetColumnIndex72) ? null : cursorQueryCursor.getString(iGetColumnIndex72), cursorQueryCursor.isNull(iGetColumnIndex73) ? null : cursorQueryCursor.getString(iGetColumnIndex73), PreOrderPaymentMethodConverter.fromString(cursorQueryCursor.isNull(iGetColumnIndex74) ? null : cursorQueryCursor.getString(iGetColumnIndex74)), cursorQueryCursor.isNull(iGetColumnIndex75) ? null : Boolean.valueOf(cursorQueryCursor.getInt(iGetColumnIndex75) != 0), cursorQueryCursor.isNull(iGetColumnIndex76) ? null : cursorQueryCursor.getString(iGetColumnIndex76), cursorQueryCursor.isNull(iGetColumnIndex77) ? null : cursorQueryCursor.getString(iGetColumnIndex77), PreOrderOperatorCallbackConverter.fromString(cursorQueryCursor.isNull(iGetColumnIndex78) ? null : cursorQueryCursor.getString(iGetColumnIndex78)));
                // Location comes before schedule and the pending flag after contacts, unlike the
                // column order, so the arguments are matched by position with the Shop
                // constructor.
                Shop shop = new Shop(i, string, string2, string3, shopLocation, string4, contacts, boolValueOf, shopPermissions, string5, string6, listFromString, listConvert, fValueOf);
                // The is_current and index_in_response columns are read without an isNull check
                // and set after construction rather than passed to the constructor.
                shop.setSelected(cursorQueryCursor.getInt(iGetColumnIndex12) != 0);
                // Position is taken as stored in index_in_response, with no check against the
                // row's place in this cursor.
                shop.setPosition(cursorQueryCursor.getInt(iGetColumnIndex13));
                // The booking params object, null when all nine booking columns were NULL, is
                // passed to setStatus as is.
                shop.setStatus(bookingParams);
                // The pre-order params object, possibly null, is passed to setOpeningHours as is.
                shop.setOpeningHours(jallaLiaParams);
                // Rows are appended in cursor order, so the list keeps whatever ordering the SQL
                // gives.
                arrayList.add(shop);
            }
            // The cursor is still closed in finally after this return, so callers get a fully
            // built list that no longer depends on it.
            return arrayList;
        } finally {
            // Closing here, not in finalize, frees the cursor right after each call while leaving
            // the query open for later calls.
            cursorQueryCursor.close();
        }
    }
}
