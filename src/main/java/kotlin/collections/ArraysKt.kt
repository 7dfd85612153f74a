/*
 * Forwards static calls to the library's array functions for copying ranges, filling, joining into
 * text and sorting, and keeps no state of its own. Calls through the defaults entry points pass
 * fixed zeros or nulls beside a mask, and the callee swaps each masked argument for its own
 * default.
 */
package kotlin.collections

import java.io.IOException
import kotlin.reflect.jvm.internal.`JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`
import kotlinx.coroutines.internal.Symbol

class ArraysKt private constructor() : ArraysKt___ArraysKt() {
    companion object {
        @SinceKotlin("1.3")
        @JvmStatic
        fun j(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @SinceKotlin("1.3")
        @JvmStatic
        fun k(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @SinceKotlin("1.3")
        @JvmStatic
        fun l(source: Array<*>, destination: Array<*>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @SinceKotlin("1.3")
        @JvmStatic
        fun m(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        // Mask 2: only the destination offset keeps its default.
        @JvmStatic
        fun n(source: ByteArray?, startIndex: Int, destination: ByteArray?, endIndex: Int) {
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, startIndex, endIndex, 2, null)
        }

        @JvmStatic
        fun o(source: FloatArray?, destination: FloatArray?) {
            // Copies all of source to the start of destination, which must be at least as long as
            // source or IndexOutOfBoundsException follows.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, 0, 0, 14, null)
        }

        @JvmStatic
        fun p(source: IntArray?, destination: IntArray?, endIndex: Int) {
            // Copies source[0 until endIndex] to the start of destination.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, 0, endIndex, 6, null)
        }

        // defaultsMask marks which arguments fall back to their defaults.
        @JvmStatic
        fun q(source: Array<*>?, destination: Array<*>?, endIndex: Int, defaultsMask: Int) {
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, 0, endIndex, defaultsMask, null)
        }

        @JvmStatic
        fun r(array: ByteArray?) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, 0.toByte(), 0, 0, 6, null)
        }

        @JvmStatic
        fun s(array: IntArray?, element: Int) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, element, 0, 0, 6, null)
        }

        // Sets every byte of each element to 0x80.
        @JvmStatic
        fun t(array: LongArray?) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, -9187201950435737472L, 0, 0, 6, null)
        }

        @JvmStatic
        fun u(array: Array<*>?, element: Symbol?) {
            // Every slot ends up referring to the same element object.
            ArraysKt___ArraysJvmKt.`fill$default`(array, element, 0, 0, 6, null)
        }

        @JvmStatic
        fun v(array: BooleanArray?) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, false, 0, 0, 6, null)
        }

        @JvmStatic
        fun w(array: Array<*>?, builder: StringBuilder?, transform: Function1<*, *>?) {
            // Appends to the caller's builder instead of returning a string, so repeated calls
            // build on earlier text. Transformed elements appear between "<" and ">", split by the
            // default ", " separator.
            ArraysKt___ArraysKt.`joinTo$default`(array, builder, null, "<", ">", 0, null, transform, 50, null)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun x(limit: Int, bytes: ByteArray?): String? {
            // Stops after limit elements and appends the default "..." marker, so limit 2 on bytes
            // 1, 2, 3 gives "[1, 2, ...]". A negative limit keeps every element.
            return ArraysKt___ArraysKt.`joinToString$default`(bytes, null, "[", "]", limit, null, null, 49, null)
        }

        // defaultsMask marks which arguments fall back to their defaults.
        @JvmStatic
        fun y(
            array: Array<*>?, separator: String?, prefix: String?, postfix: String?,
            transform: Function1<*, *>?, defaultsMask: Int
        ): String? {
            // Limit is fixed at 0 here, so unless the mask defaults it, a non-empty array yields
            // only the prefix, "..." and the postfix.
            return ArraysKt___ArraysKt.`joinToString$default`(array, separator, prefix, postfix, 0, null, transform, defaultsMask, null)
        }

        @JvmStatic
        fun z(
            array: Array<*>,
            comparator: `JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`
        ): List<*> {
            // Returns a new list sorted stably by comparator and leaves the array's own order
            // unchanged.
            return ArraysKt___ArraysKt.sortedWith(array, comparator)
        }
    }
}
