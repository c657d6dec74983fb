/*
 * Picks the value by id on every get. With 2, source must be a Provider yielding a String, which
 * is wrapped in BuildConfigInfo. Any other id returns the debug flag and leaves source unread.
 */
package app.providers

import app.buildconfig.BuildConfigInfo
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Values the worker module gives, by [id]: 1 the debug flag that adds OkHttp's debug interceptor, 2 the build's
 * description (BuildConfigInfo) from the version name the given provider yields (ValueProvider id 0).
 */
class ModuleValueFactory(private val source: Any, private val id: Int) : Factory<Any> {
    override fun get(): Any = when (id) {
        2 -> BuildConfigInfo((source as Provider<*>).get() as String)
        else -> BuildFlags.debug
    }
}
