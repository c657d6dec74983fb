/*
 * Routes a click by an integer action type, casting the constructor's context and data only at
 * click time, so a pair that does not match the chosen type throws ClassCastException on click.
 * Type 0 expects a CapturePortraitActivity and an AppCompatImageButton and flips the scanner
 * torch. Any other type expects a View and a String, which go to CursorUtil.
 */
package ui.clicks

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import colors.ColorResolver
import util.CursorUtil
import androidx.appcompat.widget.AppCompatImageButton
import io.uployal.pro.R
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity

class ActionClickListener(
    val context: KeyEvent.Callback,
    val data: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionType) {
            // Toggles the scanner's torch and tints the flash button to match
            0 -> {
                with(context as CapturePortraitActivity) {
                    val button = data as AppCompatImageButton
                    // isInitialized serves as the torch-on flag here: true means the torch is lit,
                    // so this branch turns it off and greys the button.
                    if (isInitialized) {
                        isInitialized = false
                        button.setColorFilter(
                            (ColorResolver.getColor(
                                this,
                                R.color.color_text_secondary
                            ))
                        )
                        binding.barcodeScanner.barcodeView.setTorch(false)
                    } else {
                        isInitialized = true
                        button.setColorFilter(ColorResolver.getColor(this, R.color.color_branded))
                        binding.barcodeScanner.barcodeView.setTorch(true)
                    }
                }
            }
            else -> {
                // Any non-zero type takes this path, using the View's own context; if that context
                // is not an Activity, the click does nothing.
                val ctx: Context = (context as View).context
                val content = (data as String)
                if (ctx is Activity) {
                    CursorUtil.handleContent(ctx, content)
                }
            }
        }
    }
}
