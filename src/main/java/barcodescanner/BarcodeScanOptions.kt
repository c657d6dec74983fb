/*
 * Collects the settings for one barcode scan, converts them into the scanning library's launch
 * intent, and reads the returned activity result back. Settings left unset keep the library's
 * defaults.
 */
package barcodescanner

import android.content.Context
import android.content.Intent
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

/**
 * A scan asked for from [context]: the scanner screen, the formats it decodes and the extras it is started with,
 * turned into zxing's scan intent by [buildIntent].
 */
class BarcodeScanOptions(private val context: Context?) {

    var captureActivity: Class<*>? = null

    var barcodeFormats: List<String> = emptyList()

    val extras: MutableMap<String, Any> = mutableMapOf()

    fun buildIntent(): Intent {
        val options = ScanOptions()
        captureActivity?.let { options.setCaptureActivity(it) }
        // An empty list leaves the library's default formats in place rather than asking for none.
        if (barcodeFormats.isNotEmpty()) options.setDesiredBarcodeFormats(barcodeFormats)
        extras.forEach { (key, value) -> options.addExtra(key, value) }
        // A null context fails here with IllegalArgumentException, and only when the intent is
        // built.
        return options.createScanIntent(requireNotNull(context) { "A scan needs a context" })
    }

    companion object {
        /** The scanner's result as zxing reads it; its contents are null when the scan was cancelled. */
        fun parseScanResult(resultCode: Int, intent: Intent?): ScanIntentResult =
            ScanIntentResult.parseActivityResult(resultCode, intent)
    }
}
