/*
 * Wraps an already inflated toolbar view as a ViewBinding: bind only stores the given view, which
 * getRoot then returns unchanged, with no child lookup and no inflation.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The home toolbar (layout_home_toolbar), included in fragment_home as a plain layout: the home
 * binding holds it by its root, as a view binding.
 */
public final class HomeToolbarBinding implements ViewBinding {
    private final View rootView;

    private HomeToolbarBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeToolbarBinding bind(@NonNull View view) {
        // The view is stored as given, with no check of its type or children, so any view yields a
        // binding.
        return new HomeToolbarBinding(view);
    }
}
