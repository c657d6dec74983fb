/*
 * Runs onboarding as a five-page pager whose shared button either advances a page or asks for
 * location or notification permission, then hands off to authentication. onCreateView builds the
 * pages, wires both buttons and registers a page-change callback that relabels the main button.
 * The permission launcher's callback records preference flags and then either moves the pager or
 * navigates away. geoPermission is written by that callback and read by the page-change callback,
 * so position TWO's label depends on whether location was already requested.
 */
package ua.com.wl.presentation.screens.onboarding

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import analytics.AnalyticsTracker as Analytics
import annotations.Screen
import fragment.BaseFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import ua.com.wl.core.extensions.navigation.findNavControllerSafely

import databinding.FragmentOnboardingViewPagerBinding

import io.uployal.pro.R

import javax.inject.Inject

import app.onboarding.LoyaltyOnboardingFragment
import app.onboarding.MapOnboardingFragment
import app.onboarding.MenuOnboardingFragment
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.PromotionsOnboardingFragment
import app.onboarding.PushOnboardingFragment
import app.onboarding.ReferralOnboardingFragment

import app.settings.ThemePreferences as AppPreferences

import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.core.android.preferences.saveBoolean

@Screen
internal class OnboardingViewPagerFragment : BaseFragment() {

    private lateinit var binding: FragmentOnboardingViewPagerBinding
    /**
     * Set once the location request returns; it is a plain field, so it starts false again
     * whenever the fragment is recreated.
     */
    private var geoPermission = false
    private lateinit var viewPager2: ViewPager2

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var configurator: Configurator

    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. containsKey only tells which of the two requests came
     * back; the granted values in the map are not read.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            if (permissions.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                appPreferences.saveBoolean("show_location_permission")
                geoPermission = true
                // Once the location request returns, the pager jumps straight to position THREE,
                // skipping the page-change step.
                binding.onboardingViewPager.currentItem = THREE
            }
            if (permissions.containsKey(Manifest.permission.POST_NOTIFICATIONS)) {
                appPreferences.saveBoolean("show_notification_permission")
                appPreferences.saveBoolean("show_onboarding")
                // The notification request is the last step: onboarding is marked as shown and the
                // user leaves for authentication.
                navigateToAuthentication()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingViewPagerBinding.inflate(inflater, container, false)
        analytics.onboardingStarted()
        viewPager2 = binding.onboardingViewPager
        val tabLayout = binding.tabLayoutPager
        // Page order fixes the positions ZERO to FOUR used below; only the page at position THREE
        // depends on the template (promotions for RETAIL, menu otherwise).
        val list = arrayListOf(
            LoyaltyOnboardingFragment(),
            ReferralOnboardingFragment(),
            MapOnboardingFragment(),
            if (configurator.template == Template.RETAIL) {
                PromotionsOnboardingFragment()
            } else {
                MenuOnboardingFragment()
            },
            PushOnboardingFragment(),
        )
        val onboardingPagerAdapter =
            OnboardingPagerAdapter(list, childFragmentManager, lifecycle)
        viewPager2.adapter = onboardingPagerAdapter
        // This button always advances one page and never asks for permissions.
        binding.nextPageButton.setOnClickListener {
            viewPager2.setCurrentItem(
                viewPager2.currentItem + ONE,
                true,
            )
        }
        binding.nextButton.setOnClickListener {
            // For example, on position TWO a press requests location instead of advancing, and on
            // FOUR it requests notifications, whose result ends onboarding.
            when (viewPager2.currentItem) {
                ZERO, ONE, THREE -> viewPager2.setCurrentItem(viewPager2.currentItem + ONE, true)

                TWO ->
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                    )

                FOUR ->
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                        ),
                    )
            }
        }

        // The empty configure lambda leaves each tab with no text or icon.
        TabLayoutMediator(tabLayout, viewPager2) { _, _ -> }.attach()

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    ZERO, ONE -> {
                        updateNextButton(resources.getString(R.string.NEXT), null)
                    }

                    TWO -> {
                        // Once location has been requested, this page shows the plain NEXT label
                        // instead of the location prompt with its icon.
                        if (geoPermission) {
                            updateNextButton(resources.getString(R.string.NEXT), null)
                        } else {
                            updateNextButton(
                                resources.getString(R.string.ENABLE_LOCATION),
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_other_establishments,
                                ),
                            )
                        }
                    }

                    THREE, FOUR -> {
                        updateNextButton(resources.getString(R.string.NEXT), null)
                    }
                }
            }
        },)

        return binding.root
    }

    /**
     * The icon gravity is set only when a drawable is given; with no drawable the icon is cleared
     * so no earlier icon lingers.
     */
    private fun updateNextButton(text: String?, drawable: Drawable?) {
        binding.nextButton.text = text
        if (drawable != null) {
            binding.nextButton.icon = drawable
            binding.nextButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        } else {
            binding.nextButton.icon = null
        }
    }

    private fun navigateToAuthentication() {
        analytics.onboardingFinished()
        // Navigation happens only if a controller is returned; otherwise the call does nothing.
        findNavControllerSafely(R.id.onboardingFragment)
            ?.navigate(R.id.authentication, Bundle())
    }

    /**
     * Named pager positions, matching the order of the page list in onCreateView.
     */
    private companion object {
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4
    }
}
