/*
 * Concrete binding for an icon-and-message layout whose only bound value is the visibility of its
 * root ConstraintLayout. A value arrives through setVariable with id 19 or directly through
 * setVisibility, which stores it, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings then copies the stored value onto the root whenever either bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class IconMessageBinding6 extends IconVisibilityBinding {

    /**
     * Gives the icon and message views slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.uployal.pro.R.id.icon_image_view, 1);
        viewIdMap.put(io.uployal.pro.R.id.message_text_view, 2);
    }

    public long pendingFlags;
    public final ConstraintLayout rootLayout;

    public IconMessageBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root, the icon image and the message text.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private IconMessageBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        this.pendingFlags = -1L;

        AppCompatImageView iconImageView = (AppCompatImageView) bindings[1];
        MaterialTextView messageTextView = (MaterialTextView) bindings[2];

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        view.setTag(

                io.uployal.pro.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean flag = true;

        if (19 == variableId) {
            // The cast requires an Integer or null; any other type throws ClassCastException.
            this.setVisibility((Integer) value);
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        Integer visibilityValue = this.visibility;
        // Bit 0x1 comes from setVisibility and 0x2 from invalidateAll, so the view is updated
        // after either. For example, setVisibility(8) leaves flags at 0x1, the mask is non-zero
        // and the root becomes GONE, while setVisibility(null) unboxes to 0 and shows it.
        long mask = flags & 0x3L;
        int visibility = 0;

        if (mask != 0L) {
            // Unbox the visibility value, treating null as 0
            visibility = ViewDataBinding.safeUnbox(visibilityValue);
        }

        if (mask != 0L) {
            // Apply visibility
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int state) {
        return false;
    }

    @Override
    public final void setVisibility(Integer value) {
        this.visibility = value;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        // Notifies observers of property 19, the same id that setVariable accepts, and then
        // schedules executeBindings.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }
}
