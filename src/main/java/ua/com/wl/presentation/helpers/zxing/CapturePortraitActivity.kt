package ua.com.wl.presentation.helpers.zxing

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.binding.BarcodeScannerBaseBinding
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

        binding = BarcodeScannerBaseBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The manager must exist before the lifecycle callbacks below, which all go through it and
        // do nothing while it is null.
        captureManager = CaptureManager(this, binding.scannerView)
        captureManager?.initializeFromIntent(intent, bundle)
        captureManager?.b()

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

            actionButton.setOnClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.apply {
            e = true
            f.a()
            h.removeCallbacksAndMessages(null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        captureManager?.apply {
            // 250 is the camera permission request code
            if (requestCode == 250) {
                // A value of 0 in the first result means the permission was granted; an empty
                // result, which the platform can deliver when a request is interrupted, takes the
                // denied branch.
                if (grantResults.isNotEmpty() && grantResults.first() == 0) {
                    val barcodeView = b.a
                    barcodeView.e()
                } else {
                    c()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.apply {
            // The saved value sits under the same key the manager reads back through
            // initializeFromIntent on recreation.
            outState.putInt("SAVED_ORIENTATION_LOCK", c)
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
            f()
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.apply {
            g()
        }
    }

    companion object {
        const val DEFAULT_ORIENTATION_LOCK = 0
    }
}
