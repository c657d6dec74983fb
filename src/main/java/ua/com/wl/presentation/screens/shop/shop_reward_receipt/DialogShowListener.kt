package ua.com.wl.presentation.screens.shop.shop_reward_receipt

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Binds the reward list and opens the sheet fully once it is shown.
class DialogShowListener(private val dialog: ShopRewardReceiptBottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Only a BottomSheetDialog exposes the behavior needed to expand it, so other dialogs are
        // left untouched.
        if (di is BottomSheetDialog) {
            dialog.binding?.recyclerView?.adapter = dialog.shopRewardReceiptAdapter
            // Observing with the view lifecycle owner stops updates once the dialog's view is
            // destroyed; null lists become empty.
            dialog.viewModel?.rewards?.observe(dialog.viewLifecycleOwner) { rewards ->
                dialog.shopRewardReceiptAdapter.updateItems(rewards.orEmpty())
            }

            // Opens the sheet at full height instead of its collapsed peek height.
            di.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
