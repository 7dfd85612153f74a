package kotlin.sequences

class SequencesKt private constructor() : SequencesKt___SequencesKt() {
    companion object {
        @JvmStatic
        fun q(seed: kotlin.text.b_2, nextFunction: Function1<*, *>): Sequence<*> =
            SequencesKt__SequencesKt.generateSequence(seed, nextFunction)

        // Mask 62: everything but the separator keeps its default.
        @JvmStatic
        fun r(sequence: Sequence<*>?, separator: String?): String? =
            SequencesKt___SequencesKt.`joinToString$default`(sequence, separator, null, null, 0, null, null, 62, null)

        /**
         * Returns a sequence containing all elements of the original sequence and then all elements of the given [elements] list.
         */
        @JvmStatic
        fun s(sequence: Sequence<*>, elements: List<*>): Sequence<*> = SequencesKt___SequencesKt.plus(sequence, elements)
    }
}
