/*
 * Builds the toolbar menu for ShopSelectorFragment and sets up its search action. It styles the
 * SearchView, gives the menu item to the fragment, and attaches a listener that writes the typed
 * text into the view model's searchQueryFlow. The listener writes only when the new text is long
 * enough to search or when its length crosses the three-character threshold.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import colors.ColorResolver
import io.uployal.pro.R

class ShopSelectorMenuProvider(private val fragment: ShopSelectorFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is cleared before inflating so that recreating it does not add a second copy of
        // the toolbar items.
        menu.clear()
        menuInflater.inflate(R.menu.menu_toolbar, menu)

        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem?.actionView as SearchView
        searchView.apply {
            queryHint = fragment.getString(R.string.ESTABLISHMENTS_SEARCH_PLACEHOLDER)
            findViewById<AppCompatImageView>(R.id.search_close_btn)?.setImageResource(R.drawable.ic_nav_close)
            findViewById<AutoCompleteTextView>(R.id.search_src_text)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            findViewById<View>(R.id.search_plate)?.setBackgroundColor(
                ColorResolver.getColor(fragment.requireContext(), R.color.colorTransparent))
        }

        // This stores the item on the fragment so the fragment can reach the search action later.
        fragment.searchMenuItem = searchMenuItem
        searchView.setOnQueryTextListener(ShopSearchQueryListener(fragment))
    }

    /**
     * Every menu item is reported as handled, so no other handler gets the selection.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = true
    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}

    class ShopSearchQueryListener(private val fragment: ShopSelectorFragment) : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            val oldQuery = (fragment.viewModel as ShopSelectorFragmentVM?)?.searchQueryFlow?.value
            val newQueryLength = newText.length
            // The query is only pushed once it has three characters, or when its length crosses that threshold.
            val canSkipSearch = if (oldQuery == null) {
                newQueryLength < 3
            } else {
                val oldQueryLength = oldQuery.length
                // For example, going from "ca" to "caf" matches the first clause and the query is
                // pushed. Going from "caf" to "ca" matches the second clause, so the filter is
                // reset. Going from "cafe" to "caf" keeps both lengths at three or more and is
                // also pushed. Going from "ca" to "c" is skipped.
                !(oldQueryLength + 1 <= 3 && 3 <= newQueryLength) &&
                        !(newQueryLength + 1 <= 3 && 3 <= oldQueryLength) &&
                        (oldQueryLength < 3 || newQueryLength < 3)
            }
            // Returning false lets SearchView apply its default handling.
            if (canSkipSearch) return false

            // When viewModel is null, nothing is stored and the method still returns false.
            return (fragment.viewModel as ShopSelectorFragmentVM?)?.let {
                it.searchQueryFlow.value = newText
                false
            } ?: false
        }

        /**
         * Submit is left to SearchView, so filtering comes only from text changes.
         */
        override fun onQueryTextSubmit(query: String) = false
    }
}
