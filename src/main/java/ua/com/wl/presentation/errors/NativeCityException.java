/*
 * Unchecked error thrown when no native city is set, with a fixed message.
 */
package ua.com.wl.presentation.errors;

public final class NativeCityException extends IllegalStateException {
    public NativeCityException() {
        super("There is no native city");
    }
}
