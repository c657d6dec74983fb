/*
 * Binds one Integer, animationState, to a Lottie animation view and its root layout, using that
 * Integer directly as the visibility of both views. Setting the variable raises dirty bit 0 and
 * requests a rebind, and invalidateAll raises bit 1. executeBindings takes and clears the flags
 * under the lock, then recomputes colors and visibility when either bit is set. No observable
 * fields are registered, so onFieldChange never schedules work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.onboarding.LoyaltyColorListener;

public final class LottieMessageBindingImpl extends AnimationBinding {

    /**
     * Only the message text view is found by id, in slot 2 of the three slots that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.pro.R.id.message_text_view, 2);
    }

    public LottieMessageBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private LottieMessageBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (LottieAnimationView) bindings[1],
                (ConstraintLayout) bindings[0]
        );
        // Every bit is set here until invalidateAll below replaces the flags with bit 1 alone.
        this.dirtyFlags = -1L;

        this.animationView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyVal;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass raises fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer valueAnimRes = this.animationState;
        long stateCond = dirtyVal & 0x3L;
        int visibilityState;
        if (stateCond != 0L) {
            // safeUnbox turns a null state into 0, which is View.VISIBLE, so both views are shown
            // before any state is set.
            visibilityState = ViewDataBinding.safeUnbox(valueAnimRes);
        } else {
            visibilityState = 0;
        }

        if (stateCond != 0L) {
            LottieAnimationView animationModel = this.animationView;
            // Both base colors come from resources; the two animation colors are derived from the
            // gray one through d1.d.d, with 10 and 50 as the second argument.
            int primaryBaseColorVal = ViewDataBinding.getColorFromResource(animationModel, io.uployal.pro.R.color.color_illustration_gray);
            int secondaryBaseColorVal = a1.a_2.b(animationModel.getContext(), io.uployal.pro.R.color.color_background_primary);
            int primaryAnimationColor = d1.d.d(primaryBaseColorVal, 10);
            int secondaryAnimationColor = d1.d.d(primaryBaseColorVal, 50);

            animationModel.setVisibility(visibilityState);

            // This reads back the visibility just applied, so c and f run only when the state was
            // View.VISIBLE (0); any other value, such as 8, calls d instead.
            if (animationModel.getVisibility() == View.VISIBLE) {
                animationModel.c(new LoyaltyColorListener(animationModel, primaryBaseColorVal, primaryAnimationColor, secondaryAnimationColor, secondaryBaseColorVal, 1));

                animationModel.f();
            } else {
                animationModel.d();
            }

            this.rootLayout.setVisibility(visibilityState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough, because the 0x3 mask in executeBindings covers it.
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object actionItem, int fieldValue) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object vm) {
        // Any id other than 19 returns false and leaves the state unchanged.
        if (19 != variableId)
            return false;

        this.setAnimationState((Integer) vm);
        return true;
    }

    @Override
    public final void setAnimationState(Integer action) {

        this.animationState = action;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x1L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

}
