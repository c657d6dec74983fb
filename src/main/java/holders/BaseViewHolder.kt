package holders

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A row typed by its item only; its binding is read as a plain [ViewDataBinding] (rows cast it to
 * their layout's binding).
 */
open class BaseViewHolder<in T>(view: View) : viewholders.BaseViewHolder<ViewDataBinding, T>(view)
