package viewholder

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * An untyped row: it takes any item (rows cast the item and the binding to their own types), so it
 * serves an adapter of any item type.
 */
open class BaseViewHolder(view: View) : viewholders.BaseViewHolder<ViewDataBinding, Any>(view)
