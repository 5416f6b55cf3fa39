/*
 * Names the Firebase injection Provider of nullable values ValueProvider, so callers need not
 * spell out the generic type.
 */
package hc

typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
