/*
 * Binds the onboarding layout: mapBindings fills a six-slot view array using the id table below,
 * the parent receives the close button, next button, pager and tab views, and this class keeps the
 * framed container. A single dirty bit drives all work: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it under the lock and, if it was set, gives the container a
 * rounded, shadowed MaterialShapeDrawable background. setVariable ignores its value and
 * onFieldChange never asks for a rebind, so the background is rebuilt only after an invalidation.
 */
package app.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import io.uployal.pro.R
import app.util.ResourceUtils

class OnboardingBinding private constructor(component: DataBindingComponent?,
                                            overallView: View,
                                            binderComponents: Array<Any?>)
    : MixedControlsBinding(component, overallView,
        binderComponents[0x4] as AppCompatImageView,
        binderComponents[0x5] as MaterialButton,
        binderComponents[0x2] as ViewPager2,
        binderComponents[0x3] as TabLayout) {

    val onboardingContainer = binderComponents[0x1] as FrameLayout
    /**
     * Starts with every bit set, so the binding counts as pending before init runs; invalidateAll
     * in init then narrows it to 0x1.
     */
    var elementDirtyState = -0x1L

    constructor(overallView: View, component: DataBindingComponent?) :
            this(component, overallView, ViewDataBinding.mapBindings(component, overallView, 6, null, sViewsWithIds))

    init {
        (binderComponents[0x0] as ConstraintLayout).tag = null
        onboardingContainer.tag = null
        // Stored under R.id.dataBinding so data binding lookups on the root view return this
        // instance.
        overallView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return elementDirtyState != 0L
        }
    }

    override fun setVariable(variableId: Int, valueHolder: Any?): Boolean {
        return true
    }

    override fun onFieldChange(variableId: Int, ingredient: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { elementDirtyState = 0x1L }
        requestRebind()
    }

    override fun executeBindings() {
        var bindingSnapshot: Long
        // Reading and clearing in one locked step means an invalidateAll that lands while the
        // background is being built sets the bit again and triggers another pass instead of being
        // lost.
        synchronized(this) {
            bindingSnapshot = elementDirtyState
            elementDirtyState = 0x0L
        }
        if (bindingSnapshot and 0x1L != 0L)
            onboardingContainer.apply {
                val actualValue = resources.getDimension(R.dimen.unit_dp_10)
                MaterialShapeDrawable(ShapeAppearanceModel.Builder().apply {
                    setAllCornerSizes(actualValue)
                }.build()).run {
                    fillColor = ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.color_background_card_primary))
                    setElevation(5f)
                    // In this mode the drawable paints its own shadow, using the elevation 5 set
                    // above and the gray color below, instead of relying on the platform's view
                    // elevation.
                    setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
                    setShadowColor(ResourceUtils.getColor(context, R.color.color_illustration_gray))
                    background = this
                }
            }
    }

    companion object {

        /**
         * Only these four views are found by id, into slots 2 to 5; slots 0 and 1 come from the
         * layout's binding tags, which init clears.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.onboarding_view_pager, 0x2)
            put(R.id.tab_layout_pager, 0x3)
            put(R.id.close_onboarding_btn, 0x4)
            put(R.id.further_btn, 0x5)
        }
    }
}
