// Stand-in for a library helper that a shared lambda of DispatchingAction calls (not served here): only the
// members this app calls, under the names it uses.
package app.util

object ArrayUtils {
    fun fromPair(pair: Pair<*, *>): Map<*, *> = mapOf(pair)
}
