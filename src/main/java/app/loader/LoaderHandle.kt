package app.loader

import androidx.lifecycle.MutableLiveData

/** The page loader's events, observed by the screen once the web view is set up. */
class LoaderHandle {
    /**
     * Typed Any?, so each observer casts the value to the event it expects.
     */
    val events = MutableLiveData<Any?>()
}
