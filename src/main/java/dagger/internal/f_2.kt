/*
 * Hands out the provider map itself and never calls a provider; a_2 collects the entries in
 * insertion order.
 */
package dagger.internal

/**
 * Dagger's MapProviderFactory under the name the component calls it by: the map of the providers themselves, keyed as
 * they were put (a view model is made only when its provider is asked). [a_2] builds it.
 */
class f_2<K, V>(private val providers: Map<K, *>) : Factory<Map<K, javax.inject.Provider<V>>> {

    /**
     * No copy is made: the same map instance comes back on every call, and later changes to it
     * show through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Map<K, javax.inject.Provider<V>> = providers as Map<K, javax.inject.Provider<V>>

    /** Puts providers by key ([a] with two arguments); [a] the property is the map put so far. */
    class a_2<K, V> {
        @JvmField
        val a: LinkedHashMap<K, Any> = LinkedHashMap()

        fun a(key: K, provider: javax.inject.Provider<*>): a_2<K, V> {
            // A repeated key replaces the earlier provider, which keeps its first position.
            a[key] = provider
            return this
        }
    }
}
