/*
 * Fills an o_2 argument step by step. It stores SmallIconLambda's constant in a, From.ACTIVITY in
 * c and the application context in d. It then builds one p entry from a TaskStackInit-filled p.a_2
 * and appends it to e. Finally it sets flags that always include FLAG_UPDATE_CURRENT.
 */
package ua.com.wl.presentation.services

import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import ua.vallevel.notificator.data.o_2
import ua.vallevel.notificator.data.p

internal class ContentIntentInit(
    private val service: NotificationsService,
    private val arguments: Bundle) : (o_2) -> Unit {
    override operator fun invoke(pending: o_2) {
        pending.a = SmallIconLambda()
        pending.c = FromActivityLambda()
        pending.d = ApplicationContextLambda(service)()
        val intentPutInit = TaskStackInit(service, arguments)
        val intentPutConfig = p.a_2()
        intentPutInit(intentPutConfig)
        // TaskStackInit must run first, because p is built from the a and b fields it sets, which
        // are ONLY_NEXT_INTENT and the finished Intent.
        val intentPut = p(intentPutConfig.a, intentPutConfig.b)
        pending.e.add(intentPut)
        // API 23+ also marks the pending intent as immutable
        if (Build.VERSION.SDK_INT >= 23) {
            pending.a(PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            // FLAG_IMMUTABLE does not exist before API 23, so older devices get only
            // FLAG_UPDATE_CURRENT.
            pending.a(PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
