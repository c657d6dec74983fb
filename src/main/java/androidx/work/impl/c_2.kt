package androidx.work.impl

/**
 * The component's provider holder that the minifier merged under this name: [b] is the provider a worker factory
 * reads (RefreshTokenWorkerFactory casts it to javax.inject.Provider), [a] which binding the component meant.
 */
class c_2(@JvmField val b: Any, @JvmField val a: Int)
