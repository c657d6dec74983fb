/*
 * Shows two social project list pages in swipeable tabs, with a back-arrow toolbar whose click
 * navigates up. onCreateView inflates the binding only on the first call and then reuses it,
 * setting bindingRestored on later calls. onViewCreated, which runs after it, reads that flag so
 * the pager and tabs are set up only once.
 */
package ua.com.wl.presentation.screens.social_project.social_projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import annotations.Screen
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.assetpacks.c1_2
import app.binding.TabPagerFragmentBinding
import fragment.BaseFragment
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.WidgetParts as p
import app.menu.ContainerHolder
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.core.extensions.widgets.RecyclerViewExt
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment
import util.CoroutineUtils

@Screen
class SocialProjectsFragment : BaseFragment(), ContainerHolder, ScreenDelegate {

    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

    lateinit var binding: TabPagerFragmentBinding

    /**
     * Once set to true this is never reset, so every later view creation skips setup.
     */
    var bindingRestored = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment keeps the binding, so a recreated view returns the same root with its pager
        // already configured.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_projects, container, false)
        } else bindingRestored = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The retained binding already has its pager and tabs set up
        if (bindingRestored) return

        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Position 0 builds a list with true and position 1 with false; getItemCount of 2
            // means the error branch is never reached by the adapter.
            override fun createFragment(position: Int): Fragment =
                SocialProjectsListFragment.newInstance(
                    when (position) {
                        FIRST_PAGE_INDEX -> true
                        1 -> false
                        else -> error("Invalid view pager position")
                    }
                )
        }

        binding.pager.apply {
            // A limit of 2 keeps both pages attached, so switching tabs doesn't recreate either
            // list.
            isSaveEnabled = false
            offscreenPageLimit = 2
            RecyclerViewExt.attachScrollListener(p.w(this))
            this.adapter = adapter
        }
        // Attaching links each tab to the pager page at the same position.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, _ -> tab.setCustomView(null) }.attach()
    }

    override fun getToolbarContent() = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text {
            c1_2.o0(this@SocialProjectsFragment)?.let { c1_2.z0(it) }
        }
        clickListener {
            View.OnClickListener { CoroutineUtils.navigateTo(this@SocialProjectsFragment).navigateUp() }
        }
    }
}
