/*
 * Shows one image in a full-screen, semi-transparent dialog that is configured entirely by the
 * arguments read in onCreate. For QR_CODE it renders the image_source string as a black-on-white
 * QR bitmap, sized by applying the width and height ratios to the window. For IMAGE_URL it shows
 * the pic_no_image drawable. onCreate must run before onViewCreated, because onViewCreated relies
 * on the fields that onCreate fills.
 */
package ua.com.wl.presentation.screens.image_view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import io.uployal.pro.R
import dialogs.BaseDialogFragment
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.BarcodeBitmapUtils
import android.app.Dialog

class ImageViewDialog : BaseDialogFragment() {
    /**
     * These fields are filled from the arguments in onCreate, and each one keeps its initial value
     * when its key is absent.
     */
    private var imageType = ImageType.IMAGE_URL
    private var widthRatio = 0F
    private var heightRatio = 0F
    private var imageSource: String? = null
    private lateinit var imageView: AppCompatImageView

    enum class ImageType {
        QR_CODE,
        IMAGE_URL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(requireArguments()) {
            // A missing key falls back to IMAGE_URL. A stored string that is not an ImageType name
            // makes valueOf throw IllegalArgumentException.
            imageType =
                ImageType.valueOf(getString("image_type", ImageType.IMAGE_URL.name))
            widthRatio = getFloat("image_width", widthRatio)
            heightRatio = getFloat("image_height", heightRatio)
            imageSource = getString("image_source")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_view_image, container)

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill the screen, done here once the dialog and its window
        // exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imageView = view.findViewById(R.id.image_view)
        // With no image_source, nothing is set and the view stays empty.
        imageSource?.let {
            when (imageType) {
                ImageType.QR_CODE -> {
                    // The code is sized as a fraction of the window size
                    val (rawWidth, rawHeight) = (
                            with(requireActivity()) {
                                // API 30 and above report the current window bounds; older
                                // versions fall back to the deprecated display metrics.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    windowManager.currentWindowMetrics.bounds.let { Size(it.width(), it.height()) }
                                } else {
                                    DisplayMetrics().let {
                                        @Suppress("DEPRECATION")
                                        windowManager.defaultDisplay.getMetrics(it)
                                        Size(it.widthPixels, it.heightPixels)
                                    }
                                }
                            }
                            ).let { Pair((it.width * widthRatio).toInt(), (it.height * heightRatio).toInt()) }

                    // For a 1080 by 2400 window with ratios 0.8 and 0.4, the bitmap is 864 by 960
                    // pixels; toInt drops any fraction.
                    imageView.setImageBitmap(
                        BarcodeBitmapUtils.createBarcodeBitmap(
                            width = rawWidth,
                            height = rawHeight,
                            onColor = Color.BLACK,
                            offColor = Color.WHITE,
                            format = Configurator.BarcodeFormat.QR,
                            contents = it
                        )
                    )
                }
                ImageType.IMAGE_URL -> {
                    imageView.setImageResource(R.drawable.pic_no_image)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.Theme_Dialog_SemiTransparent).apply {
            // Both the back key and a touch outside the content dismiss the dialog.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
}
