/*
 * Shows the about-developer screen. Tapping the title opens a link taken from a string resource,
 * and the version line is filled with the build name. The screen also supplies a toolbar whose
 * back icon navigates up. The binding is assigned in onCreateView and read in onViewCreated, so
 * onCreateView must run first.
 */
package ua.com.wl.presentation.screens.about_developer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AboutDeveloperBaseBinding
import app.buildconfig.BuildConfigInfo
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import extensions.inflate
import com.google.android.play.core.assetpacks.c1_2
import fragment.BaseFragment
import util.CoroutineUtils
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import annotations.Screen

@Screen
class AboutDeveloperFragment : BaseFragment(), ContainerHolder, ScreenDelegate {
    @Inject lateinit var appBuildConfig: BuildConfigInfo

    lateinit var binding: AboutDeveloperBaseBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, R.layout.fragment_about_developer, container)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handler is registered with the fragment's lifecycle scope; the two handler
        // arguments are ignored.
        binding.titleText.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            val uri = Uri.parse(getString(R.string.other_text_about_developer_open_link))
            // A view intent is started only for a non-null parsed Uri, and the system picks the
            // app that handles it.
            if (uri != null) {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        // The version resource is a format string whose single argument is the build config name.
        binding.versionNameText.text = getString(
            R.string.other_text_about_developer_version,
            appBuildConfig.buildConfigName
        )
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes { R.drawable.ic_nav_back }
            // The title is c1_2.z0 applied to the result of c1_2.o0 for this fragment. It stays
            // null when c1_2.o0 returns null.
            text {
                c1_2.o0(this@AboutDeveloperFragment)?.let { c1_2.z0(it) }
            }
            clickListener {
                // The listener navigates up with the controller that
                // CoroutineUtils.findNavController returns for this fragment.
                View.OnClickListener {
                    CoroutineUtils.findNavController(this@AboutDeveloperFragment).navigateUp()
                }
            }
        }
    }
}
