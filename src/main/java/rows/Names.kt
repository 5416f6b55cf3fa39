/*
 * Gives the untyped one-argument function type (Any?) -> Any? the name RowKeyFn.
 */
package rows

typealias RowKeyFn = (Any?) -> Any?
