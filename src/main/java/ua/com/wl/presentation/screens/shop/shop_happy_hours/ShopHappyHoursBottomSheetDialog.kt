/*
 * Shows a shop's happy hours in a dismissible dialog built on BaseBindingFragment. createViewModel
 * hands the factory a Bundle holding the shop_id from the navigation arguments. onViewCreated
 * wires the injected HappyHoursAdapter to the recycler view, then feeds it every list that the
 * view model's happyHours LiveData emits.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import annotations.Screen
import ui.base.BaseBindingFragment
import app.binding.ShopHappyHoursBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import javax.inject.Inject

@Screen
class ShopHappyHoursBottomSheetDialog : BaseBindingFragment<ShopHappyHoursBinding, ShopHappyHoursBottomSheetDialogVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    @Inject
    lateinit var adapter: HappyHoursAdapter

    private val navArgs : ShopHappyHoursBottomSheetDialogArgs by navArgs()

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        // The fragment itself is the lifecycle owner, and a null emission is turned into an empty
        // list, so updateItems always receives a non-null list.
        viewModel?.happyHours?.observe(this, Observer { happyHours ->
            adapter.updateItems(happyHours.orEmpty(), false)
        })
    }

    override fun createViewModel(binding: ViewDataBinding?): ShopHappyHoursBottomSheetDialogVM {
        val factory = viewModelFactories.create(Bundle().apply {
            putInt("shop_id", navArgs.shopId)
        })
        return ViewModelProvider(this, factory)
            .get(ShopHappyHoursBottomSheetDialogVM::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.shop_happy_hours_bottom_sheet_dialog
    }

    /**
     * Both the back action and a touch outside the dialog dismiss it, and
     * ShopHappyHoursOnShowListener runs once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnShowListener (ShopHappyHoursOnShowListener())
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
