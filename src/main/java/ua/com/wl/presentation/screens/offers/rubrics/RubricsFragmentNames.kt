/*
 * View lookups and toolbar setup under the names RubricsFragment calls. Each view getter searches
 * the binding's root by id on every read, so a caller that keeps the view avoids repeated lookups.
 * The toolbar part stores the screen's lambdas in the builder in a single call.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.view.MenuItem
import android.view.View
import app.binding.MotionBinding
import app.menu.ToolbarContentBuilder
import io.uployal.pro.R

// The rubrics screen's views and toolbar parts under the names RubricsFragment calls them.

/** The cart bar at the bottom (fragment_rubrics' cart_layout, the binding's first card). */
internal val MotionBinding.cartButton: View get() = root.findViewById(R.id.cart_layout)

/** The current shop's card in the header (shops_layout, the binding's second card). */
internal val MotionBinding.shopButton: View get() = root.findViewById(R.id.shops_layout)

/**
 * Found by id on every access, like the other button getters.
 */
internal val MotionBinding.bonusesButton: View get() = root.findViewById(R.id.bonuses_button)

internal val MotionBinding.searchButton: View get() = root.findViewById(R.id.search_button)

internal val MotionBinding.filterButton: View get() = root.findViewById(R.id.filter_button)

/** The toolbar builder itself: the screen sets its parts in one call, in the order of [configure]'s parameters. */
internal val ToolbarContentBuilder.configurator: ToolbarContentBuilder get() = this

/** Sets whether the chain selector shows, the logo, the options menu, the navigation click and the item handler. */
internal fun ToolbarContentBuilder.configure(
    showChainSelector: () -> Boolean,
    logo: () -> Int,
    menu: () -> Int,
    navigationClick: () -> View.OnClickListener,
    itemSelected: (MenuItem) -> Boolean
) {
    // Stores the lambdas uncalled; note that logo sets titleRes, menu sets summaryRes,
    // navigationClick sets clickListener and itemSelected sets selectedListener.
    enabled = showChainSelector
    titleRes = logo
    summaryRes = menu
    clickListener = navigationClick
    selectedListener = itemSelected
}
