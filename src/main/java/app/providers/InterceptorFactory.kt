/*
 * Returns the current debug flag as Any on each get; module and id are not read.
 */
package app.providers

import dagger.internal.Factory

/**
 * The debug flag the network log's level follows (LoggingInterceptorFactory id 0), from the worker module; [id] 1 is
 * the only binding.
 */
class InterceptorFactory(private val module: Any, private val id: Int) : Factory<Any> {
    override fun get(): Any = BuildFlags.debug
}
