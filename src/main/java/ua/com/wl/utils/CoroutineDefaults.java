package ua.com.wl.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Holds two dispatcher references that are assigned once when the class loads and never
 * reassigned.
 */
public final class CoroutineDefaults {
    public static final CoroutineDispatcher defaultDispatcher;
    public static final MainCoroutineDispatcher fallbackDispatcher;
    static {
        defaultDispatcher = Dispatchers.getDefault();
        fallbackDispatcher = Dispatchers.getMain();
    }
}
