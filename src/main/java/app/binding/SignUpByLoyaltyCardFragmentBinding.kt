/*
 * Binds a loyalty-card sign-up view model to a screen with stacked panels, a card-number text and
 * a continue button. executeBindings reads three LiveData from the view model: dataLiveData,
 * loyaltyBarcode and profileLiveData. Each is observed under its own field id, and panels are
 * shown or hidden according to which subtype the current value is. Each source has its own dirty
 * bit, so a change re-reads and rewrites only the views that depend on it. A view-model change or
 * a full rebind redoes all of them. onFieldChange and the onChange helpers only set bits under the
 * lock, and the base class schedules the next pass.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.ClickDispatcher
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.LoyaltyCardInputState
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.LoyaltyCardSignUpState
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM
import widgets.TextBindingAdapter

class SignUpByLoyaltyCardFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SignUpByLoyaltyCardBinding(
    component,
    view,
    bindings[5] as LinearLayoutCompat,
    bindings[4] as MaterialTextView,
    bindings[7] as AppCompatImageView,
    bindings[15] as MaterialButton,
    bindings[17] as MaterialTextView,
    bindings[11] as MaterialTextView,
    bindings[16] as MaterialButton,
    bindings[14] as MaterialTextView,
    bindings[10] as MaterialButton
) {
    // Bits: 0x1 sign-up state, 0x2 card number, 0x4 view model, 0x8 input state, 0x10 full rebind.
    var dirtyFlags = -1L
    /**
     * These panels are taken from slots 1, 2, 3 and 6 in init, and each gets its visibility set in
     * executeBindings.
     */
    val contentCard: MaterialCardView
    val scanCardLayout: LinearLayoutCompat
    val cardNumberLayout: ConstraintLayout
    val serverErrorLayout: ConstraintLayout

    // The tagged views under this binding's names for the base's fields.
    private val cardLinearContainer get() = rootLayout
    private val cardNumberView get() = titleText
    private val continueButton get() = logoView

    /**
     * Maps nineteen slots with no included layouts; the ids in sViewsWithIds fill slots 8 to 18.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds))

    init {
        cardLinearContainer.setTag(null)
        cardNumberView.setTag(null)
        continueButton.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        contentCard = bindings[1] as MaterialCardView
        contentCard.setTag(null)
        scanCardLayout = bindings[2] as LinearLayoutCompat
        scanCardLayout.setTag(null)
        cardNumberLayout = bindings[3] as ConstraintLayout
        cardNumberLayout.setTag(null)
        serverErrorLayout = bindings[6] as ConstraintLayout
        serverErrorLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Takes and clears the flags under the lock, so a bit set during this pass waits for the
        // next one.
        val dirtyFlagsLocal = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val vm = viewModel
        // The view model's states under this binding's names: its input state (a server error or not) shows the
        // content card or the error layout; its sign-up state (before a scan, a scanned number, a number the server
        // doesn't know) one of the card's three panels, as SignUpByLoyaltyCardFragment sets them.
        var signUpState: LoyaltyCardInputState? = null
        var cardNumber: String? = null
        var inputState: LoyaltyCardSignUpState? = null
        // 0x1f covers every bit. Each inner check combines the full-rebind bit (0x10) and the
        // view-model bit (0x4) with its own source bit.
        if ((dirtyFlagsLocal and 0x1fL) != 0L) {
            // 0x15 is 0x10, 0x4 and 0x1, so dataLiveData is registered as field 0 and re-read on a
            // full rebind, on a new view model or on its own change.
            if ((dirtyFlagsLocal and 0x15L) != 0L) {
                val data = vm?.dataLiveData
                updateLiveDataRegistration(0, data)
                signUpState = data?.value
            }
            // 0x16 uses bit 0x2 instead: loyaltyBarcode is observed as field 1.
            if ((dirtyFlagsLocal and 0x16L) != 0L) {
                val data = vm?.loyaltyBarcode
                updateLiveDataRegistration(1, data)
                cardNumber = data?.value
            }
            // 0x1c uses bit 0x8: profileLiveData is observed as field 3, because field 2 is the
            // view model itself.
            if ((dirtyFlagsLocal and 0x1cL) != 0L) {
                val data = vm?.profileLiveData
                updateLiveDataRegistration(3, data)
                inputState = data?.value
            }
        }
        // Loading shows cardLinearContainer, Done shows scanCardLayout and Idle shows
        // cardNumberLayout; a null state or view model hides all three.
        if ((dirtyFlagsLocal and 0x1cL) != 0L) {
            cardLinearContainer.visibility =
                if (inputState is LoyaltyCardSignUpState.LoyaltyCardSignUpLoading) View.VISIBLE else View.GONE
            scanCardLayout.visibility =
                if (inputState is LoyaltyCardSignUpState.LoyaltyCardSignUpDone) View.VISIBLE else View.GONE
            cardNumberLayout.visibility =
                if (inputState is LoyaltyCardSignUpState.LoyaltyCardSignUpIdle) View.VISIBLE else View.GONE
        }
        // Example: when only the barcode changes the flags are 0x2, so only this text is
        // rewritten. The panels keep their visibility even though the two state locals stayed
        // null.
        if ((dirtyFlagsLocal and 0x16L) != 0L) {
            TextBindingAdapter.setText(cardNumberView, cardNumber)
        }
        // The click listener is rebuilt only for a new view model or a full rebind, and it carries
        // the view model and 0.
        if ((dirtyFlagsLocal and 0x14L) != 0L) {
            continueButton.setOnClickListener(ClickDispatcher(vm, 0))
        }
        // An Empty input state shows the content card and a Filled one shows the server-error
        // layout; any other value, null included, hides both.
        if ((dirtyFlagsLocal and 0x15L) != 0L) {
            contentCard.visibility =
                if (signUpState is LoyaltyCardInputState.LoyaltyCardInputEmpty) View.VISIBLE else View.GONE
            serverErrorLayout.visibility =
                if (signUpState is LoyaltyCardInputState.LoyaltyCardInputFilled) View.VISIBLE else View.GONE
        }
    }

    /**
     * localFieldId 0 to 3 are dataLiveData, loyaltyBarcode, the view model and profileLiveData.
     * Each marks its own bit, and only for fieldId 0.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> onChangeCardNumber(fieldId)
            2 -> onChangeViewModel(fieldId)
            3 -> onChangeInputState(fieldId)
            else -> false
        }
    }

    /**
     * Only variable id 18 is accepted. A view model that is not an Observable registers null as
     * field 2, so then only this call marks it dirty.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (18 == variableId) {
            val vm = value as SignUpByLoyaltyCardFragmentVM?
            updateRegistration(2, vm as Any? as? androidx.databinding.Observable)
            viewModel = vm
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(18)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * There are no included layouts, so only this binding's flags count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x10, which every check in executeBindings includes.
            dirtyFlags = 16L
        }
        requestRebind()
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeCardNumber(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeInputState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.loyalty_card_image, 8)
            sViewsWithIds.put(R.id.sign_up_by_loyalty_card_title, 9)
            sViewsWithIds.put(R.id.scan_card_button, 10)
            sViewsWithIds.put(R.id.create_new_card_and_continue_button, 11)
            sViewsWithIds.put(R.id.image, 12)
            sViewsWithIds.put(R.id.your_card_number_title, 13)
            sViewsWithIds.put(R.id.scan_barcode_again_button, 14)
            sViewsWithIds.put(R.id.continue_button, 15)
            sViewsWithIds.put(R.id.scan_again_button, 16)
            sViewsWithIds.put(R.id.create_new_card, 17)
            sViewsWithIds.put(R.id.image_server_error, 18)
        }
    }
}
