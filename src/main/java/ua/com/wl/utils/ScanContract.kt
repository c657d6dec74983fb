package ua.com.wl.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity

/**
 * Builds the scan intent, limited to QR_CODE, CODE_128 and EAN_13, opening
 * CapturePortraitActivity.
 */
class ScanContract : c.a_2<va.a_2, Any?>() {

    override fun a(context: ComponentActivity, input: va.a_2): Intent =
        input.apply {
            d = CapturePortraitActivity::class.java
            c = listOf(
                "QR_CODE",
                "CODE_128",
                "EAN_13"
            )
            b.apply {
                // Empty prompt, camera 0 and unlocked orientation are passed as intent extras
                // under these keys.
                put("PROMPT_MESSAGE", "")
                put("SCAN_CAMERA_ID", 0)
                put("SCAN_ORIENTATION_LOCKED", false)
            }
        }.a()

    /**
     * Hands the raw result code and intent back to va.a_2.b unchanged.
     */
    override fun c(resultCode: Int, intent: Intent?): Any? =
        va.a_2.b(resultCode, intent)
}
