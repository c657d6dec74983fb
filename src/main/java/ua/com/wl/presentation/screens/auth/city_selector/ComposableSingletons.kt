/*
 * Keeps the city screen's fixed UI pieces (the title, the close icon and a loading spinner) as
 * lambdas created once in an object. Thin composable wrappers then call them, so every use shares
 * the same lambda instances.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.uployal.pro.R
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle

object ComposableSingletons {
    val citiesTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.CITIES), style = mediumPrimaryTextStyle())
    }

    /**
     * A null content description means accessibility services skip this icon.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_nav_close),
            null,
            Modifier.size(24.dp, 24.dp),
            colorResource(R.color.color_text_primary)
        )
    }

    /**
     * Typed with a LazyItemScope receiver, so it can only be called from inside a lazy list item.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(color = colorResource(R.color.color_branded))
    }
}

// The screen's calls of these lambdas.

@Composable
fun Title() = ComposableSingletons.citiesTitle()

@Composable
fun CloseIcon() = ComposableSingletons.closeIcon()

/**
 * The receiver is passed on explicitly as this, because the stored lambda takes the LazyItemScope
 * as its first argument.
 */
@Composable
fun LazyItemScope.progress() = ComposableSingletons.loadingItem(this)
