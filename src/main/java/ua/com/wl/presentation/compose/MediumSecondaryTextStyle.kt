package ua.com.wl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.l_2
import com.google.android.play.core.appupdate.p
import io.uployal.pro.R

// The medium size in the secondary colour, as TextStyles.kt's other styles.
@Composable
fun mediumSecondaryTextStyle(weight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(R.color.color_text_secondary),
    fontSize = floatToSp(p.s(R.dimen.text_size_medium)),
    fontWeight = weight,
    fontFamily = p.e(l_2.a())
)
