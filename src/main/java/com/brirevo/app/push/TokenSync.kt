package com.brirevo.app.push

import app.account.AccountCoroutine
import com.brirevo.app.BeonApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Registers a refreshed push [token] for the signed-in user (device_register), through the same
 * request that runs after a sign-in (app.files.UriFileHelper.initialize).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun sendTokenToServer(app: BeonApp, token: String) = coroutineScope {
    (AccountCoroutine(app, token, null, 26) as suspend CoroutineScope.() -> Unit)(this)
}
