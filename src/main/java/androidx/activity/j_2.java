/*
 * Finishes a caller-built string by appending an int and a suffix.
 */
package androidx.activity;

/** The minified helper that generated toString() methods call: a builder, an int and the closing text. */
public final class j_2 {

    private j_2() {
    }

    public static String l(StringBuilder builder, int value, String suffix) {
        // The caller's builder keeps the appended text.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
