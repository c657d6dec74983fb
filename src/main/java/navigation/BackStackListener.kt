/*
 * A back-stack listener that shares state with the bottom-navigation selection through Ref holders
 * and a LiveData. On each change it checks whether the first tab is current, scans the back stack
 * entries by name, may reselect the first tab's item, and then repairs the selected controller.
 */
package navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * Follows the fragment back stack of the bottom navigation: when a tab's entry is popped (back
 * from another tab), the first tab is selected again; a controller left without a destination
 * goes to its graph's start.
 */
class BackStackListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val navigationView: CurvedBottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // When another tab is shown and the entry named with the first tab's tag is gone from the
        // stack, selecting the first tab's item brings that tab back.
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            navigationView.selectedItemId = firstFragmentGraphId.element
        }
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                // Navigating to the graph's own id starts the graph at its start destination.
                controller.navigate(controller.graph.id)
            }
        }
    }

    private fun isOnBackStack(backStackName: String?): Boolean =
        (0 until fragmentManager.backStackEntryCount).any {
            fragmentManager.getBackStackEntryAt(it).name == backStackName
        }
}
