/*
 * Changes the sheet's state when a dialog is shown, acting only on BottomSheetDialog instances and
 * leaving any other dialog untouched.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShopHappyHoursOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(final DialogInterface dialog) {
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) dialog).getBehavior();
            // Applied each time the dialog is shown, replacing whatever state the behavior held
            // before.
            behavior.setState(3);
        }
    }
}
