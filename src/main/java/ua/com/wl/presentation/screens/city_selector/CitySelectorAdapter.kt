/*
 * Shows a paged list of cities and reports a tapped city through onCitySelected.
 */
package ua.com.wl.presentation.screens.city_selector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import holders.BaseViewHolder
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.CityDiffCallback
import extensions.inflate

class CitySelectorAdapter: PagingItemAdapter<City, CitySelectorAdapter.CityItemViewHolder>(CityDiffCallback.instance) {
    /**
     * Declared inner so each holder can read the adapter's onCitySelected.
     */
    inner class CityItemViewHolder(itemView: View): BaseViewHolder<City>(itemView) {
        override fun onSafeBind(item: City) {
            // The callback is read at tap time, so one set after binding still applies.
            itemView.clicks(scope = scope) {
                onCitySelected?.invoke(item)
            }
        }
    }
    
    /**
     * While null, taps do nothing.
     */
    var onCitySelected: ((City) -> Unit)? = null

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityItemViewHolder = CityItemViewHolder(parent.inflate(R.layout.item_city_selector))
}
