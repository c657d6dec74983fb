/*
 * Static helpers for the screens. Every list's paging settings come from one default PagingConfig.
 * The helpers also give a view model's scope and send text to the clipboard, the share chooser or
 * a browser; handleContent picks between a link and the clipboard.
 */
package util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.getSystemService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as ownScope
import androidx.paging.PagingConfig
import kotlinx.coroutines.CoroutineScope
import ua.com.wl.utils.LinkOpener

/**
 * The screens' small shared helpers: the paging settings of their lists, a view model's scope,
 * and handing text to the clipboard or to other apps.
 */
object CursorUtil {

    /** Items asked for per page by the lists that page through the backend. */
    @JvmStatic
    fun pageSize(): Int = pagingConfig().pageSize

    /**
     * Every config here comes from defaultPagingConfig: 20 per page, no placeholders. Changing it
     * changes every list.
     */
    @JvmStatic
    fun pagingConfig(): PagingConfig = ua.com.wl.utils.defaultPagingConfig()

    /**
     * Each call builds a new PagingConfig with the same settings.
     */
    @JvmStatic
    fun defaultPagingConfig(): PagingConfig = pagingConfig()

    /** The coupons list's paging settings: the same as every other list's. */
    @JvmStatic
    fun transactionType(): PagingConfig = pagingConfig()

    /** Cancelled when the view model is cleared, so cached pages live as long as the screen's model. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.ownScope

    /**
     * The same per-model scope that scopeOf returns, created on first use and reused afterwards.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.ownScope

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // The label and the content are both the text. Without a clipboard service, nothing is
        // copied.
        context.getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Offers the text to the apps that can send it (messengers, mail), through the system chooser. */
    @JvmStatic
    fun shareText(activity: Activity, text: String) {
        // Plain text under EXTRA_TEXT, the extra that sharing targets read.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A chooser with no title; the system lists the apps able to receive the text.
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** A scanned or shown link is opened; any other content is copied to the clipboard. */
    @JvmStatic
    fun handleContent(activity: Activity, content: String) {
        // The scheme is compared exactly as written. Lowercase http or https opens the link. Text
        // with no scheme, such as a plain number, has a null scheme and is copied.
        val uri = Uri.parse(content)
        if (uri.scheme == "http" || uri.scheme == "https") LinkOpener.open(activity, uri)
        else copyToClipboard(activity, content)
    }
}
