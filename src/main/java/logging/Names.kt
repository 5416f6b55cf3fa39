/*
 * Gives Java callers WorkManager's log-tag prefixing through a static method.
 */
package logging

import androidx.work.Logger

/** androidx.work.Logger. */
object AppLogger {
    @JvmStatic fun tagWithPrefix(tag: String): String = Logger.tagWithPrefix(tag)
}
