/*
 * Subclasses the stdlib SuspendLambda so suspend lambda classes here can extend it. Both
 * constructors pass arity and the optional completion straight through, adding no state or
 * behavior.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zc

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Renamed names of kotlin.coroutines.jvm.internal (see /work/shared/names.tsv).

/**
 * SuspendLambda (internal to the stdlib): this subclass only opens it to the first-commit classes
 * that extend it; it adds nothing.
 */
abstract class i_2 : SuspendLambda {
    constructor(arity: Int) : super(arity)
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion)
}
