package ua.com.wl.presentation.views.custom.password_edit_text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field for a password or an SMS code (sign-in, sign-up, deleting the account): an edit text
 * whose callers read its text as a flow (textFlow) and act on its IME action.
 */
class PasswordField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
