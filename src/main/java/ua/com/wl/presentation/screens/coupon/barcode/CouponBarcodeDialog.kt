/*
 * Shows a cancelable dialog that renders a coupon code as an image and as plain text. onCreate
 * reads the code from the fragment arguments. onCreateDialog builds the themed dialog and
 * onCreateView inflates its layout. onViewCreated wires the dismiss button, then fills the title,
 * image and text according to the configured barcode format.
 */
package ua.com.wl.presentation.screens.coupon.barcode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.util.ResourceUtils
import dialogs.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import util.CoroutineUtils
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.views.binding.loadBarcodeOnLayout

internal class CouponBarcodeDialog : BaseDialogFragment() {

    /**
     * Lateinit and read in onViewCreated; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var configurator: Configurator

    private lateinit var titleTextView: MaterialTextView
    private lateinit var barcodeImgView: AppCompatImageView
    private lateinit var barcodeTextView: MaterialTextView

    private var barcode: String? = null

    // Public functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when there are no arguments or no "barcode" key; the null is passed unchanged to
        // the image loader and the text view.
        barcode = arguments?.getString("barcode")
        CoroutineUtils.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_view_coupon_barcode, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleTextView = view.findViewById(R.id.title_text_view)
        barcodeImgView = view.findViewById(R.id.barcode_image_view)
        barcodeTextView = view.findViewById(R.id.barcode_text_view)

        val dismissButton = view.findViewById<MaterialButton>(R.id.dismiss_button)
        dismissButton.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            try {
                // dismiss() throws IllegalStateException once the host has saved its state, so the
                // fallback closes the dialog without committing that state.
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }

        // Skipped when the fragment has no context, which leaves the layout's default title, image
        // and text in place.
        context?.let { context ->
            titleTextView.text = when (configurator.barcodeFormat) {
                // Only QR gets the QR title; every other format shows the barcode title.
                Configurator.BarcodeFormat.QR -> getString(R.string.COUPON_QR_TITLE)
                else -> getString(R.string.COUPON_BARCODE_TITLE)
            }

            // Bar and gap colors are read from color resources and passed to the loader together
            // with the format and the code.
            val barBitColor = ResourceUtils.getColor(context, R.color.color_barcode_bit)
            val spaceBitColor = ResourceUtils.getColor(context, R.color.color_barcode_empty_bit)
            loadBarcodeOnLayout(barcodeImgView, barBitColor, spaceBitColor, configurator.barcodeFormat, barcode)

            barcodeTextView.text = barcode
        }
    }
}
