package app.webview

import com.web2native.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/** Flags the page's actions set for the screen's Compose parts. */
class CacheState {
    val signalFlow = MutableStateFlow(false)
    val foregroundFlow = MutableStateFlow(false)
    val triggerFlow = MutableStateFlow(false)
    val stateFlow = MutableStateFlow(true)
    val statusBarVisible = MutableStateFlow(true)
    val cacheFlag = MutableStateFlow(false)
    val enabled = MutableStateFlow(true)
    val loading = MutableStateFlow(false)

    fun setFlag(value: Boolean) { cacheFlag.value = value }

    fun setEnabled(value: Boolean) { enabled.value = value }

    fun reset() {
        signalFlow.value = false
        foregroundFlow.value = false
        triggerFlow.value = false
    }
}

/** Keeps the user inside the app while kiosk mode is on (the system's lock task mode). */
class KioskPolicy(val activity: MainActivity) {
    fun start() = activity.startLockTask()
}
