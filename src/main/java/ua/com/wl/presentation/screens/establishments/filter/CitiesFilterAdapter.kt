/*
 * Shows a paged list of city filter rows and passes a tapped row's item to the onItemSelected
 * callback.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.view.View
import android.view.ViewGroup
import extensions.inflate
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.FilterItemDiffCallback
import holders.BaseViewHolder

class CitiesFilterAdapter
	: PagingItemAdapter<CityFilterWrapper, CitiesFilterAdapter.CityItemViewHolder>(FilterItemDiffCallback.instance) {

	// When this is null, taps do nothing. It is read at tap time, so a value set after binding
	// still applies.
	var onItemSelected: ((CityFilterWrapper) -> Unit)? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityItemViewHolder {
		return CityItemViewHolder(parent.inflate(R.layout.item_city))
	}

	inner class CityItemViewHolder constructor(view: View) : BaseViewHolder<CityFilterWrapper>(view) {

		override fun onSafeBind(item: CityFilterWrapper) {
			// Taps are handled with a 1000 ms interval on the holder's scope.
			view.clicks(1 * 1000L, false, scope) {
				onItemSelected?.invoke(item)
			}
		}
	}
}
