/*
 * Each style builds a TextStyle from a colour resource, a size passed through floatToSp and the
 * given weight, so each must be called from composition. The names read size, then colour: small
 * to x-large, and grey, secondary or primary. messageTextStyle, buttonTextStyle and
 * TextStyles.error are built on regularGreyTextStyle and regularPrimaryTextStyle rather than
 * straight from resources.
 */
@file:JvmName("TextStylesKt")

package ua.com.wl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.l_2
import com.google.android.play.core.appupdate.p
import io.uployal.pro.R

// Kotlin form of TextStylesKt.java (compiled Compose output that Kotlin composables can't call). Every style: a theme
// color, a dimension resource converted to sp, the app's font family and the given weight (default Normal).

@Composable
fun largeSecondaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_secondary),
    fontSize = floatToSp(p.s(R.dimen.text_size_large)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

/**
 * This is also the base of titleTextStyle and of the sign-in title, which overrides only the size.
 */
@Composable
fun largePrimaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_primary),
    fontSize = floatToSp(p.s(R.dimen.text_size_large)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

@Composable
fun largeGreyTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_grey),
    fontSize = floatToSp(p.s(R.dimen.text_size_large)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

@Composable
fun mediumPrimaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_primary),
    fontSize = floatToSp(p.s(R.dimen.text_size_medium)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

@Composable
fun mediumGreyTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_grey),
    fontSize = floatToSp(p.s(R.dimen.text_size_medium)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

@Composable
fun regularSecondaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_secondary),
    fontSize = floatToSp(p.s(R.dimen.text_size_regular)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

/**
 * Base of brandedTextStyle and buttonTextStyle, which both replace its colour with color_branded.
 */
@Composable
fun regularPrimaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_primary),
    fontSize = floatToSp(p.s(R.dimen.text_size_regular)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

/**
 * Base of bodyTextStyle and messageTextStyle, so both change with it.
 */
@Composable
fun regularGreyTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_grey),
    fontSize = floatToSp(p.s(R.dimen.text_size_regular)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

@Composable
fun smallGreyTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_grey),
    fontSize = floatToSp(p.s(R.dimen.text_size_small)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

@Composable
fun xLargePrimaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_primary),
    fontSize = floatToSp(p.s(R.dimen.text_size_x_large)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)

// The state screens' styles (no file held them): the message under a stub picture, the label of a text button.

@Composable
fun messageTextStyle(): TextStyle = regularGreyTextStyle()

/**
 * The weight is fixed at Medium. The colour matches brandedTextStyle, so the two differ only in
 * weight when that one keeps its Normal default.
 */
@Composable
fun buttonTextStyle(): TextStyle = regularPrimaryTextStyle(FontWeight.Medium).copy(color = colorResource(R.color.color_branded))

object TextStyles {
    val error: TextStyle
        @Composable get() = messageTextStyle()
}
