/*
 * Builds an Intent into a p.a_2 after first setting its a field to ONLY_NEXT_INTENT. It fills a
 * fresh j_2 through IntentConfigInit and then branches on its mode. In COMPONENT_NAME mode it
 * checks the context and class, creates an explicit Intent, copies in the extras, flags and
 * categories, and stores the result in b.
 */
package ua.com.wl.presentation.services

import android.content.Intent
import android.os.Bundle
import errors.failure
import ua.vallevel.notificator.data.ConstructFrom
import ua.vallevel.notificator.data.j_2
import ua.vallevel.notificator.data.p

internal class TaskStackInit(
    private val service: NotificationsService,
    private val arguments: Bundle) : (p.a_2) -> Unit {
    override operator fun invoke(taskStack: p.a_2) {
        taskStack.a = HowPutLambda()
        val config = j_2()
        val intentConfigInit = IntentConfigInit(service, arguments)
        intentConfigInit(config)
        // ACTION mode always throws. With IntentConfigInit as written, config.a is COMPONENT_NAME,
        // so the second branch runs.
        when (config.a) {
            ConstructFrom.ACTION -> throw IllegalArgumentException(
                failure(j_2::class, "Can not create intent from empty action").toString())
            ConstructFrom.COMPONENT_NAME -> {
                // Both null checks fail fast with an IllegalArgumentException carrying the failure
                // text, so Intent is never constructed from a missing context or class.
                if (config.b == null) {
                    throw IllegalArgumentException(
                        failure(j_2::class, "Can not create intent from empty package context").toString())
                }
                if (config.c == null) {
                    throw IllegalArgumentException(
                        failure(j_2::class, "Can not create intent from empty target class").toString())
                }
                val intent = Intent(config.b, config.c)
                // Extras are optional: a null Bundle simply skips putExtras.
                config.d?.let {
                    intent.putExtras(it)
                }
                // Each flag is OR-ed in, so IntentConfigInit's single entry gives the Intent
                // FLAG_ACTIVITY_SINGLE_TOP.
                config.e.forEach {
                    intent.addFlags(it)
                }
                config.f.forEach {
                    intent.addCategory(it)
                }
                // If any check above throws, b stays unset and ContentIntentInit never reaches the
                // line that reads it.
                taskStack.b = intent
            }
        }
    }
}
