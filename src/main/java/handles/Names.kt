/*
 * Gives the coroutines DisposableHandle type the name CompletionHandle within this package.
 */
package handles

typealias CompletionHandle = kotlinx.coroutines.DisposableHandle
