package loading

import androidx.lifecycle.LiveData

/** The page loader: its progress, and the events the set-up (app.webview2.webViewInitializer) observes, as LiveData. */
class Loader {
    @JvmField var progress: LiveData<Any?>? = null
    /**
     * Starts with no value, so observers get nothing until one is set.
     */
    val events = androidx.lifecycle.MutableLiveData<Any?>()
}

/** What ActionInvoker kind 3 observes; nothing in this app makes one. */
class LoaderFlow
