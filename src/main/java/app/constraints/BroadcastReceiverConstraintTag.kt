/*
 * Keeps a WorkManager log tag produced through Logger's prefixing helper.
 */
package app.constraints

import androidx.work.Logger

internal val BroadcastReceiverConstraintTag: String =
    Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
