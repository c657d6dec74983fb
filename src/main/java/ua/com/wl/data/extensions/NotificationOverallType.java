/*
 * Categories a notification can belong to, from charity to friend invitations.
 */
package ua.com.wl.data.extensions;

public enum NotificationOverallType {
  CHARITY,
  CARD,
  RANK,
  SHOP,
  OFFER,
  PROMO,
  COUPON,
  ARTICLE,
  BOOKING,
  PRE_ORDER,
  ORDER_RATE,
  TRANSACTIONS_HISTORY,
  FRIEND_INVITATION
}
