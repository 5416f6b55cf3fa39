package app.image

// Supplies the system wall-clock time in milliseconds as a function value.
object ClockFunction : () -> Long {
    /**
     * This is wall-clock time, so it can jump when the system time changes.
     */
    override fun invoke() = System.currentTimeMillis()
}
