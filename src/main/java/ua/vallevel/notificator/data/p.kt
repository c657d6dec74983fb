/*
 * Pairs a HowPut mode with an optional Intent. The mutable a_2 defaults to ONLY_NEXT_INTENT.
 */
package ua.vallevel.notificator.data

import android.content.Intent

class p(val a: HowPut, val b: Intent?) {

    class a_2(
        var a: HowPut = HowPut.ONLY_NEXT_INTENT,
        var b: Intent? = null
    )
}
