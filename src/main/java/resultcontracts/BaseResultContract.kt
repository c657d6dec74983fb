/*
 * Subclasses implement the ComponentActivity overload; the framework calls the Context one, which
 * forwards to it.
 */
package resultcontracts

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.journeyapps.barcodescanner.ScanIntentResult

/**
 * A scan contract whose intent is built from the activity that launches it (a fragment's launcher hands its host
 * activity here) and whose result is the scanner's.
 */
abstract class BaseResultContract : ActivityResultContract<Any, ScanIntentResult>() {

    abstract fun createIntent(context: ComponentActivity, input: Any): Intent

    /**
     * Final, so subclasses cannot skip the cast; a context that is not a ComponentActivity throws
     * ClassCastException here.
     */
    final override fun createIntent(context: Context, input: Any): Intent =
        createIntent(context as ComponentActivity, input)
}
