/*
 * On click, passes a preset amount to the view model's selectAmount. This happens only when the
 * amount is non-zero and no larger than maxAmount; a null view model makes the click do nothing.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class ParticipateAmountClickListener implements View.OnClickListener {
    public final long amount;
    public final long maxAmount;
    public final ToParticipateInSocialProjectFragmentVM viewModel;
    
    public ParticipateAmountClickListener(long amount, long maxAmount, @org.jetbrains.annotations.Nullable
    ToParticipateInSocialProjectFragmentVM viewModel) {
        this.amount = amount;
        this.maxAmount = maxAmount;
        this.viewModel = viewModel;
    }
    
    @java.lang.Override
    public final void onClick(@org.jetbrains.annotations.Nullable
    View it) {
        long amount = this.amount;
        // For example, with maxAmount 300, an amount of 200 is selected, while 500 or 0 is
        // ignored.
        if (amount != 0L && amount <= maxAmount) {
            ToParticipateInSocialProjectFragmentVM viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.selectAmount(amount);
            }
        }
    }
}
