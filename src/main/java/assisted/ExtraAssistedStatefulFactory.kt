package assisted

import viewmodel.AssistedViewModelFactory

/**
 * The graph's factories of view models that take the screen's arguments and a saved state (ShopInfoViewModelFactory,
 * ChainInfoViewModelFactory): AssistedViewModelFactory, under the name the view model factories read them by.
 * [T] only documents the view model built; the map they sit in is keyed by that class.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ExtraAssistedStatefulFactory<T> = AssistedViewModelFactory
