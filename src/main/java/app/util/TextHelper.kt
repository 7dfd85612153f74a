/*
 * Collects static helpers for linear float and int arithmetic, string hashing, list access from
 * the end, and building strings or StringBuilders in a fixed append order. The kind field is
 * stored but none of these members reads it, and they share no state, so each call stands alone.
 * @JvmStatic lets Java callers invoke them as plain static methods.
 */
package app.util

import android.util.Log

import androidx.fragment.app.Fragment


class TextHelper(
    @JvmField val kind: Int
) {

    companion object {
        @JvmStatic
        fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // Shifts by origin, scales, then adds offset: value 5, origin 2, scale 3, offset 1
            // gives 10.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun scaleOffsetInt(value: Int, origin: Int, scale: Int, offset: Int): Int {
            // Int arithmetic wraps silently on overflow instead of throwing.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun hashMix(a: Int, base: Int, s: String): Int {
            // "ab" hashes to 3105, so a 1 and base 31 give 96286; large hashes overflow and wrap.
            return (s.hashCode() + a) * base
        }

        @JvmStatic
        fun fromEnd(idx: Int, list: ArrayList<*>): Any? {
            // Index counts back from size: idx 1 is the last element, while idx 0 or anything
            // above size throws IndexOutOfBoundsException.
            return list[list.size - idx]
        }

        @JvmStatic
        fun concatWithChar(ch: Char, a: String, b: String): String {
            // The char goes last even though it is the first parameter: ('!', "ab", "cd") gives
            // "abcd!".
            return StringBuilder(a).append(b).append(ch).toString()
        }

        @JvmStatic
        fun trimEnd(trim: Int, start: Int, s: String): String {
            // start 1 and trim 2 on "hello" give "el"; a start beyond length minus trim throws.
            return s.substring(start, s.length - trim)
        }

        @JvmStatic
        fun appendInt(i: Int, s: String): String {
            return StringBuilder(s).append(i).toString()
        }

        @JvmStatic
        fun appendLong(l: Long, s: String): String {
            return StringBuilder(s).append(l).toString()
        }

        @JvmStatic
        fun appendFragment(a: String, fragment: Fragment, b: String): String {
            return StringBuilder(a).append(fragment).append(b).toString()
        }

        @JvmStatic
        fun appendClass(a: String, cls: Class<*>): String {
            // Class.toString puts a "class " or "interface " prefix before the name.
            return StringBuilder(a).append(cls).toString()
        }

        @JvmStatic
        fun concat2(a: String, b: String): String {
            return a + b
        }

        @JvmStatic
        fun concat3(a: String, b: String, c: String): String {
            return a + b + c
        }

        @JvmStatic
        fun appendCharChecked(sb: StringBuilder, ch: Char, lazyMessage: String): String {
            // The caller's builder keeps the appended char after this returns.
            sb.append(ch)
            return requireNotNull(sb.toString()) { lazyMessage }
        }

        @JvmStatic
        fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String {
            return sb.append(i).append(c).toString()
        }

        @JvmStatic
        fun appendStringChar(sb: StringBuilder, s: String, c: Char): String {
            return sb.append(s).append(c).toString()
        }

        @JvmStatic
        fun newBuilderInt(a: Int, s: String, b: String): StringBuilder {
            // The int sits between s and b: (5, "x=", ";") gives "x=5;".
            return StringBuilder(s).append(a).append(b)
        }

        @JvmStatic
        fun newBuilderLong(a: Long, s: String, b: String): StringBuilder {
            return StringBuilder(s).append(a).append(b)
        }

        @JvmStatic
        fun newBuilder2(a: String, b: String): StringBuilder {
            return StringBuilder().append(a).append(b)
        }

        @JvmStatic
        fun newBuilder3(s: String, a: String, b: String): StringBuilder {
            return StringBuilder(s).append(a).append(b)
        }

        @JvmStatic
        fun logInt(i: Int, s: String, tag: String) {
            Log.d(tag, StringBuilder(s).append(i).toString())
        }

        @JvmStatic
        fun appendThree(sb: StringBuilder, t1: String, t2: String, t3: String) {
            // Appends in place and returns nothing; the caller reads the result from sb.
            sb.append(t1)
            sb.append(t2)
            sb.append(t3)
        }

        @JvmStatic
        fun appendFour(sb: StringBuilder, t1: String, t2: String, t3: String, t4: String) {
            sb.append(t1)
            sb.append(t2)
            sb.append(t3)
            sb.append(t4)
        }

        @JvmStatic
        fun scaleMultiply(value: Float, factor: Float, base: Float, offset: Float): Float {
            // Inputs 2, 3, 4 and 1 give 2*3*4+1 = 25.
            return value * factor * base + offset
        }
    }
}
