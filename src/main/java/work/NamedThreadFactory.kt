/*
 * Thread factory that names each thread with a prefix chosen by daemon plus a per-factory counter.
 */
package work

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(val daemon: Boolean) : ThreadFactory {
    val threadCount: AtomicInteger = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (daemon) "WM.task-" else "androidx.work-"
        // incrementAndGet starts numbering at 1, for example WM.task-1.
        return Thread(runnable, prefix + threadCount.incrementAndGet())
    }
}
