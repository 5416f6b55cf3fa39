/*
 * Static forwarders that let Java reach Kotlin's internal Result helpers, for checking a resumed
 * coroutine result or building a failed one.
 */
package app.components;

/**
 * kotlin.ResultKt as the first commit calls it (a coroutine body's result check and its failure
 * value); Java reaches these, which Kotlin code sees as internal.
 */
public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the exception a failed result holds. */
    public static void throwOnFailure(Object result) {
        // Returns normally when the value is not a failure.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The result value that stands for a failure with [exception]. */
    public static Object failure(Throwable exception) {
        // The returned object is a failure marker, not the exception itself.
        return kotlin.ResultKt.createFailure(exception);
    }
}
