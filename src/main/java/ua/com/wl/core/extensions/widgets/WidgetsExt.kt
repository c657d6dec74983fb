@file:JvmName("WidgetsExt")

package ua.com.wl.core.extensions.widgets

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow

/** Jumps to the first item. */
fun RecyclerView.scrollToTop() = RecyclerViewExt.scrollToTop(this)

/** The field's text on each edit, debounced by 500 ms. */
fun AppCompatEditText.textFlow(): Flow<String> = EditTextExt.textFlow(this)
