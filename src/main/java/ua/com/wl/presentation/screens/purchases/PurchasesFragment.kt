/*
 * Shows orders and pre-orders as two swipeable tabs in a ViewPager2 linked to a TabLayout, and
 * supplies the toolbar title drawable and main menu. The inflated binding is kept on the fragment
 * instance and handed back when the view is created again. Only the first creation sets up the
 * pager, adapter and tab mediator, which stay attached to that reused view. Page count, page
 * fragments and tab titles all depend on positions 0 and 1 being kept in step.
 */
package ua.com.wl.presentation.screens.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import annotations.Screen
import fragment.BaseFragment
import extensions.inflate
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.TabPagerBinding
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.WidgetParts as p
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.core.extensions.widgets.attachScrollListener
import ua.com.wl.presentation.screens.orders.OrdersFragment as OrdersFragment2
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment

/** The purchases binding's pager, under the name this screen calls it. */
private val TabPagerBinding.viewPager get() = pager

@Screen
internal class PurchasesFragment : BaseFragment(), ContainerHolder {

    private lateinit var binding: TabPagerBinding
    /**
     * Stays false until a second onCreateView finds the binding already set, and it is never reset
     * afterwards.
     */
    private var isViewRecreated = false

    companion object {

        const val FIRST_TAB_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the fragment is kept on the back stack, the old view tree is returned instead of
        // inflating a new one.
        if (!this::binding.isInitialized) {
            binding = inflate(inflater, R.layout.fragment_purchases, container)
        } else {
            isViewRecreated = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The reused views already have their adapter and mediator, so attaching them again would
        // duplicate the wiring.
        if (isViewRecreated) return

        val viewPagerAdapter = object : FragmentStateAdapter(this) {

            // This count has to match the cases in createFragment and in the tab title strategy.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> OrdersFragment2()
                    1 -> PreOrdersFragment()
                    else -> error("Invalid view pager position")
                }
            }
        }

        binding.run {
            // The pager does not save or restore its own state, which fits reusing the same views
            // without rebuilding them.
            viewPager.isSaveEnabled = false
            // With a limit of 2, both pages are kept alive when they are offscreen.
            viewPager.offscreenPageLimit = viewPagerAdapter.itemCount
            p.w(viewPager).attachScrollListener()
            viewPager.adapter = viewPagerAdapter

            val tabConfigStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.orders_tab_title)
                    1 -> getString(R.string.pre_orders_tab_title)
                    else -> null
                }
            }

            // attach fills the tabs from the adapter's positions and keeps tab selection and
            // swiping in sync.
            TabLayoutMediator(tabLayout, viewPager, tabConfigStrategy).attach()
        }
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            title { R.drawable.ic_app_logo_toolbar }
            config { R.menu.menu_main }
        }
    }
}
