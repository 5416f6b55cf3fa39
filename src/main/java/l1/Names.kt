/*
 * Names the Compose drag-and-drop modifier node type d_2.
 */
package l1

typealias d_2 = androidx.compose.ui.draganddrop.DragAndDropModifierNode
