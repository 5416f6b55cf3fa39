/*
 * Names the Compose interaction types that press handling works with.
 */
package interaction
import androidx.compose.foundation.*

// Renamed names of androidx.compose.foundation.interaction.

typealias InteractionEmitter = androidx.compose.foundation.interaction.MutableInteractionSource
/**
 * This is the same type as InteractionEmitter, so values of the two aliases are interchangeable.
 */
typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
typealias InteractionFeed = androidx.compose.foundation.interaction.InteractionSource
typealias TrackedInteraction = androidx.compose.foundation.interaction.PressInteraction.Press
