/*
 * Binds the support contacts shown to a blocked user: a comma-separated string becomes a title
 * line followed by a span holding one or more numbers, and the same value is handed to the click
 * listener. The text and the listener are both set on every binding pass, so they always match.
 */
package ua.com.wl.presentation.views.binding

import androidx.core.text.buildSpannedString
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R

object BlockedUserBindings {

    @JvmStatic
    @BindingAdapter("blockedAccountSupport")
    fun setBlockedAccountSupport(view: MaterialTextView, accountSupport: String?) {
        // Stays null only when accountSupport is null, because split always returns at least one
        // piece; the title is then shown alone and the listener gets null.
        var phoneNumber: String? = null
        val parsedContacts = accountSupport?.trim()
            ?.split(",")
        when (parsedContacts?.size) {
            // A single contact is used as is, so "111" stays "111".
            1 -> phoneNumber = parsedContacts[0]
            in 1..Int.MAX_VALUE -> {
                phoneNumber = StringBuilder().apply {
                    parsedContacts?.forEachIndexed { index, number ->
                        append(number)
                        if (index != parsedContacts.lastIndex)
                            append("\n")
                    }
                }.toString()
            }
        }
        view.text = buildSpannedString {
            append(view.context.getString(R.string.BLOCKED_USER_TITLE))
            phoneNumber?.let {
                append(" ")
                append(kotlin.reflect.p.N(BlockedAccountSupportSpan(it)))
            }
        }
        view.setOnClickListener(LinkClickListener(1, view, phoneNumber))
    }
}
