/*
 * Abstract binding for a profile screen. It exposes six row layouts, five icons and a title label
 * in positional fields, plus a view-model reference.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView firstIcon;
    public final RelativeLayout firstRow;
    public final MaterialTextView firstLabel;
    public final RelativeLayout secondRow;
    public final AppCompatImageView secondIcon;
    public final RelativeLayout thirdRow;
    public final AppCompatImageView thirdIcon;
    public final RelativeLayout fourthRow;
    public final AppCompatImageView fourthIcon;
    public final RelativeLayout fifthRow;
    public final AppCompatImageView fifthIcon;
    public final RelativeLayout sixthRow;
    public ProfileFragmentVM viewModel;

    public ProfileFragmentBinding(Object data, View root, AppCompatImageView purchasesIcon, RelativeLayout purchasesRow,
      MaterialTextView titleText, RelativeLayout shippingAddressRow, AppCompatImageView shippingAddressIcon,
      RelativeLayout bonusCardRow, AppCompatImageView bonusCardIcon, RelativeLayout notificationSettingsRow,
      AppCompatImageView notificationSettingsIcon, RelativeLayout languageSettingsRow,
      AppCompatImageView languageSettingsIcon, RelativeLayout faqRow) {
        // Reserves two observable local field slots.
        super(data, root, 2);
        // Each field takes the argument in the same position: the first icon and row come from the
        // first pair, and so on. The sixth row has no matching icon.
        this.firstIcon = purchasesIcon;
        this.firstRow = purchasesRow;
        this.firstLabel = titleText;
        this.secondRow = shippingAddressRow;
        this.secondIcon = shippingAddressIcon;
        this.thirdRow = bonusCardRow;
        this.thirdIcon = bonusCardIcon;
        this.fourthRow = notificationSettingsRow;
        this.fourthIcon = notificationSettingsIcon;
        this.fifthRow = languageSettingsRow;
        this.fifthIcon = languageSettingsIcon;
        this.sixthRow = faqRow;
    }

}
