// Stand-in for Media3's ListenerSet.Event, Consumer, Log and Util (not served here): only the members this app calls, under the names it uses.
package util

interface ListenerEvent {
    fun invoke(listener: Any?)
}

interface Receiver {
    fun accept(value: Any?)
}

object Logger {
    /**
     * Discards messages, unlike Media3's Log.w.
     */
    fun warn(tag: String, message: String) {}
}

object MathUtil {
    fun constrain(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}
