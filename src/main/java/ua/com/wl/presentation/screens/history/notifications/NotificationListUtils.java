/*
 * Helpers for the notification history. listIfSize formats a notification's body localization
 * arguments only when their count is exactly the expected one. WhenMappings holds a lookup table
 * from push type ordinals to switch case numbers 1 to 16. The table is built once, in a static
 * initializer that runs when WhenMappings is first loaded, and each entry is guarded on its own,
 * so a constant that cannot be resolved leaves its slot at 0 instead of failing class
 * initialization.
 */
package ua.com.wl.presentation.screens.history.notifications;

import java.util.List;

import functions.Function1;
import app.notifications.NotificationResponse;
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum;
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

public final class NotificationListUtils {

    // Formats the body arguments only when there are exactly the expected number of them.
    public static final String listIfSize(NotificationResponse notificationResponse, int expectedSize, Function1<? super List<String>, String> formatter) {
        List<String> bodyLocArgs;
        // num stays null when either the response or its argument list is null, which sends both
        // cases to the null return below.
        Integer num = null;
        if (notificationResponse != null) {
            bodyLocArgs = notificationResponse.getBodyLocArgs();
        } else {
            bodyLocArgs = null;
        }
        if (bodyLocArgs != null) {
            num = Integer.valueOf(bodyLocArgs.size());
        }
        // A null response, a null list or a wrong size all return null without calling the
        // formatter. For example, with expectedSize 2, the arguments ["a","b","c"] give size 3 and
        // return null, while ["a","b"] go to the formatter.
        if (num == null || num.intValue() != expectedSize) {
            return null;
        }
        // The formatter gets the list as getBodyLocArgs returned it, and its result, null
        // included, is returned unchanged.
        return formatter.invoke(bodyLocArgs);
    }

    /**
     * Lookup table that switch statements on push types use to turn an enum constant into a case
     * number.
     */
    public static final class WhenMappings {
        /** The stored push types (PushType), under the name this table reads them by. */
        private interface PushTypeEnum {
        /**
         * Interface fields are implicitly public static final, so each constant is read once, when
         * the interface is initialized.
         */
        PushType CHARITY = PushType.CHARITY;
        PushType RANK = PushType.RANK;
        PushType COUPON = PushType.COUPON;
        PushType ARTICLE = PushType.ARTICLE;
        PushType BOOKING = PushType.BOOKING;
        PushType PRE_ORDER = PushType.PRE_ORDER;
        PushType ORDER = PushType.ORDER;
        PushType PROMOTION = PushType.PROMOTION;
        PushType BIRTHDAY_REWARD = PushType.BIRTHDAY_REWARD;
        PushType SHOP = PushType.SHOP;
        PushType SHOP_REWARD = PushType.SHOP_REWARD;
        PushType FRIEND_INVITATION = PushType.FRIEND_INVITATION;
        PushType TEXT = PushType.TEXT;
        PushType OFFER = PushType.OFFER;
        PushType BONUSES_REWARD = PushType.BONUSES_REWARD;
        PushType CASH_BACK_ACCRUED = PushType.CASH_BACK_ACCRUED;

            /**
             * Delegates to PushType, so the table length follows however many constants PushType
             * declares.
             */
            static PushType[] values() {
                return PushType.values();
            }
        }

        /**
         * Indexed by ordinal; each value is the case number given in the order listed below, 1 to
         * 16, and 0 for any push type not listed.
         */
        public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$notifications$PushTypeEnum;

        static {
            // Sized to the full count of PushType constants, so every ordinal has a slot,
            // including constants this table never assigns.
            int[] mapping = new int[PushTypeEnum.values().length];
            try {
                // Each assignment is wrapped on its own, so a failed lookup skips only its entry;
                // if COUPON could not be resolved, CHARITY and RANK would still map to 1 and 2 and
                // ARTICLE to 4.
                mapping[PushTypeEnum.CHARITY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.RANK.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.COUPON.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.ARTICLE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.BOOKING.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.PRE_ORDER.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.ORDER.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.PROMOTION.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.BIRTHDAY_REWARD.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.SHOP.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.SHOP_REWARD.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.FRIEND_INVITATION.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.TEXT.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.OFFER.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.BONUSES_REWARD.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PushTypeEnum.CASH_BACK_ACCRUED.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            // The field is set only after every entry has been tried.
            $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$notifications$PushTypeEnum = mapping;
        }
    }
}
