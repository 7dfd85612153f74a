/*
 * Converts between enum constants and their ordinals; an out-of-range Int throws on lookup.
 */
package com.cs.cachito.ext

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> Int.toEnum() : T
    where T : Enum<T> {
    return enumValues<T>()[this]
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T : Enum<T>> T.toInt(): Int
{
    return this.ordinal
}
