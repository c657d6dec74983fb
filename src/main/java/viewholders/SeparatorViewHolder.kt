package viewholders

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A date separator row: the date text goes into its layout's `item` variable.
 */
class SeparatorViewHolder(view: View) : BaseViewHolder<ViewDataBinding, String>(view)
