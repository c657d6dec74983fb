// Stand-in for the Play Core asset-delivery internals that the minifier merged with one of the app's dagger
// factories (ua.com.wl.presentation.screens.auth.sign_in.AssetPackStatesFactory). No served library holds them
// under these minified names and the app delivers no asset packs: each type only keeps what it is handed, so that
// the factory's Play Core side compiles; the app itself uses the factory as a holder of its providers.
@file:JvmName("PlayCoreAssetPacks")
@file:Suppress("ClassName")

package com.google.android.play.core.internal

/** A provider: [a] gives its value. */
fun interface a0_2 {
    fun a(): Any?
}

/** A lazily resolved value. */
fun interface x_2 {
    fun a(): Any?
}

object z_2 {
    /** A lazy over [provider], resolved once on the first read. */
    @JvmStatic
    fun c(provider: a0_2): x_2 {
        val value by lazy { provider.a() }
        return x_2 { value }
    }
}
