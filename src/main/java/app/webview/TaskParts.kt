package app.webview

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
