/*
 * Shows a shop's rewards in a cancelable sheet. The shop id from the navigation arguments goes
 * into the assisted view model factory, the view model's rewards feed the injected adapter, and
 * BottomSheetShowListener repeats that wiring and expands the sheet once the dialog is shown.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import io.uployal.pro.R
import javax.inject.Inject
import app.binding.ShopRewardRegularBottomSheetBinding
import app.di.factories.ViewModelFactories
import ui.base.BaseBindingFragment
import annotations.Screen

@Screen
class ShopRewardRegularBottomSheetDialog :
    BaseBindingFragment<ShopRewardRegularBottomSheetBinding, ShopRewardRegularBottomSheetDialogVM>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Must be injected before createViewModel runs, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    @Inject
    lateinit var shopRewardRegularAdapter: ShopRewardRegularAdapter

    /**
     * Read lazily from the fragment arguments the first time createViewModel touches it.
     */
    private val navArgs: ShopRewardRegularBottomSheetDialogArgs by navArgs()

    override fun getLayoutId() = R.layout.shop_reward_bottom_sheet_dialog

    override fun createViewModel(binding: ViewDataBinding?) =
        ViewModelProvider(
            this,
            viewModelFactories.assisted(
                Bundle().apply {
                    // The shop id reaches the factory only inside this bundle, under the key
                    // shop_id.
                    putInt("shop_id", navArgs.shopId)
                }
            )
        )[ShopRewardRegularBottomSheetDialogVM::class.java]

    /**
     * Views are wired in onViewCreated and the show listener instead.
     */
    override fun setupViews() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.apply {
            adapter = shopRewardRegularAdapter
        }

        // A null reward list is passed on as an empty one, clearing the rows.
        viewModel?.rewards?.observe(viewLifecycleOwner) {
            shopRewardRegularAdapter.updateItems(it.orEmpty(), false)
        }
    }

    /**
     * Back presses and outside taps both close the sheet; the listener gets this fragment to reach
     * its binding, viewModel and adapter.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            setOnShowListener(BottomSheetShowListener(this@ShopRewardRegularBottomSheetDialog))
        }
}
