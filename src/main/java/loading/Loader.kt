package loading

import androidx.lifecycle.LiveData

/** The page loader's progress, as LiveData. */
class Loader {
    @JvmField var progress: LiveData<Any?>? = null
}

/** What ActionInvoker kind 3 observes; nothing in this app makes one. */
class LoaderFlow
