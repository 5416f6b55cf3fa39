/*
 * Names function types of arity zero to three, all erased to Any?.
 */
package gd

// Renamed names of kotlin.jvm.functions (see /work/shared/names.tsv).

typealias a_2 = Function0<Any?>
typealias l_2 = Function1<Any?, Any?>
typealias p_2 = Function2<Any?, Any?, Any?>
typealias q_2 = Function3<Any?, Any?, Any?, Any?>
