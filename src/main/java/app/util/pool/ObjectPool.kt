package app.util.pool

import androidx.core.util.Pools
import java.io.Serializable

/**
 * Holds one of three kinds of data chosen by [kind]: 1 is a fixed-size object pool,
 * 2 is a numbered message, any other value is a vector of floats.
 */
open class ObjectPool : Pools.Pool<Any> {

    val kind: Int
    var size: Int = 0
    val elements: Serializable

    /**
     * For kind 1, size is only the capacity and the pool starts empty with size 0. Other kinds
     * start with size float zeros.
     */
    constructor(size: Int, kind: Int) {
        this.kind = kind
        if (kind != 1) {
            this.size = size
            elements = Array(size) { 0.0f }
        } else {
            // A pool with no capacity could never hold an instance, so it is rejected.
            require(size > 0) { "The max pool size must be > 0" }
            elements = arrayOfNulls<Any>(size)
        }
    }

    /**
     * This builds a numbered message, where size is the number shown before the text by toString.
     */
    constructor(size: Int, message: String) {
        kind = 2
        this.size = size
        elements = message
    }

    /**
     * The message is formatted now with the default locale, for example "%d items" with 3 gives "3
     * items".
     */
    constructor(size: Int, format: String, args: Array<Any?>) {
        kind = 2
        elements = String.format(format, *args)
        this.size = size
    }

    /**
     * Instances come out in last-in, first-out order. The slot is cleared so the pool keeps no
     * reference to a handed-out instance.
     */
    override fun acquire(): Any? {
        return if (size > 0) {
            val pool = elements as Array<Any?>
            --size
            val result = pool[size]
            pool[size] = null
            result
        } else {
            // Pool is empty, return null.
            null
        }
    }

    /**
     * The duplicate scan is linear in size and throws instead of storing the same instance twice.
     * This returns false when the pool is full.
     */
    override fun release(instance: Any): Boolean {
        val pool = elements as Array<Any?>
        // Check that the instance isn't already in this pool.
        for (i in 0..<size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    /**
     * Only the first size entries of this vector are summed. The other vector must have at least
     * that many entries.
     */
    infix fun dot(other: ObjectPool): Float {
        var sum = 0f
        for (i in 0..<size) {
            sum += (elements as Array<Float>)[i] * (other.elements as Array<Float>)[i]
        }
        return sum
    }

    final override fun toString(): String {
        return when (kind) {
            // For example, size 3 with "Hello" prints "3: Hello".
            2 -> "$size: ${elements as String}"
            else -> super.toString()
        }
    }

}
