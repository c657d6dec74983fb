/*
 * Shows a personal-info form as a dialog that back press and outside touches can't cancel, and
 * wires its inputs to a view model. Once the view exists, input listeners are attached first, then
 * the view model's request state is observed, then the label is built. Each state is handed to a
 * new PersonalInfoResultObserver bound to this screen. Dismissal is passed on to the parent
 * fragment when that fragment listens for it.
 */
package ua.com.wl.presentation.screens.personal_info

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import annotations.Screen
import app.binding.PersonalInfoBinding
import ui.base.BaseSimpleBindingFragment
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.clickWith
import ua.com.wl.core.extensions.widgets.clicks

@Screen
class PersonalInfoDialog : BaseSimpleBindingFragment<PersonalInfoBinding, PersonalInfoDialogVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var alertDialog: AlertDialog? = null

    var toast: Toast? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_personal_info
    }

    override fun createViewModel(b: ViewDataBinding?): PersonalInfoDialogVM {
        return ViewModelProvider(this, viewModelFactory)[PersonalInfoDialogVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
        observeViewModel()
        setupViews()
    }

    private fun attachListeners() {
        // The name input is collected in its own coroutine, so it runs alongside the click
        // handlers attached below.
        lifecycleScope.launch {
            collectNameInput()
        }

        binding?.nameInput?.clickWith(binding!!.nameInput, 1000L, lifecycleScope) {
            lifecycleScope.launch { showGenderDialog() }
        }

        binding?.emailInput?.clickWith(binding!!.emailInput, 1000L, lifecycleScope) {
            lifecycleScope.launch { showBirthDatePicker() }
        }

        binding?.confirmButton?.clicks(0L, true, lifecycleScope) { v, _ ->
            onSaveClick(v)
        }
    }

    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.requestState.asLiveData(vm.viewModelContext).observe(viewLifecycleOwner) { state ->
                PersonalInfoResultObserver(this)(state)
            }
        }
    }

    override fun setupViews() {
        binding?.errorText?.let { textView ->
            val content = SpannableStringBuilder().apply {
                append(getString(R.string.NAME))
                append(AsteriskProvider(this@PersonalInfoDialog)())
            }

            textView.text = SpannedString(content)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The fragment's own cancelable flag is cleared too, so it agrees with the dialog's.
            this@PersonalInfoDialog.isCancelable = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }
}
