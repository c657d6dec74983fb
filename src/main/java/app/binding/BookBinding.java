/*
 * Holds the views of a booking form layout, including a flipper, a content column and a Compose
 * view, plus the screen's view model for a subclass to bind. The constructor only stores the views
 * it is given, and the two getters expose two of them under other names.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;

public abstract class BookBinding extends ViewDataBinding {
	
	public final MaterialTextView titleText;
	public final MaterialCardView cardView;
	public final ComposeView composeView;
	public final MaterialButton bookButton;
	public final LinearLayoutCompat contentLayout;
	public final AdapterViewFlipper flipper;
	public final MaterialTextView priceText;
	public BookFragmentVM viewModel;
	
	public BookBinding(Object localFieldObj, View root, MaterialTextView titleText, MaterialCardView cardView, ComposeView composeView, MaterialButton bookButton, LinearLayoutCompat contentLayout, AdapterViewFlipper flipper, MaterialTextView priceText) {
		// The third argument reserves three observed slots for the subclass's LiveData or
		// observable registrations.
		super(localFieldObj, root, 3);
		this.titleText = titleText;
		this.cardView = cardView;
		this.composeView = composeView;
		this.bookButton = bookButton;
		this.contentLayout = contentLayout;
		this.flipper = flipper;
		this.priceText = priceText;
	}

	/** The booking card the form opens its sheet from ({@link #cardView}), under the fragment's name for it. */
	public MaterialCardView getBookCard() {
		return cardView;
	}

	/** The start time's text ({@link #priceText}) under the name the implementation reads it by. */
	public MaterialTextView getTimeText() {
		return priceText;
	}
}
