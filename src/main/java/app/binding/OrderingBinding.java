/*
 * Abstract data-binding base for an order form. It holds a title bar with back, close and edit
 * icons, contact fields for name, phone and e-mail, address fields for city, street, house and
 * flat with their labels, delivery, courier and pickup sections, a payment radio group with a cash
 * option, a comment field, a summary, a Compose view and a confirm button. The constructor stores
 * every view it receives, and a public OrderingFragmentVM field carries the model; nothing in this
 * class reads or writes the views after construction.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;

public abstract class OrderingBinding extends ViewDataBinding {

    /**
     * All 31 views are positional, and many share a type (eight AppCompatEditText, six
     * MaterialTextView, five AppCompatImageView, five LinearLayoutCompat, two ConstraintLayout),
     * so swapping two of them still compiles but binds the wrong view.
     */
    public OrderingBinding(final Object _bindingComponent, final View _root,
            final ComposeView composeView, final MaterialButton confirmButton,
            final RadioGroup paymentRadioGroup, final MaterialTextView titleTextView,
            final AppCompatImageView backImageView, final LinearLayoutCompat summaryLayout,
            final AppCompatImageView closeImageView, final LinearLayoutCompat detailsLayout,
            final AppCompatImageView editImageView, final TableRow detailsTableRow,
            final MaterialRadioButton cashRadioButton, final AppCompatEditText nameEditText,
            final AppCompatEditText phoneEditText, final AppCompatEditText emailEditText,
            final AppCompatImageView clearImageView, final AppCompatEditText cityEditText,
            final MaterialTextView cityTextView, final AppCompatEditText streetEditText,
            final MaterialTextView streetTextView, final AppCompatEditText houseEditText,
            final ConstraintLayout addressLayout, final MaterialTextView addressTextView,
            final AppCompatEditText flatEditText, final MaterialTextView flatTextView,
            final AppCompatImageView removeImageView, final LinearLayoutCompat deliveryLayout,
            final ConstraintLayout pickupLayout, final MaterialTextView pickupTextView,
            final LinearLayoutCompat courierLayout, final AppCompatEditText commentEditText,
            final LinearLayoutCompat paymentLayout) {
        // The count 6 reserves six slots in which the base binding can watch observable values for
        // changes.
        super(_bindingComponent, _root, 6);
        this.composeView = composeView;
        this.confirmButton = confirmButton;
        this.paymentRadioGroup = paymentRadioGroup;
        this.titleTextView = titleTextView;
        this.backImageView = backImageView;
        this.summaryLayout = summaryLayout;
        this.closeImageView = closeImageView;
        this.detailsLayout = detailsLayout;
        this.editImageView = editImageView;
        this.detailsTableRow = detailsTableRow;
        this.cashRadioButton = cashRadioButton;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.emailEditText = emailEditText;
        this.clearImageView = clearImageView;
        this.cityEditText = cityEditText;
        this.cityTextView = cityTextView;
        this.streetEditText = streetEditText;
        this.streetTextView = streetTextView;
        this.houseEditText = houseEditText;
        this.addressLayout = addressLayout;
        this.addressTextView = addressTextView;
        this.flatEditText = flatEditText;
        this.flatTextView = flatTextView;
        this.removeImageView = removeImageView;
        this.deliveryLayout = deliveryLayout;
        this.pickupLayout = pickupLayout;
        this.pickupTextView = pickupTextView;
        this.courierLayout = courierLayout;
        this.commentEditText = commentEditText;
        this.paymentLayout = paymentLayout;
    }

    public final MaterialButton confirmButton;

    public final LinearLayoutCompat courierLayout;

    public final AppCompatEditText cityEditText;

    public final AppCompatImageView closeImageView;

    public final TableRow detailsTableRow;

    /**
     * The only address edit text with no matching label field here, unlike city, street and flat.
     */
    public final AppCompatEditText houseEditText;

    public final AppCompatEditText emailEditText;

    public final MaterialTextView pickupTextView;

    public final AppCompatImageView clearImageView;

    public final ConstraintLayout pickupLayout;

    public final MaterialTextView flatTextView;

    /**
     * Unlike the final view fields, this one is mutable and is not set by the constructor, so it
     * stays null until assigned; there is no setter here that notifies or rebinds when it changes.
     */
    public OrderingFragmentVM viewModel;

    public final AppCompatEditText phoneEditText;

    public final MaterialTextView cityTextView;

    public final MaterialTextView streetTextView;

    public final ConstraintLayout addressLayout;

    public final AppCompatImageView backImageView;

    public final AppCompatEditText flatEditText;

    public final AppCompatEditText streetEditText;

    public final LinearLayoutCompat detailsLayout;

    public final LinearLayoutCompat paymentLayout;

    public final RadioGroup paymentRadioGroup;

    public final AppCompatImageView editImageView;

    public final AppCompatEditText commentEditText;

    public final LinearLayoutCompat summaryLayout;

    public final AppCompatImageView removeImageView;

    /**
     * Held apart from paymentRadioGroup; this class does not tie the two together.
     */
    public final MaterialRadioButton cashRadioButton;

    public final LinearLayoutCompat deliveryLayout;

    public final MaterialTextView addressTextView;

    /**
     * Its content is not set here; whoever holds the binding supplies it, for example through
     * setContent.
     */
    public final ComposeView composeView;

    public final AppCompatEditText nameEditText;

    public final MaterialTextView titleTextView;
}
