package nd

/** SequencesKt; values arrive untyped from compiled callers. */
object m_2 {
    @JvmStatic fun <T : Any> a0(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)
    @JvmStatic fun b0(sequence: Sequence<Any?>): Any? = sequence.last()
    @JvmStatic fun d0(sequence: Sequence<Any?>, transform: (Any?) -> Any?): Sequence<Any> = sequence.mapNotNull(transform)
    @JvmStatic fun W(sequence: Sequence<Any?>): Any? = sequence.firstOrNull()
}
