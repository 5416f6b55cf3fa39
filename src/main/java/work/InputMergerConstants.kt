/*
 * Holds the input merger log tag, built by AppLogger's prefix helper.
 */
package work
import logging.*

import logging.AppLogger

object InputMergerConstants {
    val TAG: String = AppLogger.tagWithPrefix("InputMerger")
}
