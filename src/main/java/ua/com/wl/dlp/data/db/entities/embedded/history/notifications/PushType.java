/*
 * Kinds of push notification kept in history, each holding a string identical to the constant
 * name, which getValue returns.
 */
package ua.com.wl.dlp.data.db.entities.embedded.history.notifications;

public enum PushType {
    TEXT("TEXT"),
    SHOP("SHOP"),
    RANK("RANK"),
    OFFER("OFFER"),
    ORDER("ORDER"),
    COUPON("COUPON"),
    ARTICLE("ARTICLE"),
    BOOKING("BOOKING"),
    PROMOTION("PROMOTION"),
    PRE_ORDER("PRE_ORDER"),
    CHARITY("CHARITY"),
    SHOP_REWARD("SHOP_REWARD"),
    BONUSES_REWARD("BONUSES_REWARD"),
    BIRTHDAY_REWARD("BIRTHDAY_REWARD"),
    CASH_BACK_ACCRUED("CASH_BACK_ACCRUED"),
    FRIEND_INVITATION("FRIEND_INVITATION");

    /**
     * Always equal to name(), so a new constant needs a matching string to keep the two in step.
     */
    private final String value;

    PushType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
