// Stand-in for androidx.activity's result API (its .aar needs resources that can't be merged here): only the members
// this app calls. ComponentActivity.registerForActivityResult hands these out.
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
