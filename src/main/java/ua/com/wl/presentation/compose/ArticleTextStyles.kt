package ua.com.wl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import io.uployal.pro.R

/** The news cards' title: the large primary text. */
@Composable
fun titleTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = largePrimaryTextStyle(weight)

/** The news cards' short description: the regular grey text. */
@Composable
fun bodyTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = regularGreyTextStyle(weight)

/** A link-like line ("read more"): the regular text in the brand colour. */
@Composable
fun brandedTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle =
    regularPrimaryTextStyle(weight).copy(color = colorResource(R.color.color_branded))
