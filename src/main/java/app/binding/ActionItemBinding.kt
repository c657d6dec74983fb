/*
 * Binds a paging result, a click listener and a visibility value onto an error-style item: an
 * icon, a message and an action button inside a ConstraintLayout. Each setter stores its value in
 * an inherited field, ORs one dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and writes only the views whose bits are set. The icon and
 * message change only for a failure result, given either directly or as the lastState of an Empty
 * result.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import errors.getErrorResourceRes
import errors.getErrorResourceText
import io.uployal.pro.R
import paging.PagingResult

class ActionItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ErrorActionBaseBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatImageView,
    bindings[2] as MaterialTextView,
    bindings[3] as MaterialButton
) {

    /**
     * mapBindings collects four views: index 0 is the container, and 1 to 3 are the icon, message
     * and button handed to the base constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    // Dirty bits: 1 = action, 2 = click listener, 4 = visibility, 8 = full rebind
    private var mDirtyFlags = -1L

    private val container: ConstraintLayout

    init {
        iconImage.setTag(null)
        container = bindings[0] as ConstraintLayout
        container.setTag(null)
        messageText.setTag(null)
        actionButton.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val action = onAction
        val listener = onClickListener
        val visibilityValue = visibility
        // Each mask joins one property bit with the full-rebind bit 8 (9 for action, 0xa for
        // listener, 0xc for visibility), so invalidateAll refreshes all three groups at once.
        val actionFlags = 9L and dirtyFlags
        val listenerFlags = 0xaL and dirtyFlags
        val visibilityFlags = dirtyFlags and 0xcL
        val containerVisibility = if (visibilityFlags != 0L) {
            // safeUnbox turns a null visibility into 0, which is View.VISIBLE, so an unset value
            // shows the container.
            ViewDataBinding.safeUnbox(visibilityValue)
        } else {
            0
        }
        if (actionFlags != 0L) {
            val imageView = iconImage
            val iconResult = if (action != null) {
                // An Empty result is unwrapped to its lastState. For example, an Empty whose
                // lastState is a Failure of e sets bit 1 through setOnAction, and the next pass
                // loads the icon for e.
                if (action is PagingResult.Empty) action.lastState else action
            } else {
                null
            }
            // Results that are not failures set nothing, so the icon and message keep what they
            // showed before.
            if (iconResult is PagingResult.Failure) {
                imageView.setImageResource(
                    getErrorResourceRes(imageView.context, iconResult.throwable)
                )
            }

            val textView = messageText
            val textResult = if (action != null) {
                if (action is PagingResult.Empty) action.lastState else action
            } else {
                null
            }
            if (textResult is PagingResult.Failure) {
                textView.setText(
                    getErrorResourceText(textView.context, textResult.throwable)
                )
            }
        }
        if (visibilityFlags != 0L) {
            container.visibility = containerVisibility
        }
        if (listenerFlags != 0L) {
            actionButton.setOnClickListener(listener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No observable field is registered here, so no change can mark a bit and the method always
     * answers false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 16, 11 and 19 are the same ids the setters pass to notifyPropertyChanged; any other
        // id is refused with false.
        when (variableId) {
            16 -> setOnAction(variable as PagingResult<Unit>?)
            11 -> setOnClickListener(variable as View.OnClickListener?)
            19 -> setVisibility(variable as Int?)
            else -> return false
        }
        return true
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.onClickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setOnAction(action: PagingResult<Unit>?) {
        this.onAction = action
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setVisibility(visibility: Int?) {
        this.visibility = visibility
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }
}
