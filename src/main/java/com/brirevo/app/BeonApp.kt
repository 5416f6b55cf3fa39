/*
 * The Application class: it owns the dependency container and, on start, sets up sending of the
 * offline queue and creates the notification channels.
 */
package com.brirevo.app

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import app.di.AppContainer
import channels.ChannelFactory
import com.brirevo.app.data.offline.OfflineSendWorker
import com.brirevo.app.data.offline.OutboxConnectivityMonitor

/**
 * The Application: holds the one AppContainer, built on first use. Callers reach it under
 * several names, all the same container.
 */
class BeonApp : Application() {
    /**
     * The JVM name keeps this getter apart from the explicit getContainer() below, which would
     * otherwise have the same signature; lazy builds the container once, on first read.
     */
    @get:JvmName("containerValue")
    val container: AppContainer by lazy { AppContainer(this) }

    val appGraph: AppContainer
        get() = container

    fun getContainer(): AppContainer = container

    fun container(): AppContainer = container

    fun preferences(): AppContainer = container

    override fun onCreate() {
        super.onCreate()
        // The queue is sent as soon as the network returns, and every 15 minutes besides.
        OutboxConnectivityMonitor(this) { container.offlineQueueStore }.start()
        OfflineSendWorker.schedulePeriodic(this)
        // Notification channels exist only from Android O; older versions post without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null manager skips registering the channels.
            val nm = getSystemService(NotificationManager::class.java)
            nm?.createNotificationChannel(ChannelFactory.chatChannel())
            nm?.createNotificationChannel(ChannelFactory.notifyChannel())
        }
    }
}
