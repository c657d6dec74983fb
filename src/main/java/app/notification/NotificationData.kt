/*
 * Holds the data of a push notification as Gson reads it from JSON, with each property bound to
 * its snake_case key through JsonKey, an alias of SerializedName. The setters are private, so
 * callers cannot assign values and Gson fills the fields by reflection. Two properties hold push
 * types from two different enum classes: type is read from show_push_type, and kind is read from
 * type. The hand-written equals, hashCode and toString all cover the same fourteen properties and
 * leave out kind.
 */
package app.notification

import com.google.gson.annotations.SerializedName as JsonKey
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType as PushTypeEnum

class NotificationData {

    /**
     * Read from show_push_type, not from the JSON key type, which fills kind below.
     */
    @JsonKey("show_push_type")
    var type: PushTypeEnum? = null
        private set

    /** The notification's kind as the server names it in the history (the history list's icon, title and text). */
    @JsonKey("type")
    var kind: ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum? = null
        private set

    @JsonKey("badge")
    var badge: String? = null
        private set

    @JsonKey("sound")
    var sound: String? = null
        private set

    @JsonKey("click_action")
    var clickAction: String? = null
        private set

    @JsonKey("shop_id")
    var shopId: Int? = null
        private set

    @JsonKey("offer_id")
    var offerId: Int? = null
        private set

    /**
     * The key is rate_id even though the property is orderId, so Gson matches on the annotation,
     * and renaming the property leaves the mapping intact.
     */
    @JsonKey("rate_id")
    var orderId: Int? = null
        private set

    @JsonKey("coupon_id")
    var couponId: Int? = null
        private set

    /**
     * As with orderId, the property name differs from its key, and bookingId below reads
     * table_reservation_id.
     */
    @JsonKey("news_item_id")
    var articleId: Int? = null
        private set

    @JsonKey("table_reservation_id")
    var bookingId: Int? = null
        private set

    @JsonKey("pre_order_id")
    var preOrderId: Int? = null
        private set

    @JsonKey("promotion_id")
    var promotionId: Int? = null
        private set

    @JsonKey("charity_id")
    var charityId: Int? = null
        private set

    @JsonKey("rank_id")
    var rankId: Int? = null
        private set

    override fun toString(): String {
        // The label reads NotificationDataDto and kind is left out, so two payloads that differ
        // only in kind print the same.
        return "NotificationDataDto(type=$type, badge=$badge, sound=$sound, clickAction=$clickAction, shopId=$shopId, offerId=$offerId, orderId=$orderId, couponId=$couponId, articleId=$articleId, bookingId=$bookingId, preOrderId=$preOrderId, promotionId=$promotionId, charityId=$charityId, rankId=$rankId)"
    }

    override fun hashCode(): Int {
        // Each property folds in as result = 31 * result + hash, with null counting as 0, and kind
        // is skipped to stay consistent with equals.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (couponId?.hashCode() ?: 0)
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (bookingId?.hashCode() ?: 0)
        result = 31 * result + (preOrderId?.hashCode() ?: 0)
        result = 31 * result + (promotionId?.hashCode() ?: 0)
        result = 31 * result + (charityId?.hashCode() ?: 0)
        result = 31 * result + (rankId?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same properties as hashCode, so equal objects always produce equal hashes, and
     * payloads that differ only in kind compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationData) return false

        if (type != other.type) return false
        if (badge != other.badge) return false
        if (sound != other.sound) return false
        if (clickAction != other.clickAction) return false
        if (shopId != other.shopId) return false
        if (offerId != other.offerId) return false
        if (orderId != other.orderId) return false
        if (couponId != other.couponId) return false
        if (articleId != other.articleId) return false
        if (bookingId != other.bookingId) return false
        if (preOrderId != other.preOrderId) return false
        if (promotionId != other.promotionId) return false
        if (charityId != other.charityId) return false
        if (rankId != other.rankId) return false

        return true
    }
}
