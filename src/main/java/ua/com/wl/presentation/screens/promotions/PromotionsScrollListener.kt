package ua.com.wl.presentation.screens.promotions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PromotionsScrollListener(val fragment: PromotionsRetailFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Assumes a LinearLayoutManager; any other layout manager throws ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Pull-to-refresh is only allowed at the top of the list, and not while scrolling down.
        fragment.binding?.refreshLayout?.isEnabled = dy <= 0 && firstVisibleItemPosition == 0
    }
}
