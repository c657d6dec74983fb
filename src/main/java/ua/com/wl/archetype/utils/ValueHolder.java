/*
 * A generic final class with no fields or methods of its own.
 */
package ua.com.wl.archetype.utils;

public final class ValueHolder<T> {
}
