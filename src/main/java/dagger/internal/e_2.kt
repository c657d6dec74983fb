/*
 * get builds a new LinkedHashMap on each call and asks every provider at that moment, so each
 * value follows its own provider's scoping.
 */
package dagger.internal

/**
 * Dagger's MapFactory under the name the component calls it by: the map of [providers]' values, each asked anew on
 * every get, in the order they were put. [a_2] builds the provider map.
 */
class e_2<K, V>(private val providers: Map<K, *>) : Factory<Map<K, V>> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Map<K, V> {
        // The capacity is twice the size, so the map never resizes while it is filled.
        val values = LinkedHashMap<K, V>(providers.size * 2)
        // The cast to V is unchecked, so a value of the wrong type only shows up where the map is
        // read.
        providers.forEach { (key, provider) -> values[key] = (provider as javax.inject.Provider<*>).get() as V }
        return values
    }

    /** Puts providers by key ([a] with two arguments); [a] the property is the map put so far. */
    class a_2<K, V>(expectedSize: Int) {
        @JvmField
        val a: LinkedHashMap<K, Any> = LinkedHashMap(expectedSize * 2)

        fun a(key: K, provider: javax.inject.Provider<*>): a_2<K, V> {
            // A repeated key replaces the earlier provider but keeps its first position.
            a[key] = provider
            return this
        }
    }
}
