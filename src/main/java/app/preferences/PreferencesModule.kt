package app.preferences

/**
 * The preferences module App hands to AppComponentImpl (its preferences factory); it holds no state of its own.
 */
class PreferencesModule
