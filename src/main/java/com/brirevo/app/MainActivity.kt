package com.brirevo.app
import androidx.lifecycle.*

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.chat.ComposeLambda

/**
 * The launcher activity: its content is the app's shell (ComposeLambda kind 2: the theme, the
 * notification-permission launcher and MainScreenContent). Push messages open it again with the
 * link to show as the `beon_deep_link` extra (singleTop: onNewIntent).
 */
class MainActivity : ComponentActivity() {
    /** The link the activity was last opened with, until the navigation follows it. */
    val uiState: MutableState<String?> = mutableStateOf(null)

    /** Counts the links handed in, so the same link opened twice is followed twice. */
    val uiVersion: MutableIntState = mutableIntStateOf(0)

    /** The activity's lifecycle (TaskRunnable kind 0 adds an observer to it). */
    val taskQueue: Lifecycle get() = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has followed its link already.
        if (savedInstanceState == null) takeDeepLink(intent)
        val app = application as BeonApp
        setContent { ComposeLambda(app, 2, this@MainActivity).invoke(currentComposer, 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        takeDeepLink(intent)
    }

    private fun takeDeepLink(intent: Intent?) {
        val link = intent?.getStringExtra(EXTRA_DEEP_LINK) ?: return
        uiState.value = link
        uiVersion.intValue++
    }

    companion object {
        const val EXTRA_DEEP_LINK = "beon_deep_link"
    }
}
