/*
 * Finishes the reward sheet once its dialog appears: for a BottomSheetDialog, it attaches the
 * fragment's adapter, feeds reward updates into it, and expands the sheet.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val dialog: ShopRewardRegularBottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialog.apply {
            if (di is BottomSheetDialog) {
                binding?.recyclerView?.apply {
                    adapter = shopRewardRegularAdapter
                }

                // Tied to the fragment's view lifecycle, so updates stop once that view is
                // destroyed.
                viewModel?.rewards?.observe(viewLifecycleOwner) {
                    shopRewardRegularAdapter.updateItems(it.orEmpty(), false)
                }

                // Opens the sheet fully instead of at its peek height.
                di.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
