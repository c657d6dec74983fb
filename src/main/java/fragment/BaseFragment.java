package fragment;

import androidx.fragment.app.Fragment;

/**
 * Shared fragment base class; it adds nothing to Fragment so far.
 */
public class BaseFragment extends Fragment {

}
