package scanner

import android.app.Activity
import com.journeyapps.barcodescanner.ScanOptions

/** A scan asked for from [activity]'s screen; ScanContract sets the scanner, formats and prompt. */
class BarcodeScanOptions(val activity: Activity?) : ScanOptions()
