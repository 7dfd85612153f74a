/*
 * Forwards static calls to the library's collection functions over lists, sets and iterables, and
 * keeps no state between calls. Some calls change the passed collection in place by adding,
 * removing or retaining elements. The rest return new collections, live views or single elements
 * and leave their inputs as they were.
 */
package kotlin.collections

import android.view.View
import androidx.room.support.d
import java.security.SecureRandom
import java.util.HashSet
import okio.ByteString

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        /**
         * Removes the last element if there is one and does nothing on an empty list; the removed
         * element or null is discarded.
         */
        @SinceKotlin("1.4")
        @JvmStatic
        fun A(list: ArrayList<*>) {
            CollectionsKt__MutableCollectionsKt.removeLastOrNull(list)
        }

        /**
         * Keeps only the elements for which predicate returns true and removes the rest from the
         * set itself.
         */
        @JvmStatic
        fun B(set: java.util.AbstractSet<*>, predicate: Function1<*, *>) {
            CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
        }

        @JvmStatic
        fun C(list: List<*>): List<*> = CollectionsKt___CollectionsKt.reversed(list)

        /**
         * Returns a shuffled copy drawn from the given SecureRandom, and the input list keeps its
         * order.
         */
        @SinceKotlin("1.2")
        @JvmStatic
        fun D(list: List<*>, random: SecureRandom): List<*> = CollectionsKt__CollectionsJVMKt.shuffled(list, random)

        /**
         * Throws NoSuchElementException when empty and IllegalArgumentException when there is more
         * than one element; F returns null in both cases instead.
         */
        @JvmStatic
        fun E(collection: Collection<*>): Any? = CollectionsKt___CollectionsKt.single(collection)

        @JvmStatic
        fun F(collection: Collection<*>): Any? = CollectionsKt___CollectionsKt.singleOrNull(collection)

        @JvmStatic
        fun G(list: List<*>): BooleanArray = CollectionsKt___CollectionsKt.toBooleanArray(list)

        @JvmStatic
        fun H(list: ArrayList<*>): ByteArray = CollectionsKt___CollectionsKt.toByteArray(list)

        /**
         * Duplicates collapse to one entry, and iteration order is not preserved.
         */
        @JvmStatic
        fun I(list: List<*>): HashSet<*> = CollectionsKt___CollectionsKt.toHashSet(list)

        @JvmStatic
        fun J(list: ArrayList<*>): LongArray = CollectionsKt___CollectionsKt.toLongArray(list)

        /**
         * Copies into a new mutable set that keeps the input's iteration order, so later changes
         * to either set do not reach the other.
         */
        @JvmStatic
        fun K(set: Set<*>): Set<*> = CollectionsKt___CollectionsKt.toMutableSet(set)

        /**
         * The result keeps the order of set and then adds elements of other not yet present, so
         * {1, 2} with {2, 3} gives {1, 2, 3}.
         */
        @JvmStatic
        fun L(set: Set<*>, other: Set<*>): Set<*> = CollectionsKt___CollectionsKt.union(set, other)

        @JvmStatic
        fun M(list: List<*>): Iterable<*> = CollectionsKt___CollectionsKt.withIndex(list)

        /**
         * The result is as long as the shorter input, so [a, b, c] with [1, 2] gives [(a, 1), (b,
         * 2)].
         */
        @JvmStatic
        fun N(iterable: Iterable<*>, other: Collection<*>): List<*> = CollectionsKt___CollectionsKt.zip(iterable, other)

        /**
         * Takes its arguments in the opposite order to the call it makes: elements are added into
         * collection, which changes in place.
         */
        @JvmStatic
        fun c(elements: Iterable<*>, collection: Collection<*>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun d(collection: Collection<*>, sequence: Sequence<*>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, sequence)
        }

        @JvmStatic
        fun e(collection: Collection<*>, elements: Array<*>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        /**
         * Returns true for an empty collection, since no element fails the predicate.
         */
        @JvmStatic
        fun f(collection: Collection<*>, predicate: Function1<*, *>): Boolean =
            CollectionsKt___CollectionsKt.all(collection, predicate)

        /**
         * Returns a live reversed view, not a copy: index 0 of the view is the list's last
         * element, and writes go through to the list.
         */
        @JvmStatic
        fun g(list: ArrayList<*>): List<*> = CollectionsKt__ReversedViewsKt.asReversedMutable(list)

        /**
         * Searches the whole list, which must already be sorted. A miss returns minus the
         * insertion point minus one, so searching for 4 in [1, 3, 5] gives -3.
         */
        @JvmStatic
        fun h(list: List<*>?, element: ByteString?): Int =
            CollectionsKt__CollectionsKt.`binarySearch$default`(list, element, 0, 0, 6, null)

        @JvmStatic
        fun i(list: List<*>): List<*> = CollectionsKt___CollectionsKt.dropLast(list, 1)

        @JvmStatic
        fun j(list: List<*>, klass: Class<*>): List<*> = CollectionsKt___CollectionsJvmKt.filterIsInstance(list, klass)

        @JvmStatic
        fun k(collection: Collection<*>): Any? = CollectionsKt___CollectionsKt.first(collection)

        @JvmStatic
        fun l(list: ArrayList<*>): List<*> = CollectionsKt__IterablesKt.flatten(list)

        @JvmStatic
        fun m(list: ArrayList<*>, element: View?): Int = CollectionsKt___CollectionsKt.indexOf(list, element)

        /**
         * Keeps the elements of set that also occur in other, in the order of set.
         */
        @JvmStatic
        fun n(set: Set<*>, other: Set<*>): Set<*> = CollectionsKt___CollectionsKt.intersect(set, other)

        // defaultsMask marks which arguments fall back to their defaults.
        @JvmStatic
        fun o(
            collection: Collection<*>?, buffer: Appendable?, separator: String?, prefix: String?, postfix: String?,
            transform: Function1<*, *>?, defaultsMask: Int
        ): Appendable? {
            return CollectionsKt___CollectionsKt.`joinTo$default`(collection, buffer, separator, prefix, postfix, 0, null, transform, defaultsMask,
                null)
        }

        // defaultsMask marks which arguments fall back to their defaults.
        @JvmStatic
        fun p(
            iterable: Iterable<*>?, separator: String?, prefix: String?, postfix: String?,
            transform: Function1<*, *>?, defaultsMask: Int
        ): String? {
            return CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, defaultsMask, null)
        }

        /**
         * Throws NoSuchElementException on an empty collection, while r returns null instead.
         */
        @JvmStatic
        fun q(collection: Collection<*>): Any? = CollectionsKt___CollectionsKt.last(collection)

        @JvmStatic
        fun r(collection: Collection<*>): Any? = CollectionsKt___CollectionsKt.lastOrNull(collection)

        @JvmStatic
        fun s(collection: Collection<*>, transform: Function1<*, *>): List<*> =
            CollectionsKt___CollectionsKt.map(collection, transform)

        @SinceKotlin("1.4")
        @JvmStatic
        fun t(list: ArrayList<*>): Double? = CollectionsKt___CollectionsKt.maxOrNull(list)

        @SinceKotlin("1.4")
        @JvmStatic
        fun u(list: ArrayList<*>): Comparable<*>? = CollectionsKt___CollectionsKt.minOrNull_3(list)

        @SinceKotlin("1.4")
        @JvmStatic
        fun v(list: ArrayList<*>): Double? = CollectionsKt___CollectionsKt.minOrNull(list)

        /**
         * Removes only the first occurrence of the string "value", so ["value", "x", "value"]
         * gives ["x", "value"].
         */
        @JvmStatic
        fun w(iterable: Iterable<*>): List<*> = CollectionsKt___CollectionsKt.minus(iterable, "value")

        @JvmStatic
        fun x(list: List<*>, elements: Array<*>): List<*> = CollectionsKt___CollectionsKt.plus(list, elements)

        @JvmStatic
        fun y(list: List<*>, predicate: Function1<*, *>) {
            CollectionsKt__MutableCollectionsKt.removeAll(list, predicate)
        }

        /**
         * Returns true only if at least one element matched predicate and was removed from the
         * set.
         */
        @JvmStatic
        fun z(set: Set<*>, predicate: d): Boolean = CollectionsKt__MutableCollectionsKt.removeAll(set, predicate)
    }
}
