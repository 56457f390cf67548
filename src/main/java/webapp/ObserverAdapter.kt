package webapp

import androidx.lifecycle.Observer

/** Hands each value a LiveData emits to target. */
class ObserverAdapter(val target: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    /**
     * Every emitted value, null included, goes to target unfiltered.
     */
    override fun onChanged(value: Any?) {
        target(value)
    }
}
