// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer that WorkManager's operation completes (not served
// here): only the type this app names.
package tasks

class TaskLogger
