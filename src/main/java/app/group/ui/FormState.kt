package app.group.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Location form fields that [FieldSetter] writes: latitude and longitude as typed text, the visit
 * flag and the radius.
 */
class FormState(
    val latitudeStr: MutableState<String> = mutableStateOf(""),
    val longitudeStr: MutableState<String> = mutableStateOf(""),
    val visit: MutableState<Boolean> = mutableStateOf(false),
    val radius: MutableIntState = mutableIntStateOf(0),
)
