package app.modules

/**
 * The application module App hands to AppComponentImpl (its application, configurator and network-tracker
 * factories); it holds no state of its own.
 */
class AppModule
