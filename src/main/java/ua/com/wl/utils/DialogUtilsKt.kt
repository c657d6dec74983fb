/*
 * Context extension functions that build and show Material alert dialogs: a message dialog, a
 * dialog over any data-binding layout, a text input dialog, a non-cancelable progress spinner and
 * a single-choice list. Each takes nullable texts and lambdas and adds a button only when its text
 * is given, wrapping the lambda in a small listener class that casts the DialogInterface back to
 * AlertDialog. The input dialog depends on call order: it must be shown before its positive button
 * can be found, enabled by setConfirmButtonState and given its own click handler. Each show
 * function returns a dialog that is already on screen.
 */
@file:JvmName("DialogUtilsKt")

package ua.com.wl.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.MaterialAlertDialogBinding
import app.binding.InputFieldBinding as MaterialAlertDialogInputTextBinding
import io.uployal.pro.R
import ua.com.wl.presentation.screens.cart.ordering.OrderingDialogClickListener

/**
 * Mode values handed to the button listeners; the message dialog passes NO_LISTENER_MODE and the
 * single-choice dialog passes DIALOG_WITH_OK_MODE.
 */
internal const val NO_LISTENER_MODE = 0

internal const val DIALOG_WITH_OK_MODE = 1

/**
 * Title and body go into the inflated custom layout, not into the builder's own title and message.
 * Each button is added only when its text is non-null, so with both texts null the dialog has no
 * buttons and the user can close it only by cancelling, and only when cancelable is true.
 */
@JvmOverloads
fun Context.showMessageDialog(
	message: String? = null,
	title: String? = null,
	positiveButtonText: String? = null,
	negativeButtonText: String? = null,
	negativeClickListener: (AlertDialog.() -> Unit)? = null,
	positiveClickListener: (AlertDialog.() -> Unit)? = null,
	cancelable: Boolean = true
): AlertDialog {
	val inflater = LayoutInflater.from(this)
	val binding = MaterialAlertDialogBinding.inflate(inflater)
	val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)

	message?.let { binding.setBody(it) }
	title?.let { binding.setTitle(title) }
	// The positive button uses DialogClickListener and the negative one uses DialogButtonListener,
	// both in NO_LISTENER_MODE.
	positiveButtonText?.let {
		builder.setPositiveButton(
			it,
			DialogClickListener(
				positiveClickListener,
				NO_LISTENER_MODE
			)
		)
	}
	negativeButtonText?.let {
		builder.setNegativeButton(
			it,
			DialogButtonListener(
				negativeClickListener,
				NO_LISTENER_MODE
			)
		)
	}
	builder.setCancelable(cancelable)
	builder.setView(binding.root)

	// builder.show() creates the dialog, shows it and returns it in one call.
	return builder.show()
}

/**
 * Inflates any data-binding layout by resource id with a null parent, which is the case the
 * InflateParams suppression covers. The binding lambda can fill the layout before the dialog
 * appears.
 */
@SuppressLint("InflateParams")
@JvmOverloads
fun Context.showBindingDialog(
	@LayoutRes resId: Int,
	positiveButtonText: String? = null,
	binding: (ViewDataBinding.() -> Unit)? = null,
	negativeClickListener: (AlertDialog.() -> Unit)? = null,
	positiveClickListener: (AlertDialog.() -> Unit)? = null,
	cancelable: Boolean = true
): AlertDialog {
	val inflater = LayoutInflater.from(this)
	val dialogBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, resId, null, false)
	val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
	positiveButtonText?.let {
		builder.setPositiveButton(
			it,
			SimpleButtonListener(positiveClickListener)
		)
	}
	// There is no negative button here, so only cancelling runs negativeClickListener; when that
	// listener is null, the cancel listener is set to null.
	builder.setOnCancelListener(negativeClickListener?.let { DialogCancelListener(it) })
	builder.setCancelable(cancelable)
	builder.setView(dialogBinding?.root)

	val dialog = builder.create()
	// The binding lambda runs after create() but before show(), so values it sets are in the views
	// before the dialog is shown.
	binding?.invoke(dialogBinding)
	dialog.show()
	return dialog
}

/**
 * Enables the positive button only
 * when the text is not empty
 */
fun AlertDialog.setConfirmButtonState(context: Context, text: String?) {
	// getButton finds the positive button only once the dialog has been shown, so call this after
	// show().
	this.getButton(DialogInterface.BUTTON_POSITIVE).apply {
		// Null and empty text both disable the button; any other text, even a single space,
		// enables it. The colour then follows isEnabled, for example null gives a grey, disabled
		// button and "a" gives a branded, enabled one.
		isEnabled = !text.isNullOrEmpty()
		setTextColor(
			if (isEnabled)
				ContextCompat.getColor(context, R.color.color_branded)
			else
				ContextCompat.getColor(context, R.color.color_text_grey)
		)
	}
}

/** Dialog to show an input field */
fun Context.showInputDialog(
	message: String? = null,
	previousText: String? = null,
	hint: String? = null,
	inputType: Int? = null,
	inputRegex: Regex? = null,
	inputFieldErrorMessage: String? = null,
	inputFilters: Array<InputFilter>? = null,
	positiveButtonText: String? = null,
	negativeButtonText: String? = null,
	negativeClickListener: (AlertDialog.() -> Unit)? = null,
	positiveClickListener: ((AlertDialog, String) -> Unit)? = null,
	callFocus: Boolean = true,
	isCancelable: Boolean = true
): AlertDialog {
	val inflater = LayoutInflater.from(this)
	val binding = MaterialAlertDialogInputTextBinding.inflate(inflater)
	val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)

	positiveButtonText?.let {
		// The positive button is created through the builder here; its real handler is attached
		// directly to the button after show().
		builder.setPositiveButton(it, NoOpDialogClickListener())
	}
	negativeButtonText?.let {
		builder.setNegativeButton(it, ConfirmButtonListener(negativeClickListener))
	}
	builder.setCancelable(isCancelable)
	builder.setView(binding.root)

	val dialog = builder.create()

	// message is set through setInputText on the binding, and previousText is written into the
	// field only when it is non-empty.
	message?.let { binding.setInputText(it) }
	val textIsNullOrEmpty = previousText.isNullOrEmpty()
	binding.editText.apply {
		if (!textIsNullOrEmpty) setText(previousText)
		hint?.let { setHint(it) }
		inputType?.let { type -> setInputType(type) }
		inputFilters?.let { filters ->
			setFilters(filters)
		}
		// With callFocus, the field is made focusable and asks for focus, and further down the
		// soft keyboard is set to stay visible.
		if (callFocus) {
			isFocusable = true
			isFocusableInTouchMode = true
			requestFocus()
		}
		// The watcher is added after setText, so the prefilled previousText does not reach it; it
		// sees only later edits.
		addTextChangedListener(ErrorClearingTextWatcher(binding, null, dialog, this@showInputDialog))
	}

	// show() must come first, because the positive button exists only after it and both steps
	// below look it up.
	dialog.show()
	// The button starts enabled only if previousText is non-empty; opening with null, for example,
	// leaves it grey and disabled.
	dialog.setConfirmButtonState(this, previousText)
	// Setting the button's own View click listener replaces the one the dialog wires for the
	// builder listener, so a press no longer dismisses the dialog on its own.
	// OrderingDialogClickListener receives the binding, inputRegex, the error message and
	// positiveClickListener wrapped as an (Any?, Any?) lambda that casts its arguments back to
	// AlertDialog and String.
	dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(
		OrderingDialogClickListener(binding, inputRegex, positiveClickListener?.let { l -> { d: Any?, t: Any? -> l(d as AlertDialog, t as String) } }, dialog, inputFieldErrorMessage)
	)

	// Asking for the keyboard to stay visible goes together with the requestFocus call above on
	// the input field.
	if (callFocus) {
		dialog.window?.setSoftInputMode(
			SOFT_INPUT_STATE_ALWAYS_VISIBLE
		)
	}
	return dialog
}

/**
 * Builds a non-cancelable dialog from the progress layout with the default theme, and the
 * transparent window background leaves only the layout visible. Back press and outside touch do
 * not close it, so the caller must dismiss the returned dialog.
 */
@SuppressLint("InflateParams")
fun Context.showProgressDialog(): AlertDialog {
	val builder = MaterialAlertDialogBuilder(this)
	builder.setView(R.layout.material_dialog_progress_layout)
	builder.setCancelable(false)
	val dialog = builder.create()
	dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	dialog.show()
	return dialog
}

/**
 * checkedItem and items have no defaults but come after defaulted parameters, so Kotlin callers
 * pass them by name; item taps go to choiceListener with the tapped index, and both buttons use
 * DIALOG_WITH_OK_MODE.
 */
@JvmOverloads
fun Context.showSingleChoiceDialog(
	icon: Drawable? = null,
	title: String? = null,
	checkedItem: Int,
	items: Array<String>,
	positiveButtonText: String? = null,
	negativeButtonText: String? = null,
	choiceListener: (AlertDialog.(Int) -> Unit)? = null,
	negativeClickListener: (AlertDialog.() -> Unit)? = null,
	positiveClickListener: (DialogInterface.(Int) -> Unit)? = null,
	@StyleRes themeId: Int = R.style.AppThemeSingleChoiceAlertDialog,
	cancelable: Boolean = true
): AlertDialog {
	val builder = MaterialAlertDialogBuilder(this, themeId)
	// A newline is appended to the title, so "City" becomes "City\n", leaving an empty line below
	// it.
	title?.let { builder.setTitle("$it\n") }
	icon?.let { builder.setIcon(it) }
	// checkedItem is the preselected index, and -1 selects none; tapping an item does not close
	// the dialog, which waits for a button or a cancel.
	builder.setSingleChoiceItems(items, checkedItem, ChoiceButtonListener(choiceListener))
	positiveButtonText?.let {
		builder.setPositiveButton(it, DialogClickListener(positiveClickListener, DIALOG_WITH_OK_MODE))
	}
	negativeButtonText?.let {
		builder.setNegativeButton(it, DialogButtonListener(negativeClickListener, DIALOG_WITH_OK_MODE))
	}
	builder.setCancelable(cancelable)

	return builder.show()
}
