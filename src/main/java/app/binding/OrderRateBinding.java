/*
 * Base binding for an order-rating screen. It holds the rating views, the title and subtitle
 * texts, the submit button and the scroll view, plus the screen's view model for a subclass to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.views.custom.RatingView;

public abstract class OrderRateBinding extends ViewDataBinding {
	
	public final ComposeView ratingComposeView;
	public final MaterialTextView titleText;
	public final MaterialTextView subtitleText;
	public final MaterialButton submitButton;
	public final RatingView ratingView;
	public final NestedScrollView scrollView;
	public OrderRateFragmentVM viewModel;
	
	public OrderRateBinding(Object localFieldObj, View root, ComposeView ratingComposeView, MaterialTextView titleText, MaterialTextView subtitleText, MaterialButton submitButton, RatingView ratingView, NestedScrollView scrollView) {
		// Reserves five observed slots, the number of LiveData or observable values a subclass may
		// register with updateRegistration.
		super(localFieldObj, root, 5);
		this.ratingComposeView = ratingComposeView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.submitButton = submitButton;
		this.ratingView = ratingView;
		this.scrollView = scrollView;
	}
}
