/*
 * Turns each page of shop rows from a limit/offset query into Shop objects. The base
 * LimitOffsetPagingSource runs the query and passes each page's Cursor to convertRows. convertRows
 * looks up every column index once by name, then walks the rows and builds one Shop per row.
 * Location, contacts, permissions, booking values and pre-order values become nested objects, and
 * each is null when all of its columns are NULL. JSON list columns are decoded by converter
 * objects on the ShopDaoImpl given at construction, and enum-like text columns by static
 * converters, while the list keeps the cursor's row order.
 */
package app.shop.dao;

import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderOperatorCallbackConverter;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;
import java.util.List;

import app.shop.model.Shop;
import converters.PromotionTypeConverter;
import converters.ListConverter;
import converters.OfferVariantTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import app.shop2.ShopPermissions;
import reservation.ShopReservationConfiguration;
import reservation.ShopReservationWorkSchedule;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaDeliveryPrice;
import jallalia.JallaLiaPaymentOption;
import jallalia.JallaLiaSchedule;

/**
 * Paging source whose only added behaviour is row conversion; querying, page sizing and
 * invalidation on table changes come from the Room base class.
 */
public final class ShopPagingSource6 extends LimitOffsetPagingSource<Shop> {
    /**
     * Holds the JSON list converters used in convertRows: services, delivery prices, pre-order
     * schedules and reservation schedules. It is read on every row that has permissions or
     * services, so it must be set before the first page loads, which the constructor ensures.
     */
    public final ShopDaoImpl converters;

    /**
     * sourceQuery is the unpaged query that the base class wraps with LIMIT and OFFSET. strArr
     * names the tables the base class watches; a change in any of them invalidates this source,
     * and a new one has to be created.
     */
    public ShopPagingSource6(ShopDaoImpl converters, RoomSQLiteQuery sourceQuery, RoomDatabase roomDatabase, String... strArr) {
        // Java requires the base constructor to run first; the converters field is assigned
        // afterwards and is not read until convertRows is called.
        super(sourceQuery, roomDatabase, strArr);
        this.converters = converters;
    }

    /**
     * Returns a raw ArrayList of Shop with one entry per row read from the cursor. The cursor is
     * only read forward here and is never closed or rewound, so its lifetime stays with the
     * caller.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Declared once and reassigned on every pass of the loop. Each is set in both branches of
        // its condition, so no value leaks from one row into the next.
        Float distance;
        Shop shop;
        Integer pendingValue;
        // Every column index is resolved once before the loop rather than per row.
        // getColumnIndexOrThrow throws if the result set lacks the named column, so every name
        // listed here must appear in the source query's result. Adding a Shop field means adding
        // its lookup here and its read inside the loop.
        int indexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int indexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int indexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        int indexOfSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
        int indexOfIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
        int indexOfThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
        int indexOfThumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
        int indexOfThumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
        int indexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
        int indexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        int indexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
        int indexOfLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
        int indexOfLocationLng = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
        int indexOfContactPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
        int indexOfContactHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
        int indexOfContactFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
        int indexOfContactInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
        // The permission_ columns, from here through the reservation configuration, are the 33
        // values behind ShopPermissions. The any-non-null test below checks exactly this set.
        int indexOfCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
        int indexOfIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
        int indexOfIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int indexOfIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        int indexOfIsTakeawayAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
        int indexOfIsInPlaceAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_in_place_allowed");
        int indexOfIsOnlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");
        int indexOfDeliveryMinimalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
        int indexOfDeliveryPossiblePrices = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
        int indexOfPreOrderWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
        int indexOfReservationWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_work_schedule");
        int indexOfRewardReceipt = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reward_receipt");
        int indexOfRewardRegular = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reward_regular");
        int indexOfHappyHours = CursorUtil.getColumnIndexOrThrow(cursor, "permission_happy_hours");
        // Nine payment-option columns: three payment ways, cash, card and online, for each of the
        // three modes, in place, delivery and takeaway.
        int indexOfInPlaceByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
        int indexOfInPlaceByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
        int indexOfInPlaceOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
        int indexOfInDeliveryByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
        int indexOfInDeliveryByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
        int indexOfInDeliveryOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
        int indexOfInTakeawayByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
        int indexOfInTakeawayByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
        int indexOfInTakeawayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
        // Six delivery-option columns: expected readiness and days ahead for each of the same
        // three modes.
        int indexOfInPlaceReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
        int indexOfInPlaceDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
        int indexOfInDeliveryReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
        int indexOfInDeliveryDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
        int indexOfInTakeawayReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
        int indexOfInTakeawayDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
        // Four reservation-configuration columns. Three are read as integers and fully_reserved as
        // a boolean.
        int indexOfMinGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_min_guests_count");
        int indexOfMaxGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_max_guests_count");
        int indexOfMinReservationTime = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_min_reservation_time");
        int indexOfFullyReserved = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_fully_reserved");
        // The booking_param_ columns feed the BookingParams passed to setStatus. The
        // pre_order_param_ columns from the next group feed the JallaLiaParams passed to
        // setOpeningHours.
        int indexOfBookingDate = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
        int indexOfBookingTimeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
        int indexOfBookingTimeTo = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
        int indexOfBookingReserveOneTable = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
        int indexOfBookingGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
        int indexOfBookingChildGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
        int indexOfBookingPreOrderFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
        int indexOfBookingSmokingPlaceFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
        int indexOfBookingComment = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");
        int indexOfPreOrderDate = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
        int indexOfPreOrderTime = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
        int indexOfPreOrderComment = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
        int indexOfPreOrderDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
        int indexOfPreOrderStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
        int indexOfPreOrderHouseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
        int indexOfPreOrderHouseEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
        int indexOfPreOrderIntercomCode = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
        int indexOfPreOrderFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
        int indexOfPreOrderOfficeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
        int indexOfPreOrderTableNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_table_number");
        int indexOfPreOrderPersonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
        int indexOfPreOrderPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
        int indexOfPreOrderUseBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
        int indexOfPreOrderBonusesAmount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
        int indexOfPreOrderPaymentBanknote = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
        int indexOfPreOrderOperatorCallback = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");
        // The initial capacity is the page's row count, so the list does not regrow while rows are
        // added. The final size still comes from the loop, not from this number.
        ArrayList shops = new ArrayList(cursor.getCount());
        // moveToNext moves forward one row per pass and returns false after the last row, so the
        // shops keep the row order of the page.
        while (cursor.moveToNext()) {
            // id, is_current and index_in_response are read with getInt and no null check. Every
            // other column is guarded by isNull, so a SQL NULL stays a Java null instead of
            // becoming 0 or an empty value.
            int id = cursor.getInt(indexOfId);
            String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
            String about = cursor.isNull(indexOfAbout) ? null : cursor.getString(indexOfAbout);
            String address = cursor.isNull(indexOfAddress) ? null : cursor.getString(indexOfAddress);
            String schedule = cursor.isNull(indexOfSchedule) ? null : cursor.getString(indexOfSchedule);
            // is_pending is stored as an integer. The null check keeps a missing value apart from
            // false, so isPending can be null, true or false.
            if (!cursor.isNull(indexOfIsPending)) {
                pendingValue = Integer.valueOf(cursor.getInt(indexOfIsPending));
            } else {
                pendingValue = null;
            }
            // Any nonzero integer means true: 1 or 2 give true, 0 gives false and NULL gives null.
            // Every boolean column below uses the same rule.
            Boolean isPending = pendingValue == null ? null : Boolean.valueOf(pendingValue.intValue() != 0);
            String thumbLogoUrl = cursor.isNull(indexOfThumbLogoUrl) ? null : cursor.getString(indexOfThumbLogoUrl);
            String thumbPhotoUrl = cursor.isNull(indexOfThumbPhotoUrl) ? null : cursor.getString(indexOfThumbPhotoUrl);
            // thumb_photo_urls holds the whole list in one text column. ListConverter.toList turns
            // it back into a List and receives null when the column is NULL.
            List photoUrls = ListConverter.toList(cursor.isNull(indexOfThumbPhotoUrls) ? null : cursor.getString(indexOfThumbPhotoUrls));
            // services is decoded by a converter instance held on the ShopDaoImpl, not a static
            // one. The raw column text, or null, is passed straight in.
            List<ShopService> services = this.converters.servicesConverter.fromJson(cursor.isNull(indexOfServices) ? null : cursor.getString(indexOfServices));
            // Kept as a nullable Float so that a row with no distance is not taken as distance 0.
            if (!cursor.isNull(indexOfDistance)) {
                distance = Float.valueOf(cursor.getFloat(indexOfDistance));
            } else {
                distance = null;
            }
            // An embedded object is left null when all of its columns are null.
            ShopLocation shopLocation = (cursor.isNull(indexOfLocationLat) && cursor.isNull(indexOfLocationLng)) ? null
                    : new ShopLocation(cursor.isNull(indexOfLocationLat) ? null : cursor.getString(indexOfLocationLat),
                    cursor.isNull(indexOfLocationLng) ? null : cursor.getString(indexOfLocationLng));
            // Contacts is null only when all four columns are NULL. For example, a row with only
            // contact_phone set gives a Contacts with that phone and three null page links.
            Contacts contacts = (cursor.isNull(indexOfContactPhone) && cursor.isNull(indexOfContactHomePageUrl) && cursor.isNull(indexOfContactFacebookPageUrl) && cursor.isNull(indexOfContactInstagramPageUrl)) ? null
                    : new Contacts(cursor.isNull(indexOfContactPhone) ? null : cursor.getString(indexOfContactPhone),
                    cursor.isNull(indexOfContactHomePageUrl) ? null : cursor.getString(indexOfContactHomePageUrl),
                    cursor.isNull(indexOfContactFacebookPageUrl) ? null : cursor.getString(indexOfContactFacebookPageUrl),
                    cursor.isNull(indexOfContactInstagramPageUrl) ? null : cursor.getString(indexOfContactInstagramPageUrl));
            // ShopPermissions is built when at least one of its 33 columns is non-null; this is
            // the all-null rule turned around. If every one is NULL, the else branch gives the
            // Shop null permissions. A new permission column must be added to this test as well as
            // to the reads inside. Otherwise a row whose only permission value is in that column
            // gets null permissions.
            if (!cursor.isNull(indexOfCashBack) || !cursor.isNull(indexOfIsBookingAllowed) || !cursor.isNull(indexOfIsPreOrderAllowed) || !cursor.isNull(indexOfIsDeliveryAllowed)
                    || !cursor.isNull(indexOfIsTakeawayAllowed) || !cursor.isNull(indexOfIsInPlaceAllowed) || !cursor.isNull(indexOfIsOnlinePaymentAvailable)
                    || !cursor.isNull(indexOfDeliveryMinimalAmount) || !cursor.isNull(indexOfDeliveryPossiblePrices) || !cursor.isNull(indexOfPreOrderWorkSchedule)
                    || !cursor.isNull(indexOfReservationWorkSchedule) || !cursor.isNull(indexOfRewardReceipt) || !cursor.isNull(indexOfRewardRegular)
                    || !cursor.isNull(indexOfHappyHours) || !cursor.isNull(indexOfInPlaceByCash) || !cursor.isNull(indexOfInPlaceByCard)
                    || !cursor.isNull(indexOfInPlaceOnline) || !cursor.isNull(indexOfInDeliveryByCash) || !cursor.isNull(indexOfInDeliveryByCard)
                    || !cursor.isNull(indexOfInDeliveryOnline) || !cursor.isNull(indexOfInTakeawayByCash) || !cursor.isNull(indexOfInTakeawayByCard)
                    || !cursor.isNull(indexOfInTakeawayOnline) || !cursor.isNull(indexOfInPlaceReadiness) || !cursor.isNull(indexOfInPlaceDaysAhead)
                    || !cursor.isNull(indexOfInDeliveryReadiness) || !cursor.isNull(indexOfInDeliveryDaysAhead) || !cursor.isNull(indexOfInTakeawayReadiness)
                    || !cursor.isNull(indexOfInTakeawayDaysAhead) || !cursor.isNull(indexOfMinGuestsCount) || !cursor.isNull(indexOfMaxGuestsCount)
                    || !cursor.isNull(indexOfMinReservationTime) || !cursor.isNull(indexOfFullyReserved)) {
                // cashBack stays an Integer so that NULL is kept apart from 0.
                Integer cashBack = cursor.isNull(indexOfCashBack) ? null : Integer.valueOf(cursor.getInt(indexOfCashBack));
                Integer bookingAllowedValue = cursor.isNull(indexOfIsBookingAllowed) ? null : Integer.valueOf(cursor.getInt(indexOfIsBookingAllowed));
                // Each allowed flag goes from a nullable Integer to a nullable Boolean by the
                // nonzero rule. For example, a stored 0 for permission_is_booking_allowed gives
                // false, not null.
                Boolean isBookingAllowed = bookingAllowedValue == null ? null : Boolean.valueOf(bookingAllowedValue.intValue() != 0);
                Integer preOrderAllowedValue = cursor.isNull(indexOfIsPreOrderAllowed) ? null : Integer.valueOf(cursor.getInt(indexOfIsPreOrderAllowed));
                Boolean isPreOrderAllowed = preOrderAllowedValue == null ? null : Boolean.valueOf(preOrderAllowedValue.intValue() != 0);
                Integer deliveryAllowedValue = cursor.isNull(indexOfIsDeliveryAllowed) ? null : Integer.valueOf(cursor.getInt(indexOfIsDeliveryAllowed));
                Boolean isDeliveryAllowed = deliveryAllowedValue == null ? null : Boolean.valueOf(deliveryAllowedValue.intValue() != 0);
                Integer takeawayAllowedValue = cursor.isNull(indexOfIsTakeawayAllowed) ? null : Integer.valueOf(cursor.getInt(indexOfIsTakeawayAllowed));
                Boolean isTakeawayAllowed = takeawayAllowedValue == null ? null : Boolean.valueOf(takeawayAllowedValue.intValue() != 0);
                Integer inPlaceAllowedValue = cursor.isNull(indexOfIsInPlaceAllowed) ? null : Integer.valueOf(cursor.getInt(indexOfIsInPlaceAllowed));
                Boolean isInPlaceAllowed = inPlaceAllowedValue == null ? null : Boolean.valueOf(inPlaceAllowedValue.intValue() != 0);
                Integer onlinePaymentValue = cursor.isNull(indexOfIsOnlinePaymentAvailable) ? null : Integer.valueOf(cursor.getInt(indexOfIsOnlinePaymentAvailable));
                Boolean isOnlinePaymentAvailable = onlinePaymentValue == null ? null : Boolean.valueOf(onlinePaymentValue.intValue() != 0);
                // The minimal delivery amount is kept as the stored text and is not parsed into a
                // number here.
                String deliveryMinimalAmount = cursor.isNull(indexOfDeliveryMinimalAmount) ? null : cursor.getString(indexOfDeliveryMinimalAmount);
                // Delivery prices and both schedule lists are JSON text decoded by converters on
                // the ShopDaoImpl. Each call receives null when its column is NULL.
                List<JallaLiaDeliveryPrice> deliveryPrices = this.converters.priceListConverter.fromJson(cursor.isNull(indexOfDeliveryPossiblePrices) ? null : cursor.getString(indexOfDeliveryPossiblePrices));
                List<JallaLiaSchedule> preOrderSchedules = this.converters.workScheduleConverter.fromJson(cursor.isNull(indexOfPreOrderWorkSchedule) ? null : cursor.getString(indexOfPreOrderWorkSchedule));
                List<ShopReservationWorkSchedule> reservationSchedules = this.converters.reservationConverter.fromJson(cursor.isNull(indexOfReservationWorkSchedule) ? null : cursor.getString(indexOfReservationWorkSchedule));
                Integer rewardReceiptValue = cursor.isNull(indexOfRewardReceipt) ? null : Integer.valueOf(cursor.getInt(indexOfRewardReceipt));
                Boolean rewardReceipt = rewardReceiptValue == null ? null : Boolean.valueOf(rewardReceiptValue.intValue() != 0);
                Integer rewardRegularValue = cursor.isNull(indexOfRewardRegular) ? null : Integer.valueOf(cursor.getInt(indexOfRewardRegular));
                Boolean rewardRegular = rewardRegularValue == null ? null : Boolean.valueOf(rewardRegularValue.intValue() != 0);
                Integer happyHoursValue = cursor.isNull(indexOfHappyHours) ? null : Integer.valueOf(cursor.getInt(indexOfHappyHours));
                Boolean happyHours = happyHoursValue == null ? null : Boolean.valueOf(happyHoursValue.intValue() != 0);
                // Payment options nest on two levels. The outer object is null only when all nine
                // columns are NULL. Each inner option, passed in the order in place, delivery,
                // takeaway, is null only when its own three columns are NULL. For example, only
                // in_delivery_by_card = 1 gives options with a null in-place entry, a delivery
                // entry of (null, true, null) and a null takeaway entry.
                PreOrderPaymentOptions preOrderPaymentOptions = (cursor.isNull(indexOfInPlaceByCash) && cursor.isNull(indexOfInPlaceByCard) && cursor.isNull(indexOfInPlaceOnline)
                        && cursor.isNull(indexOfInDeliveryByCash) && cursor.isNull(indexOfInDeliveryByCard) && cursor.isNull(indexOfInDeliveryOnline)
                        && cursor.isNull(indexOfInTakeawayByCash) && cursor.isNull(indexOfInTakeawayByCard) && cursor.isNull(indexOfInTakeawayOnline)) ? null
                        : new PreOrderPaymentOptions(
                        (cursor.isNull(indexOfInPlaceByCash) && cursor.isNull(indexOfInPlaceByCard) && cursor.isNull(indexOfInPlaceOnline)) ? null
                                : new JallaLiaPaymentOption(cursor.isNull(indexOfInPlaceByCash) ? null : Boolean.valueOf(cursor.getInt(indexOfInPlaceByCash) != 0),
                                cursor.isNull(indexOfInPlaceByCard) ? null : Boolean.valueOf(cursor.getInt(indexOfInPlaceByCard) != 0),
                                cursor.isNull(indexOfInPlaceOnline) ? null : Boolean.valueOf(cursor.getInt(indexOfInPlaceOnline) != 0)),
                        (cursor.isNull(indexOfInDeliveryByCash) && cursor.isNull(indexOfInDeliveryByCard) && cursor.isNull(indexOfInDeliveryOnline)) ? null
                                : new JallaLiaPaymentOption(cursor.isNull(indexOfInDeliveryByCash) ? null : Boolean.valueOf(cursor.getInt(indexOfInDeliveryByCash) != 0),
                                cursor.isNull(indexOfInDeliveryByCard) ? null : Boolean.valueOf(cursor.getInt(indexOfInDeliveryByCard) != 0),
                                cursor.isNull(indexOfInDeliveryOnline) ? null : Boolean.valueOf(cursor.getInt(indexOfInDeliveryOnline) != 0)),
                        (cursor.isNull(indexOfInTakeawayByCash) && cursor.isNull(indexOfInTakeawayByCard) && cursor.isNull(indexOfInTakeawayOnline)) ? null
                                : new JallaLiaPaymentOption(cursor.isNull(indexOfInTakeawayByCash) ? null : Boolean.valueOf(cursor.getInt(indexOfInTakeawayByCash) != 0),
                                cursor.isNull(indexOfInTakeawayByCard) ? null : Boolean.valueOf(cursor.getInt(indexOfInTakeawayByCard) != 0),
                                cursor.isNull(indexOfInTakeawayOnline) ? null : Boolean.valueOf(cursor.getInt(indexOfInTakeawayOnline) != 0)));
                // Delivery options follow the same two-level rule, with two integer columns per
                // mode: expected readiness, then days ahead. For example, in-place readiness 30
                // with the other five columns NULL gives an in-place option of (30, null) and null
                // delivery and takeaway options.
                PreOrderDeliveryOptions preOrderDeliveryOptions = (cursor.isNull(indexOfInPlaceReadiness) && cursor.isNull(indexOfInPlaceDaysAhead)
                        && cursor.isNull(indexOfInDeliveryReadiness) && cursor.isNull(indexOfInDeliveryDaysAhead)
                        && cursor.isNull(indexOfInTakeawayReadiness) && cursor.isNull(indexOfInTakeawayDaysAhead)) ? null
                        : new PreOrderDeliveryOptions(
                        (cursor.isNull(indexOfInPlaceReadiness) && cursor.isNull(indexOfInPlaceDaysAhead)) ? null
                                : new JallaLiaDeliveryOption(cursor.isNull(indexOfInPlaceReadiness) ? null : Integer.valueOf(cursor.getInt(indexOfInPlaceReadiness)),
                                cursor.isNull(indexOfInPlaceDaysAhead) ? null : Integer.valueOf(cursor.getInt(indexOfInPlaceDaysAhead))),
                        (cursor.isNull(indexOfInDeliveryReadiness) && cursor.isNull(indexOfInDeliveryDaysAhead)) ? null
                                : new JallaLiaDeliveryOption(cursor.isNull(indexOfInDeliveryReadiness) ? null : Integer.valueOf(cursor.getInt(indexOfInDeliveryReadiness)),
                                cursor.isNull(indexOfInDeliveryDaysAhead) ? null : Integer.valueOf(cursor.getInt(indexOfInDeliveryDaysAhead))),
                        (cursor.isNull(indexOfInTakeawayReadiness) && cursor.isNull(indexOfInTakeawayDaysAhead)) ? null
                                : new JallaLiaDeliveryOption(cursor.isNull(indexOfInTakeawayReadiness) ? null : Integer.valueOf(cursor.getInt(indexOfInTakeawayReadiness)),
                                cursor.isNull(indexOfInTakeawayDaysAhead) ? null : Integer.valueOf(cursor.getInt(indexOfInTakeawayDaysAhead))));
                // The reservation configuration is null only when all four of its columns are
                // NULL. A fully_reserved value of 0 alone still builds it, with three null
                // integers and false.
                ShopReservationConfiguration reservationConfiguration = (cursor.isNull(indexOfMinGuestsCount) && cursor.isNull(indexOfMaxGuestsCount)
                        && cursor.isNull(indexOfMinReservationTime) && cursor.isNull(indexOfFullyReserved)) ? null
                        : new ShopReservationConfiguration(cursor.isNull(indexOfMinGuestsCount) ? null : Integer.valueOf(cursor.getInt(indexOfMinGuestsCount)),
                        cursor.isNull(indexOfMaxGuestsCount) ? null : Integer.valueOf(cursor.getInt(indexOfMaxGuestsCount)),
                        cursor.isNull(indexOfMinReservationTime) ? null : Integer.valueOf(cursor.getInt(indexOfMinReservationTime)),
                        cursor.isNull(indexOfFullyReserved) ? null : Boolean.valueOf(cursor.getInt(indexOfFullyReserved) != 0));
                // The ShopPermissions arguments must follow its constructor order. Payment and
                // delivery options come before the minimal amount and prices, and the reservation
                // configuration sits between the pre-order schedules and the reservation
                // schedules. Swapping two lists of compatible types would compile but fill the
                // wrong fields.
                shop = new Shop(id, name, about, address, shopLocation, schedule, contacts, isPending,
                        new ShopPermissions(cashBack, isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isInPlaceAllowed,
                                isOnlinePaymentAvailable, preOrderPaymentOptions, preOrderDeliveryOptions, deliveryMinimalAmount, deliveryPrices,
                                preOrderSchedules, reservationConfiguration, reservationSchedules, rewardReceipt, rewardRegular, happyHours),
                        thumbLogoUrl, thumbPhotoUrl, photoUrls, services, distance);
            } else {
                // Builds the same Shop as the branch above, from the same row values, except that
                // permissions is null.
                shop = new Shop(id, name, about, address, shopLocation, schedule, contacts, isPending, null, thumbLogoUrl, thumbPhotoUrl, photoUrls, services, distance);
            }
            // is_current, index_in_response, booking values and pre-order values are not
            // constructor arguments, so they are set after the Shop is built, and this runs for
            // both branches. Selection is true for any nonzero is_current.
            shop.setSelected(cursor.getInt(indexOfIsCurrent) != 0);
            // The position is the stored index_in_response copied as an int. It is set per row and
            // does not depend on where the row falls in this page.
            shop.setPosition(cursor.getInt(indexOfIndexInResponse));
            // setStatus receives a BookingParams built from the nine booking_param_ columns, or
            // null when all nine are NULL. The guest and child guest counts are read as text, and
            // the reserve-one-table, pre-order and smoking-place flags become Booleans by the
            // nonzero rule.
            shop.setStatus((cursor.isNull(indexOfBookingDate) && cursor.isNull(indexOfBookingTimeFrom) && cursor.isNull(indexOfBookingTimeTo)
                    && cursor.isNull(indexOfBookingReserveOneTable) && cursor.isNull(indexOfBookingGuestsCount) && cursor.isNull(indexOfBookingChildGuestsCount)
                    && cursor.isNull(indexOfBookingPreOrderFlag) && cursor.isNull(indexOfBookingSmokingPlaceFlag) && cursor.isNull(indexOfBookingComment)) ? null
                    : new BookingParams(cursor.isNull(indexOfBookingDate) ? null : cursor.getString(indexOfBookingDate),
                    cursor.isNull(indexOfBookingTimeFrom) ? null : cursor.getString(indexOfBookingTimeFrom),
                    cursor.isNull(indexOfBookingTimeTo) ? null : cursor.getString(indexOfBookingTimeTo),
                    cursor.isNull(indexOfBookingReserveOneTable) ? null : Boolean.valueOf(cursor.getInt(indexOfBookingReserveOneTable) != 0),
                    cursor.isNull(indexOfBookingGuestsCount) ? null : cursor.getString(indexOfBookingGuestsCount),
                    cursor.isNull(indexOfBookingChildGuestsCount) ? null : cursor.getString(indexOfBookingChildGuestsCount),
                    cursor.isNull(indexOfBookingPreOrderFlag) ? null : Boolean.valueOf(cursor.getInt(indexOfBookingPreOrderFlag) != 0),
                    cursor.isNull(indexOfBookingSmokingPlaceFlag) ? null : Boolean.valueOf(cursor.getInt(indexOfBookingSmokingPlaceFlag) != 0),
                    cursor.isNull(indexOfBookingComment) ? null : cursor.getString(indexOfBookingComment)));
            // setOpeningHours receives a JallaLiaParams built from the seventeen pre_order_param_
            // columns, or null when none of them is set. Delivery type, payment method and
            // operator callback go through static converters from their text, and each converter
            // gets null when its column is NULL. use_bonuses is the only Boolean; every other
            // field, including persons count and bonuses amount, stays text.
            shop.setOpeningHours((!cursor.isNull(indexOfPreOrderDate) || !cursor.isNull(indexOfPreOrderTime) || !cursor.isNull(indexOfPreOrderComment)
                    || !cursor.isNull(indexOfPreOrderDeliveryType) || !cursor.isNull(indexOfPreOrderStreetName) || !cursor.isNull(indexOfPreOrderHouseNumber)
                    || !cursor.isNull(indexOfPreOrderHouseEntrance) || !cursor.isNull(indexOfPreOrderIntercomCode) || !cursor.isNull(indexOfPreOrderFloorNumber)
                    || !cursor.isNull(indexOfPreOrderOfficeNumber) || !cursor.isNull(indexOfPreOrderTableNumber) || !cursor.isNull(indexOfPreOrderPersonsCount)
                    || !cursor.isNull(indexOfPreOrderPaymentMethod) || !cursor.isNull(indexOfPreOrderUseBonuses) || !cursor.isNull(indexOfPreOrderBonusesAmount)
                    || !cursor.isNull(indexOfPreOrderPaymentBanknote) || !cursor.isNull(indexOfPreOrderOperatorCallback))
                    ? new JallaLiaParams(!cursor.isNull(indexOfPreOrderDate) ? cursor.getString(indexOfPreOrderDate) : null,
                    !cursor.isNull(indexOfPreOrderTime) ? cursor.getString(indexOfPreOrderTime) : null,
                    !cursor.isNull(indexOfPreOrderComment) ? cursor.getString(indexOfPreOrderComment) : null,
                    PreOrderDeliveryTypeConverter.fromString(!cursor.isNull(indexOfPreOrderDeliveryType) ? cursor.getString(indexOfPreOrderDeliveryType) : null),
                    !cursor.isNull(indexOfPreOrderStreetName) ? cursor.getString(indexOfPreOrderStreetName) : null,
                    !cursor.isNull(indexOfPreOrderHouseNumber) ? cursor.getString(indexOfPreOrderHouseNumber) : null,
                    !cursor.isNull(indexOfPreOrderHouseEntrance) ? cursor.getString(indexOfPreOrderHouseEntrance) : null,
                    !cursor.isNull(indexOfPreOrderIntercomCode) ? cursor.getString(indexOfPreOrderIntercomCode) : null,
                    !cursor.isNull(indexOfPreOrderFloorNumber) ? cursor.getString(indexOfPreOrderFloorNumber) : null,
                    !cursor.isNull(indexOfPreOrderOfficeNumber) ? cursor.getString(indexOfPreOrderOfficeNumber) : null,
                    !cursor.isNull(indexOfPreOrderTableNumber) ? cursor.getString(indexOfPreOrderTableNumber) : null,
                    !cursor.isNull(indexOfPreOrderPersonsCount) ? cursor.getString(indexOfPreOrderPersonsCount) : null,
                    PreOrderPaymentMethodConverter.fromString(!cursor.isNull(indexOfPreOrderPaymentMethod) ? cursor.getString(indexOfPreOrderPaymentMethod) : null),
                    cursor.isNull(indexOfPreOrderUseBonuses) ? null : Boolean.valueOf(cursor.getInt(indexOfPreOrderUseBonuses) != 0),
                    !cursor.isNull(indexOfPreOrderBonusesAmount) ? cursor.getString(indexOfPreOrderBonusesAmount) : null,
                    cursor.isNull(indexOfPreOrderPaymentBanknote) ? null : cursor.getString(indexOfPreOrderPaymentBanknote),
                    PreOrderOperatorCallbackConverter.fromString(cursor.isNull(indexOfPreOrderOperatorCallback) ? null : cursor.getString(indexOfPreOrderOperatorCallback)))
                    : null);
            // Each row yields exactly one Shop and no row is skipped or merged, so the list size
            // equals the number of rows read.
            shops.add(shop);
        }
        // The list is empty when the page has no rows. It is returned to the base class, which
        // builds the loaded page from it.
        return shops;
    }
}
