/*
 * Exposes the data-bound onboarding views under the names the fragment uses. Because the
 * constructor is private, inflate is the only way to build one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnboardingBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import io.uployal.pro.R

/**
 * The onboarding pager's views, as the pager fragment reads them, over fragment_onboarding_view_pager and its
 * data binding ([OnboardingBinding], which styles the pages' card): the pager, its tab dots, the top button that
 * pages forward and the bottom button that pages forward or asks for a permission.
 */
class FragmentOnboardingViewPagerBinding private constructor(private val binding: OnboardingBinding) : ViewBinding {

    /**
     * Each view is read once from the binding's fields, when the wrapper is made.
     */
    val onboardingViewPager: ViewPager2 = binding.pager

    val tabLayoutPager: TabLayout = binding.tabs

    val nextPageButton: AppCompatImageView = binding.icon

    val nextButton: MaterialButton = binding.button

    /**
     * The data binding's root is returned as the fragment's view.
     */
    override fun getRoot(): View = binding.root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingViewPagerBinding {
            // Inflating with false still applies the parent's layout params. The view is then
            // added by hand only when asked, and a null parent means nothing is added.
            val root = inflater.inflate(R.layout.fragment_onboarding_view_pager, parent, false)
            if (attachToParent) parent?.addView(root)
            // executePendingBindings applies the binding's values at once, so the views are styled
            // before the fragment reads them.
            return FragmentOnboardingViewPagerBinding(OnboardingBinding(root, null).also { it.executePendingBindings() })
        }
    }
}
