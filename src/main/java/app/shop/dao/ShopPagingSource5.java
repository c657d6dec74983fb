/*
 * Converts each page of shop rows, loaded by Room with LIMIT/OFFSET paging, into Shop objects. The
 * base LimitOffsetPagingSource runs the query for a page and passes that page's cursor to
 * convertRows. convertRows looks up every column index by name once, then builds one Shop per row.
 * Flat columns become scalar fields, JSON text columns are decoded through converter fields of the
 * ShopDaoImpl given to the constructor, and enum-like text goes through static converters. Groups
 * of prefixed columns are rebuilt into nested objects, and each group, nested ones included, stays
 * null when all of its columns are null.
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

import converters.PreOrderOperatorCallbackConverter;
import converters.ListConverter;
import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import jallalia.PreOrderDeliveryOptions;
import jallalia.PreOrderPaymentOptions;
import jallalia.JallaLiaDeliveryOption;
import jallalia.JallaLiaDeliveryPrice;
import jallalia.JallaLiaPaymentOption;
import jallalia.JallaLiaSchedule;
import converters.PreOrderDeliveryTypeConverter;
import converters.PreOrderPaymentMethodConverter;
import reservation.ShopReservationConfiguration;
import reservation.ShopReservationWorkSchedule;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

/**
 * Paging source for Shop rows; the paging behaviour comes from LimitOffsetPagingSource and only
 * the cursor-to-object mapping is defined here.
 */
public final class ShopPagingSource5 extends LimitOffsetPagingSource<Shop> {
    /**
     * Holds the DAO so convertRows can reach its servicesConverter, priceListConverter,
     * workScheduleConverter and reservationConverter fields. The same instance is used for every
     * row of every page this source loads.
     */
    public final ShopDaoImpl converters;

    /**
     * Takes the query, database and table names for the base class along with the DAO whose
     * converters decode JSON columns; the table names are the ones Room observes to invalidate
     * this source.
     */
    public ShopPagingSource5(ShopDaoImpl shopConverters, RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        // The base class keeps the query and database so it can add LIMIT and OFFSET per page and
        // watch the listed tables.
        super(sourceQuery, db, tables);
        this.converters = shopConverters;
    }

    /**
     * Called by the base class with the cursor for one page and returns that page's Shop list. Its
     * work runs in two phases: resolve every column index by name, then walk the rows and rebuild
     * the embedded groups in the same order the Shop needs them.
     */
    @Override
    public final ArrayList<Shop> convertRows(Cursor cursor) {
        // Columns are found by name, so the mapping does not depend on the column order in the
        // SELECT. CursorUtil.getColumnIndex returns -1 for a name that is not in the result set.
        int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "about");
        int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
        int _cursorIndexOfSchedule = CursorUtil.getColumnIndex(cursor, "schedule");
        int _cursorIndexOfIsPending = CursorUtil.getColumnIndex(cursor, "is_pending");
        int _cursorIndexOfThumbLogoUrl = CursorUtil.getColumnIndex(cursor, "thumb_logo_url");
        int _cursorIndexOfThumbPhotoUrl = CursorUtil.getColumnIndex(cursor, "thumb_photo_url");
        int _cursorIndexOfThumbPhotoUrls = CursorUtil.getColumnIndex(cursor, "thumb_photo_urls");
        int _cursorIndexOfServices = CursorUtil.getColumnIndex(cursor, "services");
        int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
        int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndex(cursor, "is_current");
        int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "index_in_response");
        // The location_, contact_, permission_, booking_param_ and pre_order_param_ prefixes mark
        // the columns of the embedded groups that are rebuilt below.
        int _cursorIndexOfLocationLat = CursorUtil.getColumnIndex(cursor, "location_lat");
        int _cursorIndexOfLocationLng = CursorUtil.getColumnIndex(cursor, "location_lng");
        int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "contact_phone");
        int _cursorIndexOfHomePageUrl = CursorUtil.getColumnIndex(cursor, "contact_home_page_url");
        int _cursorIndexOfFacebookPageUrl = CursorUtil.getColumnIndex(cursor, "contact_facebook_page_url");
        int _cursorIndexOfInstagramPageUrl = CursorUtil.getColumnIndex(cursor, "contact_instagram_page_url");
        int _cursorIndexOfCashBack = CursorUtil.getColumnIndex(cursor, "permission_cash_back");
        int _cursorIndexOfIsBookingAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_booking_allowed");
        int _cursorIndexOfIsPreOrderAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_pre_order_allowed");
        int _cursorIndexOfIsDeliveryAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_delivery_allowed");
        int _cursorIndexOfIsTakeawayAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_takeaway_allowed");
        int _cursorIndexOfIsInPlaceAllowed = CursorUtil.getColumnIndex(cursor, "permission_is_in_place_allowed");
        int _cursorIndexOfIsOnlinePaymentAvailable = CursorUtil.getColumnIndex(cursor, "permission_is_online_payment_available");
        int _cursorIndexOfPreOrderDeliveryMinimalAmount = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_minimal_amount");
        int _cursorIndexOfPreOrderDeliveryPossiblePrices = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_possible_prices");
        int _cursorIndexOfPreOrderAvailableWorkSchedule = CursorUtil.getColumnIndex(cursor, "permission_pre_order_available_work_schedule");
        int _cursorIndexOfReservationWorkSchedule = CursorUtil.getColumnIndex(cursor, "permission_reservation_work_schedule");
        int _cursorIndexOfRewardReceipt = CursorUtil.getColumnIndex(cursor, "permission_reward_receipt");
        int _cursorIndexOfRewardRegular = CursorUtil.getColumnIndex(cursor, "permission_reward_regular");
        int _cursorIndexOfHappyHours = CursorUtil.getColumnIndex(cursor, "permission_happy_hours");
        // The nine payment option columns form three groups of three: in place, in delivery and in
        // takeaway, each with by cash, by card and online.
        int _cursorIndexOfInPlaceByCash = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
        int _cursorIndexOfInPlaceByCard = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
        int _cursorIndexOfInPlaceOnline = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_place_online");
        int _cursorIndexOfInDeliveryByCash = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
        int _cursorIndexOfInDeliveryByCard = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
        int _cursorIndexOfInDeliveryOnline = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
        int _cursorIndexOfInTakeawayByCash = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
        int _cursorIndexOfInTakeawayByCard = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
        int _cursorIndexOfInTakeawayOnline = CursorUtil.getColumnIndex(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
        // The six delivery time columns form three pairs, one expected-readiness value and one
        // days-ahead value for each of in place, in delivery and in takeaway.
        int _cursorIndexOfInPlaceExpectedReadiness = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
        int _cursorIndexOfInPlaceDaysAhead = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead");
        int _cursorIndexOfInDeliveryExpectedReadiness = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
        int _cursorIndexOfInDeliveryDaysAhead = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead");
        int _cursorIndexOfInTakeawayExpectedReadiness = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
        int _cursorIndexOfInTakeawayDaysAhead = CursorUtil.getColumnIndex(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead");
        int _cursorIndexOfMinGuestsCount = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_min_guests_count");
        int _cursorIndexOfMaxGuestsCount = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_max_guests_count");
        int _cursorIndexOfMinReservationTime = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_min_reservation_time");
        int _cursorIndexOfFullyReserved = CursorUtil.getColumnIndex(cursor, "permission_reservation_configuration_fully_reserved");
        // The booking_param_ columns and the pre_order_param_ columns feed two separate groups.
        // date and comment appear in both, so the second copies get the _1 suffix.
        int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "booking_param_date");
        int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndex(cursor, "booking_param_time_from");
        int _cursorIndexOfTimeTo = CursorUtil.getColumnIndex(cursor, "booking_param_time_to");
        int _cursorIndexOfReserveOneTable = CursorUtil.getColumnIndex(cursor, "booking_param_reserve_one_table");
        int _cursorIndexOfGuestsCount = CursorUtil.getColumnIndex(cursor, "booking_param_guests_count");
        int _cursorIndexOfChildGuestsCount = CursorUtil.getColumnIndex(cursor, "booking_param_child_guests_count");
        int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndex(cursor, "booking_param_pre_order_flag");
        int _cursorIndexOfSmokingPlaceFlag = CursorUtil.getColumnIndex(cursor, "booking_param_smoking_place_flag");
        int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "booking_param_comment");
        int _cursorIndexOfDate_1 = CursorUtil.getColumnIndex(cursor, "pre_order_param_date");
        int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "pre_order_param_time");
        int _cursorIndexOfComment_1 = CursorUtil.getColumnIndex(cursor, "pre_order_param_comment");
        int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndex(cursor, "pre_order_param_delivery_type");
        int _cursorIndexOfStreetName = CursorUtil.getColumnIndex(cursor, "pre_order_param_street_name");
        int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndex(cursor, "pre_order_param_house_number");
        int _cursorIndexOfHouseEntrance = CursorUtil.getColumnIndex(cursor, "pre_order_param_house_entrance");
        int _cursorIndexOfIntercomCode = CursorUtil.getColumnIndex(cursor, "pre_order_param_intercom_code");
        int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndex(cursor, "pre_order_param_floor_number");
        int _cursorIndexOfOfficeNumber = CursorUtil.getColumnIndex(cursor, "pre_order_param_office_number");
        int _cursorIndexOfTableNumber = CursorUtil.getColumnIndex(cursor, "pre_order_param_table_number");
        int _cursorIndexOfPersonsCount = CursorUtil.getColumnIndex(cursor, "pre_order_param_persons_count");
        int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndex(cursor, "pre_order_param_payment_method");
        int _cursorIndexOfUseBonuses = CursorUtil.getColumnIndex(cursor, "pre_order_param_use_bonuses");
        int _cursorIndexOfBonusesAmount = CursorUtil.getColumnIndex(cursor, "pre_order_param_bonuses_amount");
        int _cursorIndexOfPaymentBanknote = CursorUtil.getColumnIndex(cursor, "pre_order_param_payment_banknote");
        int _cursorIndexOfOperatorCallback = CursorUtil.getColumnIndex(cursor, "pre_order_param_operator_callback");
        // Sized to the number of rows in this page's cursor, which is the most items the loop can
        // add.
        ArrayList result = new ArrayList(cursor.getCount());
        // Moves forward one row per pass and stops once the rows are used up, so an empty page
        // returns an empty list.
        while (cursor.moveToNext()) {
            // The id is read without a null check, which differs from most other columns.
            int id = cursor.getInt(_cursorIndexOfId);
            String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
            String about = cursor.isNull(_cursorIndexOfAbout) ? null : cursor.getString(_cursorIndexOfAbout);
            String address = cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress);
            String schedule = cursor.isNull(_cursorIndexOfSchedule) ? null : cursor.getString(_cursorIndexOfSchedule);
            // SQLite has no boolean type, so flags are stored as integers. A NULL stays null, 0
            // becomes false and any other value becomes true; for example 1 and 2 both give true.
            // tmp is reassigned before each flag is decoded, so no value carries over from one
            // column to the next.
            Integer tmp = cursor.isNull(_cursorIndexOfIsPending) ? null : cursor.getInt(_cursorIndexOfIsPending);
            Boolean isPending = tmp == null ? null : tmp.intValue() != 0;
            String thumbLogoUrl = cursor.isNull(_cursorIndexOfThumbLogoUrl) ? null : cursor.getString(_cursorIndexOfThumbLogoUrl);
            String thumbPhotoUrl = cursor.isNull(_cursorIndexOfThumbPhotoUrl) ? null : cursor.getString(_cursorIndexOfThumbPhotoUrl);
            String thumbPhotoUrlsText = cursor.isNull(_cursorIndexOfThumbPhotoUrls) ? null : cursor.getString(_cursorIndexOfThumbPhotoUrls);
            // The photo URL list is stored as a single text column and turned into a List by the
            // static ListConverter.
            List thumbPhotoUrls = ListConverter.toList(thumbPhotoUrlsText);
            String servicesJson = cursor.isNull(_cursorIndexOfServices) ? null : cursor.getString(_cursorIndexOfServices);
            // services is stored as JSON text and decoded by the DAO's servicesConverter. The raw
            // text is passed even when the column is NULL.
            List<ShopService> services = this.converters.servicesConverter.fromJson(servicesJson);
            // The value is boxed so that a NULL distance stays null and does not become 0.0.
            Float distance = cursor.isNull(_cursorIndexOfDistance) ? null : Float.valueOf(cursor.getFloat(_cursorIndexOfDistance));
            // Embedded objects stay null when every one of their columns is null.
            ShopLocation location = ((cursor.isNull(_cursorIndexOfLocationLat) && cursor.isNull(_cursorIndexOfLocationLng)) ? 1 : 0) != 0 ? null : new ShopLocation(cursor.isNull(_cursorIndexOfLocationLat) ? null : cursor.getString(_cursorIndexOfLocationLat), cursor.isNull(_cursorIndexOfLocationLng) ? null : cursor.getString(_cursorIndexOfLocationLng));
            // Contacts is null only when all four contact columns are NULL. A row with only
            // contact_phone set produces a Contacts holding that phone and three nulls.
            Contacts contacts = (((cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfHomePageUrl) && cursor.isNull(_cursorIndexOfFacebookPageUrl)) && cursor.isNull(_cursorIndexOfInstagramPageUrl)) ? 1 : 0) != 0 ? null : new Contacts(cursor.isNull(_cursorIndexOfPhone) ? null : cursor.getString(_cursorIndexOfPhone), cursor.isNull(_cursorIndexOfHomePageUrl) ? null : cursor.getString(_cursorIndexOfHomePageUrl), cursor.isNull(_cursorIndexOfFacebookPageUrl) ? null : cursor.getString(_cursorIndexOfFacebookPageUrl), cursor.isNull(_cursorIndexOfInstagramPageUrl) ? null : cursor.getString(_cursorIndexOfInstagramPageUrl));
            // permissions is built from the outermost embedded group, which itself holds the
            // payment options, delivery options and reservation configuration groups.
            ShopPermissions permissions;
            // The all-NULL check covers the nested groups' columns as well as the permission_
            // scalars. So a row where only permission_reservation_configuration_fully_reserved is
            // 1 still gets a ShopPermissions. All of its scalar fields are null, and only its
            // reservationConfiguration holds a value.
            if (cursor.isNull(_cursorIndexOfCashBack) && cursor.isNull(_cursorIndexOfIsBookingAllowed)
                    && cursor.isNull(_cursorIndexOfIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfIsDeliveryAllowed)
                    && cursor.isNull(_cursorIndexOfIsTakeawayAllowed) && cursor.isNull(_cursorIndexOfIsInPlaceAllowed)
                    && cursor.isNull(_cursorIndexOfIsOnlinePaymentAvailable) && cursor.isNull(_cursorIndexOfPreOrderDeliveryMinimalAmount)
                    && cursor.isNull(_cursorIndexOfPreOrderDeliveryPossiblePrices) && cursor.isNull(_cursorIndexOfPreOrderAvailableWorkSchedule)
                    && cursor.isNull(_cursorIndexOfReservationWorkSchedule) && cursor.isNull(_cursorIndexOfRewardReceipt)
                    && cursor.isNull(_cursorIndexOfRewardRegular) && cursor.isNull(_cursorIndexOfHappyHours)
                    && cursor.isNull(_cursorIndexOfInPlaceByCash) && cursor.isNull(_cursorIndexOfInPlaceByCard)
                    && cursor.isNull(_cursorIndexOfInPlaceOnline) && cursor.isNull(_cursorIndexOfInDeliveryByCash)
                    && cursor.isNull(_cursorIndexOfInDeliveryByCard) && cursor.isNull(_cursorIndexOfInDeliveryOnline)
                    && cursor.isNull(_cursorIndexOfInTakeawayByCash) && cursor.isNull(_cursorIndexOfInTakeawayByCard)
                    && cursor.isNull(_cursorIndexOfInTakeawayOnline) && cursor.isNull(_cursorIndexOfInPlaceExpectedReadiness)
                    && cursor.isNull(_cursorIndexOfInPlaceDaysAhead) && cursor.isNull(_cursorIndexOfInDeliveryExpectedReadiness)
                    && cursor.isNull(_cursorIndexOfInDeliveryDaysAhead) && cursor.isNull(_cursorIndexOfInTakeawayExpectedReadiness)
                    && cursor.isNull(_cursorIndexOfInTakeawayDaysAhead) && cursor.isNull(_cursorIndexOfMinGuestsCount)
                    && cursor.isNull(_cursorIndexOfMaxGuestsCount) && cursor.isNull(_cursorIndexOfMinReservationTime)
                    && cursor.isNull(_cursorIndexOfFullyReserved)) {
                permissions = null;
            } else {
                // cash back is read as an Integer, not as a flag, so its numeric value is kept.
                Integer cashBack = cursor.isNull(_cursorIndexOfCashBack) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfCashBack));
                tmp = cursor.isNull(_cursorIndexOfIsBookingAllowed) ? null : cursor.getInt(_cursorIndexOfIsBookingAllowed);
                Boolean isBookingAllowed = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfIsPreOrderAllowed) ? null : cursor.getInt(_cursorIndexOfIsPreOrderAllowed);
                Boolean isPreOrderAllowed = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfIsDeliveryAllowed) ? null : cursor.getInt(_cursorIndexOfIsDeliveryAllowed);
                Boolean isDeliveryAllowed = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfIsTakeawayAllowed) ? null : cursor.getInt(_cursorIndexOfIsTakeawayAllowed);
                Boolean isTakeawayAllowed = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfIsInPlaceAllowed) ? null : cursor.getInt(_cursorIndexOfIsInPlaceAllowed);
                Boolean isInPlaceAllowed = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfIsOnlinePaymentAvailable) ? null : cursor.getInt(_cursorIndexOfIsOnlinePaymentAvailable);
                Boolean isOnlinePaymentAvailable = tmp == null ? null : tmp.intValue() != 0;
                // The minimal amount is read as text rather than as a number.
                String minimalAmount = cursor.isNull(_cursorIndexOfPreOrderDeliveryMinimalAmount) ? null : cursor.getString(_cursorIndexOfPreOrderDeliveryMinimalAmount);
                String possiblePricesJson = cursor.isNull(_cursorIndexOfPreOrderDeliveryPossiblePrices) ? null : cursor.getString(_cursorIndexOfPreOrderDeliveryPossiblePrices);
                // Delivery prices, the pre-order work schedule and the reservation work schedule
                // are each stored as JSON text. Each is decoded by its own converter field on the
                // DAO.
                List<JallaLiaDeliveryPrice> possiblePrices = this.converters.priceListConverter.fromJson(possiblePricesJson);
                String workScheduleJson = cursor.isNull(_cursorIndexOfPreOrderAvailableWorkSchedule) ? null : cursor.getString(_cursorIndexOfPreOrderAvailableWorkSchedule);
                List<JallaLiaSchedule> workSchedule = this.converters.workScheduleConverter.fromJson(workScheduleJson);
                String reservationScheduleJson = cursor.isNull(_cursorIndexOfReservationWorkSchedule) ? null : cursor.getString(_cursorIndexOfReservationWorkSchedule);
                List<ShopReservationWorkSchedule> reservationWorkSchedule = this.converters.reservationConverter.fromJson(reservationScheduleJson);
                tmp = cursor.isNull(_cursorIndexOfRewardReceipt) ? null : cursor.getInt(_cursorIndexOfRewardReceipt);
                Boolean rewardReceipt = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfRewardRegular) ? null : cursor.getInt(_cursorIndexOfRewardRegular);
                Boolean rewardRegular = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfHappyHours) ? null : cursor.getInt(_cursorIndexOfHappyHours);
                Boolean happyHours = tmp == null ? null : tmp.intValue() != 0;
                // The payment options are nested two levels deep: this object holds up to three
                // JallaLiaPaymentOption values.
                PreOrderPaymentOptions paymentOptions;
                // Null only when all nine payment columns are NULL; otherwise the three sub-groups
                // are checked one by one below.
                if (cursor.isNull(_cursorIndexOfInPlaceByCash) && cursor.isNull(_cursorIndexOfInPlaceByCard)
                        && cursor.isNull(_cursorIndexOfInPlaceOnline) && cursor.isNull(_cursorIndexOfInDeliveryByCash)
                        && cursor.isNull(_cursorIndexOfInDeliveryByCard) && cursor.isNull(_cursorIndexOfInDeliveryOnline)
                        && cursor.isNull(_cursorIndexOfInTakeawayByCash) && cursor.isNull(_cursorIndexOfInTakeawayByCard)
                        && cursor.isNull(_cursorIndexOfInTakeawayOnline)) {
                    paymentOptions = null;
                } else {
                    JallaLiaPaymentOption inPlace;
                    // A sub-group is null when its three columns are all NULL. For example, if
                    // only in_delivery_by_card is 1, inPlace and inTakeaway stay null and
                    // inDelivery becomes (null, true, null).
                    if (cursor.isNull(_cursorIndexOfInPlaceByCash) && cursor.isNull(_cursorIndexOfInPlaceByCard) && cursor.isNull(_cursorIndexOfInPlaceOnline)) {
                        inPlace = null;
                    } else {
                        tmp = cursor.isNull(_cursorIndexOfInPlaceByCash) ? null : cursor.getInt(_cursorIndexOfInPlaceByCash);
                        Boolean byCash = tmp == null ? null : tmp.intValue() != 0;
                        tmp = cursor.isNull(_cursorIndexOfInPlaceByCard) ? null : cursor.getInt(_cursorIndexOfInPlaceByCard);
                        Boolean byCard = tmp == null ? null : tmp.intValue() != 0;
                        tmp = cursor.isNull(_cursorIndexOfInPlaceOnline) ? null : cursor.getInt(_cursorIndexOfInPlaceOnline);
                        Boolean online = tmp == null ? null : tmp.intValue() != 0;
                        inPlace = new JallaLiaPaymentOption(byCash, byCard, online);
                    }
                    JallaLiaPaymentOption inDelivery;
                    if (cursor.isNull(_cursorIndexOfInDeliveryByCash) && cursor.isNull(_cursorIndexOfInDeliveryByCard) && cursor.isNull(_cursorIndexOfInDeliveryOnline)) {
                        inDelivery = null;
                    } else {
                        tmp = cursor.isNull(_cursorIndexOfInDeliveryByCash) ? null : cursor.getInt(_cursorIndexOfInDeliveryByCash);
                        Boolean byCash = tmp == null ? null : tmp.intValue() != 0;
                        tmp = cursor.isNull(_cursorIndexOfInDeliveryByCard) ? null : cursor.getInt(_cursorIndexOfInDeliveryByCard);
                        Boolean byCard = tmp == null ? null : tmp.intValue() != 0;
                        tmp = cursor.isNull(_cursorIndexOfInDeliveryOnline) ? null : cursor.getInt(_cursorIndexOfInDeliveryOnline);
                        Boolean online = tmp == null ? null : tmp.intValue() != 0;
                        inDelivery = new JallaLiaPaymentOption(byCash, byCard, online);
                    }
                    JallaLiaPaymentOption inTakeaway;
                    if (cursor.isNull(_cursorIndexOfInTakeawayByCash) && cursor.isNull(_cursorIndexOfInTakeawayByCard) && cursor.isNull(_cursorIndexOfInTakeawayOnline)) {
                        inTakeaway = null;
                    } else {
                        tmp = cursor.isNull(_cursorIndexOfInTakeawayByCash) ? null : cursor.getInt(_cursorIndexOfInTakeawayByCash);
                        Boolean byCash = tmp == null ? null : tmp.intValue() != 0;
                        tmp = cursor.isNull(_cursorIndexOfInTakeawayByCard) ? null : cursor.getInt(_cursorIndexOfInTakeawayByCard);
                        Boolean byCard = tmp == null ? null : tmp.intValue() != 0;
                        tmp = cursor.isNull(_cursorIndexOfInTakeawayOnline) ? null : cursor.getInt(_cursorIndexOfInTakeawayOnline);
                        Boolean online = tmp == null ? null : tmp.intValue() != 0;
                        inTakeaway = new JallaLiaPaymentOption(byCash, byCard, online);
                    }
                    // Arguments follow the in place, in delivery, in takeaway order, and any of
                    // them may be null.
                    paymentOptions = new PreOrderPaymentOptions(inPlace, inDelivery, inTakeaway);
                }
                // Delivery options are built the same way as payment options, but each sub-group
                // is a pair of integers instead of three flags.
                PreOrderDeliveryOptions deliveryOptions;
                if (cursor.isNull(_cursorIndexOfInPlaceExpectedReadiness) && cursor.isNull(_cursorIndexOfInPlaceDaysAhead)
                        && cursor.isNull(_cursorIndexOfInDeliveryExpectedReadiness) && cursor.isNull(_cursorIndexOfInDeliveryDaysAhead)
                        && cursor.isNull(_cursorIndexOfInTakeawayExpectedReadiness) && cursor.isNull(_cursorIndexOfInTakeawayDaysAhead)) {
                    deliveryOptions = null;
                } else {
                    // Each option is null only when both of its columns are NULL. For example, a
                    // takeaway days-ahead of 3 with no expected readiness gives
                    // JallaLiaDeliveryOption(null, 3) for inTakeawayTime.
                    JallaLiaDeliveryOption inPlaceTime = (cursor.isNull(_cursorIndexOfInPlaceExpectedReadiness) && cursor.isNull(_cursorIndexOfInPlaceDaysAhead)) ? null : new JallaLiaDeliveryOption(cursor.isNull(_cursorIndexOfInPlaceExpectedReadiness) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfInPlaceExpectedReadiness)), cursor.isNull(_cursorIndexOfInPlaceDaysAhead) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfInPlaceDaysAhead)));
                    JallaLiaDeliveryOption inDeliveryTime = (cursor.isNull(_cursorIndexOfInDeliveryExpectedReadiness) && cursor.isNull(_cursorIndexOfInDeliveryDaysAhead)) ? null : new JallaLiaDeliveryOption(cursor.isNull(_cursorIndexOfInDeliveryExpectedReadiness) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfInDeliveryExpectedReadiness)), cursor.isNull(_cursorIndexOfInDeliveryDaysAhead) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfInDeliveryDaysAhead)));
                    JallaLiaDeliveryOption inTakeawayTime = (cursor.isNull(_cursorIndexOfInTakeawayExpectedReadiness) && cursor.isNull(_cursorIndexOfInTakeawayDaysAhead)) ? null : new JallaLiaDeliveryOption(cursor.isNull(_cursorIndexOfInTakeawayExpectedReadiness) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfInTakeawayExpectedReadiness)), cursor.isNull(_cursorIndexOfInTakeawayDaysAhead) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfInTakeawayDaysAhead)));
                    deliveryOptions = new PreOrderDeliveryOptions(inPlaceTime, inDeliveryTime, inTakeawayTime);
                }
                // The reservation configuration holds three integer counts or times plus one flag,
                // and all four may be null.
                ShopReservationConfiguration reservationConfiguration;
                if (cursor.isNull(_cursorIndexOfMinGuestsCount) && cursor.isNull(_cursorIndexOfMaxGuestsCount)
                        && cursor.isNull(_cursorIndexOfMinReservationTime) && cursor.isNull(_cursorIndexOfFullyReserved)) {
                    reservationConfiguration = null;
                } else {
                    Integer minGuestsCount = cursor.isNull(_cursorIndexOfMinGuestsCount) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfMinGuestsCount));
                    Integer maxGuestsCount = cursor.isNull(_cursorIndexOfMaxGuestsCount) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfMaxGuestsCount));
                    Integer minReservationTime = cursor.isNull(_cursorIndexOfMinReservationTime) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfMinReservationTime));
                    tmp = cursor.isNull(_cursorIndexOfFullyReserved) ? null : cursor.getInt(_cursorIndexOfFullyReserved);
                    Boolean fullyReserved = tmp == null ? null : tmp.intValue() != 0;
                    reservationConfiguration = new ShopReservationConfiguration(minGuestsCount, maxGuestsCount, minReservationTime, fullyReserved);
                }
                // Argument order must match the ShopPermissions constructor. Nested groups that
                // were all NULL are passed as null, while the DAO-decoded lists are passed
                // whatever their converters returned.
                permissions = new ShopPermissions(cashBack, isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isInPlaceAllowed, isOnlinePaymentAvailable, paymentOptions, deliveryOptions, minimalAmount, possiblePrices, workSchedule, reservationConfiguration, reservationWorkSchedule, rewardReceipt, rewardRegular, happyHours);
            }
            // Built from the booking_param_ columns and attached to the Shop after construction,
            // not passed to the constructor.
            BookingParams bookingParams;
            if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimeFrom) && cursor.isNull(_cursorIndexOfTimeTo)
                    && cursor.isNull(_cursorIndexOfReserveOneTable) && cursor.isNull(_cursorIndexOfGuestsCount)
                    && cursor.isNull(_cursorIndexOfChildGuestsCount) && cursor.isNull(_cursorIndexOfPreOrderFlag)
                    && cursor.isNull(_cursorIndexOfSmokingPlaceFlag) && cursor.isNull(_cursorIndexOfComment)) {
                bookingParams = null;
            } else {
                String date = cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate);
                String timeFrom = cursor.isNull(_cursorIndexOfTimeFrom) ? null : cursor.getString(_cursorIndexOfTimeFrom);
                String timeTo = cursor.isNull(_cursorIndexOfTimeTo) ? null : cursor.getString(_cursorIndexOfTimeTo);
                tmp = cursor.isNull(_cursorIndexOfReserveOneTable) ? null : cursor.getInt(_cursorIndexOfReserveOneTable);
                Boolean reserveOneTable = tmp == null ? null : tmp.intValue() != 0;
                // Guest counts are read as text, not integers, so their values reach BookingParams
                // unparsed.
                String guestsCount = cursor.isNull(_cursorIndexOfGuestsCount) ? null : cursor.getString(_cursorIndexOfGuestsCount);
                String childGuestsCount = cursor.isNull(_cursorIndexOfChildGuestsCount) ? null : cursor.getString(_cursorIndexOfChildGuestsCount);
                tmp = cursor.isNull(_cursorIndexOfPreOrderFlag) ? null : cursor.getInt(_cursorIndexOfPreOrderFlag);
                Boolean preOrderFlag = tmp == null ? null : tmp.intValue() != 0;
                tmp = cursor.isNull(_cursorIndexOfSmokingPlaceFlag) ? null : cursor.getInt(_cursorIndexOfSmokingPlaceFlag);
                Boolean smokingPlaceFlag = tmp == null ? null : tmp.intValue() != 0;
                String comment = cursor.isNull(_cursorIndexOfComment) ? null : cursor.getString(_cursorIndexOfComment);
                bookingParams = new BookingParams(date, timeFrom, timeTo, reserveOneTable, guestsCount, childGuestsCount, preOrderFlag, smokingPlaceFlag, comment);
            }
            // Built from the pre_order_param_ columns into a JallaLiaParams and, like
            // bookingParams, set on the Shop after it is constructed.
            JallaLiaParams preOrderParams;
            // All seventeen pre_order_param_ columns must be NULL for this group to stay null; any
            // single value, such as a table number alone, creates the object.
            if (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTime) && cursor.isNull(_cursorIndexOfComment_1)
                    && cursor.isNull(_cursorIndexOfDeliveryType) && cursor.isNull(_cursorIndexOfStreetName)
                    && cursor.isNull(_cursorIndexOfHouseNumber) && cursor.isNull(_cursorIndexOfHouseEntrance)
                    && cursor.isNull(_cursorIndexOfIntercomCode) && cursor.isNull(_cursorIndexOfFloorNumber)
                    && cursor.isNull(_cursorIndexOfOfficeNumber) && cursor.isNull(_cursorIndexOfTableNumber)
                    && cursor.isNull(_cursorIndexOfPersonsCount) && cursor.isNull(_cursorIndexOfPaymentMethod)
                    && cursor.isNull(_cursorIndexOfUseBonuses) && cursor.isNull(_cursorIndexOfBonusesAmount)
                    && cursor.isNull(_cursorIndexOfPaymentBanknote) && cursor.isNull(_cursorIndexOfOperatorCallback)) {
                preOrderParams = null;
            } else {
                String date = cursor.isNull(_cursorIndexOfDate_1) ? null : cursor.getString(_cursorIndexOfDate_1);
                String time = cursor.isNull(_cursorIndexOfTime) ? null : cursor.getString(_cursorIndexOfTime);
                String comment = cursor.isNull(_cursorIndexOfComment_1) ? null : cursor.getString(_cursorIndexOfComment_1);
                String deliveryTypeText = cursor.isNull(_cursorIndexOfDeliveryType) ? null : cursor.getString(_cursorIndexOfDeliveryType);
                // Delivery type, payment method and operator callback are stored as text and
                // mapped to their types by static converters. The raw text is passed even when the
                // column is NULL.
                PreOrderDeliveryType deliveryType = PreOrderDeliveryTypeConverter.fromString(deliveryTypeText);
                String streetName = cursor.isNull(_cursorIndexOfStreetName) ? null : cursor.getString(_cursorIndexOfStreetName);
                String houseNumber = cursor.isNull(_cursorIndexOfHouseNumber) ? null : cursor.getString(_cursorIndexOfHouseNumber);
                String houseEntrance = cursor.isNull(_cursorIndexOfHouseEntrance) ? null : cursor.getString(_cursorIndexOfHouseEntrance);
                String intercomCode = cursor.isNull(_cursorIndexOfIntercomCode) ? null : cursor.getString(_cursorIndexOfIntercomCode);
                String floorNumber = cursor.isNull(_cursorIndexOfFloorNumber) ? null : cursor.getString(_cursorIndexOfFloorNumber);
                String officeNumber = cursor.isNull(_cursorIndexOfOfficeNumber) ? null : cursor.getString(_cursorIndexOfOfficeNumber);
                String tableNumber = cursor.isNull(_cursorIndexOfTableNumber) ? null : cursor.getString(_cursorIndexOfTableNumber);
                String personsCount = cursor.isNull(_cursorIndexOfPersonsCount) ? null : cursor.getString(_cursorIndexOfPersonsCount);
                String paymentMethodText = cursor.isNull(_cursorIndexOfPaymentMethod) ? null : cursor.getString(_cursorIndexOfPaymentMethod);
                PreOrderPaymentMethod paymentMethod = PreOrderPaymentMethodConverter.fromString(paymentMethodText);
                tmp = cursor.isNull(_cursorIndexOfUseBonuses) ? null : cursor.getInt(_cursorIndexOfUseBonuses);
                Boolean useBonuses = tmp == null ? null : tmp.intValue() != 0;
                String bonusesAmount = cursor.isNull(_cursorIndexOfBonusesAmount) ? null : cursor.getString(_cursorIndexOfBonusesAmount);
                String paymentBanknote = cursor.isNull(_cursorIndexOfPaymentBanknote) ? null : cursor.getString(_cursorIndexOfPaymentBanknote);
                String operatorCallbackText = cursor.isNull(_cursorIndexOfOperatorCallback) ? null : cursor.getString(_cursorIndexOfOperatorCallback);
                PreOrderOperatorCallback operatorCallback = PreOrderOperatorCallbackConverter.fromString(operatorCallbackText);
                // Argument order must match the JallaLiaParams constructor, and the three
                // converted values take the positions of their text columns.
                preOrderParams = new JallaLiaParams(date, time, comment, deliveryType, streetName, houseNumber, houseEntrance, intercomCode, floorNumber, officeNumber, tableNumber, personsCount, paymentMethod, useBonuses, bonusesAmount, paymentBanknote, operatorCallback);
            }
            // The constructor takes the flat fields and the location, contacts and permissions
            // groups. is_current, index_in_response and the two parameter groups are applied
            // through setters on the built item before it is added.
            Shop item = new Shop(id, name, about, address, location, schedule, contacts, isPending, permissions, thumbLogoUrl, thumbPhotoUrl, thumbPhotoUrls, services, distance);
            // is_current and index_in_response are read without a null check, unlike the nullable
            // columns above. Any nonzero is_current marks the shop as selected.
            item.setSelected(cursor.getInt(_cursorIndexOfIsCurrent) != 0);
            // The stored index_in_response value is copied into the item's position.
            item.setPosition(cursor.getInt(_cursorIndexOfPosition));
            // The booking parameters go to setStatus and the pre-order parameters to
            // setOpeningHours. Either one may be null when its whole column group was NULL.
            item.setStatus(bookingParams);
            item.setOpeningHours(preOrderParams);
            result.add(item);
        }
        // Rows come back in the order the cursor gave them, so any ordering in the query carries
        // through to the page.
        return result;
    }
}
