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
    /** The main dispatcher and the IO dispatcher, under the names the screens read. */
    public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    static {
        defaultDispatcher = Dispatchers.getDefault();
        fallbackDispatcher = Dispatchers.getMain();
    }
}
