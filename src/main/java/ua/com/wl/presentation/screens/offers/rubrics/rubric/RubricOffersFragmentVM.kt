package ua.com.wl.presentation.screens.offers.rubrics.rubric

import app.shop.model.Shop
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel

class RubricOffersFragmentVM protected constructor() : StatefulFragmentViewModel(null, null) {

    suspend fun fetchShop(): Shop {
        // Calling this throws NotImplementedError.
        TODO()
    }
}
