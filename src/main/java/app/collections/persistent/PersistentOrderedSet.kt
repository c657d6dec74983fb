/*
 * Keeps a set that iterates in insertion order: map gives each element a Links record with its
 * prev and next neighbours, first and last name the two ends, and p.b, compared by identity, marks
 * a missing neighbour. add and remove build a new PersistentOrderedSet rather than reassigning
 * fields, and iteration follows next links from first.
 */
package app.collections.persistent

import androidx.compose.runtime.Recomposer
import com.google.android.play.core.appupdate.p
import kotlin.collections.g_2
import w.e_2
import x.d

internal class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: d<E, Links>,
) : g_2<E>(), e_2<E> {

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(first, map)

    override fun contains(element: E): Boolean = map.containsKey(element)

    /**
     * For a new element in a non-empty set, the old last entry's next is pointed at the element,
     * which gets the old last as prev and p.b as next.
     */
    override fun add(element: E): PersistentOrderedSet<E> = if (map.containsKey(element)) {
        this
    } else if (isEmpty()) {
        PersistentOrderedSet(
            element, element, map.a(element, Links())
        )
    } else {
        val oldLast = last
        val oldLastLinks = map[oldLast]!!

        PersistentOrderedSet(
            first, element, map.a(oldLast, Links(oldLastLinks.prev, element))
                .a(element, Links(oldLast, p.b))
        )
    }

    override fun remove(element: E): PersistentOrderedSet<E> {
        val links = map[element] ?: return this

        val root = map.a
        val old = root.v(element, element?.hashCode() ?: 0, 0)
        val m = if (old === root) map else if (old == null) d.c as d<E, Links> else d(old, map.b - 1)

        val prev = links.prev
        val next = links.next
        val oldPayload = p.b

        // A prev of p.b means the removed element was first, so there is nothing to relink and
        // next becomes first; the next check mirrors this for last.
        val m1 = if (prev === oldPayload) m else {
            val prevLinks = m[prev]!!
            m.a(prev, Links(
                prevLinks.prev,
                next
            ))
        }
        val m2 = if (next === oldPayload) m1 else {
            val nextLinks = m1[next]!!
            m1.a(next, Links(
                prev,
                nextLinks.next
            ))
        }

        return PersistentOrderedSet(
            if (prev === oldPayload) next else first,
            if (next === oldPayload) prev else last,
            m2
        )
    }

    companion object Companion {
        val EMPTY = PersistentOrderedSet<Any?>(p.b, p.b, d.c as d<Any?, Links>)
    }
}
