/*
 * Walks the set by following each element's next link from the first element, stopping after
 * map.size steps rather than at an end marker; a current element with no map entry is reported as
 * a ConcurrentModificationException.
 */
package app.collections.persistent

import x.d
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentOrderedSetIterator<E>(
    private var next: Any?,
    private val map: d<E, Links>,
) : Iterator<E> {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val elementToReturn = next
        index += 1
        val links = map[elementToReturn]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($elementToReturn) has changed after it was added " +
                        "to the persistent set."
            )
        next = links.next
        return elementToReturn as E
    }
}
