/*
 * Builds an asterisk as a SpannableString in the secondary red color, so the personal info dialog
 * can call this as a function.
 */
package ua.com.wl.presentation.screens.personal_info

import android.text.SpannableString
import app.util.ResourceUtils
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.WidgetParts as p

internal class AsteriskProvider(val dialog: PersonalInfoDialog): () -> SpannableString {
    /**
     * The context is read on every call, so the dialog must be attached when this runs.
     */
    override fun invoke(): SpannableString =
        p.K(
            ResourceUtils.getColor(dialog.requireContext(), R.color.color_secondary_red),
            dialog.getString(R.string.asterisk)
        )
}
