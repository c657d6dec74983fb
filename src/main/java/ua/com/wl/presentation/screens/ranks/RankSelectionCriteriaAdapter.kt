/*
 * Shows rank selection criteria in a RecyclerView, one card per criterion, inflated from the
 * selection criteria layout. The holder adds no binding code of its own, so how a criterion
 * reaches the card is decided by BindingViewHolder and DataListAdapter. This adapter only supplies
 * the holder type and the layout.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardProgressBinding as ItemContainerRankSelectionCriteriaBinding
import io.uployal.pro.R
import app.rank.RankSelectionCriteria as RankSelectionCriterion
import ua.com.wl.presentation.views.adapters.DataListAdapter
import extensions.inflate
import viewholders.BindingViewHolder

internal class RankSelectionCriteriaAdapter : DataListAdapter<RankSelectionCriterion, RankSelectionCriteriaAdapter.RankSelectionCriteriaViewHolder>() {

    inner class RankSelectionCriteriaViewHolder(view: View) : BindingViewHolder<ItemContainerRankSelectionCriteriaBinding, RankSelectionCriterion>(view)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankSelectionCriteriaViewHolder(parent.inflate(R.layout.item_container_rank_selection_criteria))
    }

}
