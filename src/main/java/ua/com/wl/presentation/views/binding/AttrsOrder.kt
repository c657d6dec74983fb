/*
 * Data-binding adapters that turn order details into colored text, plus a helper that sets a
 * rounded card background and an adapter that hosts a Compose comment field tied to the rating
 * view model. Each text adapter works out a signed number from an order field and picks a color
 * from whether that number is positive. It then formats the number through a string resource and
 * colors the whole result with one span. The comment field reads its text from the view model's
 * LiveData and writes each edit back to it.
 */
package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.BindingAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.v
import com.google.android.play.core.assetpacks.z1
import domain.OrderDetails
import io.uployal.pro.R
import kotlin.reflect.K
import kotlin.reflect.N
import ua.com.wl.presentation.compose.compose_view.InputTextField
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.compose.smallGreyTextStyle
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM
import app.util.ResourceUtils

@BindingAdapter("accruedBonuses")
fun setOrderAccruedBonuses(view: MaterialTextView, order: OrderDetails?) {
    // A null order or null accruedBonuses becomes 0, so it shows as "0" in grey. For example, 15
    // becomes "+ 15" in the primary text color.
    val (text, color) = order?.accruedBonuses.let {
        it ?: 0
    }.run {
        if (this > 0) {
            Pair(
                "+ $this",
                ResourceUtils.getColor(view.context, R.color.color_text_primary)
            )
        } else {
            Pair(this.toString(), ResourceUtils.getColor(view.context, R.color.color_text_grey))
        }
    }
    // The span covers the whole formatted resource string, not only the number, so any words
    // around it share the color.
    view.text = SpannableString(view.context.getString(R.string.BONUSES, text)).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@BindingAdapter("bonusesSpent")
fun setOrderBonusesSpent(view: MaterialTextView, order: OrderDetails?) {
    // Same rule as accrued bonuses, but a positive amount gets a minus prefix: 20 becomes "- 20"
    // in primary color, and null or 0 becomes "0" in grey.
    val (text, color) = order?.itemsInfo?.bonusesSpent.let {
        it ?: 0
    }.run {
        if (this > 0) {
            Pair(
                "- $this",
                ResourceUtils.getColor(view.context, R.color.color_text_primary)
            )
        } else {
            Pair(this.toString(), ResourceUtils.getColor(view.context, R.color.color_text_grey))
        }
    }
    view.text = SpannableString(view.context.getString(R.string.BONUSES, text)).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@BindingAdapter("spentMoney")
fun setOrderChangeInMoney(view: MaterialTextView, order: OrderDetails?) {
    // spentMoney arrives as a String. It is passed to v, and the result's comparison with zero
    // picks the prefix and color.
    val moneySpent: String? = order?.itemsInfo?.spentMoney

    val (text, color) = moneySpent.let {
        v(it)
    }.run {
        if (this > 0) {
            Pair(
                "- $this",
                ResourceUtils.getColor(view.context, R.color.color_text_primary)
            )
        } else {
            Pair(this.toString(), ResourceUtils.getColor(view.context, R.color.color_text_grey))
        }
    }
    view.text =
        SpannableString(view.context.getString(R.string.currency_symbols, text)).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}

@BindingAdapter("changeInBonuses")
fun setOrderChangeInBonuses(view: MaterialTextView, order: OrderDetails?) {
    val changeInBonuses = order?.itemsInfo?.changeInBonuses

    // The money string is formatted even when changeInMoney is null. It is used only when the
    // check below finds a non-blank value.
    val changeInMoney = view.context.getString(
        R.string.currency_symbols,
        order?.itemsInfo?.changeInMoney
    )

    // When changeInBonuses is null the block is skipped and view.text is not assigned, so the view
    // keeps whatever text it had before.
    changeInBonuses?.run {
        val (text, colorInt) = if (this > 0) {
            Pair("+ $this", ResourceUtils.getColor(view.context, R.color.color_text_primary))
        } else {
            Pair(this.toString(), ResourceUtils.getColor(view.context, R.color.color_text_grey))
        }

        view.text = SpannedString(
            SpannableStringBuilder().apply {
                append(
                    N {
                        K(
                            colorInt,
                            view.context.getString(
                                R.string.BONUSES,
                                text
                            )
                        )
                    }
                )
                // The condition reads the raw changeInMoney and ignores the builder, so a null or
                // blank amount leaves only the bonus part. For example, 10 bonuses with money "5"
                // yields the bonus text for "+ 10", then a space and the formatted money in
                // parentheses, both in the same color.
                takeIf { !order?.itemsInfo?.changeInMoney.isNullOrBlank() }?.let {
                    append(" ")
                    append(N { K(colorInt, "($changeInMoney)") })
                }
            }
        )
    }
}

/**
 * Rounded corners come from corner_size, with a card fill color and a 1dp stroke.
 */
fun LinearLayoutCompat.setCardBackground() {
    background =
        MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(
                resources.getDimension(R.dimen.corner_size)
            ).build()
        ).apply {
            fillColor = ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_background_card_primary))
            strokeWidth = resources.getDimension(R.dimen.unit_dp_1)
            strokeColor = ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_thirty))
        }
}

@BindingAdapter("vm")
fun ComposeView.setComment(viewModel: OrderRateFragmentVM?) {

    // Disposes the composition when the view tree's lifecycle is destroyed, not when the view is
    // detached.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        // The non-null assertion means a null viewModel throws here. observeAsState recomposes the
        // field each time the comment LiveData changes.
        val comment = viewModel?.comment!!.observeAsState()

        val focusManager = LocalFocusManager.current
        val isKeyboardOpen by keyboardAsState() // Update if the keyboard is open
        // The effect restarts on every keyboard state change and clears focus only on a change to
        // closed.
        LaunchedEffect(isKeyboardOpen) { // If the keyboard is closed, clear focus
            if (!isKeyboardOpen) {
                focusManager.clearFocus()
            }
        }

        // Nothing is drawn until the comment LiveData holds a value.
        comment.value?.let {
            // onValueChange writes each edit into the same LiveData that is observed above, which
            // recomposes the field with the new text.
            InputTextField(
                text = it,
                hint = z1(R.string.COMMENT_FOR_ESTABLISHMENT),
                label = z1(R.string.YOUR_COMMENT),
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                textStyle = smallGreyTextStyle(),
                shouldPrintMaxCharacters = true,
                onValueChange = {
                    viewModel?.comment?.value = it
                },
            )
        }
    }
}
