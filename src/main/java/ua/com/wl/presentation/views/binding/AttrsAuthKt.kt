@file:JvmName("AttrsAuthKt")

package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.BindingAdapter

import com.google.android.material.textview.MaterialTextView

import app.util.ResourceUtils

import io.uployal.pro.R

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import ua.com.wl.presentation.compose.compose_view.ToggleSwitch
import ua.com.wl.presentation.screens.auth.sign_up.SignUpEvent
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM

/**
 * Sets the phone number string.
 *
 * @param number The phone number string to format and set.
 */
@BindingAdapter(value = ["app:setPhoneNumber"])
fun MaterialTextView.setPhoneNumberText(number: String) {
    val spannable = SpannableString(number)
    // Making everything after the plus sign bold
    val codeEndIndex = spannable.indexOf("+") + 1
    spannable.setSpan(StyleSpan(Typeface.BOLD), codeEndIndex, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

/**
 * Sets the resend SMS text with additional info.
 *
 * @param nextSmsInterval Optional remaining seconds for the timer.
 * @param showText When true, shows the resend prompt; otherwise shows the countdown.
 */
@BindingAdapter(value = ["app:resendSmsText", "app:showHintSmsSend"], requireAll = false)
fun MaterialTextView.setResendSmsText(nextSmsInterval: String?, showText: Boolean) {
    // The prompt is shown alone. The countdown is made of a grey label, a space and the
    // highlighted seconds value.
    val resultString: CharSequence = if (showText) {
        run {
            val resendString = context.getString(R.string.SEND_ONE_MORE_TIME)
            buildSpannedString { bold { color(ResourceUtils.getColor(context, R.color.color_secondary_dark_blue)) { append(resendString) } } }
        }
    } else {
        SpannableStringBuilder().apply {
            append(
                run {
                    val oneMoreTimeTimerString = context.getString(R.string.SEND_ONE_MORE_TIME_TIMER)
                    buildSpannedString { color(ResourceUtils.getColor(context, R.color.color_text_grey)) { append(oneMoreTimeTimerString) } }
                }
            )
            append(" ")
            append(
                run {
                    // nextSmsInterval may be null, because not every attribute is required. It is
                    // passed into the SECONDS format as it is.
                    val secondsString = context.getString(R.string.SECONDS, nextSmsInterval)
                    buildSpannedString { bold { color(ResourceUtils.getColor(context, R.color.color_secondary_dark_blue)) { append(secondsString) } } }
                }
            )
        }.let { SpannedString(it) }
    }
    text = resultString
}

@BindingAdapter("app:underlineTextFromWeb")
fun MaterialTextView.setUnderlineText(textPrivacyPolicy: String) {
    text = buildSpannedString { bold { append(textPrivacyPolicy) } }
}

/**
 * Sets a Compose [ToggleSwitch] inside the [ComposeView],
 * binds its state to [SignUpFragmentVM] and dispatches UI events
 * back to the ViewModel.
 *
 * @param viewModel [SignUpFragmentVM] providing terms acceptance state.
 */
@BindingAdapter("vm")
fun ComposeView.setTermsCheckBox(viewModel: SignUpFragmentVM) {
    // The composition is released only when the view tree's lifecycle is destroyed. This keeps the
    // switch alive across detach and reattach inside the same fragment view.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        ToggleSwitch(
            checked = remember(viewModel) { viewModel.termsAccepted.asFlow() }.collectAsState(viewModel.termsAccepted.value).value ?: false,
            onCheckedChange = { isActive -> viewModel.uiEvent.value = SignUpEvent.TermsAccept(isActive) }
        )
    }
}
