/*
 * Binds a RankSelectionCriteria model to a progress card that holds a counter text, a description
 * text, a progress wheel and an icon. setVariable stores the model and sets dirty bit 1, and
 * invalidateAll sets bit 2; both then request a rebind. executeBindings takes and clears
 * mDirtyFlags under the lock, reads the current value, the required value and the description, and
 * pushes them into the views. The wheel shows while the current value is below the required one,
 * and the icon shows otherwise. mDirtyFlags is shared between the setters and executeBindings and
 * is only touched inside synchronized(this).
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.rank.RankSelectionCriteria
import app.util.ResourceUtils
import colors.ColorUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import widgets.TextBindingAdapter

/**
 * The parent receives the card, icon, counter text and wheel from slots 0, 3, 1 and 2 of the
 * mapped bindings, so these indices must match the layout's view order.
 */
class ProgressCardBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) : CardProgressBinding(component, view, bindings[0] as MaterialCardView?, bindings[3] as AppCompatImageView?, bindings[1] as MaterialTextView?, bindings[2] as ProgressWheel?)  {
    /**
     * Starts with all bits set so that the binding counts as pending before init runs
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val holderInstance: MaterialTextView
    /**
     * Maps five views from the root. Slot 4 is the description text, which is kept here instead of
     * in the parent.
     */
    constructor(boundView: View, component: DataBindingComponent?) : this(component, boundView, ViewDataBinding.mapBindings(component, boundView, 5, null, null))
    init{
        this.card.setTag(null)
        this.icon.setTag(null)
        this.text.setTag(null)
        // The parent does not expose the description view, so this binding holds it itself for
        // executeBindings.
        this.holderInstance = bindings[4] as MaterialTextView
        this.holderInstance.setTag(null)
        this.progressWheel.setTag(null)
        // Stores this binding on the root view under the dataBinding tag so it can be looked up
        // from the view.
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
            // Bit 2 alone means a full refresh. It passes the 3L mask, so all model-driven views
            // are rebound, and it also passes the 2L check that sets the wheel colour.
            mDirtyFlags = 2L
        }
        requestRebind()
    }
    /**
     * No observable fields are tracked, so a change inside the model never triggers a rebind by
     * itself. Only a new setVariable call does.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Id 8 is the only variable this layout accepts. Any other id returns false so the caller
        // knows it was ignored.
        if (8 == variableId) {
            this.model = variable as RankSelectionCriteria?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(8)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    override fun executeBindings() {
        // Copying and clearing the flags under the lock lets a setVariable that arrives during
        // binding set fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val modelRequiredValue: RankSelectionCriteria? = this.model
        var modelRequiredValueJavaLangInteger: Int? = null
        var modelRequiredValueCurrentValue: Int? = null
        var modelRequiredValueDescription: String? = null
        var modelCurrentValuecurrentValue = false
        var modelRequiredValuecurrentValue = false
        var progressValueViewVISIBLEadapterGONEProgre: Int = 0
        var progressValueInt0: Int = 0
        var modelRequiredValueJavaLangIntegermodelCurr: Int = 0
        var modelRequiredValuePrimitive: Int = 0

        // 3L combines the model bit and the full-refresh bit, so either one reloads every
        // model-driven value.
        if ((dirtyFlags and 3L) != 0L) {
            if(modelRequiredValue != null) {
                modelRequiredValueCurrentValue = modelRequiredValue.currentValue
                modelRequiredValueDescription = modelRequiredValue.description
                modelRequiredValueJavaLangInteger = modelRequiredValue.requiredValue
            }
            modelCurrentValuecurrentValue = modelRequiredValueCurrentValue != null
            // safeUnbox turns a null Integer into 0. A null model or null values therefore compare
            // as 0 against 0.
            val currentUnboxed: Int = ViewDataBinding.safeUnbox(modelRequiredValueCurrentValue)
            val requiredUnboxed: Int = ViewDataBinding.safeUnbox(modelRequiredValueJavaLangInteger)
            modelRequiredValuecurrentValue = modelRequiredValueJavaLangInteger != null
            if ((dirtyFlags and 3L) != 0L) {
                if(modelCurrentValuecurrentValue ) {
                    dirtyFlags = dirtyFlags or 8L
                }
                else {
                    dirtyFlags = dirtyFlags or 4L
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                if(modelRequiredValuecurrentValue ) {
                    dirtyFlags = dirtyFlags or 512L
                }
                else {
                    dirtyFlags = dirtyFlags or 256L
                }
            }
            // Example: current 3 and required 10 give belowRequired true, so the wheel is visible
            // and the icon is gone. With a null model, 0 < 0 is false, so the icon shows instead.
            val belowRequired: Boolean = currentUnboxed < requiredUnboxed
            val requirementReached: Boolean = !belowRequired
            if ((dirtyFlags and 3L) != 0L) {
                if(belowRequired ) {
                    dirtyFlags = dirtyFlags or 128L
                }
                else {
                    dirtyFlags = dirtyFlags or 64L
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                if(requirementReached ) {
                    dirtyFlags = dirtyFlags or 32L
                }
                else {
                    dirtyFlags = dirtyFlags or 16L
                }
            }
            // The wheel is shown while the requirement is not met, the icon once it is
            progressValueViewVISIBLEadapterGONEProgre = if(belowRequired ) View.VISIBLE else View.GONE
            progressValueInt0 = if(requirementReached ) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 3L) != 0L) {
            // A missing value falls back to 0 before unboxing, so the wheel's max and progress are
            // always plain ints.
            val progressBoxed: Int? = if(modelCurrentValuecurrentValue ) modelRequiredValueCurrentValue else 0
            val maxBoxed: Int? = if(modelRequiredValuecurrentValue ) modelRequiredValueJavaLangInteger else 0
            modelRequiredValueJavaLangIntegermodelCurr = ViewDataBinding.safeUnbox(progressBoxed)
            modelRequiredValuePrimitive = ViewDataBinding.safeUnbox(maxBoxed)
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.icon.setVisibility(progressValueInt0)
            // Example: current 3 and required 10 give "3/10". A null model gives "0/0".
            val textRequiredValuemodel: String = if(modelRequiredValue == null) "0/0" else modelRequiredValue.currentValue.toString() + "/" + modelRequiredValue.requiredValue
            this.text.setText(textRequiredValuemodel)
            TextBindingAdapter.setText(this.holderInstance,modelRequiredValueDescription)
            this.progressWheel.setVisibility(progressValueViewVISIBLEadapterGONEProgre)
            // The max is set before the progress, so the progress is applied against the new
            // range, for example 3.0 of 10.
            this.progressWheel.maxValue = modelRequiredValuePrimitive
            this.progressWheel.progressValue = modelRequiredValueJavaLangIntegermodelCurr.toFloat()
        }
        // The remaining colour does not depend on the model, so it is set only on a full refresh,
        // such as the first bind.
        if ((dirtyFlags and 2L) != 0L) {
            val context = this.progressWheel.context
            // The branded colour is resolved from the wheel's own context and passed with 20
            // through ColorUtils.withAlpha.
            this.progressWheel.remainingColor = ColorUtils.withAlpha(ResourceUtils.getColor(context, io.uployal.pro.R.color.color_branded), 20)
        }
    }
}
