package errors

import kotlin.reflect.KClass

/** A failure's description naming where it arose: "j_2: Can not create intent from empty action". */
fun failure(source: KClass<*>, message: String): String = "${source.simpleName}: $message"
