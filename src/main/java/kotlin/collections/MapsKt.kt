/*
 * Static shortcuts that return new maps: a copy with one pair added, a map built from a list of
 * pairs, and a copy sorted by a comparator.
 */
package kotlin.collections

import java.util.SortedMap

class MapsKt private constructor() : MapsKt___MapsKt() {
    companion object {
        @JvmStatic
        fun a(map: LinkedHashMap<*, *>, pair: Pair<*, *>): Map<*, *> = MapsKt__MapsKt.plus(map, pair)

        @JvmStatic
        fun b(list: List<*>): Map<*, *> = MapsKt__MapsKt.toMap(list)

        @JvmStatic
        fun c(map: LinkedHashMap<*, *>, comparator: Comparator<*>): SortedMap<*, *> =
            MapsKt__MapsJVMKt.toSortedMap(map, comparator)
    }
}
