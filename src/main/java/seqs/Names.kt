/*
 * Wraps generateSequence and last. generate casts the untyped step function without a check, and
 * the sequence ends when the step returns null.
 */
@file:Suppress("UNCHECKED_CAST")

package seqs

// Readable renamed names of kotlin.sequences (see /work/shared/names.tsv).

/** SequencesKt. */
object SequenceOps {
    @JvmStatic fun <T : Any> generate(seed: T?, next: Function1<*, *>): Sequence<T> =
        generateSequence(seed, next as (T) -> T?)
    @JvmStatic fun <T> last(sequence: Sequence<T>): T = sequence.last()
}
