/*
 * Holds one mutable Boolean that callers share by passing the same instance.
 */
package app.io

/** Remembers that an operation has failed at least once; once set, [hadError] stays true. */
class ErrorFlagHolder {
    var hadError = false
}
