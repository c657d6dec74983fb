package assisted

import viewmodel.ViewModelAssistedFactory

/**
 * The graph's factories of view models that take only the screen's arguments (OrderRateFragmentVMFactory,
 * FilterViewModelFactory, the article's ViewModelFactory ...): ViewModelAssistedFactory, under the name the view
 * model factories read them by. [T] only documents the view model built; the map they sit in is keyed by that class.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ExtraAssistedStatelessFactory<T> = ViewModelAssistedFactory
