/*
 * Lets an implementing fragment reach its host activity's shared Boolean LiveData: the default
 * method passes itself to the nested lookup, which checks the fragment and host activity types.
 */
package app.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import ua.com.wl.archetype.core.android.view.activity.BaseActivity;

public interface LiveDataOwner {

    /** The activity's shared state flag, as {@link LiveDataLookup#findLiveData} finds it. */
    default MutableLiveData<Boolean> findLiveData() {
        return LiveDataLookup.findLiveData(this);
    }

    final class LiveDataLookup {

        /**
         * フラグメントのアタッチ先アクティビティから取得する。
         *
         * @return 取得した{@code a0_2<Boolean>}。フラグメントでない場合、またはアタッチ先が{@link BaseActivity}でない場合は{@code null}。
         */
        public static MutableLiveData<Boolean> findLiveData(LiveDataOwner liveDataOwner) {
            if (liveDataOwner instanceof Fragment) {
                Fragment fragment            = (Fragment) liveDataOwner;
                FragmentActivity fragmentActivity = fragment.getActivity();

                // A detached fragment gets null from getActivity, which fails this instanceof
                // check, so the lookup also returns null.
                BaseActivity      baseActivity = fragmentActivity instanceof BaseActivity
                        ? (BaseActivity) fragmentActivity
                        : null;

                return baseActivity != null ? baseActivity.stateLiveData : null;
            }
            // Implementers that are not fragments always get null.
            return null;
        }

    }

}
