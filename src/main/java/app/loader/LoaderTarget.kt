package app.loader

/** The screen's loader: the set-up (app.webview2.webViewInitializer) observes its events; nothing in this app creates one. */
class LoaderTarget {
    val events = androidx.lifecycle.MutableLiveData<Any?>()
}
