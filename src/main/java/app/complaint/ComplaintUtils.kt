/*
 * Shows a complaint dialog in which a dropdown picks one of the fixed categories and a text field
 * holds a contact. When the user confirms, it hands both, with the caller's data, to
 * SendComplaintCoroutine. The dialog's remembered states are shared with that coroutine, which
 * turns the sending flag on and calls onDismiss once the report succeeds. A separate helper opens
 * a system settings screen for this app's package.
 */
package app.complaint
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.di.AppContainer
import app.ui.components.AppDialog
import kotlinx.coroutines.launch

object ComplaintUtils {
    /**
     * The ids are the values sent as the report's category. The last entry has id 0, so a
     * category's position in the list and its id differ.
     */
    @JvmField val categories = listOf(
        LabelHolder(1, "Сексуальный контент"),
        LabelHolder(2, "Оскорбления"),
        LabelHolder(3, "Спам"),
        LabelHolder(0, "Другое"),
    )

    @Composable
    fun ComplaintDialog(
        repository: AppContainer,
        url: String,
        userName: String?,
        userId: Int?,
        categoryId: Int? = null,
        onDismiss: () -> Unit,
        onSuccess: () -> Unit = {},
        snackbarHelper: SnackbarHelper?
    ) {
        // Starts at 1, the first category's id, so the button shows a label before any choice is
        // made.
        val selectedCategory = remember { mutableIntStateOf(1) }
        val contact = remember { mutableStateOf("") }
        val expanded = remember { mutableStateOf(false) }
        val sending = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        // Если выбранный id не найден, берём первую категорию
        val selected = categories.firstOrNull { it.id == selectedCategory.intValue } ?: categories.first()

        // Dismissal is ignored while a send is running, so the dialog stays open until the request
        // ends. Meanwhile the confirm label turns into an ellipsis.
        AppDialog(
            title = "Пожаловаться",
            onDismiss = { if (!sending.value) onDismiss() },
            confirmText = if (sending.value) "…" else "Отправить",
            onConfirm = {
                scope.launch {
                    // Arguments are positional: url fills the coroutine's text parameter, userName
                    // its comment and onDismiss its onFinish. categoryId is passed apart from the
                    // category chosen in the dropdown.
                    SendComplaintCoroutine(
                        sending,
                        repository,
                        url,
                        categoryId,
                        userName,
                        userId,
                        selectedCategory,
                        contact,
                        onSuccess,
                        onDismiss,
                        snackbarHelper
                    ).run()
                }
            },
        ) {
            Column {
                Box {
                    // The button shows the current category's label and opens the menu. Picking an
                    // item stores that item's id and closes the menu.
                    TextButton(onClick = { expanded.value = true }) {
                        Text(selected.label)
                    }
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false }
                    ) {
                        categories.forEach { category ->
                            DropdownMenuItem(
                                text = { Text(category.label) },
                                onClick = {
                                    selectedCategory.intValue = category.id
                                    expanded.value = false
                                }
                            )
                        }
                    }
                }
                // A free-text contact, which the coroutine reads only at send time.
                OutlinedTextField(
                    value = contact.value,
                    onValueChange = { contact.value = it },
                )
            }
        }
    }

    // Вспомогательная функция **вне** композиции
    fun openAppSettings(context: Context) {
        val i = Intent()
        // On API 26 and above this opens the app's notification settings, naming the package in an
        // extra. Older versions get the app details screen through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            i.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            i.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(i)
    }
}
