/*
 * Lists the notification kinds that the history list knows how to present.
 */
package ua.com.wl.dlp.data.api.responses.embedded.history.notifications

/**
 * A history notification's kind as the server sends it in the notification's data ("type"): the kinds the
 * notifications list gives an icon, a title and a text of their own. Any other kind reads as null (shown as unknown).
 */
enum class PushTypeEnum {
    /**
     * Each name must equal the server's type string exactly, so renaming a constant turns its
     * notifications into unknown ones.
     */
    CONSUMER_DONAT,
    CONSUMER_RANK,
    CONSUMER_STATE_CHANGE,
    PERSONAL_COUPON_STATUS_CHANGE,
    CAMPAIGN_NEWS_ADDED,
    CAMPAIGN_NEWS_UPDATED,
    TABLE_RESERVATION_STATUS_CHANGE,
    ORDER_STATE_CHANGE,
    PRE_ORDER_STATE_CHANGE,
    MGM_SENT_INVITATION_USED,
    MGM_ADD_BALANCE,
    BECOME_AN_ASSISTANT,
    EMPLOYEE_CONSUMERS_CHANGED,
    CASH_BACK_GIVEN,
    CHECK_STATUS,
    CHECK_PAID
}
