package ua.com.wl.presentation.screens.purchases.pre_orders

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/**
 * Passes null to the StatelessFragmentViewModel constructor and adds no members of its own.
 */
class PreOrdersFragmentVM protected constructor() : StatelessFragmentViewModel(null)
