/*
 * Gives Compose's Modifier the alias ModifierChain in this package.
 */
package modifiers

typealias ModifierChain = androidx.compose.ui.Modifier
