/*
 * Aliases the WorkManager futures: any AbstractFuture, and a SettableFuture of nullable values.
 */
package v7

import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.utils.futures.SettableFuture

// Renamed names of androidx.work.impl.utils.futures (see /work/shared/names.tsv).

typealias h_2 = AbstractFuture<*>
typealias ResultFuture = SettableFuture<Any?>
