/*
 * Horizontal LinearLayoutManager that sizes each child along the scroll axis to a fixed fraction
 * of the RecyclerView's inner span; a percent of 0.5, for example, makes two items fill the view.
 * All three generateLayoutParams paths build their params and then run applyDimensions, so every
 * child made through them gets that size.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.managers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PercentLinearLayoutManager extends LinearLayoutManager {
    /**
     * Fraction of the inner span given to one item; 1.0 is the full span, and values above 1 make
     * an item longer than the view.
     */
    public final double percent;

    public PercentLinearLayoutManager(Context context, double percent) {
        super(context, RecyclerView.HORIZONTAL, false);
        this.percent = percent;
    }

    // Sizes an item to the given fraction of the padded space along the scroll axis
    public void applyDimensions(RecyclerView.LayoutParams params) {
        // Only the scroll-axis size is set; the cross-axis size keeps whatever value the params
        // already held.
        switch (getOrientation()) {
            case RecyclerView.HORIZONTAL -> {
                // With width 1080, padding 40 on each side and percent 0.8, the item gets
                // (int)(0.8 * 1000) = 800 pixels, and the cast drops any fraction.
                int tempWidth = getWidth() - getPaddingStart();
                params.width = (int) (percent * (tempWidth - getPaddingEnd()));
            }
            case RecyclerView.VERTICAL -> params.height = (int) (percent * (getHeight() - getPaddingTop() - getPaddingBottom()));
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
