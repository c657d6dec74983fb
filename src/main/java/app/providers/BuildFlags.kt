/*
 * Reads the app.debug system property on every access; only "true", in any case, makes it true.
 */
package app.providers

/**
 * Whether this is a debug build: the network log's full bodies and the debug interceptor follow it. The build makes
 * the release variant only, so it is false unless the JVM is started with -Dapp.debug=true.
 */
internal object BuildFlags {
    val debug: Boolean get() = java.lang.Boolean.getBoolean("app.debug")
}
