package app.webview

import androidx.compose.runtime.MutableState
import tracking.ProgressTracker

/** What a PendingTask hands its text to. */
class TaskHost(@JvmField val handler: TextHandler)

/** Shows or hides a text. */
interface TextHandler {
    fun showText(text: String)
    fun hideText(text: String)
}

/** Two flags that a ResetFlagRunnable clears. */
class ToggleState {
    @JvmField var visible = false
    @JvmField var pending = false
}

/** The functions a FunctionObserver wraps take the observed value. */
typealias ValueChangeHandler = (Any?) -> Unit
/**
 * Same function type as ValueChangeHandler, so the two names are interchangeable.
 */
typealias StateChangeHandler = (Any?) -> Unit

/** Puts each value a LiveData gives into Compose state: kind 1 into the tracked screen's load progress, else into state. */
class ScreenStateObserver(private val kind: Int, private val owner: Any?, private val state: MutableState<Any?>?) : ValueChangeHandler {
    /**
     * Kind 1 needs a ProgressTracker owner; state stays null.
     */
    constructor(kind: Int, tracker: ProgressTracker) : this(kind, tracker, null)

    override fun invoke(value: Any?) {
        // Kind 1 needs an Int value; any other kind needs a non-null state, or state!! throws.
        if (kind == 1) ((owner as ProgressTracker).screen as WebAppScreen).loadProgress.value = value as Int
        else state!!.value = value
    }
}
