/*
 * Shows a list of FAQ entries in Compose. onCreateView returns a bare ComposeView, then
 * onViewCreated reads the bundled faq JSON, parses it with gson into a FaqList, and hands its
 * elements to FaqScreen. The toolbar has a back icon whose click navigates up.
 */
package ua.com.wl.presentation.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import com.google.android.play.core.assetpacks.c1_2
import com.google.gson.Gson
import fragment.BaseFragment
import io.uployal.pro.R
import java.io.InputStreamReader
import util.CoroutineUtils

@Screen
class FaqFragment : BaseFragment(), ContainerHolder {
    /**
     * Never assigned in this class, so it must be set before onViewCreated runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var composeView: ComposeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        composeView = ComposeView(requireContext())
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The FAQ entries are bundled as a raw JSON resource
        val json = InputStreamReader(resources.openRawResource(R.raw.faq), Charsets.UTF_8)
            .buffered()
            .use { it.readText() }

        // Parses the whole text in one pass, and only the elements list of the FaqList is kept.
        val elements = gson.fromJson(json, FaqList::class.java).elements

        composeView.setContent {
            FaqScreen(elements)
        }
    }

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        // If o0 returns null, the let is skipped and the text lambda yields null.
        text { c1_2.o0(this@FaqFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { CoroutineUtils.findNavController(this@FaqFragment).navigateUp() } }
    }
}
