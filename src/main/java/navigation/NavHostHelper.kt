/*
 * Creates or finds the per-tab nav hosts, and changes the selected tab only when it differs.
 * createFragment returns an existing host under the tag, so repeated calls, such as after
 * recreation, add no duplicates.
 */
package navigation

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import io.uployal.pro.R
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * The bottom navigation's nav hosts: one NavHostFragment per tab graph, kept in the activity's
 * fragment manager under its tag, so that each tab keeps its own back stack.
 */
object NavHostHelper {

    /** The tab's nav host under [fragmentTag], created in the main host container on first use. */
    fun createFragment(navGraphId: Int, fragmentManager: FragmentManager, fragmentTag: String): NavHostFragment {
        (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
        val navHostFragment = NavHostFragment.create(navGraphId)
        fragmentManager.beginTransaction()
            .add(R.id.main_host_fragment, navHostFragment, fragmentTag)
            .commitNow()
        return navHostFragment
    }

    /** Selects the tab [itemId] (its item-selected listener switches the nav host). */
    fun selectItem(navigationView: CurvedBottomNavigationView, itemId: Int) {
        // Skipping the item already selected avoids a redundant selection event.
        if (navigationView.selectedItemId != itemId) navigationView.selectedItemId = itemId
    }
}
