package holders

import androidx.lifecycle.LiveData

/** The screen's LiveData that observers follow with the activity's lifecycle. */
class LifecycleHolder {
    /**
     * Null until assigned, and observers have nothing to follow until then.
     */
    @JvmField var liveData: LiveData<Any?>? = null
}
