/*
 * Result of a date comparison as four states, each with its own boolean check; nowOrAfter and
 * nowOrBefore also accept EQUALS, and ERROR fails every check except error().
 */
package ua.com.wl.utils;

public enum DatesComparison {
    ERROR,
    AFTER,
    BEFORE,
    EQUALS;

    public boolean after() {
        return this == AFTER;
    }

    public boolean before() {
        return this == BEFORE;
    }

    public boolean equals() {
        return this == EQUALS;
    }

    public boolean error() {
        return this == ERROR;
    }

    public boolean nowOrAfter() {
        return equals() || after();
    }

    public boolean nowOrBefore() {
        return equals() || before();
    }
}
