package ua.com.wl.presentation.views.binding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState as l1_2
import androidx.compose.ui.focus.FocusManager

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.uployal.pro.R
import ua.com.wl.presentation.compose.compose_view.InputTextField

import app.shop.model.Shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM
import ua.com.wl.presentation.screens.bookings.book.BookingFormEvent

/**
 * Content of the booking comment field; composing it always fails with a NullPointerException.
 */
@Composable
fun commentContent(viewModel: BookFragmentVM?, shop: Shop) {
    // The comment kept on the shop's form, edited here and sent half a second after the last change.
    val commentInput = remember(shop.id) { mutableStateOf(shop.status?.comment.orEmpty()) }
    LaunchedEffect(commentInput.value) { sendCommentDelayed(viewModel, commentInput) }
    InputTextField(
        modifier = Modifier.fillMaxWidth(),
        showTitle = false,
        hint = stringResource(R.string.book_comment_hint),
        singleLine = false,
        maxLines = 4,
        value = commentInput.value,
        onValueChange = { commentInput.value = it },
    )
}

@Composable
fun shopCommentEffect(
    shop: Shop
) {
    // The effect restarts only when the shop's status comment changes.
    LaunchedEffect(key1 = shop.status?.comment) {
        shop.status?.comment
    }
}

/**
 * Sends the current comment to [viewModel] after a 500 ms delay.
 */
suspend fun CoroutineScope.sendCommentDelayed(
    viewModel: BookFragmentVM?,
    commentInput: l1_2<String>,
) {
    // If the calling scope is cancelled during this wait, nothing is sent. Relaunching it
    // therefore sends only the latest input, 500 ms after the last change.
    delay(timeMillis = 500)
    // The value is read after the delay, so the comment sent is the one current at that moment.
    viewModel?.sendUiEvent(BookingFormEvent.Comment(commentInput.value.trim().ifEmpty { null }))
}

/**
 * Clears focus once the keyboard is closed.
 */
@Composable
fun focusIfKeyboardClosed(focusManager: FocusManager, isKeyboardOpen: l1_2<Boolean>) =
    LaunchedEffect(isKeyboardOpen.value) {
        // This runs whenever the keyboard state changes, but focus is cleared only when it becomes
        // closed.
        if (!isKeyboardOpen.value) {
            focusManager.clearFocus(false)
        }
    }

fun onCommentChanged(newValue: String, viewModel: BookFragmentVM?) {
    if (viewModel != null) {
        viewModel.sendUiEvent(BookingFormEvent.Comment(newValue))
    }
}
