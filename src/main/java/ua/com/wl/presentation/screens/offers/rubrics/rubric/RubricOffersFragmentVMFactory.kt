/*
 * A function object that builds a rubric offers view model from an optional shop id and rubric id,
 * drawing each dependency from its provider on every call.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.repository.ApiService
import javax.inject.Provider
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl

/** The screen's viewModelFactories: a RubricOffersFragmentVM for the shop and rubric of its arguments (0 when absent). */
class RubricOffersFragmentVMFactory internal constructor(
    @JvmField val applicationProvider: Provider<Application>,
    private val offersInteractorProvider: Provider<OffersInteractorImpl>,
    @JvmField val shopsInteractorProvider: Provider<ApiService>,
    @JvmField val cartInteractorProvider: Provider<CartInteractorImpl>,
) : (Int?, Int?) -> FragmentViewContract {
    /**
     * Each call gets a new empty SavedStateHandle, so nothing is restored from earlier instances;
     * null ids become 0, so invoke(5, null) builds for shop 5 and rubric 0.
     */
    override fun invoke(shopId: Int?, rubricId: Int?): FragmentViewContract = RubricOffersFragmentVM(
        applicationProvider.get(), SavedStateHandle(), shopId ?: 0, rubricId ?: 0,
        offersInteractorProvider.get(), shopsInteractorProvider.get(), cartInteractorProvider.get()
    )
}
