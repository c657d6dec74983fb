/*
 * Implements one Dagger Factory that builds one of four objects, chosen by an integer tag fixed at
 * construction. The first constructor takes three Providers and a caller-given tag, used for the
 * two ViewModels and the ViewModelFactories2 instance. The second constructor fixes the tag to 3
 * for the cart interactor. Each call to get invokes the stored Providers and a constructor again,
 * so nothing is cached here.
 */
package app.di.factories

import android.app.Application
import androidx.lifecycle.ViewModel
import assisted.ExtraAssistedStatefulFactory
import assisted.ExtraAssistedStatelessFactory
import dagger.internal.Factory
import errors.ErrorsMapper
import javax.inject.Provider as a_2
import app.repository.AuthRepository
import app.repository.ShopRepository
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import di.ToastUtils

class ProvidersFactory : Factory<Any> {

    private val providerId: Int
    private val first: a_2<*>
    private val second: a_2<*>
    /**
     * Holds a Provider for tags 0 to 2 but the module instance itself for tag 3, which is why its
     * type is Any and each branch of get casts it differently.
     */
    private val delegate: Any

    // providerId 0: ViewModelFactories2, 1: PersonalInfoDialogVM, 2: DeleteAccountSecondStepFragmentVM
    constructor(
        first: a_2<*>,
        second: a_2<*>,
        delegate: a_2<*>,
        providerId: Int
    ) {
        this.providerId = providerId
        this.first = first
        this.second = second
        this.delegate = delegate
    }

    // CartInteractorImpl, with the module instance kept as delegate
    constructor(
        toastUtils: ToastUtils,
        errorsMapper: a_2<ErrorsMapper>,
        database: a_2<UployalDatabase>
    ) {
        this.providerId = 3
        this.first = errorsMapper
        this.second = database
        this.delegate = toastUtils
    }

    override fun get(): Any {
        // A tag paired with Providers of other types fails with ClassCastException only when get
        // runs, not at construction.
        return when (providerId) {
            0 -> {
                val map1 = first.get() as MutableMap<Class<out ViewModel>, a_2<ViewModel>>
                val map2 = second.get() as MutableMap<Class<out ViewModel>, ExtraAssistedStatefulFactory<out ViewModel>>
                val map3 = (delegate as a_2<*>).get() as MutableMap<Class<out ViewModel>, ExtraAssistedStatelessFactory<out ViewModel>>
                ViewModelFactories2(map1, map2, map3)
            }

            1 -> {
                val app = first.get() as Application
                val repo = second.get() as ShopRepository
                val tracker = (delegate as a_2<*>).get() as NetworkStatusTracker
                PersonalInfoDialogVM(app, repo, tracker)
            }

            2 -> {
                val app = first.get() as Application
                val profile = second.get() as AuthRepository
                val validator = (delegate as a_2<*>).get() as Validator
                DeleteAccountSecondStepFragmentVM(app, profile, validator)
            }

            else -> {
                val utils = delegate as ToastUtils
                val mapper = first.get() as ErrorsMapper
                val db = second.get() as UployalDatabase
                CartInteractorImpl(mapper, db)
            }
        }
    }
}
