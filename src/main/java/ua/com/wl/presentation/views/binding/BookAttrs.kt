/*
 * Binding helpers for the booking screen: grey placeholder or primary-colored text, flipper photos
 * with a fallback image, and Compose content from the booking view model. lastPositions and
 * pendingRefresh live on the object, so every flipper bound through setFlipperItems shares them.
 * The plain functions at the end forward to the extensions under their own JVM names.
 */
package ua.com.wl.presentation.views.binding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.AdapterViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.livedata.observeAsState
import app.util.ResourceUtils
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM
import ua.com.wl.presentation.views.adapters.ImageFlipperAdapter

object BookAttrs {

        // Last resume position seen; a change makes the flipper adapter refresh.
        @JvmField
        val lastPositions = ArrayList<Int>()

        /**
         * Set when setFlipperItems sees a new resume position. The same call clears it after it
         * notifies the adapter.
         */
        @JvmField
        var pendingRefresh = false

        @JvmStatic
        fun MaterialTextView.setPlaceholder(text: String?, placeholderText: Boolean) {
            // Null or empty text shows a grey placeholder: the select-date tip when
            // placeholderText is true, otherwise the time stub. Any other text uses the primary
            // color.
            val spanPair = if (text.isNullOrEmpty()) {
                when (placeholderText) {
                    true -> {
                        context.getString(R.string.book_tip_select_date) to
                                ResourceUtils.getColor(context, R.color.color_text_grey)
                    }

                    false -> {
                        context.getString(R.string.book_stub_time) to
                                ResourceUtils.getColor(context, R.color.color_text_grey)
                    }
                }
            } else {
                text.toString() to ResourceUtils.getColor(context, R.color.color_text_primary)
            }

            val (spanText, spanColor) = spanPair
            val spannable = SpannableString(spanText)
            spannable.setSpan(ForegroundColorSpan(spanColor), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(spannable)
        }

        @JvmStatic
        fun AdapterViewFlipper.setFlipperItems(
            photos: List<String>?,
            placeholderPhoto: String?,
            resumePosition: Int
        ) {

            val context = context

            // Only one position is kept. Example: a first call with 3 stores [3]; 3 again changes
            // nothing; 5 then replaces it and sets pendingRefresh.
            if (lastPositions.size == 0) {
                lastPositions.add(resumePosition)
            } else if (lastPositions.size == 1 && lastPositions.first() != resumePosition) {
                lastPositions[0] = resumePosition
                pendingRefresh = true
            }

            val photosTmp: MutableList<String> = mutableListOf()
            photos?.toList()?.let { photosTmp.addAll(it) }

            // Empty strings are dropped. If none remain, the placeholder photo alone is used, or
            // an empty list when the placeholder is null. Example: ["", a] with placeholder p
            // gives [a]; [""] gives [p].
            val finalPhotos = photosTmp
                .filter { it != "" }
                .ifEmpty {
                    placeholderPhoto?.let { listOf(it) } ?: emptyList()
                }

            // A new adapter is set on each call. notifyDataSetChanged runs once per detected
            // position change, because the flag is reset right away.
            ImageFlipperAdapter(context, finalPhotos)
                .apply {
                    adapter = this
                    if (BookAttrs.pendingRefresh == true) {
                        notifyDataSetChanged()
                        BookAttrs.pendingRefresh = false
                    }
                }
        }

        @JvmStatic
        fun ComposeView.bindBookView(viewModel: BookFragmentVM?) = setContent {
            // The comment of the form kept on the current shop (none until the shop is read).
            viewModel?.shopData?.observeAsState()?.value?.let { commentContent(viewModel, it) }
        }

        // The same helpers as plain functions, under the names the booking form's binding calls them by.

        @JvmStatic
        @JvmName("setPlaceholderOf")
        fun setPlaceholder(view: MaterialTextView, text: String?, placeholderText: Boolean) =
            view.setPlaceholder(text, placeholderText)

        @JvmStatic
        @JvmName("setFlipperItemsOf")
        fun setFlipperItems(flipper: AdapterViewFlipper, photos: List<String>?, placeholderPhoto: String?, resumePosition: Int) =
            flipper.setFlipperItems(photos, placeholderPhoto, resumePosition)

        @JvmStatic
        fun setComposeContent(view: ComposeView, viewModel: BookFragmentVM?) = view.bindBookView(viewModel)
    }
