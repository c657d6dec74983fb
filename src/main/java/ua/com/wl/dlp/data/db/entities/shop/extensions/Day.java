/*
 * Buckets a date: today, tomorrow, day after tomorrow, or other.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions;

public enum Day {
    TODAY,
    TOMORROW,
    DAY_AFTER_TOMORROW,
    OTHER
}
