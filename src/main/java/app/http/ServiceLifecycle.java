/*
 * Lets callers stop a service and ask whether it has already been stopped.
 */
package app.http;

public interface ServiceLifecycle {
    boolean isShutdown();

    void shutdown();
}
