// Stand-in for androidx.activity's OnBackPressedDispatcher and its owner (not served here): only the members this app
// calls.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher {
    internal val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        callbacks += onBackPressedCallback
        onBackPressedCallback.dispatcher = this
    }
}

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
