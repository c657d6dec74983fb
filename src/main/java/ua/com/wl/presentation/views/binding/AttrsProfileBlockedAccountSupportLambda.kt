/*
 * Supplies a spannable built from the given phone string by calling phoneSpannable each time it is
 * invoked.
 */
package ua.com.wl.presentation.views.binding

import android.text.SpannableString
import kotlin.reflect.phoneSpannable

internal class AttrsProfileBlockedAccountSupportLambda(
    private val phone: String
) : () -> SpannableString {
    override operator fun invoke(): SpannableString {
        return phoneSpannable(phone)
    }
}
