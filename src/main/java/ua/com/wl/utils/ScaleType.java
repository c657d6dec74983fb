/*
 * Three plain constants, with ordinals 0 to 2 in declaration order, and no fields or methods.
 */
package ua.com.wl.utils;

public enum ScaleType {
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}
