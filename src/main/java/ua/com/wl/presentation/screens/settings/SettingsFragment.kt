/*
 * The settings screen as a Compose view. The fragment gives SettingsScreen three actions: opening
 * the system notification settings for this app, picking a theme in a single-choice dialog, and
 * navigating up. The chosen theme is written to the preferences and applied at once through
 * ThemeApplier. appPreferences is created in onCreateView, so the theme actions work only after
 * the view exists.
 */
package ua.com.wl.presentation.screens.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import annotations.Screen
import app.menu.ScreenDelegate
import app.settings.ThemePreferences
import app.theme.Theme
import app.theme.ThemeApplier
import fragment.BaseFragment
import io.uployal.pro.R
import ua.com.wl.utils.showSingleChoiceDialog
import ua.com.wl.utils.theme_settings.AppTheme
import util.CoroutineUtils

/**
 * The settings destination (R.id.settings): hosts SettingsScreen, which draws its own top bar, and
 * keeps the theme chosen in its theme row under "app_theme", where App reads it at start.
 */
@Screen
class SettingsFragment : BaseFragment(), ScreenDelegate {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: ThemePreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Recreated on each view creation from the current context.
        appPreferences = ThemePreferences(requireContext())
        return ComposeView(requireContext()).apply {
            // The callbacks capture the fragment, so they act on it at click time.
            setContent {
                SettingsScreen(
                    appPreferences = appPreferences,
                    actionNotification = { openNotificationSettings() },
                    actionAppTheme = { chooseTheme() },
                    actionNavigation = { CoroutineUtils.findNavController(this@SettingsFragment).navigateUp() }
                )
            }
        }
    }

    private fun openNotificationSettings() {
        // The package extra makes the settings page open for this app.
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }

    // One choice stores the theme and applies it at once; the dialog closes with it.
    private fun chooseTheme() {
        // The order matters: both the checked index and the chosen index refer to this list.
        val themes = listOf(
            Theme(AppTheme.LIGHT, getString(R.string.THEME_LIGHT)),
            Theme(AppTheme.DARK, getString(R.string.THEME_DARK)),
            Theme(AppTheme.SYSTEM, getString(R.string.THEME_SYSTEM)),
        )
        // With nothing stored, SYSTEM counts as current; a stored string that matches no theme
        // gives a checked index of -1.
        val current = appPreferences.preferences.getString("app_theme", AppTheme.SYSTEM.theme)
        requireContext().showSingleChoiceDialog(
            title = getString(R.string.APP_THEME),
            checkedItem = themes.indexOfFirst { it.appTheme.theme == current },
            items = themes.map { it.name }.toTypedArray(),
            negativeButtonText = getString(R.string.CLOSE),
            negativeClickListener = { dismiss() },
            choiceListener = { index ->
                saveTheme(themes[index].appTheme)
                dismiss()
            }
        )
    }

    /**
     * Writes the same key that chooseTheme reads, so the next dialog opens with this theme
     * checked.
     */
    fun saveTheme(theme: AppTheme) {
        // The core-ktx edit applies the change asynchronously by default, not through commit.
        appPreferences.preferences.edit { putString("app_theme", theme.theme) }
        ThemeApplier.applyTheme(requireContext(), theme.theme)
    }
}
