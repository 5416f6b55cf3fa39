@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package zc

import kotlin.coroutines.jvm.internal.SuspendLambda

// Renamed names of kotlin.coroutines.jvm.internal (see /work/shared/names.tsv).

typealias i_2 = SuspendLambda
