/*
 * An item-selected handler for the bottom navigation that updates shared Ref holders and the
 * selected-controller LiveData, which BackStackListener reads. Each switch first pops back to the
 * first tab. For any other tab it then commits one back-stack transaction that attaches that tab's
 * host and detaches the first tab's. A false return leaves the menu selection unchanged.
 */
package navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * Switches the bottom navigation's tab: the selected tab's nav host is attached and made primary,
 * the first tab's detached (the others are already, their back stacks kept); a tab other than the first goes on the fragment
 * back stack under the first tab's tag, so that back returns to the first tab.
 */
class BottomNavListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A commit after the state is saved would throw, so the switch is refused.
        if (fragmentManager.isStateSaved) return false
        val newlySelectedItemTag = graphIdToTagMap[item.itemId] ?: return false
        if (selectedItemTag.element == newlySelectedItemTag) return false

        // Back to the first tab: whatever was stacked above it goes.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Every mapped tag must already have a nav host added, as NavHostHelper.createFragment
        // does; the unchecked cast throws otherwise.
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

        // Selecting the first tab commits nothing, because the pop above has already restored it.
        if (firstFragmentTag != newlySelectedItemTag) {
            fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                // Only the first tab is attached under the others (popping the entry re-attaches it); detaching the
                // already detached tabs here would re-attach them all on that pop.
                .apply { fragmentManager.findFragmentByTag(firstFragmentTag)?.let { detach(it) } }
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.element = newlySelectedItemTag
        // BackStackListener reads this to decide whether a popped entry should reselect the first
        // tab.
        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        return true
    }
}
