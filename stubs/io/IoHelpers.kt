// Stand-in for Coil's internal closeQuietly (not public in the served jar): only the member the app calls.
package io

object IoHelpers {
    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
