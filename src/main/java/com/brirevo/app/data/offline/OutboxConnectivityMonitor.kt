/*
 * Watches the default network and starts the outbox as soon as a network becomes available. When
 * undelivered items exist, it clears every backoff in the store and enqueues OfflineSendWorker.
 * The store is fetched through the supplied function on each callback.
 */
package com.brirevo.app.data.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/**
 * Отправляет очередь сразу после возврата сети, не дожидаясь периодического WorkManager-опроса.
 */
class OutboxConnectivityMonitor(
    private val context: Context,
    private val store: () -> OfflineQueueStore,
) {
    /**
     * This is set only after registration succeeds, so a failed start can be repeated.
     */
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun start() {
        if (callback != null) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        val nextCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                runCatching {
                    val outbox = store()
                    if (!outbox.hasUndelivered()) return
                    // Clearing backoff lets items still waiting out a retry delay go out now.
                    outbox.releaseAllBackoff()
                    OfflineSendWorker.enqueue(context)
                }.onFailure { Log.e(TAG, "outbox onAvailable", it) }
            }
        }
        runCatching { manager.registerDefaultNetworkCallback(nextCallback) }
            .onSuccess { callback = nextCallback }
            .onFailure { Log.w(TAG, "cannot observe connectivity", it) }
    }

    private companion object {
        const val TAG = "OutboxConnectivity"
    }
}
