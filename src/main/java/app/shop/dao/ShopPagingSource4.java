/*
 * Turns the rows of a paged Room query into Shop objects, one page at a time.
 * LimitOffsetPagingSource runs the query for each page and hands the resulting cursor to
 * convertRows. convertRows first looks up every column index by name, then walks the cursor row by
 * row. For each row it reads the nullable columns and rebuilds the nested embedded groups:
 * location, contacts, permissions with their payment, delivery and reservation sub-groups, booking
 * params and pre-order params. Serialized columns are decoded through converter instances held by
 * the injected ShopDaoImpl or through static converter classes. The only state shared across pages
 * is that injected converters object.
 */
package app.shop.dao;

import converters.PreOrderOperatorCallbackConverter;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;
import java.util.List;

import converters.PromotionTypeConverter;
import converters.ListConverter;
import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import app.shop2.ShopPermissions;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import jallalia.JallaLiaSchedule;
import jallalia.JallaLiaDeliveryPrice;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaPaymentOption;
import reservation.ShopReservationWorkSchedule;
import reservation.ShopReservationConfiguration;
import app.shop.model.Shop;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

/**
 * Paging source that adds only row mapping to the Room limit/offset paging base class, so the
 * query text, the page bounds and the tables it watches all come from the constructor arguments.
 */
public final class ShopPagingSource4 extends LimitOffsetPagingSource<Shop> {
    /**
     * Holds the converter instances for JSON-like columns (services, delivery prices, work
     * schedules, reservation schedules). convertRows reaches the services converter on every row,
     * so a null value here would fail on the first row of any non-empty page.
     */
    public final ShopDaoImpl converters;

    /**
     * The query must select every column that convertRows looks up by name, because each lookup
     * throws when a column is absent; tables lists the tables whose changes should invalidate this
     * source.
     */
    public ShopPagingSource4(ShopDaoImpl converters, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        // The base class keeps the query, database and tables and handles paging; this class adds
        // only the converters used by convertRows.
        super(query, database, tables);
        this.converters = converters;
    }

    /**
     * Called by the base class with the cursor for one page; it builds one Shop per row and
     * returns them in cursor order.
     */
    @Override
    public final ArrayList<Shop> convertRows(Cursor cursor) {
        // All column indexes are resolved once, before the loop, so a column the query does not
        // return fails here with an exception instead of partway through a page; is_current and
        // index_in_response are not constructor arguments and are applied through setters after
        // each Shop is built.
        int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
        int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
        int _cursorIndexOfThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
        int _cursorIndexOfThumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
        int _cursorIndexOfThumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
        int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
        int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        // Like is_current, this column is read later with getInt and no null check, unlike most
        // other columns here.
        int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
        int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
        int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
        int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
        int _cursorIndexOfContactHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
        int _cursorIndexOfContactFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
        int _cursorIndexOfContactInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
        int _cursorIndexOfPermissionCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
        int _cursorIndexOfPermissionIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
        int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        int _cursorIndexOfPermissionIsTakeawayAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
        int _cursorIndexOfPermissionIsInPlaceAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_in_place_allowed");
        int _cursorIndexOfPermissionIsOnlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");
        int _cursorIndexOfPermissionPreOrderDeliveryMinimalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
        int _cursorIndexOfPermissionPreOrderDeliveryPossiblePrices = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
        int _cursorIndexOfPermissionPreOrderAvailableWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
        int _cursorIndexOfPermissionReservationWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_work_schedule");
        int _cursorIndexOfPermissionRewardReceipt = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reward_receipt");
        int _cursorIndexOfPermissionRewardRegular = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reward_regular");
        int _cursorIndexOfPermissionHappyHours = CursorUtil.getColumnIndexOrThrow(cursor, "permission_happy_hours");
        // These nine payment-option columns carry the permission_pre_order_payment_options prefix,
        // even though the local index names drop "Permission"; the string literals, not the
        // variable names, must match the query's column names.
        int _cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInPlaceOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
        int _cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
        // The SQL names of these six delivery-option columns include option_time, which the
        // variable names leave out; the lookup uses only the string literal.
        int _cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
        int _cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
        int _cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
        int _cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
        int _cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
        int _cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayDaysAhead = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
        // The reservation-configuration columns are read only inside the permissions branch, but
        // they are also listed in that branch's all-null test, so a row where only these are set
        // still yields a ShopPermissions.
        int _cursorIndexOfPermissionReservationConfigurationMinGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_min_guests_count");
        int _cursorIndexOfPermissionReservationConfigurationMaxGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_max_guests_count");
        int _cursorIndexOfPermissionReservationConfigurationMinReservationTime = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_min_reservation_time");
        int _cursorIndexOfPermissionReservationConfigurationFullyReserved = CursorUtil.getColumnIndexOrThrow(cursor, "permission_reservation_configuration_fully_reserved");
        // The booking_param columns feed BookingParams, which goes to the Shop through setStatus
        // rather than through its constructor.
        int _cursorIndexOfBookingParamDate = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
        int _cursorIndexOfBookingParamTimeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
        int _cursorIndexOfBookingParamTimeTo = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
        int _cursorIndexOfBookingParamReserveOneTable = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
        int _cursorIndexOfBookingParamGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
        int _cursorIndexOfBookingParamChildGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
        int _cursorIndexOfBookingParamPreOrderFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
        int _cursorIndexOfBookingParamSmokingPlaceFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
        int _cursorIndexOfBookingParamComment = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");
        // The pre_order_param columns feed JallaLiaParams, which goes to the Shop through
        // setOpeningHours rather than through its constructor.
        int _cursorIndexOfPreOrderParamDate = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
        int _cursorIndexOfPreOrderParamTime = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
        int _cursorIndexOfPreOrderParamComment = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
        int _cursorIndexOfPreOrderParamDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
        int _cursorIndexOfPreOrderParamStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
        int _cursorIndexOfPreOrderParamHouseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
        int _cursorIndexOfPreOrderParamHouseEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
        int _cursorIndexOfPreOrderParamIntercomCode = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
        int _cursorIndexOfPreOrderParamFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
        int _cursorIndexOfPreOrderParamOfficeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
        int _cursorIndexOfPreOrderParamTableNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_table_number");
        int _cursorIndexOfPreOrderParamPersonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
        int _cursorIndexOfPreOrderParamPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
        int _cursorIndexOfPreOrderParamUseBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
        int _cursorIndexOfPreOrderParamBonusesAmount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
        int _cursorIndexOfPreOrderParamPaymentBanknote = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
        int _cursorIndexOfPreOrderParamOperatorCallback = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");
        // Presized to the number of rows in this page's cursor; an empty cursor skips the loop and
        // returns an empty list.
        ArrayList<Shop> shops = new ArrayList<>(cursor.getCount());
        // moveToNext advances one row at a time and returns false after the last row, which ends
        // the loop.
        while (cursor.moveToNext()) {
            // The id is read with getInt and no null check, unlike the other columns, so it is
            // treated as always present.
            int id = cursor.getInt(_cursorIndexOfId);
            // Stays null for every row in which all pre-order columns are NULL; it is assigned
            // only inside the any-non-null branch further down.
            JallaLiaParams preOrderParams = null;
            // Declared inside the loop, so it resets to null on each row and a callback value
            // cannot carry over from the previous row.
            String operatorCallbackValue = null;
            // Text columns follow one pattern: check isNull first, then getString, so a NULL
            // column becomes a Java null rather than relying on how getString treats NULL.
            String name = !cursor.isNull(_cursorIndexOfName) ? cursor.getString(_cursorIndexOfName) : null;
            String about = !cursor.isNull(_cursorIndexOfAbout) ? cursor.getString(_cursorIndexOfAbout) : null;
            String address = !cursor.isNull(_cursorIndexOfAddress) ? cursor.getString(_cursorIndexOfAddress) : null;
            String schedule = !cursor.isNull(_cursorIndexOfSchedule) ? cursor.getString(_cursorIndexOfSchedule) : null;
            // Booleans are stored as integers. The column is first read as a nullable Integer and
            // then mapped, so NULL stays null, 0 becomes false and any other value becomes true,
            // for example 2 maps to true.
            Integer isPendingValue = cursor.isNull(_cursorIndexOfIsPending) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsPending));
            Boolean isPending = isPendingValue == null ? null : Boolean.valueOf(isPendingValue.intValue() != 0);
            String thumbLogoUrl = !cursor.isNull(_cursorIndexOfThumbLogoUrl) ? cursor.getString(_cursorIndexOfThumbLogoUrl) : null;
            String thumbPhotoUrl = !cursor.isNull(_cursorIndexOfThumbPhotoUrl) ? cursor.getString(_cursorIndexOfThumbPhotoUrl) : null;
            String thumbPhotoUrlsValue = !cursor.isNull(_cursorIndexOfThumbPhotoUrls) ? cursor.getString(_cursorIndexOfThumbPhotoUrls) : null;
            // The photo URL list is stored as one string and decoded by a static helper. The
            // helper is called even when the column is NULL, so its handling of null decides what
            // the Shop receives.
            List thumbPhotoUrls = ListConverter.toList(thumbPhotoUrlsValue);
            String servicesValue = !cursor.isNull(_cursorIndexOfServices) ? cursor.getString(_cursorIndexOfServices) : null;
            // Services are also stored as one serialized string. The converter instance comes from
            // the injected ShopDaoImpl rather than a static helper, and it is called even when
            // the column is null.
            List<ShopService> services = converters.servicesConverter.fromJson(servicesValue);
            // Distance keeps NULL as a null Float instead of 0, so a caller can tell a missing
            // distance from a zero one.
            Float distance = cursor.isNull(_cursorIndexOfDistance) ? null : Float.valueOf(cursor.getFloat(_cursorIndexOfDistance));
            // Each embedded group is null only when all of its columns are null.
            ShopLocation shopLocation = (cursor.isNull(_cursorIndexOfLocationLat) && cursor.isNull(_cursorIndexOfLocationLng)) ? null : new ShopLocation(cursor.isNull(_cursorIndexOfLocationLat) ? null : cursor.getString(_cursorIndexOfLocationLat), cursor.isNull(_cursorIndexOfLocationLng) ? null : cursor.getString(_cursorIndexOfLocationLng));
            // Example: a row with only contact_phone set yields Contacts(phone, null, null, null),
            // while a row with all four contact columns NULL yields no Contacts object at all.
            Contacts contacts = (((cursor.isNull(_cursorIndexOfContactPhone) && cursor.isNull(_cursorIndexOfContactHomePageUrl)) && cursor.isNull(_cursorIndexOfContactFacebookPageUrl)) && cursor.isNull(_cursorIndexOfContactInstagramPageUrl)) ? null : new Contacts(cursor.isNull(_cursorIndexOfContactPhone) ? null : cursor.getString(_cursorIndexOfContactPhone), cursor.isNull(_cursorIndexOfContactHomePageUrl) ? null : cursor.getString(_cursorIndexOfContactHomePageUrl), cursor.isNull(_cursorIndexOfContactFacebookPageUrl) ? null : cursor.getString(_cursorIndexOfContactFacebookPageUrl), cursor.isNull(_cursorIndexOfContactInstagramPageUrl) ? null : cursor.getString(_cursorIndexOfContactInstagramPageUrl));
            ShopPermissions shopPermissions;
            // This test covers all 33 permission columns, the nested payment, delivery and
            // reservation columns included. For example, a row with only
            // permission_reservation_configuration_fully_reserved = 1 still builds a
            // ShopPermissions whose own fields are all null and whose reservation configuration is
            // (null, null, null, true).
            if (cursor.isNull(_cursorIndexOfPermissionCashBack)
                    && cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed)
                    && cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)
                    && cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)
                    && cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed)
                    && cursor.isNull(_cursorIndexOfPermissionIsInPlaceAllowed)
                    && cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable)
                    && cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount)
                    && cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices)
                    && cursor.isNull(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule)
                    && cursor.isNull(_cursorIndexOfPermissionReservationWorkSchedule)
                    && cursor.isNull(_cursorIndexOfPermissionRewardReceipt)
                    && cursor.isNull(_cursorIndexOfPermissionRewardRegular)
                    && cursor.isNull(_cursorIndexOfPermissionHappyHours)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCash)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCard)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceOnline)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCash)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCard)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryOnline)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCash)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCard)
                    && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayOnline)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceExpectedReadiness)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceDaysAhead)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryExpectedReadiness)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryDaysAhead)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayExpectedReadiness)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayDaysAhead)
                    && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount)
                    && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount)
                    && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinReservationTime)
                    && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationFullyReserved)) {
                shopPermissions = null;
            } else {
                // cashBack stays a nullable Integer. Unlike the flag columns around it, it is not
                // mapped to a Boolean.
                Integer cashBack = cursor.isNull(_cursorIndexOfPermissionCashBack) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionCashBack));
                Integer isBookingAllowedValue = cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsBookingAllowed));
                Boolean isBookingAllowed = isBookingAllowedValue == null ? null : Boolean.valueOf(isBookingAllowedValue.intValue() != 0);
                Integer isPreOrderAllowedValue = cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed));
                Boolean isPreOrderAllowed = isPreOrderAllowedValue == null ? null : Boolean.valueOf(isPreOrderAllowedValue.intValue() != 0);
                Integer isDeliveryAllowedValue = cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed));
                Boolean isDeliveryAllowed = isDeliveryAllowedValue == null ? null : Boolean.valueOf(isDeliveryAllowedValue.intValue() != 0);
                Integer isTakeawayAllowedValue = cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsTakeawayAllowed));
                Boolean isTakeawayAllowed = isTakeawayAllowedValue == null ? null : Boolean.valueOf(isTakeawayAllowedValue.intValue() != 0);
                Integer isInPlaceAllowedValue = cursor.isNull(_cursorIndexOfPermissionIsInPlaceAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsInPlaceAllowed));
                Boolean isInPlaceAllowed = isInPlaceAllowedValue == null ? null : Boolean.valueOf(isInPlaceAllowedValue.intValue() != 0);
                Integer isOnlinePaymentAvailableValue = cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsOnlinePaymentAvailable));
                Boolean isOnlinePaymentAvailable = isOnlinePaymentAvailableValue == null ? null : Boolean.valueOf(isOnlinePaymentAvailableValue.intValue() != 0);
                // The minimal delivery amount is kept as the column's String, with no numeric
                // parsing here.
                String deliveryMinimalAmount = cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount) ? null : cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount);
                String deliveryPossiblePricesValue = cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices) ? null : cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices);
                // These three JSON columns are decoded through instance converters on the injected
                // ShopDaoImpl, and each converter receives null when its column is NULL; the list
                // fields therefore depend on how those converters handle null input.
                List<JallaLiaDeliveryPrice> deliveryPossiblePrices = converters.priceListConverter.fromJson(deliveryPossiblePricesValue);
                String availableWorkScheduleValue = cursor.isNull(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule) ? null : cursor.getString(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule);
                List<JallaLiaSchedule> availableWorkSchedule = converters.workScheduleConverter.fromJson(availableWorkScheduleValue);
                String reservationWorkScheduleValue = cursor.isNull(_cursorIndexOfPermissionReservationWorkSchedule) ? null : cursor.getString(_cursorIndexOfPermissionReservationWorkSchedule);
                List<ShopReservationWorkSchedule> reservationWorkSchedule = converters.reservationConverter.fromJson(reservationWorkScheduleValue);
                Integer rewardReceiptValue = cursor.isNull(_cursorIndexOfPermissionRewardReceipt) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionRewardReceipt));
                Boolean rewardReceipt = rewardReceiptValue == null ? null : Boolean.valueOf(rewardReceiptValue.intValue() != 0);
                Integer rewardRegularValue = cursor.isNull(_cursorIndexOfPermissionRewardRegular) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionRewardRegular));
                Boolean rewardRegular = rewardRegularValue == null ? null : Boolean.valueOf(rewardRegularValue.intValue() != 0);
                Integer happyHoursValue = cursor.isNull(_cursorIndexOfPermissionHappyHours) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionHappyHours));
                Boolean happyHours = happyHoursValue == null ? null : Boolean.valueOf(happyHoursValue.intValue() != 0);
                // The payment options nest two levels deep: the outer object is null only when all
                // nine columns are NULL, and each of the three inner objects (in place, delivery,
                // takeaway) is null only when its own three columns are NULL.
                PreOrderPaymentOptions preOrderPaymentOptions;
                if (cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCash)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCard)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceOnline)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCash)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCard)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryOnline)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCash)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCard)
                        && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayOnline)) {
                    preOrderPaymentOptions = null;
                } else {
                    JallaLiaPaymentOption jallaLiaPaymentOption;
                    // Example: with only ..._in_delivery_by_card = 0 set, this in-place option and
                    // the takeaway option become null, the delivery option becomes (null, false,
                    // null), and the outer PreOrderPaymentOptions is still built because one of
                    // its nine columns is non-null.
                    if (cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCash) && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCard) && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceOnline)) {
                        jallaLiaPaymentOption = null;
                    } else {
                        // Each of the three payment flags goes through the same nullable Integer
                        // to Boolean mapping, so a NULL flag stays null instead of becoming false.
                        Integer byCashValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCash) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCash));
                        Boolean byCash = byCashValue == null ? null : Boolean.valueOf(byCashValue.intValue() != 0);
                        Integer byCardValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCard) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceByCard));
                        Boolean byCard = byCardValue == null ? null : Boolean.valueOf(byCardValue.intValue() != 0);
                        Integer onlineValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceOnline) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInPlaceOnline));
                        Boolean online = onlineValue == null ? null : Boolean.valueOf(onlineValue.intValue() != 0);
                        jallaLiaPaymentOption = new JallaLiaPaymentOption(byCash, byCard, online);
                    }
                    JallaLiaPaymentOption jallaLiaPaymentOption2;
                    // Same three-column test as the in-place branch, here over the delivery
                    // columns; the result is the second constructor argument.
                    if (cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCash) && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCard) && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryOnline)) {
                        jallaLiaPaymentOption2 = null;
                    } else {
                        Integer byCashValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCash) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCash));
                        Boolean byCash = byCashValue == null ? null : Boolean.valueOf(byCashValue.intValue() != 0);
                        Integer byCardValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCard) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryByCard));
                        Boolean byCard = byCardValue == null ? null : Boolean.valueOf(byCardValue.intValue() != 0);
                        Integer onlineValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryOnline) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInDeliveryOnline));
                        Boolean online = onlineValue == null ? null : Boolean.valueOf(onlineValue.intValue() != 0);
                        jallaLiaPaymentOption2 = new JallaLiaPaymentOption(byCash, byCard, online);
                    }
                    JallaLiaPaymentOption jallaLiaPaymentOption3;
                    // Same test over the takeaway columns; the result is the third constructor
                    // argument.
                    if (cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCash) && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCard) && cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayOnline)) {
                        jallaLiaPaymentOption3 = null;
                    } else {
                        Integer byCashValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCash) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCash));
                        Boolean byCash = byCashValue == null ? null : Boolean.valueOf(byCashValue.intValue() != 0);
                        Integer byCardValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCard) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayByCard));
                        Boolean byCard = byCardValue == null ? null : Boolean.valueOf(byCardValue.intValue() != 0);
                        Integer onlineValue = cursor.isNull(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayOnline) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderPaymentOptionsOptionInTakeawayOnline));
                        Boolean online = onlineValue == null ? null : Boolean.valueOf(onlineValue.intValue() != 0);
                        jallaLiaPaymentOption3 = new JallaLiaPaymentOption(byCash, byCard, online);
                    }
                    // The arguments are positional and all three share one type, so the in-place,
                    // delivery and takeaway order must match the constructor; a swap would compile
                    // and silently move options between delivery types.
                    preOrderPaymentOptions = new PreOrderPaymentOptions(jallaLiaPaymentOption, jallaLiaPaymentOption2, jallaLiaPaymentOption3);
                }
                // Delivery options follow the same two-level null rule as payment options, with
                // two integer columns per inner option instead of three flags.
                PreOrderDeliveryOptions preOrderDeliveryOptions;
                if (cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceExpectedReadiness)
                        && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceDaysAhead)
                        && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryExpectedReadiness)
                        && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryDaysAhead)
                        && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayExpectedReadiness)
                        && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayDaysAhead)) {
                    preOrderDeliveryOptions = null;
                } else {
                    JallaLiaDeliveryOption jallaLiaDeliveryOption;
                    // The in-place option is null only when both of its columns are NULL. Example:
                    // expected_readiness = 30 with days_ahead NULL gives an option of (30, null).
                    if (cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceExpectedReadiness) && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceDaysAhead)) {
                        jallaLiaDeliveryOption = null;
                    } else {
                        // Both values are nullable Integers read without any unit conversion; what
                        // the numbers mean is left to JallaLiaDeliveryOption.
                        Integer expectedReadiness = cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceExpectedReadiness) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceExpectedReadiness));
                        Integer daysAhead = cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceDaysAhead) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderDeliveryOptionsOptionInPlaceDaysAhead));
                        jallaLiaDeliveryOption = new JallaLiaDeliveryOption(expectedReadiness, daysAhead);
                    }
                    JallaLiaDeliveryOption jallaLiaDeliveryOption2;
                    // Same two-column test over the delivery columns; the result is the second
                    // constructor argument.
                    if (cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryExpectedReadiness) && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryDaysAhead)) {
                        jallaLiaDeliveryOption2 = null;
                    } else {
                        Integer expectedReadiness = cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryExpectedReadiness) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryExpectedReadiness));
                        Integer daysAhead = cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryDaysAhead) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderDeliveryOptionsOptionInDeliveryDaysAhead));
                        jallaLiaDeliveryOption2 = new JallaLiaDeliveryOption(expectedReadiness, daysAhead);
                    }
                    JallaLiaDeliveryOption jallaLiaDeliveryOption3;
                    // Same two-column test over the takeaway columns; the result is the third
                    // constructor argument.
                    if (cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayExpectedReadiness) && cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayDaysAhead)) {
                        jallaLiaDeliveryOption3 = null;
                    } else {
                        Integer expectedReadiness = cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayExpectedReadiness) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayExpectedReadiness));
                        Integer daysAhead = cursor.isNull(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayDaysAhead) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderDeliveryOptionsOptionInTakeawayDaysAhead));
                        jallaLiaDeliveryOption3 = new JallaLiaDeliveryOption(expectedReadiness, daysAhead);
                    }
                    // The argument order (in place, delivery, takeaway) mirrors the payment
                    // options, and a swap would compile just as easily there.
                    preOrderDeliveryOptions = new PreOrderDeliveryOptions(jallaLiaDeliveryOption, jallaLiaDeliveryOption2, jallaLiaDeliveryOption3);
                }
                ShopReservationConfiguration shopReservationConfiguration;
                // The reservation configuration is null only when all four of its columns are
                // NULL. Because these columns also appear in the permissions test above, any
                // non-null value here also forces a ShopPermissions to be built.
                if (cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount)
                        && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount)
                        && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinReservationTime)
                        && cursor.isNull(_cursorIndexOfPermissionReservationConfigurationFullyReserved)) {
                    shopReservationConfiguration = null;
                } else {
                    // The guest counts and minimum reservation time are nullable Integers; only
                    // fully_reserved is mapped to a Boolean.
                    Integer minGuestsCount = cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount));
                    Integer maxGuestsCount = cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount));
                    Integer minReservationTime = cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinReservationTime) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionReservationConfigurationMinReservationTime));
                    Integer fullyReservedValue = cursor.isNull(_cursorIndexOfPermissionReservationConfigurationFullyReserved) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionReservationConfigurationFullyReserved));
                    Boolean fullyReserved = fullyReservedValue == null ? null : Boolean.valueOf(fullyReservedValue.intValue() != 0);
                    shopReservationConfiguration = new ShopReservationConfiguration(minGuestsCount, maxGuestsCount, minReservationTime, fullyReserved);
                }
                // The argument order differs from the order in which the values were read. The
                // payment and delivery options come right after isOnlinePaymentAvailable, and the
                // reservation configuration comes before the reservation work schedule. Most
                // parameters are Boolean, so a reordering would compile but would assign flags to
                // the wrong fields.
                shopPermissions = new ShopPermissions(cashBack, isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isInPlaceAllowed, isOnlinePaymentAvailable, preOrderPaymentOptions, preOrderDeliveryOptions, deliveryMinimalAmount, deliveryPossiblePrices, availableWorkSchedule, shopReservationConfiguration, reservationWorkSchedule, rewardReceipt, rewardRegular, happyHours);
            }
            BookingParams bookingParams;
            // Booking params are null only when all nine booking columns are NULL; otherwise every
            // field is filled, with null for each NULL column.
            if (cursor.isNull(_cursorIndexOfBookingParamDate)
                    && cursor.isNull(_cursorIndexOfBookingParamTimeFrom)
                    && cursor.isNull(_cursorIndexOfBookingParamTimeTo)
                    && cursor.isNull(_cursorIndexOfBookingParamReserveOneTable)
                    && cursor.isNull(_cursorIndexOfBookingParamGuestsCount)
                    && cursor.isNull(_cursorIndexOfBookingParamChildGuestsCount)
                    && cursor.isNull(_cursorIndexOfBookingParamPreOrderFlag)
                    && cursor.isNull(_cursorIndexOfBookingParamSmokingPlaceFlag)
                    && cursor.isNull(_cursorIndexOfBookingParamComment)) {
                bookingParams = null;
            } else {
                String date = cursor.isNull(_cursorIndexOfBookingParamDate) ? null : cursor.getString(_cursorIndexOfBookingParamDate);
                String timeFrom = cursor.isNull(_cursorIndexOfBookingParamTimeFrom) ? null : cursor.getString(_cursorIndexOfBookingParamTimeFrom);
                String timeTo = cursor.isNull(_cursorIndexOfBookingParamTimeTo) ? null : cursor.getString(_cursorIndexOfBookingParamTimeTo);
                Integer reserveOneTableValue = cursor.isNull(_cursorIndexOfBookingParamReserveOneTable) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfBookingParamReserveOneTable));
                Boolean reserveOneTable = reserveOneTableValue == null ? null : Boolean.valueOf(reserveOneTableValue.intValue() != 0);
                // Both guest counts are kept as Strings, not numbers, matching the BookingParams
                // constructor.
                String guestsCount = cursor.isNull(_cursorIndexOfBookingParamGuestsCount) ? null : cursor.getString(_cursorIndexOfBookingParamGuestsCount);
                String childGuestsCount = cursor.isNull(_cursorIndexOfBookingParamChildGuestsCount) ? null : cursor.getString(_cursorIndexOfBookingParamChildGuestsCount);
                Integer preOrderFlagValue = cursor.isNull(_cursorIndexOfBookingParamPreOrderFlag) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfBookingParamPreOrderFlag));
                Boolean preOrderFlag = preOrderFlagValue == null ? null : Boolean.valueOf(preOrderFlagValue.intValue() != 0);
                Integer smokingPlaceFlagValue = cursor.isNull(_cursorIndexOfBookingParamSmokingPlaceFlag) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfBookingParamSmokingPlaceFlag));
                Boolean smokingPlaceFlag = smokingPlaceFlagValue == null ? null : Boolean.valueOf(smokingPlaceFlagValue.intValue() != 0);
                String comment = cursor.isNull(_cursorIndexOfBookingParamComment) ? null : cursor.getString(_cursorIndexOfBookingParamComment);
                // The argument order must match the BookingParams constructor. Three of its
                // parameters are Booleans and six are Strings, so a swap within either type would
                // compile unnoticed.
                bookingParams = new BookingParams(date, timeFrom, timeTo, reserveOneTable, guestsCount, childGuestsCount, preOrderFlag, smokingPlaceFlag, comment);
            }
            // This is the negated form of the all-NULL tests used for the other groups, covering
            // all 17 pre-order columns. One non-null column is enough to build JallaLiaParams;
            // otherwise preOrderParams keeps its null from the top of the loop.
            if (!cursor.isNull(_cursorIndexOfPreOrderParamDate)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamTime)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamComment)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamDeliveryType)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamStreetName)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamHouseNumber)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamHouseEntrance)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamIntercomCode)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamFloorNumber)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamOfficeNumber)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamTableNumber)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamPersonsCount)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamPaymentMethod)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamUseBonuses)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamBonusesAmount)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamPaymentBanknote)
                    || !cursor.isNull(_cursorIndexOfPreOrderParamOperatorCallback)) {
                String date = cursor.isNull(_cursorIndexOfPreOrderParamDate) ? null : cursor.getString(_cursorIndexOfPreOrderParamDate);
                String time = cursor.isNull(_cursorIndexOfPreOrderParamTime) ? null : cursor.getString(_cursorIndexOfPreOrderParamTime);
                String comment = cursor.isNull(_cursorIndexOfPreOrderParamComment) ? null : cursor.getString(_cursorIndexOfPreOrderParamComment);
                String deliveryTypeValue = cursor.isNull(_cursorIndexOfPreOrderParamDeliveryType) ? null : cursor.getString(_cursorIndexOfPreOrderParamDeliveryType);
                // The delivery type is stored as a string and mapped by a static converter. The
                // converter is also called when the column is NULL, so its null handling decides
                // the field.
                PreOrderDeliveryType deliveryType = PreOrderDeliveryTypeConverter.fromString(deliveryTypeValue);
                String streetName = cursor.isNull(_cursorIndexOfPreOrderParamStreetName) ? null : cursor.getString(_cursorIndexOfPreOrderParamStreetName);
                String houseNumber = cursor.isNull(_cursorIndexOfPreOrderParamHouseNumber) ? null : cursor.getString(_cursorIndexOfPreOrderParamHouseNumber);
                String houseEntrance = cursor.isNull(_cursorIndexOfPreOrderParamHouseEntrance) ? null : cursor.getString(_cursorIndexOfPreOrderParamHouseEntrance);
                String intercomCode = cursor.isNull(_cursorIndexOfPreOrderParamIntercomCode) ? null : cursor.getString(_cursorIndexOfPreOrderParamIntercomCode);
                String floorNumber = cursor.isNull(_cursorIndexOfPreOrderParamFloorNumber) ? null : cursor.getString(_cursorIndexOfPreOrderParamFloorNumber);
                String officeNumber = cursor.isNull(_cursorIndexOfPreOrderParamOfficeNumber) ? null : cursor.getString(_cursorIndexOfPreOrderParamOfficeNumber);
                String tableNumber = cursor.isNull(_cursorIndexOfPreOrderParamTableNumber) ? null : cursor.getString(_cursorIndexOfPreOrderParamTableNumber);
                // Persons count, like the address parts above, is kept as a String, with no
                // numeric parsing.
                String personsCount = cursor.isNull(_cursorIndexOfPreOrderParamPersonsCount) ? null : cursor.getString(_cursorIndexOfPreOrderParamPersonsCount);
                String paymentMethodValue = cursor.isNull(_cursorIndexOfPreOrderParamPaymentMethod) ? null : cursor.getString(_cursorIndexOfPreOrderParamPaymentMethod);
                // The payment method goes through a static string converter in the same way, and
                // it also receives null when the column is NULL.
                PreOrderPaymentMethod paymentMethod = PreOrderPaymentMethodConverter.fromString(paymentMethodValue);
                // use_bonuses follows the integer-to-Boolean rule: NULL gives null, 0 gives false,
                // and any other value gives true.
                Integer useBonusesValue = cursor.isNull(_cursorIndexOfPreOrderParamUseBonuses) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPreOrderParamUseBonuses));
                Boolean useBonuses = useBonusesValue == null ? null : Boolean.valueOf(useBonusesValue.intValue() != 0);
                String bonusesAmount = cursor.isNull(_cursorIndexOfPreOrderParamBonusesAmount) ? null : cursor.getString(_cursorIndexOfPreOrderParamBonusesAmount);
                String paymentBanknote = cursor.isNull(_cursorIndexOfPreOrderParamPaymentBanknote) ? null : cursor.getString(_cursorIndexOfPreOrderParamPaymentBanknote);
                // The callback string is read only when the column holds a value. Otherwise the
                // per-row null from above is passed to the converter.
                if (!cursor.isNull(_cursorIndexOfPreOrderParamOperatorCallback)) {
                    operatorCallbackValue = cursor.getString(_cursorIndexOfPreOrderParamOperatorCallback);
                }
                PreOrderOperatorCallback operatorCallback = PreOrderOperatorCallbackConverter.fromString(operatorCallbackValue);
                // The argument order must match the JallaLiaParams constructor. Most of these
                // are Strings, so a reordering would still compile but would store the values in
                // the wrong fields.
                preOrderParams = new JallaLiaParams(date, time, comment, deliveryType, streetName, houseNumber, houseEntrance, intercomCode, floorNumber,
                        officeNumber, tableNumber, personsCount, paymentMethod, useBonuses, bonusesAmount, paymentBanknote, operatorCallback);
            }
            // The constructor order (id, name, about, address, location, schedule, contacts,
            // pending, permissions, logo, photo, photo list, services, distance) is not the order
            // in which the values were read. Several neighbouring parameters are Strings, so a
            // wrong order would compile.
            Shop shop = new Shop(id, name, about, address, shopLocation, schedule, contacts, isPending, shopPermissions, thumbLogoUrl, thumbPhotoUrl, thumbPhotoUrls, services, distance);
            // Read with getInt and no null check; any non-zero value marks the shop as selected.
            shop.setSelected(cursor.getInt(_cursorIndexOfIsCurrent) != 0);
            // The position comes from index_in_response, also read without a null check; it is not
            // a constructor argument, so it is applied after construction.
            shop.setPosition(cursor.getInt(_cursorIndexOfIndexInResponse));
            // The booking group, possibly null, is handed to the Shop through setStatus.
            shop.setStatus(bookingParams);
            // The pre-order group, null when all 17 pre-order columns were NULL, is handed over
            // through setOpeningHours.
            shop.setOpeningHours(preOrderParams);
            // Shops are appended in cursor order, so the page keeps whatever row order the query
            // produced.
            shops.add(shop);
        }
        // The list holds one Shop per cursor row, and it is empty when the page has no rows.
        return shops;
    }
}
