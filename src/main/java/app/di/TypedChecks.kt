/*
 * Helpers that cast an untyped provider to Provider<T>, either before wrapping it in Dagger's
 * memoizing checks or on its own. This lets the result be assigned to a typed field without a cast
 * at each call site. The cast is unchecked, so a wrong T only fails later, where a provided value
 * is used as T.
 */
package app.di

import javax.inject.Provider

/**
 * Dagger's DoubleCheck over the graph's switching factories (each a provider of Any whose index picks one binding):
 * the memoized provider, as the type of the field it is assigned to.
 */
object TypedDoubleCheck {
    @Suppress("UNCHECKED_CAST")
    fun <T> provider(delegate: Provider<*>): Provider<T> =
        dagger.internal.DoubleCheck.provider(delegate as Provider<T>)
}

/** Dagger's SingleCheck, the same way as [TypedDoubleCheck]. */
object TypedSingleCheck {
    @Suppress("UNCHECKED_CAST")
    fun <T> provider(delegate: Provider<*>): Provider<T> =
        dagger.internal.SingleCheck.provider(delegate as Provider<T>)
}

/** A switching factory (a provider of Any whose index picks one binding) as the provider of the type expected. */
@Suppress("UNCHECKED_CAST")
fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
