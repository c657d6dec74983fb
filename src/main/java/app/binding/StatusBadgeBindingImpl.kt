/*
 * Binds a PagingState and a visibility value to an error layout made of an icon, a message and a
 * root ConstraintLayout. setItem and setVisibility store their value, set dirty bit 1 or 2, notify
 * the property id and request a rebind, and invalidateAll sets bit 4 for a full refresh.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * inputs changed. Mask 5 covers the item and the full refresh and fills the icon and message from
 * a failure's throwable. Mask 6 covers the visibility and the full refresh and applies it to the
 * root layout.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import errors.getErrorResourceRes
import errors.getErrorResourceText
import paging.PagingState

class StatusBadgeBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) : ErrorStateBinding(component, view, bindings[1] as AppCompatImageView?, bindings[2] as MaterialTextView?)  {
    var mDirtyFlags: Long = -1L
    val holderInstance: ConstraintLayout
    /**
     * Maps three views. Slot 0 is the root layout, and slots 1 and 2 go to the parent as icon and
     * message.
     */
    constructor(boundView: View, component: DataBindingComponent?) : this(component, boundView, ViewDataBinding.mapBindings(component, boundView, 3, null, null))
    init{
        this.iconImage.setTag(null)
        this.holderInstance = bindings[0] as ConstraintLayout
        this.holderInstance.setTag(null)
        this.messageText.setTag(null)
        view.setTag(io.uployal.pro.R.id.dataBinding,this)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when(variableId){
            // The ids here match the ones the setters pass to notifyPropertyChanged. Unknown ids
            // return false.
            16-> setItem(variable as PagingState?)
            19-> setVisibility(variable as Int?)
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    override fun setItem(item: PagingState?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(16)
        // A call made before the pending pass runs only adds its bit, so one executeBindings
        // serves both setters.
        super.requestRebind()
    }
    override fun setVisibility(visibility: Int?) {
        this.visibility = visibility
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item1: PagingState? = this.item
        val visibility1: Int? = this.visibility

        // 5L matches the item bit or the full-refresh bit, so the first bind also evaluates the
        // item.
        val progressValuedirtypagingStateitemClass5L: Long = dirtyFlags and 5L
        val progressValuedirtyFlags6L: Long = dirtyFlags and 6L
        // A null visibility unboxes to 0, which is View.VISIBLE, so the layout shows unless a
        // value is given.
        val visibilityValue: Int = if (progressValuedirtyFlags6L != 0L) ViewDataBinding.safeUnbox(visibility1) else 0
        if (progressValuedirtypagingStateitemClass5L != 0L) {
            // Icon and message are only filled in for a failure; other states leave them untouched
            if (item1 is PagingState.FailureState) {
                val failureStateitem = item1 as PagingState.FailureState
                // Both the icon resource and the message text are chosen by the error helpers from
                // the same throwable, using each view's context.
                iconImage.setImageResource(getErrorResourceRes(iconImage.context, failureStateitem.throwable))
                messageText.setText(getErrorResourceText(messageText.context, failureStateitem.throwable))
            }
        }
        if (progressValuedirtyFlags6L != 0L) {
            // Visibility is applied to the root layout, so it hides or shows the icon and message
            // together.
            holderInstance.setVisibility(visibilityValue)
        }
    }
}
