/*
 * Keeps coroutine-context elements as an immutable chain of nodes, each pairing one element with a
 * left context, so the newest element sits outermost. Lookups and removals walk from the outermost
 * node leftward until the left side is no longer a combined node. Adding and printing go through
 * fold, which visits elements oldest first, and writeReplace flattens the chain into an array for
 * serialization.
 */
package app.context

import java.io.Serializable
import kotlin.jvm.internal.Ref

class CombinedContext2(val left: CoroutineContext, val element: Element) : CoroutineContext, Serializable {

    private fun writeReplace(): Any {
        // The array is sized from size() and filled by a fold that moves the shared index forward,
        // so the check fails if fold produced a different number of elements than size() counted.
        val count: Int = size()
        val elements: Array<CoroutineContext?> = arrayOfNulls<CoroutineContext?>(count)
        val index: Ref.IntRef = Ref.IntRef()
        fold(Unit, ContextCollector(elements, index))
        check(index.element == count)
        return SerializedContext(elements)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyContext.INSTANCE)
            return this
        else
            return context.fold(this as CoroutineContext, FoldOperations.PLUS_FOLD) as CoroutineContext
    }

    fun size(): Int {
        // Starts at 2 because the innermost node holds its element plus a left that is not
        // combined; each deeper combined node adds one, so Combined(Combined(a, b), c) gives 3.
        var count = 2
        var current = this
        while (true) {
            val next = current.left
            if (next is CombinedContext2) {
                current = next
            } else {
                return count
            }
            count++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CombinedContext2) {
                // With equal sizes, each element of this chain must be found by key in other with
                // an equal value; order does not matter.
                if (other.size() == size()) {
                    var current = this
                    var matches = false
                    while (true) {
                        val currentElement = current.element
                        if (other.get(currentElement.key) != currentElement) {
                            matches = false
                            break
                        }
                        val next = current.left
                        if (next !is CombinedContext2) {
                            // The innermost left is cast to Element, so the chain's innermost
                            // entry must be a single element.
                            val lastElement = next as Element
                            matches = other.get(lastElement.key) == lastElement
                            break
                        }
                        current = next
                    }
                    if (matches == true) {
                        return true
                    }
                }
                return false
            }
            return false
        }
        return true
    }

    override operator fun get(key: Key): Element? {
        var current = this
        while (true) {
            val found = current.element.get(key)
            if (found != null) {
                return found
            }
            val next = current.left
            if (next is CombinedContext2) {
                current = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun hashCode(): Int {
        val leftHash = left.hashCode()
        return leftHash + element.hashCode()
    }

    override fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? {
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: Key): CoroutineContext {
        var result: CoroutineContext = element
        // If this node's element has the key, dropping it just means returning left.
        val found = result.get(key)
        if (found != null) {
            return left
        } else {
            val newLeft = left.minusKey(key)
            // Returning this when left is unchanged reuses the existing chain; if left became
            // empty, result stays the lone element.
            if (newLeft === left) {
                result = this
            } else if (newLeft !== EmptyContext.INSTANCE) {
                result = CombinedContext2(newLeft, element)
            }
            return result
        }
    }

    override fun toString(): String {
        return "[${fold("", FoldOperations.STRING_FOLD)}]"
    }

}
