/*
 * Expands a bottom sheet dialog to full height as soon as it appears, and leaves dialogs of any
 * other type untouched.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RateSheetShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialog) {
        int defaultValue = OrderRateFragment.DEFAULT_VALUE;
        // The instanceof check keeps a plain dialog from causing a ClassCastException on the cast
        // below.
        if (dialog instanceof BottomSheetDialog) {
            // expand the bottom sheet (state 3) once it is shown
            ((BottomSheetDialog) dialog).getBehavior().setState(3);
        }
    }
}
