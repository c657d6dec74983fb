/*
 * Handles a click in the participation bottom sheet. It first stores the value held in charityId
 * as the view model's selected amount, then hides the soft keyboard from the comment field, drops
 * the field's focus and empties its text. Each step is skipped on its own when the view model,
 * binding, field, context or input manager is null.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.ParticipateBinding;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

/**
 * Passes the value to the view model, hides the keyboard and clears the input field.
 */
public final class ClearInputOnClickListener implements View.OnClickListener {
    public final ToParticipateInSocialProjectFragment fragment;
    public final long charityId;
    
    public ClearInputOnClickListener(@org.jetbrains.annotations.NotNull
    ToParticipateInSocialProjectFragment fragment, long charityId) {
        this.fragment = fragment;
        this.charityId = charityId;
    }
    
    @java.lang.Override
    public final void onClick(@org.jetbrains.annotations.Nullable
    View it) {
        ToParticipateInSocialProjectFragment fragment = this.fragment;
        ToParticipateInSocialProjectFragmentVM viewModel = fragment.getViewModel();
        if (viewModel != null) {
            viewModel.getSelectedAmount().setValue(charityId);
        }
        ParticipateBinding binding = fragment.getBinding();
        if (binding != null) {
            AppCompatEditText input = binding.commentEditText;
            if (input != null) {
                Context context = fragment.getContext();
                if (context != null) {
                    InputMethodManager manager = androidx.core.content.ContextCompat.getSystemService(context, InputMethodManager.class);
                    if (manager != null) {
                        // Hiding uses the field's window token while the field still holds focus;
                        // flag 0 passes no extra hide options.
                        manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                }
                input.clearFocus();
                Editable text = input.getText();
                if (text != null) {
                    // The Editable is cleared in place rather than replaced through setText.
                    text.clear();
                }
            }
        }
    }
}
