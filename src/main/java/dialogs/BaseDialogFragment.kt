package dialogs

import androidx.fragment.app.DialogFragment

/**
 * Shared base of the app's plain dialogs (image viewer, image slider, coupon barcode): each builds
 * its own dialog in onCreateDialog and inflates its layout in onCreateView.
 */
abstract class BaseDialogFragment : DialogFragment()
