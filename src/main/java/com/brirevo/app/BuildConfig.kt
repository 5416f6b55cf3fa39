/*
 * Exposes the API base URL through a static getter for Java callers.
 */
package com.brirevo.app

import app.config.BASE_URL

/** The build settings the code reads; the API base URL is the one setting in app.config. */
object BuildConfig {
    /**
     * Read from BASE_URL on every access; nothing is stored here.
     */
    @JvmStatic
    val API_BASE_URL: String
        get() = BASE_URL
}
