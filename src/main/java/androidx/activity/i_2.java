/*
 * Static helpers for building messages and checking bundle arguments; the private constructor
 * prevents instances.
 */
package androidx.activity;

import android.os.Bundle;

/**
 * The minified helpers that the generated navigation arguments and the binding mappers call (the Kotlin runtime's
 * string concatenation and Safe Args' bundle check, merged into one class by the shrinker).
 */
public final class i_2 {

    private i_2() {
    }

    /** A message and the value it reports, joined. */
    public static String i(String message, Object value) {
        // This is Java concatenation, so a null value appears as the text "null".
        return message + value;
    }

    /** As Safe Args reads an argument: the bundle unpacks with the arguments class's loader, then the key is looked up. */
    public static boolean p(String name, Bundle bundle, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        // Sets the loader on the caller's bundle itself, so later reads of its parcelable
        // arguments can find the args class.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
