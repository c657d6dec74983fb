package errors

import android.content.Context
import androidx.annotation.DrawableRes
import app.util.net.PageUrlParser
import io.uployal.pro.R
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType

// The picture and the text the state screens show for a failure's cause (the screens' calls; no file held them).

/** A lost connection (the cause of the call's ApiException) has its own picture; any other failure the general one. */
@DrawableRes
fun getErrorResourceRes(context: Context, cause: Throwable?): Int =
    if (PageUrlParser.apiErrorTypeOf(cause) == ApiErrorType.NETWORK_CONNECTION) R.drawable.ic_stub_no_connection
    else R.drawable.ic_stub_error

/** The failure's own localized message (a CoreException's), else the generic one. */
fun getErrorResourceText(context: Context, cause: Throwable?): String = PageUrlParser.getErrorMessage(context, cause)

/** The title of a failure's dialog, whatever the cause's [message]: the general error title. */
fun getErrorTitle(context: Context, message: String?): String = context.getString(R.string.API_ERROR)

/** What kind of failure [cause] is: the call's cause (ApiException's) or the throwable itself; null when neither tells. */
fun getErrorType(cause: Throwable?): ApiErrorType? = PageUrlParser.apiErrorTypeOf(cause) ?: PageUrlParser.errorTypeOf(cause)
