/*
 * Abstract data-binding base for a layout with two motion layouts, a tab layout, a view pager, an
 * image, cards, texts and two linear sections. It stores the views it is given as final fields,
 * where a subclass and its callers can reach them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class MotionBinding extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type (four MaterialTextView, two MotionLayout,
     * two MaterialCardView, two LinearLayoutCompat), so swapping two still compiles but wires the
     * wrong views.
     */
    public MotionBinding(final Object _bindingComponent, final View _root
        , final FrameLayout containerLayout, final MaterialCardView firstCardView
        , final MaterialTextView descriptionTextView, final MaterialTextView titleTextView, final MotionLayout motionLayout
        , final MotionLayout secondaryMotionLayout, final LinearLayoutCompat firstLinearLayout, final MaterialTextView firstTextView
        , final LinearLayoutCompat secondLinearLayout, final MaterialTextView secondTextView, final MaterialCardView secondCardView
        , final TabLayout tabLayout, final AppCompatImageView imageView, final ViewPager2 pagerView
    ) {
        // The count 6 reserves six slots in which the base binding can watch observable values.
        super(_bindingComponent, _root, 6);
        this.containerLayout = containerLayout;
        this.titleTextView = titleTextView;
        this.motionLayout = motionLayout;
        this.secondaryMotionLayout = secondaryMotionLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.firstTextView = firstTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
        this.tabLayout = tabLayout;
        this.imageView = imageView;
        this.pagerView = pagerView;
    }
    public final AppCompatImageView imageView;
    public final MaterialTextView firstTextView;
    public final TabLayout tabLayout;
    public final MotionLayout motionLayout;
    public final MotionLayout secondaryMotionLayout;
    public final FrameLayout containerLayout;
    public final LinearLayoutCompat secondLinearLayout;
    public final LinearLayoutCompat firstLinearLayout;
    /**
     * Nothing in this class links tabLayout to this pager.
     */
    public final ViewPager2 pagerView;
    public final MaterialTextView titleTextView;
    public final MaterialTextView secondTextView;
}
