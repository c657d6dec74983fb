/*
 * Reacts when a dialog is shown. Only a BottomSheetDialog is changed; any other dialog, or a null
 * argument, passes through untouched.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the bottom sheet fully, without a collapsed state, once the dialog is shown.
 */
public final class ParticipateBottomSheetShowListener implements DialogInterface.OnShowListener {
    
    public ParticipateBottomSheetShowListener() {
        super();
    }
    
    @java.lang.Override
    public final void onShow(@org.jetbrains.annotations.Nullable
    DialogInterface dialogInterface) {
        if (dialogInterface instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at the
            // peek height.
            dialog.getBehavior().setSkipCollapsed(true);
            dialog.getBehavior().setState(3);
        }
    }
}
