/*
 * Adds a second name for DragAndDropNode and an isActive check on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.nodes

import androidx.compose.ui.draganddrop.DragAndDropNode

// Renamed names (see /work/shared/names.tsv).

typealias TargetNode = DragAndDropNode
/**
 * isActive reports isAttached. A receiver that is not a Modifier.Node throws ClassCastException.
 */
val TargetNode.isActive get() = (this as androidx.compose.ui.Modifier.Node).isAttached
