/*
 * Lets an Activity Result launcher start a barcode scan. createIntent turns the given ScanOptions
 * into an intent for the portrait capture activity, limited to QR, Code 128 and EAN-13 codes, and
 * parseResult passes the returned code and data to ScanIntentResult.
 */
package ua.com.wl.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity

class ScanContract : ActivityResultContract<ScanOptions, ScanIntentResult>() {

    override fun createIntent(context: Context, input: ScanOptions): Intent =
        input.apply {
            setCaptureActivity(CapturePortraitActivity::class.java)
            // Only these three formats are decoded, and other barcodes in view are ignored.
            setDesiredBarcodeFormats(listOf(
                "QR_CODE",
                "CODE_128",
                "EAN_13"
            ))
            apply {
                // These extras set the prompt message, camera id 0 and an unlocked orientation;
                // because apply returns the same instance, createIntent changes the caller's own
                // ScanOptions object.
                addExtra("PROMPT_MESSAGE", "")
                addExtra("SCAN_CAMERA_ID", 0)
                addExtra("SCAN_ORIENTATION_LOCKED", false)
            }
        }.createScanIntent(context)

    /**
     * Hands the raw result code and intent back to ScanIntentResult.parseActivityResult unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ScanIntentResult =
        ScanIntentResult.parseActivityResult(resultCode, intent)
}
