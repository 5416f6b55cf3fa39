package com.brirevo.app

import android.app.Application
import app.di.AppContainer

/**
 * The Application: holds the one AppContainer, built on first use. Callers reach it under
 * several names, all the same container.
 */
class BeonApp : Application() {
    @get:JvmName("containerValue")
    val container: AppContainer by lazy { AppContainer(this) }

    val appGraph: AppContainer
        get() = container

    fun getContainer(): AppContainer = container

    fun container(): AppContainer = container

    fun preferences(): AppContainer = container
}
