/*
 * Lets a stored Function1 run as a Runnable, passing it the stored String argument. The kind value
 * decides whether a null callback is tolerated.
 */
package app.login;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final String argument;
    public final Function1 callback;

    public CallbackRunnable(int kind, String argument, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Function1 function = this.callback;
                if (function != null) {
                    function.invoke(this.argument);
                    return;
                }
                return;
            }
            // Every nonzero kind calls the callback without a null check, so a null callback there
            // throws NullPointerException.
            default:
                this.callback.invoke(this.argument);
                return;
        }
    }
}
