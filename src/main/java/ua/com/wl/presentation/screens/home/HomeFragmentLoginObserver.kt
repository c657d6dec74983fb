/*
 * Reacts to a nullable login flag from HomeFragment. When the flag is true, it only asks the view
 * model for the shop. Otherwise it starts coroutines in the fragment's lifecycleScope: four run
 * the fragment's observeFlow methods, and two feed cash-back promos and news-feed paging data to
 * the fragment's lists. It also watches offersLiveData for a profile with no first name. Every
 * view-model call is skipped when viewModel is null.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog
import ua.com.wl.utils.CoroutineDefaults

internal class HomeFragmentLoginObserver(
        private val fragment: HomeFragment
) : (Boolean?) -> Unit {

    override fun invoke(isLoggedIn: Boolean?) {
        // Only an exact true takes this branch, so false and null both start the collectors.
        if (isLoggedIn == true) {
            fragment.viewModel?.getShopWhenLoginWithoutRegistration()
        } else {
            fragment.lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                fragment.observeFlow1()
            }
            fragment.lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                fragment.observeFlow2()
            }
            fragment.lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                fragment.observeFlow3()
            }
            fragment.lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                fragment.observeFlow4()
            }

            fragment.lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                // collectLatest cancels a submission that is still running when newer paging data
                // arrives, so only the latest data reaches the list.
                fragment.viewModel?.cashBackPromosFlow?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        fragment.submitCashBackPromos(pagingData)
                    }
                }
            }

            fragment.lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                fragment.viewModel?.newsFeedLiveData?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        fragment.couponsAdapter.submitData(pagingData)
                    }
                }
            }

            fragment.viewModel?.offersLiveData?.observe(
                fragment.viewLifecycleOwner,
                Observer { profile ->
                    if (profile?.firstName.isNullOrEmpty()) {
                        // Ask for the missing name, unless the dialog is already shown
                        val manager = fragment.childFragmentManager
                        // The class name is the tag, so the lookup below finds a dialog left from
                        // an earlier emission.
                        val tag = PersonalInfoDialog::class.java.name
                        val dialog = PersonalInfoDialog::class.java.newInstance()
                        if (manager.findFragmentByTag(tag) == null) {
                            dialog.show(manager, tag)
                        }
                    }
                }
            )
        }
    }
}
