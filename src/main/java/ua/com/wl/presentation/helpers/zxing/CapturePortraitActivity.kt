package ua.com.wl.presentation.helpers.zxing

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.binding.BarcodeScannerBaseBinding
import app.binding.BarcodeScannerViewBinding
import io.uployal.pro.R
import com.journeyapps.barcodescanner.CaptureManager

/**
 * Hosts a barcode scanner in its own layout and forwards lifecycle, permission and key events to
 * the CaptureManager.
 */
class CapturePortraitActivity: Activity() {
    lateinit var binding: BarcodeScannerBaseBinding
    var captureManager: CaptureManager? = null
    var isInitialized = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = (BarcodeScannerViewBinding(layoutInflater.inflate(R.layout.activity_barcode_scanner, null), null) as BarcodeScannerBaseBinding).apply {
            setContentView(root)
        }

        // The manager must exist before the lifecycle callbacks below, which all go through it and
        // do nothing while it is null.
        captureManager = CaptureManager(this, binding.scannerView)
        captureManager?.initializeFromIntent(intent, bundle)
        captureManager?.decode()

        binding.apply {
            flashButton.apply {
                // The torch button is shown only when the device reports a camera flash, so its
                // listener never runs on devices without one.
                visibility = if (applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) View.VISIBLE else View.GONE
                setOnClickListener {
                    // The button's selected state tracks the torch, so each tap flips both
                    // together.
                    isSelected = !isSelected
                    if (isSelected) {
                        binding.scannerView.setTorchOn()
                    } else {
                        binding.scannerView.setTorchOff()
                    }
                }
            }

            closeButton.setOnClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.apply {
            onDestroy()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        captureManager?.apply {
            // 250 is the camera permission request code
            if (requestCode == 250) {
                // A value of 0 in the first result means the permission was granted; an empty
                // result, which the platform can deliver when a request is interrupted, takes the
                // denied branch.
                // The manager resumes the scanner when the camera is allowed and otherwise closes it
                // with its message (the library's own handling of this request code).
                onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.apply {
            // The saved value sits under the same key the manager reads back through
            // initializeFromIntent on recreation.
            onSaveInstanceState(outState)
        }
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // The scanner view gets the first chance at each key, and the default handling runs only
        // if it returns false.
        return binding.scannerView.onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent)
    }

    override fun onPause() {
        super.onPause()
        captureManager?.apply {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.apply {
            onResume()
        }
    }

    companion object {
        const val DEFAULT_ORIENTATION_LOCK = 0
    }
}
