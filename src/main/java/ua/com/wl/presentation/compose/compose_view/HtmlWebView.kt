/*
 * Renders an HTML fragment in a transparent, initially invisible WebView wrapped for Compose. The
 * fragment is cleaned and embedded in a page whose stylesheet takes its text and link colors from
 * app resources and stretches media to full width. The page is loaded when the view is created,
 * and HtmlViewWebClient fades the view in after loading and handles link taps.
 */
package ua.com.wl.presentation.compose.compose_view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat as ResourceUtils
import io.uployal.pro.R

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HtmlView(
    modifier: Modifier,
    html: String
) {
    // Drops empty paragraphs and turns protocol-relative sources into https ones
    val htmlDescription =
        html
            .replace("<p>&nbsp;</p>", "")
            .replace("src=\"//", "src=\"https://")

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Stays invisible until HtmlViewWebClient.onPageFinished animates alpha to 1,
                // which hides the partly rendered page.
                alpha = 0f
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // A transparent background lets the composable behind show through, matching the
                // transparent CSS body background.
                setBackgroundColor(ResourceUtils.getColor(context, android.R.color.transparent))
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webChromeClient = WebChromeClient()
                webViewClient = HtmlViewWebClient(context)
                // This local html shadows the parameter, and only the cleaned htmlDescription goes
                // into the body.
                val html =
                    """
            <html>
                <head>
                    <style type="text/css">
                        body {
                            background-color: transparent;
                            color: ${colorToHex(ResourceUtils.getColor(context, R.color.color_text_primary))};
                            overflow-wrap: break-word;
                        }
                        img {
                            line-height: 0;
                            display: block;
                            border-radius: 10px;
                            width: 100%;
                            height: auto;
                        }
                        video {
                          width: 100%;
                          height: auto;
                          border-radius: 10px;
                        }
                        iframe {
                          width: 100%;
                          height: auto;
                          border-radius: 10px;
                          border:0px solid transparent;
                        }
                        a:link { 
                            color: ${colorToHex(ResourceUtils.getColor(context, R.color.color_branded))};
                            background-color: transparent;
                            text-decoration: underline; 
                        }
                    </style>
                </head>
                <body>
                    $htmlDescription
                </body>
            </html>
           """.trimIndent()

                // A null base URL and MIME type load the string as text/html with UTF-8 encoding.
                loadDataWithBaseURL(null, html, null, "utf-8", null)
            }
        },
        modifier = modifier
    )
}

/**
 * Drops the alpha byte and prints the RGB part as six uppercase hex digits for CSS. For example,
 * 0xFF1A2B3C gives "#1A2B3C" and 0x80000000 gives "#000000".
 */
fun colorToHex(color: Int): String {
    return String.format("#%06X", (0xFFFFFF and color))
}
