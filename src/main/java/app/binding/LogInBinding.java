/*
 * Concrete binding for a login stub: a constraint-layout root with title and message texts, a
 * log-in button and a Lottie animation. An Integer set through setValue is used as a View
 * visibility constant for both the root and the animation, which is tinted and played when shown
 * and cancelled otherwise. setValue sets dirty bit 0 and requests a rebind; executeBindings then
 * snapshots and clears the flags under the lock and updates the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import colors.ColorResolver;
import colors.ColorUtils;
import io.uployal.pro.R;
import ua.com.wl.presentation.views.binding.ColorKeyPathListener;

public final class LogInBinding extends LayoutStubLoginBinding2 {

    /**
     * Id-to-slot table for mapBindings; slot 0 (the root) and slot 1 (the animation view) are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_message, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.log_in_button, 4);
    }

    public final ConstraintLayout rootLayout;

    // Bit 0: value changed, bit 1: full rebind.
    public long dirtyFlags = -1L;
    public LogInBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        // Five slots, numbered 0 to 4.
        this(root, component, ViewDataBinding.mapBindings(component, root, 5,
                null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private LogInBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        super(component, root, (MaterialButton) bindings[4], (LottieAnimationView) bindings[1]);
        MaterialTextView messageTextView = (MaterialTextView) bindings[3];
        MaterialTextView titleTextView = (MaterialTextView) bindings[2];
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a setValue racing with this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer value = this.value;
        int valueVisible = 0;

        // Example: setValue(8) leaves flags 0x1, 0x1 & 0x3 is non-zero, and valueVisible becomes 8
        // (View.GONE); a null value unboxes to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // the value is used as the visibility
                valueVisible = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            LottieAnimationView view = this.animationView;
            int illustrationColor = ViewDataBinding.getColorFromResource(view, R.color.color_illustration_gray);
            int backgroundColor = ColorResolver.getColor(view.getContext(), R.color.color_background_primary);
            // Two translucent variants of the illustration color, built with alpha arguments 10
            // and 50, go with the background color into the key-path listener.
            int lightColor = ColorUtils.withAlpha(illustrationColor, 10);
            int mediumColor = ColorUtils.withAlpha(illustrationColor, 50);
            // The visibility is read back from the view right after this, so play or cancel
            // follows what the view now shows.
            view.setVisibility(valueVisible);
            // the animation only runs while it is shown
            if (view.getVisibility() == View.VISIBLE) {
                view.addLottieOnCompositionLoadedListener(new ColorKeyPathListener(view, illustrationColor, lightColor, mediumColor, backgroundColor));
                view.playAnimation();
            } else {
                view.cancelAnimation();
            }
            this.rootLayout.setVisibility(valueVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object localFieldObject, final int state) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            // A value of another type for id 19 makes this cast throw ClassCastException.
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValue(Integer Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

}
