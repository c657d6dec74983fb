package fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Shared fragment base class: on attach, the hosting activity's dagger-android injector sets the fragment's
 * {@code @Inject} members (screens that their parent sets up, which the injector has no factory for, are skipped).
 */
public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        injectMembers(this);
        super.onAttach(context);
    }

    /** Injects {@code fragment} through its activity's injector, when that injector has a factory for its class. */
    public static void injectMembers(Fragment fragment) {
        if (fragment.getActivity() instanceof HasAndroidInjector) {
            AndroidInjector<Object> injector = ((HasAndroidInjector) fragment.getActivity()).androidInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Object>) injector).maybeInject(fragment);
            }
        }
    }
}
