/*
 * Fades the page in once it finishes loading and hands followed links to LinkOpener rather than
 * loading them in the WebView.
 */
package ua.com.wl.presentation.compose.compose_view

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ua.com.wl.utils.LinkOpener

class HtmlViewWebClient(val context: Context) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.animate()?.alpha(1f)?.setDuration(300L)?.start()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a URL, returning false lets the WebView load the request normally.
        val uri = request?.url ?: return false
        LinkOpener.open(context, uri)
        return true
    }
}
