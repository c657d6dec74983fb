/*
 * Unchecked error thrown when no current shop is set, with a fixed message.
 */
package ua.com.wl.presentation.errors;

public final class CurrentShopException extends IllegalStateException {
    public CurrentShopException() {
        super("There is no current shop");
    }
}
