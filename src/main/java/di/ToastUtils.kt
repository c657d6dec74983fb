/*
 * Holds nothing per instance; its companion sizes LinkedHashMaps.
 */
package di

/**
 * The interactors module handed to the factories that build the interactors (app/injection/factory); it holds no
 * state of its own.
 */
class ToastUtils {

    /**
     * A capacity of n + n/3 keeps n entries under the default 0.75 load factor: 6 gives 8, and 8 ×
     * 0.75 = 6. Below 3 the capacity is n + 1.
     */
    companion object {
        /**
         * A map that holds [expectedSize] entries without growing (dagger's DaggerCollections helper, which the
         * component calls under this class's name for its worker and view-model maps).
         */
        @JvmStatic
        fun <K, V> newLinkedHashMapWithExpectedSize(expectedSize: Int): LinkedHashMap<K, V> =
            LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else expectedSize + expectedSize / 3)
    }
}
