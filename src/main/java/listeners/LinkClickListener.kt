/*
 * A reselect handler that finds the tab's nav host by the tag mapped to the menu item's id, then
 * pops that host's controller back to its graph's start destination while keeping the start
 * itself.
 */
package listeners

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom navigation's reselect: tapping the current tab again pops its stack back to the
 * graph's start destination. [first] maps a tab's graph id to its nav host's tag, [second] is the
 * fragment manager that holds the nav hosts.
 */
class LinkClickListener(
    val first: SparseArray<String>,
    val second: FragmentManager
) : NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        // An id with no mapped tag, or a tag with no fragment, ends the call with nothing popped.
        val navHostFragment = second.findFragmentByTag(first[item.itemId]) as NavHostFragment? ?: return
        val navController = navHostFragment.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
