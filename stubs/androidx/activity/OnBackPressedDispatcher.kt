// Stand-in for androidx.activity's OnBackPressedDispatcher and OnBackPressedDispatcherOwner (not served here): only
// the members this app calls. The last added enabled callback takes a back press; with none, the fallback runs.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher(private val fallback: Runnable) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    /**
     * The owner is ignored here; androidx ties the callback to the owner's lifecycle and removes
     * it on destroy.
     */
    fun addCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        callbacks.add(callback)
        callback.dispatcher = this
    }

    internal fun remove(callback: OnBackPressedCallback) = callbacks.remove(callback)

    fun onBackPressed() = callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback.run()
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
