/*
 * Accumulates class-to-injector-factory entries into an insertion-ordered map and hands out a
 * copy, so puts made after build do not change a map already returned.
 */
package collect

import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * The injector factories of a DispatchingAndroidInjector, keyed by the class each one injects, in put order
 * (dagger's MapBuilder). [expectedSize] sizes the map; [loadFactorPercent] is its load factor in tenths (15: 1.5),
 * wide enough that the expected entries never rehash.
 */
class InjectorMapBuilder(expectedSize: Int, loadFactorPercent: Int) {

    /**
     * Both inputs are clamped: an expected size of 0 or less becomes 1, and 15 gives a load factor
     * of 1.5, while 40 is capped at 2 and 0 is raised to 0.5.
     */
    private val map = LinkedHashMap<Class<*>, Provider<AndroidInjector.Factory<*>>>(
        expectedSize.coerceAtLeast(1), (loadFactorPercent / 10f).coerceIn(0.5f, 2f)
    )

    /** A second factory for the same class replaces the first. */
    @Suppress("UNCHECKED_CAST")
    fun put(key: Class<*>, factory: Provider<*>): InjectorMapBuilder {
        map[key] = factory as Provider<AndroidInjector.Factory<*>>
        return this
    }

    /** What DispatchingAndroidInjector_Factory.newInstance takes as its class-keyed map. */
    fun build(): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = map.toMap()
}
