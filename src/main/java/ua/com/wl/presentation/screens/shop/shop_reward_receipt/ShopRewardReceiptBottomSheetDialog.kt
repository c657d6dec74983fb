/*
 * Shows a shop's receipt rewards as a bottom sheet list. The shop id comes from navigation
 * arguments and reaches the view model through a bundle given to a stateless factory. The view
 * model exposes rewards as LiveData, and the injected adapter renders them. onViewCreated binds
 * that adapter and observes rewards. onCreateDialog also installs DialogShowListener, which binds
 * and observes again once the dialog is shown and expands the sheet. The listener reads binding,
 * viewModel and the adapter straight from this fragment.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import annotations.Screen
import app.binding.ShopRewardReceiptBottomSheetBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM
import ui.base.BaseBindingFragment

@Screen
class ShopRewardReceiptBottomSheetDialog : BaseBindingFragment<ShopRewardReceiptBottomSheetBinding, ShopRewardReceiptBottomSheetDialogVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    @Inject
    lateinit var shopRewardReceiptAdapter: ShopRewardReceiptAdapter

    override fun getLayoutId() = R.layout.shop_reward_receipt_bottom_sheet_dialog
    private val navArgs by navArgs<ShopRewardReceiptBottomSheetDialogArgs>()

    override fun createViewModel(binding: ViewDataBinding?): ShopRewardReceiptBottomSheetDialogVM {
        binding as ShopRewardReceiptBottomSheetBinding
        // The view model receives only "shop_id" in its extras, taken from the navigation
        // arguments.
        val vmFactory = viewModelFactories.statelessFactory(Bundle().apply { putInt("shop_id", navArgs.shopId) })
        // The default key gives one view model per fragment instance.
        return ViewModelProvider(this, vmFactory).get(ShopRewardReceiptBottomSheetDialogVM::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // The sheet closes on back press and on a touch outside it.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnShowListener(DialogShowListener(this@ShopRewardReceiptBottomSheetDialog))
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.adapter = shopRewardReceiptAdapter
        viewModel?.rewards?.observe(viewLifecycleOwner) { rewards ->
            shopRewardReceiptAdapter.updateItems(rewards.orEmpty())
        }
    }

    override fun setupViews() {}

    companion object
}
