package app.ui.paging

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.databinding.g_2
import androidx.paging.t_2
import androidx.paging.u_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBaseBinding
import io.uployal.pro.R
import views.inflate

class LoadStateAdapter : u_2<LoadStateAdapter.ProgressViewHolder>() {

    override fun y(holder: ProgressViewHolder, loadState: t_2) {
        // The progress bar is shown only for a t_2.b_2 state and hidden for every other load
        // state.
        holder.binding.progressBar.isVisible = loadState is t_2.b_2
    }

    override fun z(parent: RecyclerView, loadState: t_2) =
        ProgressViewHolder(inflate(parent.context, R.layout.item_append, parent))

    inner class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProgressBarBaseBinding

        init {
            // This throws if no data binding is attached to the inflated item_append view.
            val bound: ViewDataBinding = g_2.a(view)!!
            // The cast fails unless item_append binds to ProgressBarBaseBinding.
            binding = bound as ProgressBarBaseBinding
        }
    }
}
