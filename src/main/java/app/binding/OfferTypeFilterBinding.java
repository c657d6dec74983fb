/*
 * Abstract base binding for an offer type filter. It keeps a type RadioGroup, its all-types and
 * two category radio buttons, a tab layout and an apply button as final fields, each set once by
 * the constructor. Subclasses supply the view instances, and no observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

public abstract class OfferTypeFilterBinding extends ViewDataBinding {

    public final MaterialRadioButton allTypesRadioButton;

    public final MaterialButton applyButton;

    public final MaterialRadioButton categoryCashbackRadioButton;

    public final MaterialRadioButton categoryDiscountRadioButton;

    public final RadioGroup typeGroup;

    public final TabLayout promotionTabLayout;

    public OfferTypeFilterBinding(Object _bindingComponent, View _root,
                                 MaterialRadioButton allTypesRadioButton, MaterialButton applyButton,
                                 MaterialRadioButton categoryCashbackRadioButton,
                                 MaterialRadioButton categoryDiscountRadioButton, RadioGroup typeGroup,
                                 TabLayout promotionTabLayout) {
        // The 0 passed here is the count of observable fields, so the library allocates no change
        // listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.allTypesRadioButton = allTypesRadioButton;
        this.applyButton = applyButton;
        this.categoryCashbackRadioButton = categoryCashbackRadioButton;
        this.categoryDiscountRadioButton = categoryDiscountRadioButton;
        this.typeGroup = typeGroup;
        this.promotionTabLayout = promotionTabLayout;
    }
}
