/*
 * Displays a list of images as swipeable pages in a full-screen dialog, starting at a page passed
 * through the navigation arguments. The back key and a tap on the image area both go through
 * popWithPosition. That method writes the current tab index into the previous back stack entry's
 * saved state and then pops, so the calling screen learns which page was last shown. The TabLayout
 * is attached to the pager only to track that index.
 */
package ua.com.wl.presentation.screens.image_view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.pro.R
import dialogs.BaseDialogFragment

internal class ImagesSliderDialog : BaseDialogFragment() {
    private val navArgs: ImagesSliderDialogArgs by navArgs()
    private lateinit var imagesUrls: List<String>

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as its lifecycle owner, so the callback is removed when
        // the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            popWithPosition()
        }
        imagesUrls = navArgs.imageUrls.toList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_view_image_slider, container)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        with(viewPager) {
            adapter = ImageSliderAdapter(true).apply {
                updateItems(imagesUrls, false)
            }
            // The empty configuration leaves the tabs unlabelled. The mediator still makes one tab
            // per page and keeps the selected tab in step with the pager.
            TabLayoutMediator(tabLayout, this) { _, _ -> }.attach()
            // A position of -1 keeps the first page; any other value jumps straight there without
            // the scroll animation.
            if (navArgs.position != -1) {
                setCurrentItem(navArgs.position, false)
            }
        }
        view.findViewById<FrameLayout>(R.id.images_layout).setOnClickListener { popWithPosition() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        SemiTransparentDialog(requireContext())

    // Hands the selected page back to the previous screen before closing
    private fun popWithPosition() {
        // Written to the previous entry, which becomes current after the pop; that screen reads
        // "position" from its own entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "position",
            tabLayout.selectedTabPosition
        )
        findNavController().popBackStack()
    }

    class SemiTransparentDialog(context: Context) : Dialog(
        context, R.style.Theme_Dialog_SemiTransparent
    )
}
