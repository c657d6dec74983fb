/*
 * Shows a progress spinner as the list footer while paged data loads. The paging library asks this
 * adapter to create and bind one footer item per load state, and each footer item is bound through
 * data binding.
 */
package app.ui.paging

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as g_2
import androidx.paging.LoadState as t_2
import androidx.paging.LoadStateAdapter as u_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBaseBinding
import io.uployal.pro.R
import extensions.inflate

class LoadStateAdapter : u_2<LoadStateAdapter.ProgressViewHolder>() {

    override fun onBindViewHolder(holder: ProgressViewHolder, loadState: t_2) {
        // Only the loading state shows the spinner; the finished and error states both hide it, so
        // no error text or retry control appears here.
        holder.binding.progressBar.isVisible = loadState is t_2.Loading
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: t_2) =
        ProgressViewHolder(inflate(parent.context, R.layout.item_append, parent))

    inner class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProgressBarBaseBinding

        init {
            // item_append must be a data-binding layout whose binding is ProgressBarBaseBinding,
            // otherwise the !! or the cast throws when the holder is created.
            val bound: ViewDataBinding = g_2.bind(view)!!
            binding = bound as ProgressBarBaseBinding
        }
    }
}
