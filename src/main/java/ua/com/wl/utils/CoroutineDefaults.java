package ua.com.wl.utils;

import kotlinx.coroutines.s1_2;

/**
 * Holds two dispatcher references that are assigned once when the class loads and never
 * reassigned.
 */
public final class CoroutineDefaults {
    public static final xb.a_2 defaultDispatcher;
    public static final s1_2 fallbackDispatcher;
    static {
        defaultDispatcher = kotlinx.coroutines.r0_2.b;
        fallbackDispatcher = kotlinx.coroutines.internal.p.a;
    }
}
