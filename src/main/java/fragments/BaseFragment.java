/*
 * A bottom-sheet base whose onAttach hands this fragment to fragment.BaseFragment.injectMembers
 * before the superclass's attach runs, so every subclass gets that call on each attach.
 */
package fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.Context;

/**
 * Base of the binding bottom sheets (ui.base.BaseBindingFragment): its screens take their dialog
 * from super.onCreateDialog and their show listeners read it as a BottomSheetDialog.
 */
public class BaseFragment extends BottomSheetDialogFragment {

    @Override
    public void onAttach(Context context) {
        fragment.BaseFragment.injectMembers(this);
        super.onAttach(context);
    }
}
