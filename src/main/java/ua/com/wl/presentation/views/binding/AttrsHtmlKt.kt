/*
 * Hosts a Compose HtmlView in a ComposeView through a data-binding "html" attribute, taking the
 * full width.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.BindingAdapter

import ua.com.wl.presentation.compose.compose_view.HtmlView

@BindingAdapter(value = ["html"], requireAll = true)
fun ComposeView.setHtmlDescription(html: String?) {
    // Null or blank HTML returns before any content is set, so the view keeps what it showed
    // before.
    if (html.isNullOrBlank()) return
    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.let {
        setViewCompositionStrategy(it)
    }
    // The composition is disposed when the view tree's lifecycle is destroyed.
    setContent {
        HtmlView(
            modifier = Modifier.fillMaxWidth(),
            html = html
        )
    }
}
