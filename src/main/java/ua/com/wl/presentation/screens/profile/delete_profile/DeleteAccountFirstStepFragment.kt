/*
 * The first step of account deletion shows a layout with one button, and tapping it moves to the
 * second deletion step. The toolbar has a back icon that goes up the navigation stack. The binding
 * is created in onCreateView and read in onViewCreated, so that order must hold.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.binding.ButtonBaseBinding
import app.menu.ContainerHolder
import app.menu.ScreenDelegate
import app.menu.createMenuItem
import app.menu.toolbarContent
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import fragment.BaseFragment
import io.uployal.pro.R
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import extensions.inflate

class DeleteAccountFirstStepFragment : BaseFragment(), ContainerHolder, ScreenDelegate {

    lateinit var binding: ButtonBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned here because onViewCreated reads binding.button, and a
        // lateinit field throws if it is read before it is set.
        binding = inflate<ButtonBaseBinding>(inflater, R.layout.fragment_delete_account_first_step, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handler is tied to lifecycleScope. If findNavControllerSafely returns null,
        // the safe call means nothing navigates. ActionOnlyNavDirections jumps to the second step
        // by destination id and passes no arguments.
        binding.button.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            this@DeleteAccountFirstStepFragment.findNavControllerSafely(R.id.deleteAccountFirstStepFragment)
                ?.navigate(ActionOnlyNavDirections(R.id.deleteAccountSecondStepFragment))
        }
    }

    override fun getContainer() = toolbarContent {
        iconRes {
            R.drawable.ic_nav_back
        }
        text {
            // The title is built from the c1_2 calls. When o0 yields null, the text block yields
            // null.
            c1_2.o0(this@DeleteAccountFirstStepFragment)?.let { c1_2.z0(it) }
        }
        clickListener {
            View.OnClickListener {
                // The back icon pops this screen from the navigation stack.
                findNavController().navigateUp()
            }
        }
    }
}
