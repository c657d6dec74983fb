package app.di2

/**
 * The database module App hands to AppComponentImpl (its database and configurator factories); it holds no state of
 * its own.
 */
class DatabaseModule
