/*
 * Plain promotion groupings; unlike PromotionType, these constants carry no string value.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion;

public enum PromotionOverallType {
    ALL,
    DISCOUNT,
    CASH_BACK,
    UNDEFINED
}
