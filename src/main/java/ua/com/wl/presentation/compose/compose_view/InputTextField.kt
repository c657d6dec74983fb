/*
 * Renders a labelled, outlined text input for Compose screens and shows a character counter that
 * turns into an error state when the text grows past a limit. InputTextField holds no text state
 * of its own: it shows the `value` it is given and hands each edit to `onValueChange`, so the
 * caller must store the new text and pass it back. From `value`, `maxChar` and `supportingText` it
 * derives one error flag. That flag drives both the field's red border and cursor and the
 * SupportingText row beneath it, which holds the "length/limit" counter.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.pro.R
import ua.com.wl.presentation.compose.regularGreyTextStyle
import ua.com.wl.presentation.compose.smallGreyTextStyle
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle
import ua.com.wl.presentation.compose.mediumGreyTextStyle

/**
 * The field is controlled, so if `onValueChange` is null, typing does nothing and the shown text
 * never changes. Input past `maxChar` is not cut off; it is only flagged as an error.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    title: String = "",
    showTitle: Boolean = true,
    isRequire: Boolean = false,
    titleStyle: TextStyle = smallGreyTextStyle(FontWeight.Medium),
    textStyle: TextStyle = mediumGreyTextStyle(),
    hint: String = "",
    hintTextStyle: TextStyle = mediumPrimaryTextStyle(),
    singleLine: Boolean = true,
    maxLines: Int = 1,
    enabled: Boolean = true,
    supportingText: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxChar: Int = 255,
    value: String = "",
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onValueChange: ((value: String) -> Unit)? = null
) {
    // The remembered state is keyed on `value`, so the flag is rebuilt each time the text changes.
    // With the default limit of 255, a 256-character value gives true. When `supportingText` is
    // false the flag is always false, so long text never shows an error.
    val isError by remember(value) {
        derivedStateOf { (value.length > maxChar) && supportingText }
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The asterisk appears only when both `showTitle` and `isRequire` are true. It reuses the
        // title style, recoloured red.
        if (showTitle) {
            Row(
                content = {
                    Text(title, style = titleStyle)
                    if (isRequire) Text(
                        text = "*",
                        modifier = Modifier.padding(start = 2.dp),
                        color = colorResource(R.color.color_secondary_red),
                        style = titleStyle
                    )
                }
            )
        }
        // The same `isError` flag switches the border and cursor to the red error colours set
        // below. The placeholder shows `hint` whenever the field is empty.
        OutlinedTextField(
            value = value,
            onValueChange = {
                onValueChange?.invoke(it)
            },
            modifier = Modifier.fillMaxWidth()
                .scrollable(rememberScrollState(), Orientation.Vertical)
                .padding(top = 4.dp),
            enabled = enabled,
            textStyle = textStyle,
            placeholder = {
                Text(
                    text = hint,
                    style = hintTextStyle
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            maxLines = maxLines,
            supportingText = {
                if(supportingText) {
                    // This slot is filled only when `supportingText` is true. When it is false,
                    // the slot lambda draws nothing and the counter is gone.
                    SupportingText(isError, value, maxChar)
                }
            },
            shape = RoundedCornerShape(10),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(R.color.color_branded),
                unfocusedBorderColor = colorResource(R.color.color_button_disable_grey),
                cursorColor = colorResource(R.color.color_branded),
                errorBorderColor = colorResource(R.color.color_secondary_red),
                errorCursorColor = colorResource(R.color.color_secondary_red)
            )
            )
    }
}

/**
 * Lays out one row below the field: a flexible error area on the left and a fixed-size counter on
 * the right. For example, `value` "hello" with `maxChar` 10 shows "5/10" in grey, while 11
 * characters with the flag set shows "11/10" in red.
 */
@Composable
fun SupportingText(isError: Boolean, value: String, maxChar: Int) {
    // The inner row's weight pushes the counter against the end edge, and the counter's colour
    // follows `isError` alone. AnimatedVisibility fades and expands the error slot in or out as
    // the flag flips, rather than switching it abruptly.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                bottom = 4.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            // The error slot takes the spare width (Compose refuses a negative padding, which this row had).
            Row(modifier = Modifier.weight(1f)
                .padding(end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    AnimatedVisibility(
                        isError,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                        content = {
                            Text(text = "")
                        }
                    )
                }
            )
            Text(
                text = "${value.length}/$maxChar",
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.End,
                style = regularGreyTextStyle().copy(
                    color = colorResource(if (isError) R.color.color_secondary_red else R.color.color_text_grey)
                )
            )
        }
    )
}
