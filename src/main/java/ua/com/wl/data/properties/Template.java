/*
 * The fixed set of template kinds a value of this type can take.
 */
package ua.com.wl.data.properties;

public enum Template {
  START, OPTIMAL, PREMIUM, RETAIL, UNKNOWN
}
