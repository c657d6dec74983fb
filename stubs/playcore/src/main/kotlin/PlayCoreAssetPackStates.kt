// Stand-in for the Play Core asset-delivery internals that AssetPackStatesFactory builds (see PlayCoreAssetPacks.kt):
// the asset pack states keep the parts they are built from; the parts are plain types.
@file:Suppress("ClassName")

package com.google.android.play.core.assetpacks

import com.google.android.play.core.internal.x_2 as Lazy

open class x_2
open class t_2
open class v0_2
open class n0_2
open class g0_2

class w1_2(
    val packStates: x_2?,
    val listener: Lazy,
    val extractor: t_2?,
    val sessions: n0_2?,
    val errors: g0_2?,
    val fallback: Lazy,
) {
    companion object {
        @JvmField
        val f: Any = Any()
    }
}
