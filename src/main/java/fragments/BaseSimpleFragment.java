/*
 * A plain dialog base with the same attach order as the bottom-sheet base:
 * fragment.BaseFragment.injectMembers gets the fragment first, then DialogFragment's onAttach
 * runs.
 */
package fragments;

import androidx.fragment.app.DialogFragment;

import android.content.Context;

/**
 * Base of the plain binding dialogs (ui.base.BaseSimpleBindingFragment): its screens build their
 * own Dialog in onCreateDialog and override onDismiss.
 */
public class BaseSimpleFragment extends DialogFragment {

    @Override
    public void onAttach(Context context) {
        fragment.BaseFragment.injectMembers(this);
        super.onAttach(context);
    }
}
