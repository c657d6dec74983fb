/*
 * Drives a social-project contribution sheet from its fragment and view model: four preset amount
 * buttons, a comment field with bonus listeners, a submit button, a donation-box image and a
 * balance title. It observes three LiveData sources (dismissEvent as id 0, profile as id 1, and
 * the selectedAmount flow converted to LiveData as id 2), plus the view model as an Observable (id
 * 3). Their changes set dirty bits 1, 2, 4 and 8; the fragment sets 0x10, and invalidateAll sets
 * 0x20. executeBindings clears those bits, reads the current values and applies each view update
 * only under the mask of the inputs it uses.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.data.profile.Profile
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM
import ua.com.wl.presentation.views.binding.AmountBonusesFocusListener
import ua.com.wl.presentation.views.binding.BonusTextWatcher
import ua.com.wl.presentation.views.binding.setParticipateButton
import ua.com.wl.presentation.views.binding.ParticipateAmountClickListener

class ToParticipateInSocialProjectFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ParticipateBinding(
    component, view, os[1] as MotionLayout,
    os[6] as MaterialButton,
    os[4] as MaterialButton,
    os[7] as MaterialButton,
    os[5] as MaterialButton,
    os[8] as AppCompatEditText,
    os[9] as MaterialButton,
    os[0] as NestedScrollView,
    os[2] as MaterialTextView
) {
    companion object {
        /**
         * Views with ids but no bound expressions, placed at slots 10–12 of the 13-slot array.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.card_view, 10)
            put(R.id.your_balance_title, 11)
            put(R.id.balance_image_view, 12)
        }
    }

    var dirtyFlags = -1L
    /**
     * The only view this class keeps itself, read from slot 3.
     */
    val balanceImageView: AppCompatImageView

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds)
    )

    init {
        motionLayout.tag = null
        firstButton.tag = null
        secondButton.tag = null
        thirdButton.tag = null
        fourthButton.tag = null
        commentEditText.tag = null
        submitButton.tag = null
        balanceImageView = os[3] as AppCompatImageView
        balanceImageView.tag = null
        scrollView.tag = null
        titleTextView.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val fragment = this.mFragment
        val viewModel = this.mViewModel
        var inProgress = false
        var notInProgress = false
        var selectedAmountData: LiveData<*>? = null
        var selectedAmount: Long? = null
        var amount = 0L
        var profile: Profile? = null
        var bonusesBalance = 0L
        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x2d covers dismissEvent (1), selectedAmount (4), view model (8) and full
            // invalidation (0x20): the inputs to the motion state and the submit button's enabled
            // state.
            val progressFlags = dirtyFlags and 0x2dL
            if (progressFlags != 0L) {
                val dismissData = viewModel?.dismissEvent
                updateLiveDataRegistration(0, dismissData)
                // The dismissEvent value unboxed, so null counts as false.
                inProgress = ViewDataBinding.safeUnbox(dismissData?.value as Boolean?)
                notInProgress = !inProgress
                if (progressFlags != 0L) {
                    // 0x80 records that the sheet is not in progress. The block below reads it to
                    // decide whether the amount can enable submit.
                    dirtyFlags = if (notInProgress) {
                        dirtyFlags or 0x80L
                    } else {
                        dirtyFlags or 0x40L
                    }
                }
            }
            // 0x3e covers profile, selectedAmount, view model, fragment and full invalidation.
            if ((dirtyFlags and 0x3eL) != 0L) {
                val profileData: LiveData<*>?
                if (viewModel != null) {
                    profileData = viewModel.profile
                    val context = viewModel.viewModelContext
                    // asLiveData creates a new LiveData on each call. Registering it under id 2
                    // replaces whatever LiveData was observed there before.
                    selectedAmountData = viewModel.selectedAmount.asLiveData(context)
                } else {
                    selectedAmountData = null
                    profileData = null
                }
                updateLiveDataRegistration(1, profileData)
                updateLiveDataRegistration(2, selectedAmountData)
                profile = profileData?.value as Profile?
                selectedAmount = selectedAmountData?.value as Long?
                val balance = profile?.bonusesBalance
                // A missing amount or balance becomes 0.
                amount = selectedAmount ?: 0L
                bonusesBalance = balance ?: 0L
            }
        }
        // Only evaluated when the submit button may become enabled; the amount live data is obtained again here
        var hasAmount = false
        if ((dirtyFlags and 0x80L) != 0L) {
            if (viewModel != null) {
                val context = viewModel.viewModelContext
                selectedAmountData = viewModel.selectedAmount.asLiveData(context)
            }
            updateLiveDataRegistration(2, selectedAmountData)
            if (selectedAmountData != null) {
                selectedAmount = selectedAmountData.value as Long?
            }
            amount = selectedAmount ?: 0L
            // Example: dismissEvent false and selectedAmount 50. Bit 0x80 is set and hasAmount is
            // true, so submit is enabled. With dismissEvent true, 0x80 stays unset and submit is
            // disabled.
            hasAmount = amount != 0L
        }
        val enableFlags = dirtyFlags and 0x2dL
        val submitEnabled = if (enableFlags != 0L) {
            if (!notInProgress) false else hasAmount
        } else {
            false
        }
        // 0x29 covers dismissEvent, view model and full invalidation. A true value plays the
        // transition to its end; otherwise the layout jumps back to its start.
        if ((dirtyFlags and 0x29L) != 0L) {
            val layout = motionLayout
            if (inProgress) {
                layout.transitionToEnd()
            } else {
                layout.progress = 0.0f
            }
        }
        if ((dirtyFlags and 0x3eL) != 0L) {
            // The preset values are 100, 10, 500 and 50 for the first to fourth button. Each
            // button also receives the current amount and balance.
            setParticipateButton(firstButton, fragment, 100L, amount, bonusesBalance)
            setParticipateButton(secondButton, fragment, 10L, amount, bonusesBalance)
            setParticipateButton(thirdButton, fragment, 500L, amount, bonusesBalance)
            setParticipateButton(fourthButton, fragment, 50L, amount, bonusesBalance)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            val obj = commentEditText
            // The watcher and the focus listener are built around the view model current at this
            // pass, which runs only on a new view model or a full invalidation.
            obj.addTextChangedListener(BonusTextWatcher(obj, viewModel))
            obj.onFocusChangeListener = AmountBonusesFocusListener(obj, viewModel)
        }
        if (enableFlags != 0L) {
            submitButton.isEnabled = submitEnabled
        }
        // The listener captures amount and balance as they are now, so it is rebuilt whenever
        // profile, amount or view model changes.
        if ((dirtyFlags and 0x2eL) != 0L) {
            submitButton.setOnClickListener(
                ParticipateAmountClickListener(
                    amount,
                    bonusesBalance,
                    viewModel
                )
            )
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            // Example: an amount of 75 matches 50 until 100, giving the 50_100 image. Any amount
            // not in the ranges above, such as 500 or more, falls through to the last image.
            val num = if (amount == 0L) {
                R.drawable.ic_money_donation_box_0
            } else if (amount in 1L until 50L) {
                R.drawable.ic_money_donation_box_1_50
            } else if (amount in 50L until 100L) {
                R.drawable.ic_money_donation_box_50_100
            } else if (amount in 100L until 500L) {
                R.drawable.ic_money_donation_box_100_500
            } else {
                R.drawable.ic_money_donation_box_500
            }
            balanceImageView.setImageResource(num)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            val textView = titleTextView
            // A null profile leaves the title's previous text in place.
            if (profile != null) {
                textView.text = textView.context.getString(
                    R.string.SOCIAL_PROJECT_BONUSES,
                    profile.bonusesBalance.toString()
                )
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x20, which lies in every mask above, so the next
            // pass updates every view.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the registration id: 0 for dismissEvent, 1 for profile, 2 for the
     * selected-amount LiveData and 3 for the view model. For ids 0–3 only fieldId 0 marks a
     * change; any other id returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onProfileChanged(fieldId)
            2 -> return onSelectedAmountChanged(fieldId)
            // Id 3 is the view model registered as an Observable; a change sets bit 8, the same
            // bit that setViewModel sets.
            3 -> return onIsEnabledChanged(fieldId)
        }
        return false
    }

    fun onIsEnabledChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onSelectedAmountChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onProfileChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        when (variableId) {
            // The fragment feeds only the preset buttons, through mask 0x3e, which contains bit
            // 0x10.
            3 -> {
                this.mFragment = obj as ToParticipateInSocialProjectFragment?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                notifyPropertyChanged(3)
                requestRebind()
            }
            18 -> setViewModel(obj as ToParticipateInSocialProjectFragmentVM?)
            else -> return false
        }
        return true
    }

    fun setViewModel(viewModel: ToParticipateInSocialProjectFragmentVM?) {
        // The view model is observed only if it implements Observable; otherwise null is
        // registered under id 3.
        updateRegistration(3, viewModel as Any? as? androidx.databinding.Observable)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

}
