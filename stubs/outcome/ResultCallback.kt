// Stand-in for androidx.activity's ActivityResultCallback and ActivityResult (not served here): only the members this app calls, under the names it uses.
package outcome

interface ResultCallback {
    fun onResult(result: Any?)
}

class ActivityOutcome
