/*
 * Two composable lambdas for the settings screen are kept as static fields, each built once
 * through a_2.c with its own integer key and a false flag. The first passes the SETTINGS string
 * resource through c1_2.z1 to a text element styled with mediumPrimaryTextStyle. The second shows
 * the ic_nav_back drawable with the content description "backIcon", tinted from
 * color_text_primary.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import l0.b_2
import l0.d
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle

object `ComposableSingletons$SettingsScreenKt` {
    @JvmField
    val settingsTitle: ComposableLambdaImpl = a_2.c(-2019617061, { it: Composer, i: Int ->
        if ((i and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            TextKt.b(
                c1_2.z1(R.string.SETTINGS, it),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0, false, 0,
                0,
                null,
                mediumPrimaryTextStyle(null, it, 1),
                it,
                0,
                0,
                65534,
            )
        }
    }, false)

    @JvmField
    val backIcon: ComposableLambdaImpl = a_2.c(-696978276, { it: Composer, i: Int ->
        if ((i and 0xB) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            IconKt.a(
                d.a(R.drawable.ic_nav_back, it),
                "backIcon",
                null,
                b_2.a(R.color.color_text_primary, it),
                it, 56, 4,
            )
        }
    }, false)
}
