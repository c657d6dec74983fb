/*
 * Holds one fixed instance and returns it from get, serving both as a Factory and as dagger.Lazy.
 */
package dagger.internal

/**
 * Dagger's InstanceFactory under the name the component calls it by: a provider of the one instance [a] is given.
 */
class d<T> private constructor(private val instance: T) : Factory<T>, dagger.Lazy<T> {

    override fun get(): T = instance

    companion object {
        /**
         * Null is rejected here with IllegalArgumentException, so get never returns null.
         */
        @JvmStatic
        fun <T> a(instance: T): d<T> = d(requireNotNull(instance) { "instance cannot be null" })
    }
}
