package ua.com.wl.dlp.core.android.preferences

/**
 * Records that a one-time step is done: the flag (read with true as its default, e.g. "show_onboarding") is stored
 * as false, as [BasePreferences.resetBoolean] does.
 */
fun BasePreferences.saveBoolean(key: String) = resetBoolean(key)
