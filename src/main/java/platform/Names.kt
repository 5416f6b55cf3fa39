package platform

// Renamed names of androidx.compose.ui.platform and helpers.

typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
/** DelegatingSoftwareKeyboardController (internal) through its public interface. */
typealias KeyboardControllerImpl = androidx.compose.ui.platform.SoftwareKeyboardController
/** A bound property reference (e.g. labelSize::value). */
typealias SizeSupplier = kotlin.reflect.KProperty0<Any?>
/** A captured `() -> Unit` callback. */
typealias TextService = () -> Any?
