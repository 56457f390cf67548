package app.loader

import androidx.lifecycle.Observer

/** Hands the loader's events to an action. */
class LoaderCallback(val target: LoaderHandle, val action: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every value goes to action unchanged, null included.
     */
    override fun onChanged(value: Any?) {
        action(value)
    }
}
