/*
 * A result contract that opens a portrait QR scanner and turns the activity result into a scan
 * result. createIntent fills the caller's BarcodeScanOptions with the capture activity, a QR-only
 * format list, and fixed prompt, camera and orientation extras before building the intent.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.content.Intent
import androidx.activity.ComponentActivity
import barcodescanner.BarcodeScanOptions
import resultcontracts.BaseResultContract
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity

internal class QrScanContract : BaseResultContract() {

    override fun createIntent(context: ComponentActivity, input: Any): Intent {
        // Any input other than BarcodeScanOptions throws ClassCastException here.
        return (input as BarcodeScanOptions).apply {
            captureActivity = CapturePortraitActivity::class.java
            barcodeFormats = arrayOf("QR_CODE").asList()
            extras["PROMPT_MESSAGE"] = ""
            extras["SCAN_CAMERA_ID"] = 0
            extras["SCAN_ORIENTATION_LOCKED"] = false
        }.run { buildIntent() }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = BarcodeScanOptions.parseScanResult(resultCode, intent)

}
