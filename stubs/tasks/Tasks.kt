// Stand-ins for Play services Tasks (TaskCompletionSource, the Task implementation and its continueWith listener; not
// served here): only the members the app calls.
package tasks

import java.util.concurrent.Executor

class PendingTask {
    @JvmField
    val listenerQueue = ListenerQueue()

    fun dispatch() {}

    class ListenerQueue {
        fun enqueue(listener: ExecutorListener) {}
    }
}

class TaskSource {
    @JvmField
    val task = PendingTask()
}

class ExecutorListener(executor: Executor, continuation: Any, result: PendingTask, kind: Int)
