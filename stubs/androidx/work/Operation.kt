// Stand-in for WorkManager's Tracer and the body of launchOperation (newer than the served work-runtime 2.9.1, which has
// neither): only the members this app calls.
package androidx.work

import androidx.lifecycle.MutableLiveData
import tasks.TaskLogger

interface Tracer

fun runOperation(tracer: Tracer, label: String, block: () -> Any?, state: MutableLiveData<*>, logger: TaskLogger) {
    // Runs inline and posts no state; WorkManager posts progress, success or failure.
    block()
}
