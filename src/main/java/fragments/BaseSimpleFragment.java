package fragments;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the plain binding dialogs (ui.base.BaseSimpleBindingFragment): its screens build their
 * own Dialog in onCreateDialog and override onDismiss.
 */
public class BaseSimpleFragment extends DialogFragment {

}
