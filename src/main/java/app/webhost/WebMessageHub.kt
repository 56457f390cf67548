package app.webhost

import kotlinx.coroutines.flow.MutableSharedFlow

/** Carries numbered events from the screen to the page's listeners. */
class WebMessageHub {
    /**
     * tryEmit succeeds until 16 events wait unread; with no subscriber, events are dropped.
     */
    val events = MutableSharedFlow<Int>(extraBufferCapacity = 16)
}
