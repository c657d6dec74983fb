package stubs.maps

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * An implementation of one of the maps SDK's delegate interfaces (the AIDL interfaces the SDK's public classes call
 * into) whose calls go to [answer] by method name; Object's own methods answer for the proxy itself, and
 * `asBinder()` has no binder (nothing crosses a process here).
 */
internal inline fun <reified T> stubDelegate(crossinline answer: (name: String, args: Array<Any?>) -> Any?): T {
    lateinit var self: Any
    val handler = InvocationHandler { _, method, args ->
        val a: Array<Any?> = args ?: emptyArray()
        when {
            method.declaringClass == Any::class.java -> when (method.name) {
                "equals" -> a[0] === self
                "hashCode" -> System.identityHashCode(self)
                else -> "${T::class.java.simpleName} stand-in@" + Integer.toHexString(System.identityHashCode(self))
            }
            method.name == "asBinder" -> null
            else -> answer(method.name, a)
        }
    }
    self = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), handler)
    return self as T
}

/** A call the stand-in doesn't serve: said loudly rather than answered with a made-up value. */
internal fun unsupported(what: String, name: String): Nothing =
    throw UnsupportedOperationException("The stand-in $what doesn't serve $name")
