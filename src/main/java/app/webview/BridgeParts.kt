package app.webview

import com.web2native.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/** Flags the page's actions set for the screen's Compose parts. */
class CacheState {
    val signalFlow = MutableStateFlow(false)
    val foregroundFlow = MutableStateFlow(false)
    val triggerFlow = MutableStateFlow(false)
    /**
     * stateFlow, statusBarVisible and enabled start true; every other flag starts false.
     */
    val stateFlow = MutableStateFlow(true)
    val statusBarVisible = MutableStateFlow(true)
    val cacheFlag = MutableStateFlow(false)
    val enabled = MutableStateFlow(true)
    val loading = MutableStateFlow(false)
    val mutableState = MutableStateFlow(false)
    @JvmField val heightState = MutableStateFlow(0)

    fun setFlag(value: Boolean) { cacheFlag.value = value }

    fun setEnabled(value: Boolean) { enabled.value = value }

    /**
     * setHeight and toolbar.getHeight() share heightState, since toolbar is this same object.
     */
    fun setHeight(value: Int) { heightState.value = value }

    /** The toolbar's measured height, as LayoutHeightListener records it (read as cacheState.toolbar.getHeight()). */
    @JvmField val toolbar: CacheState = this
    fun getHeight(): Int = heightState.value

    fun clear() { mutableState.value = false }

    /**
     * cacheFlag, enabled, loading and the other flags are left as they are.
     */
    fun reset() {
        signalFlow.value = false
        foregroundFlow.value = false
        triggerFlow.value = false
    }
}

/** Keeps the user inside the app while kiosk mode is on (the system's lock task mode). */
class KioskPolicy(val activity: MainActivity) {
    /**
     * Must be called while the activity is in the foreground.
     */
    fun start() = activity.startLockTask()
}
