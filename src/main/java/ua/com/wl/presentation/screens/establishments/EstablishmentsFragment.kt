/*
 * Shows a two-tab pager with a map page and a shops page, and a toolbar whose close item navigates
 * up. The inflated binding outlives view recreation, so onCreateView sets a flag when it reuses
 * the binding. onViewCreated reads that flag and builds the adapter and tab mediator only on the
 * first creation, so they are not attached twice.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabsPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import fragment.BaseFragment
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.WidgetParts as p
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.core.extensions.widgets.attachScrollListener
import ua.com.wl.presentation.screens.establishments.map.MapFragment
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment

class EstablishmentsFragment : BaseFragment(), ContainerHolder, ScreenDelegate {
	private lateinit var binding: TabsPagerBinding
	/**
	 * Set to true when onCreateView finds the binding already inflated, so onViewCreated skips
	 * wiring the pager again.
	 */
	private var viewRecreated: Boolean = false

	companion object {
		const val START_POSITION = 0
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The binding is kept across view recreation so the pager is set up only once
		if (!::binding.isInitialized) {
			binding = DataBindingUtil.inflate(
				inflater, R.layout.fragment_establishments, container, false
			)
		} else {
			viewRecreated = true
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		if (!viewRecreated) {
			// Pages are built on demand by position: 0 gives the map and 1 gives the shops list.
			// Any other index throws, which matches the item count of 2.
			val adapter = object : FragmentStateAdapter(this) {
				override fun getItemCount() = 2

				override fun createFragment(position: Int): Fragment = when (position) {
					0 -> MapFragment()
					1 -> ShopsFragment()
					else -> throw IllegalStateException("Invalid view pager position".toString())
				}
			}

			binding.apply {
				viewPager.isSaveEnabled = false
				// Swiping is off, so the page changes only when a tab is tapped.
				viewPager.isUserInputEnabled = false
				// A limit of 2 covers both pages, so neither page is detached while the user moves
				// between tabs.
				viewPager.offscreenPageLimit = 2
				p.w(viewPager).attachScrollListener()
				viewPager.adapter = adapter
				// Tab titles follow the adapter order: position 0 is labelled MAP and every other
				// position is labelled SHOPS.
				TabLayoutMediator(tabLayout, viewPager) { tab, position ->
					tab.text = getString(if (position == 0) R.string.MAP else R.string.SHOPS)
				}.attach()
			}
		}
	}

	override fun getToolbarContent(): MenuItemConfig {
		return toolbarContent {
			titleRes { R.drawable.ic_app_logo_toolbar }
			summaryRes { R.menu.menu_close }
			// Returns true, meaning handled, only for the close item; every other id returns
			// false.
			selectedListener = { menuItem ->
				when (menuItem.itemId) {
					R.id.menu_item_close -> {
						findNavController().navigateUp()
						true
					}

					else -> false
				}
			}
		}
	}
}
