/*
 * Declares the main screen's binding base. It holds final references to the toolbar, the chain
 * header views, the card-type button and the bottom navigation, plus a mutable view model slot. A
 * concrete subclass supplies these views from its bindings array and does all the rendering.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final FloatingActionButton cardTypeButton;
    public final AppCompatImageView chainImageView;
    public final ConstraintLayout chainLayout;
    public final MaterialTextView chainNameText;
    public final CoordinatorLayout navigationCoordinator;
    public final CurvedBottomNavigationView navigationView;
    public final Toolbar toolbar;
    /**
     * Not final and not set by the constructor; the subclass assigns it in setVariable, so it
     * stays null until a view model is bound.
     */
    public MainActivityVM viewModel;

    public MainActivityBinding(Object _bindingComponent, View _root, FloatingActionButton cardTypeButton, AppCompatImageView chainImageView, ConstraintLayout chainLayout, MaterialTextView chainNameText, CoordinatorLayout navigationCoordinator, CurvedBottomNavigationView navigationView, Toolbar toolbar) {
        // The third argument reserves one observed-field slot, which the subclass uses at index 0
        // for the view model.
        super(_bindingComponent, _root, 1);
        this.cardTypeButton = cardTypeButton;
        this.chainImageView = chainImageView;
        this.chainLayout = chainLayout;
        this.chainNameText = chainNameText;
        this.navigationCoordinator = navigationCoordinator;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}
