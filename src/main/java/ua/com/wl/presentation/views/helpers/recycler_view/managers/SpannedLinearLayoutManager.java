/*
 * Horizontal LinearLayoutManager that divides the RecyclerView's inner span along the scroll axis
 * evenly among the adapter's items, so that all of them fit side by side. Each
 * generateLayoutParams path runs applyDimensions on the params it creates, so every child made
 * through them gets the share.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.managers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpannedLinearLayoutManager extends LinearLayoutManager {

    public SpannedLinearLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    // Splits the padded space along the scroll axis evenly between the items
    public void applyDimensions(RecyclerView.LayoutParams params) {
        // Only the scroll-axis size is set; the cross-axis size keeps whatever value the params
        // already held.
        switch (getOrientation()) {
            case RecyclerView.HORIZONTAL -> {
                int tempWidth = getWidth() - getPaddingStart();
                // Math.max keeps an empty adapter from dividing by zero. With 1000 inner pixels
                // and 3 items, each gets 333, and integer division leaves 1 pixel unused.
                params.width = ((tempWidth - getPaddingEnd()) / Math.max(1, getItemCount()));
            }
            case RecyclerView.VERTICAL -> params.height = ((getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(1, getItemCount()));
            default -> throw new IllegalStateException("Unsupported orientation");
        }
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(c, attrs);
        applyDimensions(params);
        return params;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams params = super.generateDefaultLayoutParams();
        applyDimensions(params);
        return params;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(lp);
        applyDimensions(params);
        return params;
    }
}
