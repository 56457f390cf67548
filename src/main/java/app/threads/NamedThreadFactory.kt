package app.threads

import java.util.concurrent.ThreadFactory

/**
 * ThreadFactory that gives every thread it creates the same name and daemon flag.
 */
class NamedThreadFactory(
    val threadName: String,
    val daemon: Boolean
) : ThreadFactory {
    /**
     * Threads share one name, so thread dumps cannot tell them apart.
     */
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, threadName).apply { isDaemon = daemon }
}
