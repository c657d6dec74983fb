/*
 * Builds the navigation requests that the notifications history screen hands to the Navigation
 * component. Each nested class implements NavDirections and pairs one fixed destination action id
 * from R.id with a Bundle of typed arguments filled from its final fields. A caller builds a
 * direction from the ids it holds, and NavController reads getActionId and getArguments to open
 * the target screen. Instances never change after construction and compare by value, with equals
 * and hashCode covering the same fields, so two requests for the same item are interchangeable.
 * Screens that take no arguments are reached through the two static methods at the end.
 */
package ua.com.wl.presentation.screens.history.notifications;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

@SuppressWarnings("all")
public final class NotificationsHistoryDirections {
    /**
     * Shared single instance of the field-less EmptyDirection; as a static final field it is
     * created once, when the outer class is initialised.
     */
    public static final EmptyDirection noArgs = new EmptyDirection();

    /**
     * Does not implement NavDirections, so it cannot be passed where a navigation request is
     * expected; it carries no data at all.
     */
    public static final class EmptyDirection {
    }

    /**
     * Requests the article screen for one news item; the id is passed through unchanged with no
     * range check, so zero or negative values reach the destination as given.
     */
    public static final class ArticleDirection implements NavDirections {
        public final int newsItemId;

        public ArticleDirection(int newsItemId) {
            this.newsItemId = newsItemId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so a caller that alters the result does not
            // affect later calls; the string key is the lookup name for the argument, so it has to
            // stay identical to the name the destination reads.
            Bundle result = new Bundle();
            result.putInt("news_item_id", newsItemId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.article;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            // The identity check settles comparison of an instance with itself before any cast or
            // field comparison.
            if (this == object) {
                return true;
            }
            // Comparing getClass() instead of using instanceof means an object of any other class
            // is never equal, even another NavDirections carrying the same id.
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            ArticleDirection that = (ArticleDirection)object;

            if (newsItemId != that.newsItemId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the id itself, which matches equals comparing only that field;
            // ArticleDirection(42) hashes to 42.
            return newsItemId;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("Article(newsItemId="), newsItemId, ")");
        }
    }

    /**
     * Requests the booking screen for one table reservation, plus a flag that is sent to the
     * destination under "to_home".
     */
    public static final class BookingDirection implements NavDirections {
        public final int tableReservationId;

        public final boolean toHome;

        public BookingDirection(int tableReservationId, boolean toHome) {
            this.tableReservationId = tableReservationId;
            this.toHome = toHome;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("table_reservation_id", tableReservationId);
            result.putBoolean("to_home", toHome);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.booking;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            BookingDirection that = (BookingDirection)object;

            // Both fields must match for equality, and they are the same two fields that hashCode
            // mixes, which keeps equal objects hashing alike.
            if (tableReservationId != that.tableReservationId) {
                return false;
            }
            if (toHome != that.toHome) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination: for (5, true) the result is 5*31 + 1 = 156, and
            // for (5, false) it is 155, so the flag alone changes the hash.
            int result = tableReservationId;
            result = 31 * result + (toHome ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Booking(tableReservationId=" + tableReservationId + ", toHome=" + toHome + ")";
        }
    }

    /**
     * Unlike its siblings, this class keeps the action id in an instance field, but the value is
     * always R.id.card because every path through the constructors ends in the same assignment.
     */
    public static final class CardDirection implements NavDirections {
        public final boolean navBackSupported;

        public final int actionId;

        /**
         * Delegates with false, so a plain new CardDirection() requests the card with
         * nav_back_supported set to false.
         */
        public CardDirection() {
            this(false);
        }

        public CardDirection(boolean navBackSupported) {
            this.navBackSupported = navBackSupported;
            this.actionId = R.id.card;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Only the flag goes into the Bundle; the action id travels separately through
            // getActionId.
            Bundle result = new Bundle();
            result.putBoolean("nav_back_supported", navBackSupported);
            return result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            CardDirection that = (CardDirection)object;

            // Only navBackSupported is compared; actionId is left out because it holds the same
            // value in every instance.
            if (navBackSupported != that.navBackSupported) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Only two hash values are possible: 1 when back navigation is supported and 0
            // otherwise.
            int result = navBackSupported ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "Card(navBackSupported=" + navBackSupported + ")";
        }
    }

    /**
     * Requests the coupon screen for one coupon id, sent under "coupon_id".
     */
    public static final class CouponDirection implements NavDirections {
        public final int couponId;

        public CouponDirection(int couponId) {
            this.couponId = couponId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("coupon_id", couponId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.coupon;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            CouponDirection that = (CouponDirection)object;

            if (couponId != that.couponId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash equals the coupon id, in step with equals comparing only that field.
            return couponId;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("Coupon(couponId="), couponId, ")");
        }
    }

    /**
     * Requests the offer screen. The only constructor fixes isCartEnabled and isPreOrderAllowed to
     * true, so every instance sends true for both and instances differ only by offerId and shopId.
     */
    public static final class OfferDirection implements NavDirections {
        public final int offerId;

        public final int shopId;

        public final boolean isCartEnabled;

        public final boolean isPreOrderAllowed;

        public OfferDirection(int offerId, int shopId) {
            this.offerId = offerId;
            this.shopId = shopId;
            this.isCartEnabled = true;
            this.isPreOrderAllowed = true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Both boolean flags are written even though they are constant, so the destination
            // always receives explicit values for all four keys.
            Bundle result = new Bundle();
            result.putInt("offer_id", offerId);
            result.putInt("shop_id", shopId);
            result.putBoolean("is_cart_enabled", isCartEnabled);
            result.putBoolean("is_pre_order_allowed", isPreOrderAllowed);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.offer;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            OfferDirection that = (OfferDirection)object;

            if (offerId != that.offerId) {
                return false;
            }
            if (shopId != that.shopId) {
                return false;
            }
            // These two checks cannot fail between instances made by this constructor, but they
            // keep equals aligned with hashCode, which also mixes in both flags.
            if (isCartEnabled != that.isCartEnabled) {
                return false;
            }
            if (isPreOrderAllowed != that.isPreOrderAllowed) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Trace for (2, 3): start at 2, then 2*31+3 = 65, then 65*31+1 = 2016, then 2016*31+1
            // = 62497; large ids overflow int and wrap, which changes only the hash spread, not
            // correctness.
            int result = offerId;
            result = 31 * result + shopId;
            result = 31 * result + (isCartEnabled ? 1 : 0);
            result = 31 * result + (isPreOrderAllowed ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Offer(offerId=" + offerId + ", shopId=" + shopId + ", isCartEnabled=" + isCartEnabled
                    + ", isPreOrderAllowed=" + isPreOrderAllowed + ")";
        }
    }

    /**
     * Requests the pre-order screen for one pre-order id, sent under "pre_order_id".
     */
    public static final class PreOrderDirection implements NavDirections {
        public final int preOrderId;

        public PreOrderDirection(int preOrderId) {
            this.preOrderId = preOrderId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("pre_order_id", preOrderId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.preOrder;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            PreOrderDirection that = (PreOrderDirection)object;

            if (preOrderId != that.preOrderId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the id itself, consistent with equals.
            return preOrderId;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("PreOrder(preOrderId="), preOrderId, ")");
        }
    }

    /**
     * Requests the promotion screen; like OfferDirection, the only constructor fixes both flags to
     * true, and the id is sent under "promotion_id" instead of "offer_id".
     */
    public static final class PromoDirection implements NavDirections {
        public final int promotionId;

        public final int shopId;

        public final boolean isCartEnabled;

        public final boolean isPreOrderAllowed;

        public PromoDirection(int promotionId, int shopId) {
            this.promotionId = promotionId;
            this.shopId = shopId;
            this.isCartEnabled = true;
            this.isPreOrderAllowed = true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("promotion_id", promotionId);
            result.putInt("shop_id", shopId);
            result.putBoolean("is_cart_enabled", isCartEnabled);
            result.putBoolean("is_pre_order_allowed", isPreOrderAllowed);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.promo;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            PromoDirection that = (PromoDirection)object;

            if (promotionId != that.promotionId) {
                return false;
            }
            if (shopId != that.shopId) {
                return false;
            }
            if (isCartEnabled != that.isCartEnabled) {
                return false;
            }
            if (isPreOrderAllowed != that.isPreOrderAllowed) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Same mixing as OfferDirection, so (2, 3) again gives 62497; a promotion and an offer
            // with equal ids share a hash, yet the getClass check in equals still tells them
            // apart.
            int result = promotionId;
            result = 31 * result + shopId;
            result = 31 * result + (isCartEnabled ? 1 : 0);
            result = 31 * result + (isPreOrderAllowed ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Promo(promotionId=" + promotionId + ", shopId=" + shopId + ", isCartEnabled=" + isCartEnabled
                    + ", isPreOrderAllowed=" + isPreOrderAllowed + ")";
        }
    }

    /**
     * Requests the ranks screen with the user's current rank as a plain int under "current_rank";
     * the value is not checked against any range.
     */
    public static final class RanksDirection implements NavDirections {
        public final int currentRank;

        public RanksDirection(int currentRank) {
            this.currentRank = currentRank;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("current_rank", currentRank);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.ranks;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            RanksDirection that = (RanksDirection)object;

            if (currentRank != that.currentRank) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the rank itself, so RanksDirection(3) hashes to 3.
            return currentRank;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("Ranks(currentRank="), currentRank, ")");
        }
    }

    /**
     * Requests the order-rating screen for one rate id, sent under "rate_id".
     */
    public static final class RateOrderDirection implements NavDirections {
        public final int rateId;

        public RateOrderDirection(int rateId) {
            this.rateId = rateId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("rate_id", rateId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.rateOrder;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            RateOrderDirection that = (RateOrderDirection)object;

            if (rateId != that.rateId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the rate id itself, consistent with equals.
            return rateId;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("RateOrder(rateId="), rateId, ")");
        }
    }

    /**
     * Requests the shop screen with only a shop id, under the same "shop_id" key that
     * OfferDirection and PromoDirection use for their shop.
     */
    public static final class ShopDirection implements NavDirections {
        public final int shopId;

        public ShopDirection(int shopId) {
            this.shopId = shopId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("shop_id", shopId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.shop;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            ShopDirection that = (ShopDirection)object;

            if (shopId != that.shopId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the shop id itself, consistent with equals.
            return shopId;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("Shop(shopId="), shopId, ")");
        }
    }

    /**
     * Requests the social project detail screen for one charity, sent under "charity_id".
     */
    public static final class SocialProjectDetailDirection implements NavDirections {
        public final int charityId;

        public SocialProjectDetailDirection(int charityId) {
            this.charityId = charityId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("charity_id", charityId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.socialProjectDetail;
        }

        @Override
        @SuppressWarnings({"RedundantIfStatement"})
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null|| getClass() != object.getClass()) {
                return false;
            }

            SocialProjectDetailDirection that = (SocialProjectDetailDirection)object;

            if (charityId != that.charityId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the charity id itself, consistent with equals.
            return charityId;
        }

        @Override
        public String toString() {
            return j_2.l(new StringBuilder("SocialProjectDetail(charityId="), charityId, ")");
        }
    }

    /** The transactions history, which takes no arguments. */
    public static NavDirections TransactionsHistoryAction() {
        // A new ActionOnlyNavDirections is returned on every call; it carries only the action id,
        // so no Bundle is built here.
        return new ActionOnlyNavDirections(R.id.transactionsHistory);
    }

    /** The referral invite, which takes no arguments. */
    public static NavDirections ActionGoToInvite() {
        // Built the same way as the transactions history action, with R.id.invite as its only
        // data.
        return new ActionOnlyNavDirections(R.id.invite);
    }
}
