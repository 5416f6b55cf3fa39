package d

import androidx.activity.compose.ManagedActivityResultLauncher

/** androidx.activity.compose.ManagedActivityResultLauncher (callers keep it without its type arguments). */
typealias k_2 = ManagedActivityResultLauncher<*, *>

/** ActivityResultLauncher.launch(input). */
@Suppress("UNCHECKED_CAST")
fun ManagedActivityResultLauncher<*, *>.T(input: Any?) = (this as ManagedActivityResultLauncher<Any?, *>).launch(input)
