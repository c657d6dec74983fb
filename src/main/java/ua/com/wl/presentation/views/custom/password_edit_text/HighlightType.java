/*
 * Four highlight modes, each carrying a fixed code from 0 to 3 that getCode returns; Companion is
 * an empty holder with no members.
 */
package ua.com.wl.presentation.views.custom.password_edit_text;

public enum HighlightType {
    ALL_FIELDS(0),
    CURRENT_FIELD(1),
    COMPLETED_FIELDS(2),
    NO_FIELDS(3);

    public static final Companion Companion = new Companion();
    private final int code;

    HighlightType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {
    }
}
