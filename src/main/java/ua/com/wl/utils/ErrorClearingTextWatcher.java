/*
 * Text watcher for a dialog input field. On each edit it clears the field's error and passes the
 * new text to an optional callback. It then hands the dialog, the context and the text to
 * DialogUtilsKt.setConfirmButtonState.
 */
package ua.com.wl.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.InputFieldBinding;
import kotlin.jvm.functions.Function1;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final InputFieldBinding binding;
    public final Function1 onTextChange;
    public final androidx.appcompat.app.AlertDialog activity;
    public final Context context;

    public ErrorClearingTextWatcher(InputFieldBinding binding, Function1 onTextChange,
            androidx.appcompat.app.AlertDialog activity, Context context) {
        this.binding = binding;
        this.onTextChange = onTextChange;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The error is cleared first, so a stale error message never stays beside text the user
        // has already changed.
        binding.inputLayout.setError(null);
        if (onTextChange != null) {
            // String.valueOf turns a null CharSequence into the text "null" instead of throwing.
            onTextChange.invoke(String.valueOf(s));
        }
        DialogUtilsKt.setConfirmButtonState(activity, context, String.valueOf(s));
    }
}
