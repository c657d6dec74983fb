/*
 * Shows reservation times as buttons and hands the tapped time string to onTimeSelected; items
 * come from the inherited list methods.
 */
package ua.com.wl.presentation.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner as s_2
import app.binding.ActionButtonBinding
import extensions.inflate
import viewholders.BaseViewHolder
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator

class ReservationTimeAdapter(private val configurator: Configurator) :
        DataListAdapter<String, ReservationTimeAdapter.TimeItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimeItemViewHolder(parent.inflate(R.layout.item_time))

    var onTimeSelected: ((String) -> Unit)? = null

    inner class TimeItemViewHolder(view: View) : BaseViewHolder<ActionButtonBinding, String>(view), s_2 {
        override fun onSafeBind(item: String) {
            with(binding) {
                // The handler reads the callback at tap time, so assigning onTimeSelected after
                // binding still takes effect.
                timeButton.clicks(scope = scope) {
                    onTimeSelected?.invoke(item)
                }
                // Applies pending binding changes now instead of waiting for the next frame.
                executePendingBindings()
            }
        }
    }
}
