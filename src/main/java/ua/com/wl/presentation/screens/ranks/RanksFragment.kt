/*
 * Shows ranks in two pagers: a title strip and a content pager, each with its own adapter and
 * linked by a PagerSynchronizer in each direction. The view model's ranks feed both adapters. A
 * second observer picks the starting page: the rank id from the navigation arguments, or, when
 * that is -1, the next rank if any rank is marked next, otherwise the current rank. The toolbar
 * menu gives a back button titled by the navigation destination's label and an info item that
 * opens a bottom sheet.
 */
package ua.com.wl.presentation.screens.ranks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.RanksPagerBaseBinding
import io.uployal.pro.R
import javax.inject.Inject
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.createMenuItem
import pager.PagerSynchronizer
import pager.PagerTransformer
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract

@Screen
class RanksFragment : BindingFragment<RanksPagerBaseBinding, RanksFragmentVM>(), ContainerHolder,
    ScreenDelegate {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navArgs: RanksFragmentArgs by navArgs()
    private val titleAdapter = RanksViewPagerAdapter()
    private val contentAdapter = RankBodyAdapter()

    override fun bindVariables() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titlePager = binding?.viewPagerTitle
        titlePager?.adapter = titleAdapter
        // Tapping a title scrolls the title pager to that index.
        titleAdapter.onRankSelected = { index ->
            titlePager?.currentItem = index
        }
        // Keeps one page built on each side of the current title, so neighbouring titles exist
        // beside it.
        titlePager?.offscreenPageLimit = 1
        titlePager?.setPageTransformer(PagerTransformer(requireContext()))

        val decoration = HorizontalMarginDecoration(requireContext())
        titlePager?.addItemDecoration(decoration)
        // The two synchronizers take the pagers in opposite order with opposite flags, one for
        // each direction.
        PagerSynchronizer(false, titlePager, binding?.secondPager)

        val secondPager = binding?.secondPager
        secondPager?.adapter = contentAdapter
        PagerSynchronizer(true, secondPager, binding?.viewPagerTitle)

        if (!bindingReused) {
            // A null or empty list is ignored, so the adapters keep their earlier items.
            viewModel?.ranks?.observe(viewLifecycleOwner) { ranks ->
                if (ranks.isNullOrEmpty()) return@observe

                titleAdapter.updateItems(ranks, false)
                contentAdapter.updateItems(ranks, false)
            }

            viewModel?.ranks?.observe(viewLifecycleOwner) { ranks ->
                if (ranks == null) return@observe
                // True when any rank is flagged as the next rank.
                val isInProgress = ranks.any { it.isNextRank }
                ranks.forEachIndexed { index, rank ->
                    if (navArgs.currentRank != -1) {
                        if (rank.rankId == navArgs.currentRank) {
                            binding?.viewPagerTitle?.setCurrentItem(index)
                            // Returning from the lambda at the first match stops later ranks from
                            // overriding the choice.
                            return@observe
                        }
                    } else {
                        // For example, with [current, next, other] this selects index 1. With no
                        // rank marked next, the index of the current rank is used.
                        if (isInProgress && rank.isNextRank) {
                            binding?.viewPagerTitle?.setCurrentItem(index)
                            return@observe

                        } else if (!isInProgress && rank.isCurrentRank) {
                            binding?.viewPagerTitle?.setCurrentItem(index)
                            return@observe
                        }
                    }
                }
            }
        }
    }

    override fun createViewModel(binding: RanksPagerBaseBinding?): RanksFragmentVM =
        ViewModelProvider(this, viewModelFactory)
            .get(RanksFragmentVM::class.java)

    override fun getLayoutId() = R.layout.fragment_ranks

    override fun getContainer(): MenuItemConfig {
        return createMenuItem {
            iconRes {
                R.drawable.ic_nav_back
            }
            text {
                // Uses the destination's label as the title, or an empty string when there is
                // none.
                findNavController().currentDestination?.label?.toString().orEmpty()
            }
            summaryRes { R.menu.menu_info }
            clickListener {
                View.OnClickListener { findNavController().navigateUp() }
            }
            // Returns true only for the info item, which consumes that selection; any other item
            // returns false.
            selectedListener = { menuItem ->
                if (menuItem.itemId == R.id.menu_item_info) {
                    val activity = requireActivity()
                    BottomSheetDialog(activity).apply {
                        // Inflating with a null parent means the sheet layout's root layout params
                        // are not applied.
                        setContentView(
                            activity.layoutInflater.inflate(
                                R.layout.info_bottom_sheet_dialog,
                                null
                            )
                        )
                    }.show()
                    true
                } else false
            }
        }
    }

}
