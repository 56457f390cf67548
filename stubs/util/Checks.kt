// Stand-in for Media3's Assertions (not served here): only the members the app calls.
package util

object Checks {
    @JvmStatic
    fun requireArgument(expression: Boolean) {
        require(expression)
    }

    /**
     * Throws IllegalStateException here; Media3's checkNotNull throws NullPointerException.
     */
    @JvmStatic
    fun requireNonNull(message: String, value: Any?): Any = checkNotNull(value) { message }
}
