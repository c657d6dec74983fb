/*
 * Reads every row of a Room query over the shop table and turns each row into a Shop object,
 * returning them in cursor order. The column indices are looked up once, then each row is decoded
 * field by field. Nullable columns become Java nulls, and 0/1 integer columns become Boolean
 * values. Groups of prefixed columns are assembled into nested objects: location, contacts,
 * permissions (with nested payment, delivery and reservation parts), booking parameters and
 * pre-order parameters. The owning ShopDaoImpl supplies the database handle and the JSON and enum
 * converters. The bound RoomSQLiteQuery is only released when the object is finalized.
 */
package app.shop.dao;

import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderOperatorCallbackConverter;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.PromotionTypeConverter;
import converters.ListConverter;
import converters.OfferVariantTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import reservation.ShopReservationConfiguration;
import reservation.ShopReservationWorkSchedule;
import app.shop.model.Shop;
import app.shop2.ShopPermissions;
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
 * A Callable, so Room or a caller can run it on whatever thread or executor it chooses. Each call
 * opens a fresh cursor over the same bound query and builds a new list, so calling it twice
 * returns two independent lists that reflect the table at each moment.
 */
public final class ShopListQuery implements Callable<List<Shop>> {
    /**
     * Source of the database handle passed to DBUtil.query and of every converter instance used
     * while decoding rows. It is read on each call, so its converter fields must be set before
     * call runs.
     */
    public final ShopDaoImpl repository;
    /**
     * Bound statement, including its arguments, that selects the shop rows. call never releases
     * it, which lets the same instance be executed again. It stays bound until finalize runs.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the two references; nothing is queried or validated until call runs.
     */
    public ShopListQuery(final ShopDaoImpl repository, final RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    /**
     * Opens the cursor, resolves every needed column index, then walks the rows once and builds
     * one Shop per row. The returned list is freshly allocated and holds the shops in the order
     * the SQL produced them. The position column is stored on each shop but is not used to sort
     * here. If the query matches no rows, the result is an empty list, not null.
     */
    @Override
    public final ArrayList call() {
        // The false argument asks DBUtil not to copy the result into an in-memory cursor. The null
        // argument means the query has no cancellation signal, so it runs to completion once
        // started.
        final Cursor cursor = DBUtil.query(this.repository.database, this.query, false, null);
        // The finally block closes the cursor on every path, including exceptions thrown by
        // getColumnIndexOrThrow or by any converter part-way through the rows.
        try {
            // Each index is looked up by column name before any row is read. getColumnIndexOrThrow
            // throws IllegalArgumentException if the query's projection lacks one of these names,
            // so any query used with this callable must select every column listed here, even ones
            // that are always NULL.
            final int indexIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int indexAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
            final int indexAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int indexSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
            final int indexIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
            final int indexThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
            final int indexThumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
            final int indexThumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
            final int indexServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
            final int indexDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int indexIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
            final int indexLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
            final int indexLocationLng = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
            final int indexContactPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
            final int indexContactHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
            final int indexContactFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
            final int indexContactInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
            final int indexCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
            final int indexIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
            final int indexIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
            final int indexIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
            final int indexIsTakeawayAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
            final int indexIsInPlaceAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_in_place_allowed");
            final int indexIsOnlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");

            // These four permission columns hold text that is later fed to JSON list converters or
            // kept as a raw string, rather than the 0/1 integers of the flags above.
            final int indexDeliveryMinimalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
            final int indexDeliveryPossiblePrices = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
            final int indexPreOrderWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
            final int indexReservationWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_work_schedule");

            final int indexRewardReceipt = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reward_receipt");
            final int indexRewardRegular = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reward_regular");
            final int indexHappyHours = CursorUtil.getColumnIndexOrThrow(cursor, "permission_happy_hours");
            // Nine payment flags form a three-by-three grid: in_place, in_delivery and
            // in_takeaway, each with by_cash, by_card and online. Each row of that grid becomes
            // one JallaLiaPaymentOption further down.
            final int indexInPlaceByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
            final int indexInPlaceByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
            final int indexInPlaceOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
            final int indexDeliveryByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
            final int indexDeliveryByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
            final int indexDeliveryOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
            final int indexTakeawayByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
            final int indexTakeawayByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
            final int indexTakeawayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
            // Six integer columns form three pairs, one pair each for in_place, in_delivery and
            // in_takeaway: expected_readiness and days_ahead. Each pair becomes one
            // JallaLiaDeliveryOption.
            final int indexInPlaceExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
            final int indexInPlaceDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
            final int indexDeliveryExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
            final int indexDeliveryDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
            final int indexTakeawayExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
            final int indexTakeawayDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
            // These four reservation columns make up one ShopReservationConfiguration nested
            // inside the permissions.
            final int indexMinGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_min_guests_count");
            final int indexMaxGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_max_guests_count");
            final int indexMinReservationTime = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_min_reservation_time");
            final int indexFullyReserved = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_fully_reserved");
            // Booking columns share the booking_param_ prefix and are decoded into a BookingParams
            // that is attached to the shop by a setter, not passed to its constructor.
            final int indexBookingDate = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
            final int indexBookingTimeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
            final int indexBookingTimeTo = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
            final int indexReserveOneTable = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
            final int indexGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
            final int indexChildGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
            final int indexBookingPreOrderFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
            final int indexSmokingPlaceFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
            final int indexBookingComment = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");
            // Pre-order columns share the pre_order_param_ prefix and become a JallaLiaParams that
            // is also attached by a setter after the Shop is built.
            final int indexPreOrderDate = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
            final int indexPreOrderTime = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
            final int indexPreOrderComment = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
            final int indexDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
            final int indexStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
            final int indexHouseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
            final int indexHouseEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
            final int indexIntercomCode = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
            final int indexFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
            final int indexOfficeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
            final int indexTableNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_table_number");
            final int indexPersonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
            final int indexPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
            final int indexUseBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
            final int indexBonusesAmount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
            final int indexPaymentBanknote = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
            final int indexOperatorCallback = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");
            // The list is presized to the cursor's row count, so adding one shop per row never has
            // to grow the backing array.
            final ArrayList list = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so an empty
            // result skips the body and returns the empty list.
            while (cursor.moveToNext()) {
                // The id is read with getInt and no null check, unlike most other columns. It
                // becomes the shop's primitive int identifier.
                final int shopId = cursor.getInt(indexId);
                String name;
                // Text columns follow one pattern throughout: test isNull first and only then call
                // getString, so a SQL NULL reaches the model as Java null rather than whatever the
                // cursor would return for a null getString.
                if (cursor.isNull(indexName)) {
                    name = null;
                } else {
                    name = cursor.getString(indexName);
                }
                String about;
                if (cursor.isNull(indexAbout)) {
                    about = null;
                } else {
                    about = cursor.getString(indexAbout);
                }
                String address;
                if (cursor.isNull(indexAddress)) {
                    address = null;
                } else {
                    address = cursor.getString(indexAddress);
                }
                String schedule;
                if (cursor.isNull(indexSchedule)) {
                    schedule = null;
                } else {
                    schedule = cursor.getString(indexSchedule);
                }
                // The flag is read as a nullable Integer first so that SQL NULL can be told apart
                // from 0.
                Integer pendingValue;
                if (cursor.isNull(indexIsPending)) {
                    pendingValue = null;
                } else {
                    pendingValue = cursor.getInt(indexIsPending);
                }
                // Any nonzero stored value counts as true. For example, 1 or 2 gives true, 0 gives
                // false, and NULL gives null, so the model keeps three states: unknown, no and
                // yes.
                Boolean isPending;
                if (pendingValue == null) {
                    isPending = null;
                } else {
                    isPending = pendingValue != 0;
                }
                String thumbLogoUrl;
                if (cursor.isNull(indexThumbLogoUrl)) {
                    thumbLogoUrl = null;
                } else {
                    thumbLogoUrl = cursor.getString(indexThumbLogoUrl);
                }
                String thumbPhotoUrl;
                if (cursor.isNull(indexThumbPhotoUrl)) {
                    thumbPhotoUrl = null;
                } else {
                    thumbPhotoUrl = cursor.getString(indexThumbPhotoUrl);
                }
                String thumbPhotoUrlsValue;
                if (cursor.isNull(indexThumbPhotoUrls)) {
                    thumbPhotoUrlsValue = null;
                } else {
                    thumbPhotoUrlsValue = cursor.getString(indexThumbPhotoUrls);
                }
                // getClass is called only to throw NullPointerException if the repository's
                // listConverter field is null. The conversion itself goes through a static method
                // and does not use that instance.
                this.repository.listConverter.getClass();
                // The raw text of thumb_photo_urls, possibly null, is turned into a List by the
                // static ListConverter.toList. The converter receives null whenever the column is
                // NULL.
                final List thumbPhotoUrls = ListConverter.toList(thumbPhotoUrlsValue);
                String servicesValue;
                if (cursor.isNull(indexServices)) {
                    servicesValue = null;
                } else {
                    servicesValue = cursor.getString(indexServices);
                }
                // Unlike the list above, the services JSON is decoded through the repository's
                // converter instance. It is called even when the column is NULL, in which case
                // fromJson receives null.
                final List<ShopService> services = this.repository.servicesConverter.fromJson(servicesValue);
                // Distance is kept as a nullable Float, so a row with no computed distance yields
                // null rather than 0.0.
                Float distance;
                if (cursor.isNull(indexDistance)) {
                    distance = null;
                } else {
                    distance = cursor.getFloat(indexDistance);
                }
                // Embedded objects stay null when all of their columns are null.
                String lng;
                // Both coordinates are read as strings, not floats. If only one of them is
                // non-null, the ShopLocation is still built with the other side null. For example,
                // lat set and lng NULL gives ShopLocation(lat, null).
                ShopLocation shopLocation;
                if (!cursor.isNull(indexLocationLat) || !cursor.isNull(indexLocationLng)) {
                    String lat;
                    if (cursor.isNull(indexLocationLat)) {
                        lat = null;
                    } else {
                        lat = cursor.getString(indexLocationLat);
                    }
                    if (cursor.isNull(indexLocationLng)) {
                        lng = null;
                    } else {
                        lng = cursor.getString(indexLocationLng);
                    }
                    shopLocation = new ShopLocation(lat, lng);
                } else {
                    shopLocation = null;
                }
                Contacts contacts;
                // Contacts is built if any one of its four columns is set. For example, a row with
                // only contact_phone gives Contacts(phone, null, null, null).
                if (!cursor.isNull(indexContactPhone) || !cursor.isNull(indexContactHomePageUrl) || !cursor.isNull(indexContactFacebookPageUrl) || !cursor.isNull(indexContactInstagramPageUrl)) {
                    String phone;
                    if (cursor.isNull(indexContactPhone)) {
                        phone = null;
                    } else {
                        phone = cursor.getString(indexContactPhone);
                    }
                    String homePageUrl;
                    if (cursor.isNull(indexContactHomePageUrl)) {
                        homePageUrl = null;
                    } else {
                        homePageUrl = cursor.getString(indexContactHomePageUrl);
                    }
                    String facebookPageUrl;
                    if (cursor.isNull(indexContactFacebookPageUrl)) {
                        facebookPageUrl = null;
                    } else {
                        facebookPageUrl = cursor.getString(indexContactFacebookPageUrl);
                    }
                    String instagramPageUrl;
                    if (cursor.isNull(indexContactInstagramPageUrl)) {
                        instagramPageUrl = null;
                    } else {
                        instagramPageUrl = cursor.getString(indexContactInstagramPageUrl);
                    }
                    contacts = new Contacts(phone, homePageUrl, facebookPageUrl, instagramPageUrl);
                } else {
                    contacts = null;
                }
                ShopPermissions shopPermissions;
                // This guard lists all 33 permission columns, including every payment-option,
                // delivery-option and reservation column. A row where only one nested column is
                // set, such as in_place_by_cash, still gets a ShopPermissions whose own top-level
                // fields are all null, so that the nested object has a parent to hold it.
                if (!cursor.isNull(indexCashBack) || !cursor.isNull(indexIsBookingAllowed) || !cursor.isNull(indexIsPreOrderAllowed) || !cursor.isNull(indexIsDeliveryAllowed) || !cursor.isNull(indexIsTakeawayAllowed) || !cursor.isNull(indexIsInPlaceAllowed) || !cursor.isNull(indexIsOnlinePaymentAvailable) || !cursor.isNull(indexDeliveryMinimalAmount) || !cursor.isNull(indexDeliveryPossiblePrices) || !cursor.isNull(indexPreOrderWorkSchedule) || !cursor.isNull(indexReservationWorkSchedule) || !cursor.isNull(indexRewardReceipt) || !cursor.isNull(indexRewardRegular) || !cursor.isNull(indexHappyHours) || !cursor.isNull(indexInPlaceByCash) || !cursor.isNull(indexInPlaceByCard) || !cursor.isNull(indexInPlaceOnline) || !cursor.isNull(indexDeliveryByCash) || !cursor.isNull(indexDeliveryByCard) || !cursor.isNull(indexDeliveryOnline) || !cursor.isNull(indexTakeawayByCash) || !cursor.isNull(indexTakeawayByCard) || !cursor.isNull(indexTakeawayOnline) || !cursor.isNull(indexInPlaceExpectedReadiness) || !cursor.isNull(indexInPlaceDaysAhead) || !cursor.isNull(indexDeliveryExpectedReadiness) || !cursor.isNull(indexDeliveryDaysAhead) || !cursor.isNull(indexTakeawayExpectedReadiness) || !cursor.isNull(indexTakeawayDaysAhead) || !cursor.isNull(indexMinGuestsCount) || !cursor.isNull(indexMaxGuestsCount) || !cursor.isNull(indexMinReservationTime) || !cursor.isNull(indexFullyReserved)) {
                    Integer cashBack;
                    Boolean isBookingAllowed;
                    // cashBack stays an Integer and is not converted to a Boolean, so its stored
                    // number reaches the model as is.
                    if (cursor.isNull(indexCashBack)) {
                        cashBack = null;
                    } else {
                        cashBack = cursor.getInt(indexCashBack);
                    }
                    Integer bookingAllowedValue;
                    if (cursor.isNull(indexIsBookingAllowed)) {
                        bookingAllowedValue = null;
                    } else {
                        bookingAllowedValue = cursor.getInt(indexIsBookingAllowed);
                    }
                    if (bookingAllowedValue == null) {
                        isBookingAllowed = null;
                    } else {
                        isBookingAllowed = bookingAllowedValue != 0;
                    }
                    Boolean isPreOrderAllowed;
                    Integer preOrderAllowedValue;
                    if (cursor.isNull(indexIsPreOrderAllowed)) {
                        preOrderAllowedValue = null;
                    } else {
                        preOrderAllowedValue = cursor.getInt(indexIsPreOrderAllowed);
                    }
                    if (preOrderAllowedValue == null) {
                        isPreOrderAllowed = null;
                    } else {
                        isPreOrderAllowed = preOrderAllowedValue != 0;
                    }
                    Boolean isDeliveryAllowed;
                    Integer deliveryAllowedValue;
                    if (cursor.isNull(indexIsDeliveryAllowed)) {
                        deliveryAllowedValue = null;
                    } else {
                        deliveryAllowedValue = cursor.getInt(indexIsDeliveryAllowed);
                    }
                    if (deliveryAllowedValue == null) {
                        isDeliveryAllowed = null;
                    } else {
                        isDeliveryAllowed = deliveryAllowedValue != 0;
                    }
                    Boolean isTakeawayAllowed;
                    Integer takeawayAllowedValue;
                    if (cursor.isNull(indexIsTakeawayAllowed)) {
                        takeawayAllowedValue = null;
                    } else {
                        takeawayAllowedValue = cursor.getInt(indexIsTakeawayAllowed);
                    }
                    if (takeawayAllowedValue == null) {
                        isTakeawayAllowed = null;
                    } else {
                        isTakeawayAllowed = takeawayAllowedValue != 0;
                    }
                    Boolean isInPlaceAllowed;
                    Integer inPlaceAllowedValue;
                    if (cursor.isNull(indexIsInPlaceAllowed)) {
                        inPlaceAllowedValue = null;
                    } else {
                        inPlaceAllowedValue = cursor.getInt(indexIsInPlaceAllowed);
                    }
                    if (inPlaceAllowedValue == null) {
                        isInPlaceAllowed = null;
                    } else {
                        isInPlaceAllowed = inPlaceAllowedValue != 0;
                    }
                    Boolean isOnlinePaymentAvailable;
                    Integer onlinePaymentAvailableValue;
                    if (cursor.isNull(indexIsOnlinePaymentAvailable)) {
                        onlinePaymentAvailableValue = null;
                    } else {
                        onlinePaymentAvailableValue = cursor.getInt(indexIsOnlinePaymentAvailable);
                    }
                    if (onlinePaymentAvailableValue == null) {
                        isOnlinePaymentAvailable = null;
                    } else {
                        isOnlinePaymentAvailable = onlinePaymentAvailableValue != 0;
                    }
                    // The minimal delivery amount is read as a string, so it reaches the model in
                    // SQLite's text form, with no numeric parsing here.
                    String deliveryMinimalAmount;
                    if (cursor.isNull(indexDeliveryMinimalAmount)) {
                        deliveryMinimalAmount = null;
                    } else {
                        deliveryMinimalAmount = cursor.getString(indexDeliveryMinimalAmount);
                    }
                    String deliveryPricesValue;
                    if (cursor.isNull(indexDeliveryPossiblePrices)) {
                        deliveryPricesValue = null;
                    } else {
                        deliveryPricesValue = cursor.getString(indexDeliveryPossiblePrices);
                    }
                    // Possible delivery prices are stored as one JSON text column and decoded into
                    // a list by the repository's price converter. A NULL column passes null to
                    // fromJson.
                    final List<JallaLiaDeliveryPrice> deliveryPrices = this.repository.priceListConverter.fromJson(deliveryPricesValue);
                    String preOrderScheduleValue;
                    if (cursor.isNull(indexPreOrderWorkSchedule)) {
                        preOrderScheduleValue = null;
                    } else {
                        preOrderScheduleValue = cursor.getString(indexPreOrderWorkSchedule);
                    }
                    // The pre-order work schedule and the reservation work schedule are separate
                    // JSON columns, each handled by its own converter, and they produce
                    // differently typed lists.
                    final List<JallaLiaSchedule> preOrderSchedule = this.repository.workScheduleConverter.fromJson(preOrderScheduleValue);
                    String reservationScheduleValue;
                    if (cursor.isNull(indexReservationWorkSchedule)) {
                        reservationScheduleValue = null;
                    } else {
                        reservationScheduleValue = cursor.getString(indexReservationWorkSchedule);
                    }
                    final List<ShopReservationWorkSchedule> reservationSchedule = this.repository.reservationConverter.fromJson(reservationScheduleValue);
                    // The three reward and happy-hours flags use the same NULL/0/nonzero mapping
                    // as the other Boolean columns.
                    Integer rewardReceiptValue;
                    if (cursor.isNull(indexRewardReceipt)) {
                        rewardReceiptValue = null;
                    } else {
                        rewardReceiptValue = cursor.getInt(indexRewardReceipt);
                    }
                    Boolean isRewardReceipt;
                    if (rewardReceiptValue == null) {
                        isRewardReceipt = null;
                    } else {
                        isRewardReceipt = rewardReceiptValue != 0;
                    }
                    Integer rewardRegularValue;
                    if (cursor.isNull(indexRewardRegular)) {
                        rewardRegularValue = null;
                    } else {
                        rewardRegularValue = cursor.getInt(indexRewardRegular);
                    }
                    Boolean isRewardRegular;
                    if (rewardRegularValue == null) {
                        isRewardRegular = null;
                    } else {
                        isRewardRegular = rewardRegularValue != 0;
                    }
                    Integer happyHoursValue;
                    if (cursor.isNull(indexHappyHours)) {
                        happyHoursValue = null;
                    } else {
                        happyHoursValue = cursor.getInt(indexHappyHours);
                    }
                    Boolean isHappyHours;
                    if (happyHoursValue == null) {
                        isHappyHours = null;
                    } else {
                        isHappyHours = happyHoursValue != 0;
                    }
                    PreOrderPaymentOptions preOrderPaymentOptions;
                    // Payment options are decoded in two levels. The outer test decides whether a
                    // PreOrderPaymentOptions exists at all. Each inner test then decides whether
                    // its own JallaLiaPaymentOption exists, so any one of the three slots can be
                    // null inside a non-null container.
                    if (!cursor.isNull(indexInPlaceByCash) || !cursor.isNull(indexInPlaceByCard) || !cursor.isNull(indexInPlaceOnline) || !cursor.isNull(indexDeliveryByCash) || !cursor.isNull(indexDeliveryByCard) || !cursor.isNull(indexDeliveryOnline) || !cursor.isNull(indexTakeawayByCash) || !cursor.isNull(indexTakeawayByCard) || !cursor.isNull(indexTakeawayOnline)) {
                        JallaLiaPaymentOption inPlacePaymentOption;
                        // For example, with in_place_by_card = 1 and the other two in_place
                        // columns NULL, the slot becomes JallaLiaPaymentOption(null, true, null).
                        if (!cursor.isNull(indexInPlaceByCash) || !cursor.isNull(indexInPlaceByCard) || !cursor.isNull(indexInPlaceOnline)) {
                            Integer inPlaceByCashValue;
                            if (cursor.isNull(indexInPlaceByCash)) {
                                inPlaceByCashValue = null;
                            } else {
                                inPlaceByCashValue = cursor.getInt(indexInPlaceByCash);
                            }
                            Boolean inPlaceByCash;
                            if (inPlaceByCashValue == null) {
                                inPlaceByCash = null;
                            } else {
                                inPlaceByCash = inPlaceByCashValue != 0;
                            }
                            Integer inPlaceByCardValue;
                            if (cursor.isNull(indexInPlaceByCard)) {
                                inPlaceByCardValue = null;
                            } else {
                                inPlaceByCardValue = cursor.getInt(indexInPlaceByCard);
                            }
                            Boolean inPlaceByCard;
                            if (inPlaceByCardValue == null) {
                                inPlaceByCard = null;
                            } else {
                                inPlaceByCard = inPlaceByCardValue != 0;
                            }
                            Integer inPlaceOnlineValue;
                            if (cursor.isNull(indexInPlaceOnline)) {
                                inPlaceOnlineValue = null;
                            } else {
                                inPlaceOnlineValue = cursor.getInt(indexInPlaceOnline);
                            }
                            Boolean inPlaceOnline;
                            if (inPlaceOnlineValue == null) {
                                inPlaceOnline = null;
                            } else {
                                inPlaceOnline = inPlaceOnlineValue != 0;
                            }
                            inPlacePaymentOption = new JallaLiaPaymentOption(inPlaceByCash, inPlaceByCard, inPlaceOnline);
                        } else {
                            inPlacePaymentOption = null;
                        }
                        JallaLiaPaymentOption deliveryPaymentOption;
                        if (!cursor.isNull(indexDeliveryByCash) || !cursor.isNull(indexDeliveryByCard) || !cursor.isNull(indexDeliveryOnline)) {
                            Integer deliveryByCashValue;
                            if (cursor.isNull(indexDeliveryByCash)) {
                                deliveryByCashValue = null;
                            } else {
                                deliveryByCashValue = cursor.getInt(indexDeliveryByCash);
                            }
                            Boolean deliveryByCash;
                            if (deliveryByCashValue == null) {
                                deliveryByCash = null;
                            } else {
                                deliveryByCash = deliveryByCashValue != 0;
                            }
                            Integer deliveryByCardValue;
                            if (cursor.isNull(indexDeliveryByCard)) {
                                deliveryByCardValue = null;
                            } else {
                                deliveryByCardValue = cursor.getInt(indexDeliveryByCard);
                            }
                            Boolean deliveryByCard;
                            if (deliveryByCardValue == null) {
                                deliveryByCard = null;
                            } else {
                                deliveryByCard = deliveryByCardValue != 0;
                            }
                            Integer deliveryOnlineValue;
                            if (cursor.isNull(indexDeliveryOnline)) {
                                deliveryOnlineValue = null;
                            } else {
                                deliveryOnlineValue = cursor.getInt(indexDeliveryOnline);
                            }
                            Boolean deliveryOnline;
                            if (deliveryOnlineValue == null) {
                                deliveryOnline = null;
                            } else {
                                deliveryOnline = deliveryOnlineValue != 0;
                            }
                            deliveryPaymentOption = new JallaLiaPaymentOption(deliveryByCash, deliveryByCard, deliveryOnline);
                        } else {
                            deliveryPaymentOption = null;
                        }
                        JallaLiaPaymentOption takeawayPaymentOption;
                        if (!cursor.isNull(indexTakeawayByCash) || !cursor.isNull(indexTakeawayByCard) || !cursor.isNull(indexTakeawayOnline)) {
                            Integer takeawayByCashValue;
                            if (cursor.isNull(indexTakeawayByCash)) {
                                takeawayByCashValue = null;
                            } else {
                                takeawayByCashValue = cursor.getInt(indexTakeawayByCash);
                            }
                            Boolean takeawayByCash;
                            if (takeawayByCashValue == null) {
                                takeawayByCash = null;
                            } else {
                                takeawayByCash = takeawayByCashValue != 0;
                            }
                            Integer takeawayByCardValue;
                            if (cursor.isNull(indexTakeawayByCard)) {
                                takeawayByCardValue = null;
                            } else {
                                takeawayByCardValue = cursor.getInt(indexTakeawayByCard);
                            }
                            Boolean takeawayByCard;
                            if (takeawayByCardValue == null) {
                                takeawayByCard = null;
                            } else {
                                takeawayByCard = takeawayByCardValue != 0;
                            }
                            Integer takeawayOnlineValue;
                            if (cursor.isNull(indexTakeawayOnline)) {
                                takeawayOnlineValue = null;
                            } else {
                                takeawayOnlineValue = cursor.getInt(indexTakeawayOnline);
                            }
                            Boolean takeawayOnline;
                            if (takeawayOnlineValue == null) {
                                takeawayOnline = null;
                            } else {
                                takeawayOnline = takeawayOnlineValue != 0;
                            }
                            takeawayPaymentOption = new JallaLiaPaymentOption(takeawayByCash, takeawayByCard, takeawayOnline);
                        } else {
                            takeawayPaymentOption = null;
                        }
                        // The slots are passed in the order in-place, delivery, takeaway, matching
                        // the three column groups read above.
                        preOrderPaymentOptions = new PreOrderPaymentOptions(inPlacePaymentOption, deliveryPaymentOption, takeawayPaymentOption);
                    } else {
                        preOrderPaymentOptions = null;
                    }
                    PreOrderDeliveryOptions preOrderDeliveryOptions;
                    // Delivery options use the same two-level presence test as payment options,
                    // over six columns split into three pairs.
                    if (!cursor.isNull(indexInPlaceExpectedReadiness) || !cursor.isNull(indexInPlaceDaysAhead) || !cursor.isNull(indexDeliveryExpectedReadiness) || !cursor.isNull(indexDeliveryDaysAhead) || !cursor.isNull(indexTakeawayExpectedReadiness) || !cursor.isNull(indexTakeawayDaysAhead)) {
                        JallaLiaDeliveryOption inPlaceDeliveryOption;
                        if (!cursor.isNull(indexInPlaceExpectedReadiness) || !cursor.isNull(indexInPlaceDaysAhead)) {
                            Integer inPlaceExpectedReadiness;
                            if (cursor.isNull(indexInPlaceExpectedReadiness)) {
                                inPlaceExpectedReadiness = null;
                            } else {
                                inPlaceExpectedReadiness = cursor.getInt(indexInPlaceExpectedReadiness);
                            }
                            Integer inPlaceDaysAhead;
                            if (cursor.isNull(indexInPlaceDaysAhead)) {
                                inPlaceDaysAhead = null;
                            } else {
                                inPlaceDaysAhead = cursor.getInt(indexInPlaceDaysAhead);
                            }
                            // Readiness and days-ahead stay nullable Integers with no Boolean
                            // mapping. For example, expected_readiness 30 with days_ahead NULL
                            // gives JallaLiaDeliveryOption(30, null).
                            inPlaceDeliveryOption = new JallaLiaDeliveryOption(inPlaceExpectedReadiness, inPlaceDaysAhead);
                        } else {
                            inPlaceDeliveryOption = null;
                        }
                        JallaLiaDeliveryOption deliveryDeliveryOption;
                        if (!cursor.isNull(indexDeliveryExpectedReadiness) || !cursor.isNull(indexDeliveryDaysAhead)) {
                            Integer deliveryExpectedReadiness;
                            if (cursor.isNull(indexDeliveryExpectedReadiness)) {
                                deliveryExpectedReadiness = null;
                            } else {
                                deliveryExpectedReadiness = cursor.getInt(indexDeliveryExpectedReadiness);
                            }
                            Integer deliveryDaysAhead;
                            if (cursor.isNull(indexDeliveryDaysAhead)) {
                                deliveryDaysAhead = null;
                            } else {
                                deliveryDaysAhead = cursor.getInt(indexDeliveryDaysAhead);
                            }
                            deliveryDeliveryOption = new JallaLiaDeliveryOption(deliveryExpectedReadiness, deliveryDaysAhead);
                        } else {
                            deliveryDeliveryOption = null;
                        }
                        JallaLiaDeliveryOption takeawayDeliveryOption;
                        if (!cursor.isNull(indexTakeawayExpectedReadiness) || !cursor.isNull(indexTakeawayDaysAhead)) {
                            Integer takeawayExpectedReadiness;
                            if (cursor.isNull(indexTakeawayExpectedReadiness)) {
                                takeawayExpectedReadiness = null;
                            } else {
                                takeawayExpectedReadiness = cursor.getInt(indexTakeawayExpectedReadiness);
                            }
                            Integer takeawayDaysAhead;
                            if (cursor.isNull(indexTakeawayDaysAhead)) {
                                takeawayDaysAhead = null;
                            } else {
                                takeawayDaysAhead = cursor.getInt(indexTakeawayDaysAhead);
                            }
                            takeawayDeliveryOption = new JallaLiaDeliveryOption(takeawayExpectedReadiness, takeawayDaysAhead);
                        } else {
                            takeawayDeliveryOption = null;
                        }
                        preOrderDeliveryOptions = new PreOrderDeliveryOptions(inPlaceDeliveryOption, deliveryDeliveryOption, takeawayDeliveryOption);
                    } else {
                        preOrderDeliveryOptions = null;
                    }
                    ShopReservationConfiguration shopReservationConfiguration;
                    // The reservation configuration exists if any of its four columns is set.
                    // Missing parts inside it become null.
                    if (!cursor.isNull(indexMinGuestsCount) || !cursor.isNull(indexMaxGuestsCount) || !cursor.isNull(indexMinReservationTime) || !cursor.isNull(indexFullyReserved)) {
                        Boolean fullyReserved;
                        Integer minGuestsCount;
                        if (cursor.isNull(indexMinGuestsCount)) {
                            minGuestsCount = null;
                        } else {
                            minGuestsCount = cursor.getInt(indexMinGuestsCount);
                        }
                        Integer maxGuestsCount;
                        if (cursor.isNull(indexMaxGuestsCount)) {
                            maxGuestsCount = null;
                        } else {
                            maxGuestsCount = cursor.getInt(indexMaxGuestsCount);
                        }
                        Integer minReservationTime;
                        if (cursor.isNull(indexMinReservationTime)) {
                            minReservationTime = null;
                        } else {
                            minReservationTime = cursor.getInt(indexMinReservationTime);
                        }
                        Integer fullyReservedValue;
                        if (cursor.isNull(indexFullyReserved)) {
                            fullyReservedValue = null;
                        } else {
                            fullyReservedValue = cursor.getInt(indexFullyReserved);
                        }
                        if (fullyReservedValue == null) {
                            fullyReserved = null;
                        } else {
                            fullyReserved = fullyReservedValue != 0;
                        }
                        // Only fully_reserved is converted to a Boolean. The guest counts and the
                        // minimum reservation time stay as nullable Integers.
                        shopReservationConfiguration = new ShopReservationConfiguration(minGuestsCount, maxGuestsCount, minReservationTime, fullyReserved);
                    } else {
                        shopReservationConfiguration = null;
                    }
                    // Seventeen values go into ShopPermissions. The nested payment, delivery and
                    // reservation objects sit between the plain flags and the schedule lists, so
                    // their positions must track the constructor's parameter order.
                    shopPermissions = new ShopPermissions(cashBack, isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isInPlaceAllowed, isOnlinePaymentAvailable, preOrderPaymentOptions, preOrderDeliveryOptions, deliveryMinimalAmount, deliveryPrices, preOrderSchedule, shopReservationConfiguration, reservationSchedule, isRewardReceipt, isRewardRegular, isHappyHours);
                } else {
                    shopPermissions = null;
                }
                BookingParams postedStatus;
                // Booking parameters exist if any of the nine booking_param_ columns is non-null.
                // Otherwise the shop's status is set to null below.
                if (!cursor.isNull(indexBookingDate) || !cursor.isNull(indexBookingTimeFrom) || !cursor.isNull(indexBookingTimeTo) || !cursor.isNull(indexReserveOneTable) || !cursor.isNull(indexGuestsCount) || !cursor.isNull(indexChildGuestsCount) || !cursor.isNull(indexBookingPreOrderFlag) || !cursor.isNull(indexSmokingPlaceFlag) || !cursor.isNull(indexBookingComment)) {
                    String date;
                    if (cursor.isNull(indexBookingDate)) {
                        date = null;
                    } else {
                        date = cursor.getString(indexBookingDate);
                    }
                    String timeFrom;
                    if (cursor.isNull(indexBookingTimeFrom)) {
                        timeFrom = null;
                    } else {
                        timeFrom = cursor.getString(indexBookingTimeFrom);
                    }
                    String timeUntil;
                    if (cursor.isNull(indexBookingTimeTo)) {
                        timeUntil = null;
                    } else {
                        timeUntil = cursor.getString(indexBookingTimeTo);
                    }
                    Integer reserveOneTableValue;
                    if (cursor.isNull(indexReserveOneTable)) {
                        reserveOneTableValue = null;
                    } else {
                        reserveOneTableValue = cursor.getInt(indexReserveOneTable);
                    }
                    Boolean reserveOneTable;
                    if (reserveOneTableValue == null) {
                        reserveOneTable = null;
                    } else {
                        reserveOneTable = reserveOneTableValue != 0;
                    }
                    // Guest and child-guest counts are read as strings, not integers, and are
                    // passed to BookingParams in that form.
                    String guestsCount;
                    if (cursor.isNull(indexGuestsCount)) {
                        guestsCount = null;
                    } else {
                        guestsCount = cursor.getString(indexGuestsCount);
                    }
                    String childGuestsCount;
                    if (cursor.isNull(indexChildGuestsCount)) {
                        childGuestsCount = null;
                    } else {
                        childGuestsCount = cursor.getString(indexChildGuestsCount);
                    }
                    Integer preOrderFlagValue;
                    if (cursor.isNull(indexBookingPreOrderFlag)) {
                        preOrderFlagValue = null;
                    } else {
                        preOrderFlagValue = cursor.getInt(indexBookingPreOrderFlag);
                    }
                    Boolean preOrderFlag;
                    if (preOrderFlagValue == null) {
                        preOrderFlag = null;
                    } else {
                        preOrderFlag = preOrderFlagValue != 0;
                    }
                    Integer smokingPlaceFlagValue;
                    if (cursor.isNull(indexSmokingPlaceFlag)) {
                        smokingPlaceFlagValue = null;
                    } else {
                        smokingPlaceFlagValue = cursor.getInt(indexSmokingPlaceFlag);
                    }
                    Boolean smokingPlaceFlag;
                    if (smokingPlaceFlagValue == null) {
                        smokingPlaceFlag = null;
                    } else {
                        smokingPlaceFlag = smokingPlaceFlagValue != 0;
                    }
                    String bookingComment;
                    if (cursor.isNull(indexBookingComment)) {
                        bookingComment = null;
                    } else {
                        bookingComment = cursor.getString(indexBookingComment);
                    }
                    // The resulting BookingParams is not a constructor argument of Shop. It is
                    // attached below through setStatus.
                    postedStatus = new BookingParams(date, timeFrom, timeUntil, reserveOneTable, guestsCount, childGuestsCount, preOrderFlag, smokingPlaceFlag, bookingComment);
                } else {
                    postedStatus = null;
                }
                JallaLiaParams jallaLiaParams;
                // Pre-order parameters exist if any of the seventeen pre_order_param_ columns is
                // non-null.
                if (!cursor.isNull(indexPreOrderDate) || !cursor.isNull(indexPreOrderTime) || !cursor.isNull(indexPreOrderComment) || !cursor.isNull(indexDeliveryType) || !cursor.isNull(indexStreetName) || !cursor.isNull(indexHouseNumber) || !cursor.isNull(indexHouseEntrance) || !cursor.isNull(indexIntercomCode) || !cursor.isNull(indexFloorNumber) || !cursor.isNull(indexOfficeNumber) || !cursor.isNull(indexTableNumber) || !cursor.isNull(indexPersonsCount) || !cursor.isNull(indexPaymentMethod) || !cursor.isNull(indexUseBonuses) || !cursor.isNull(indexBonusesAmount) || !cursor.isNull(indexPaymentBanknote) || !cursor.isNull(indexOperatorCallback)) {
                    String preOrderDate;
                    if (cursor.isNull(indexPreOrderDate)) {
                        preOrderDate = null;
                    } else {
                        preOrderDate = cursor.getString(indexPreOrderDate);
                    }
                    String preOrderTime;
                    if (cursor.isNull(indexPreOrderTime)) {
                        preOrderTime = null;
                    } else {
                        preOrderTime = cursor.getString(indexPreOrderTime);
                    }
                    String comment;
                    if (cursor.isNull(indexPreOrderComment)) {
                        comment = null;
                    } else {
                        comment = cursor.getString(indexPreOrderComment);
                    }
                    String deliveryTypeValue;
                    if (cursor.isNull(indexDeliveryType)) {
                        deliveryTypeValue = null;
                    } else {
                        deliveryTypeValue = cursor.getString(indexDeliveryType);
                    }
                    // As with the list converter, getClass only throws NullPointerException if the
                    // repository's deliveryTypeConverter is null. The conversion is the static
                    // fromString on the next line.
                    this.repository.deliveryTypeConverter.getClass();
                    // The stored delivery type text, possibly null, is mapped to a
                    // PreOrderDeliveryType by the static converter. How null or unknown text is
                    // handled is decided there.
                    final PreOrderDeliveryType deliveryType = PreOrderDeliveryTypeConverter.fromString(deliveryTypeValue);
                    String streetName;
                    if (cursor.isNull(indexStreetName)) {
                        streetName = null;
                    } else {
                        streetName = cursor.getString(indexStreetName);
                    }
                    String houseNumber;
                    if (cursor.isNull(indexHouseNumber)) {
                        houseNumber = null;
                    } else {
                        houseNumber = cursor.getString(indexHouseNumber);
                    }
                    String houseEntrance;
                    if (cursor.isNull(indexHouseEntrance)) {
                        houseEntrance = null;
                    } else {
                        houseEntrance = cursor.getString(indexHouseEntrance);
                    }
                    String intercomCode;
                    if (cursor.isNull(indexIntercomCode)) {
                        intercomCode = null;
                    } else {
                        intercomCode = cursor.getString(indexIntercomCode);
                    }
                    String floorNumber;
                    if (cursor.isNull(indexFloorNumber)) {
                        floorNumber = null;
                    } else {
                        floorNumber = cursor.getString(indexFloorNumber);
                    }
                    String officeNumber;
                    if (cursor.isNull(indexOfficeNumber)) {
                        officeNumber = null;
                    } else {
                        officeNumber = cursor.getString(indexOfficeNumber);
                    }
                    String tableNumber;
                    if (cursor.isNull(indexTableNumber)) {
                        tableNumber = null;
                    } else {
                        tableNumber = cursor.getString(indexTableNumber);
                    }
                    String personsCount;
                    if (cursor.isNull(indexPersonsCount)) {
                        personsCount = null;
                    } else {
                        personsCount = cursor.getString(indexPersonsCount);
                    }
                    String paymentMethodValue;
                    if (cursor.isNull(indexPaymentMethod)) {
                        paymentMethodValue = null;
                    } else {
                        paymentMethodValue = cursor.getString(indexPaymentMethod);
                    }
                    // This is the same null-reference check, here on paymentMethodConverter. The
                    // stored payment method text is then mapped by the static
                    // PreOrderPaymentMethodConverter.fromString.
                    this.repository.paymentMethodConverter.getClass();
                    final PreOrderPaymentMethod paymentMethod = PreOrderPaymentMethodConverter.fromString(paymentMethodValue);
                    Integer useBonusesValue;
                    if (cursor.isNull(indexUseBonuses)) {
                        useBonusesValue = null;
                    } else {
                        useBonusesValue = cursor.getInt(indexUseBonuses);
                    }
                    Boolean useBonuses;
                    if (useBonusesValue == null) {
                        useBonuses = null;
                    } else {
                        useBonuses = useBonusesValue != 0;
                    }
                    String bonusesAmount;
                    if (cursor.isNull(indexBonusesAmount)) {
                        bonusesAmount = null;
                    } else {
                        bonusesAmount = cursor.getString(indexBonusesAmount);
                    }
                    String paymentBanknote;
                    if (cursor.isNull(indexPaymentBanknote)) {
                        paymentBanknote = null;
                    } else {
                        paymentBanknote = cursor.getString(indexPaymentBanknote);
                    }
                    // This column uses a shorter but equivalent form of the null check: the value
                    // starts as null and is overwritten only when the column is non-null.
                    String callbackValue = null;
                    if (!cursor.isNull(indexOperatorCallback)) {
                        callbackValue = cursor.getString(indexOperatorCallback);
                    }
                    // The same check is applied to operatorCallbackConverter before the static
                    // fromString maps the callback text, possibly null, to a
                    // PreOrderOperatorCallback.
                    this.repository.operatorCallbackConverter.getClass();
                    final PreOrderOperatorCallback operatorCallback = PreOrderOperatorCallbackConverter.fromString(callbackValue);
                    // The argument order must match the JallaLiaParams constructor. Many
                    // neighbouring parameters are Strings, so a swap would go unnoticed by the
                    // compiler.
                    jallaLiaParams = new JallaLiaParams(preOrderDate, preOrderTime, comment, deliveryType, streetName, houseNumber, houseEntrance, intercomCode, floorNumber, officeNumber, tableNumber, personsCount, paymentMethod, useBonuses, bonusesAmount, paymentBanknote, operatorCallback);
                } else {
                    jallaLiaParams = null;
                }
                // The constructor takes only the core shop data and the location, contacts and
                // permissions objects. Selection, position, booking and pre-order data are applied
                // afterwards through setters.
                final Shop shop = new Shop(shopId, name, about, address, shopLocation, schedule, contacts, isPending, shopPermissions, thumbLogoUrl, thumbPhotoUrl, thumbPhotoUrls, services, distance);
                boolean selected = false;
                // is_current is read as a plain int with no null check. Any nonzero value marks
                // the shop as selected, for example 1 gives true and 0 gives false.
                if (cursor.getInt(indexIsCurrent) != 0) {
                    selected = true;
                }
                shop.setSelected(selected);
                // index_in_response is stored as the shop's position. The list itself is filled in
                // cursor order, so this number does not reorder anything here.
                shop.setPosition(cursor.getInt(indexIndexInResponse));
                // The booking parameters go through setStatus and the pre-order parameters through
                // setOpeningHours. Either may be null when its column group is entirely NULL.
                shop.setStatus(postedStatus);
                shop.setOpeningHours(jallaLiaParams);
                // Shops are appended one per row, so the list has exactly as many entries as the
                // cursor had rows.
                list.add(shop);
            }
            // The list is returned from inside the try, and the finally block still closes the
            // cursor before the caller receives it.
            return list;
        } finally {
            // Closing here frees the cursor's window and statement. The bound query itself is not
            // released and remains usable for another call.
            cursor.close();
        }
    }

    // Returns the query to Room's pool once this callable is collected.
    @Override
    public final void finalize() {
        // release hands the statement back to Room. After this the query must not be used again,
        // which holds here because finalize runs only once the object is no longer reachable.
        this.query.release();
    }
}
