/*
 * Lists the reasons a balance can change, matched by exact name against the server's operation
 * string.
 */
package ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types;

/**
 * What a balance change was for, as the server names it in operation_type (the constants the history screens
 * switch on).
 */
public enum OperationTypeEnum {
    /**
     * Matching is case-sensitive, so a server value with different casing maps to null.
     */
    RANK_REWARD,
    DONATION,
    SHOP_REWARD,
    BIRTHDAY_REWARD,
    SYSTEM_GIFT,
    PAYMENT,
    REF_SYS_SHOP_FOLLOWER_REWARD,
    NEWS_ITEM_VIEW,
    OFFER_VIEW,
    OFFER_SHARE,
    NEWS_ITEM_SHARE,
    CASH_BACK,
    CANCELLATION,
    CASH_CHANGE,
    REGISTRATION,
    /**
     * One constant for each profile field the consumer can fill in.
     */
    PROVIDE_PERSONAL_FIRST_NAME,
    PROVIDE_PERSONAL_PATRONYMIC,
    PROVIDE_PERSONAL_FAMILY_NAME,
    PROVIDE_PERSONAL_EMAIL,
    PROVIDE_PERSONAL_PHONE,
    PROVIDE_PERSONAL_ADDRESS,
    PROVIDE_PERSONAL_BIRTH_DATE,
    PROVIDE_PERSONAL_IS_MARRIED,
    PROVIDE_PERSONAL_GENDER,
    REF_SYS_LEADER_REWARD,
    REF_SYS_LEADER_REGULAR_REWARD,
    REF_SYS_FOLLOWER_REWARD,
    IN_SYSTEM,
    REFILL,
    BUSINESS_REWARD
}
