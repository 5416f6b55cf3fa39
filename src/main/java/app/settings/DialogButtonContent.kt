/*
 * Supplies ready-made labels for settings buttons, exposed as static fields of the
 * DialogButtonContent class. DELETE_ACCOUNT_BUTTON is a raw function of the row scope, the
 * Composer and the change flags, which it passes to app.ui3.runComposable. Each of the others is
 * an ordinary composable RowScope lambda that draws one Text.
 */
@file:JvmName("DialogButtonContent")

package app.settings
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Uses the theme's error color to mark the action as destructive. A plain lambda:
 * ComposableSingletonsA wraps it as the composable.
 */
@JvmField
val DELETE_ACCOUNT_BUTTON: (RowScope, androidx.compose.runtime.Composer, Int) -> Unit =
    { _, composer, changed ->
        app.ui3.runComposable(composer, changed) { Text(
            "Удалить аккаунт",
            color = MaterialTheme.colorScheme.error
        ) }
    }

@JvmField
val UNBLOCK_BUTTON: @Composable RowScope.() -> Unit =
    {
        Text("Разблок.")
    }

@JvmField
val RETRY_BUTTON: @Composable RowScope.() -> Unit =
    {
        Text("Повторить")
    }

@JvmField
val SEND_BUTTON: @Composable RowScope.() -> Unit =
    {
        Text("Отправить")
    }

@JvmField
val DELETE_BUTTON: @Composable RowScope.() -> Unit =
    {
        Text("Удалить")
    }
