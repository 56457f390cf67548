// Stand-in for Media3's TimedValueQueue (not served here): only the constructor the app calls.
package util

/**
 * Ignores size, stores nothing.
 */
class TimedQueue(initialBufferSize: Int)
