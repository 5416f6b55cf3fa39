/*
 * Bundles an optional Context and name, an OpenCallback and two flags as read-only values.
 */
package app.database.config
import callbacks.*

import callbacks.OpenCallback
import android.content.Context

/**
 * Every argument is required, with no defaults or checks; only context and name accept null.
 */
class DatabaseConfig(
    val context: Context?,
    val name: String?,
    val callback: OpenCallback,
    val persistent: Boolean,
    val lenient: Boolean
)
