/*
 * Shows a shop's info screen and sends the user on to that shop's reward receipt, reward or
 * happy-hours destinations. createViewModel reads the shop id and rubric name from the fragment
 * arguments, and the view model factory gets those same arguments. onViewCreated then takes the
 * shop id from the view model and wires one click handler per card, each navigating with that id.
 */
package ua.com.wl.presentation.screens.shop.shop_info

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import annotations.Screen
import app.binding.ShopInfoFragmentBinding
import app.di.factories.ViewModelFactories
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.screens.shop.ToShopHappyHours
import ua.com.wl.presentation.screens.shop.ToShopReward
import ua.com.wl.presentation.screens.shop.ToShopRewardReceipt

@Screen
class ShopInfoFragment : BindingFragment<ShopInfoFragmentBinding, ShopInfoFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun getLayoutId() = R.layout.fragment_shop_info

    override fun createViewModel(binding: ShopInfoFragmentBinding?): ShopInfoFragmentVM {
        binding as ShopInfoFragmentBinding
        val id = arguments?.getInt("shop_id")
        val name = arguments?.getString("rubric_name")
        // The key keeps separate view model instances per id and name pair, e.g. id 7 and name
        // "Cafe" give "7 Cafe". Missing arguments give "null null".
        val viewModelKey = "$id $name"
        val vmFactory = viewModelFactories.savedStateFactory(requireContext(), this, arguments)
        val vm = ViewModelProvider(this, vmFactory).get(viewModelKey, ShopInfoFragmentVM::class.java)

        return vm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model, no card gets a click handler.
        viewModel?.let {
            val shopId = it.shopId
            // Clicks are collected in lifecycleScope. A null navigation controller makes the click
            // do nothing.
            binding?.contactsCard?.clicks(scope = lifecycleScope) {
                findNavControllerSafely(R.id.shopFragment)?.navigate(ToShopRewardReceipt(shopId))
            }
            binding?.hoursCard?.clicks(scope = lifecycleScope) {
                findNavControllerSafely(R.id.shopFragment)?.navigate(ToShopReward(shopId))
            }
            binding?.happyHoursCard?.clicks(scope = lifecycleScope) {
                findNavControllerSafely(R.id.shopFragment)?.navigate(ToShopHappyHours(shopId))
            }
        }
    }

    override fun bindVariables() {}

    companion object
}
