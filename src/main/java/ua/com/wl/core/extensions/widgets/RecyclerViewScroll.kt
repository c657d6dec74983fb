package ua.com.wl.core.extensions.widgets

import androidx.recyclerview.widget.RecyclerView

/** The swipe / scroll listener of [RecyclerViewExt], called as an extension. */
fun RecyclerView.attachScrollListener() = RecyclerViewExt.attachScrollListener(this)
