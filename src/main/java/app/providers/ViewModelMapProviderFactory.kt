/*
 * Wraps the map that mapProvider yields in a new ViewModelProviderFactory on every get. The map is
 * fetched once per get, and id is not read.
 */
package app.providers

import app.di.factories.ViewModelProviderFactory
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The screens' ViewModelProviderFactory over the component's map of view-model providers keyed by class ([mapProvider]
 * yields the map); [id] 1 is the only binding.
 */
class ViewModelMapProviderFactory(private val mapProvider: Provider<*>, private val id: Int) : Factory<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = ViewModelProviderFactory(mapProvider.get() as Map<Class<*>, Provider<*>>)
}
