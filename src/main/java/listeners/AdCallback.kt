package listeners

/** Told when an app open ad has finished showing (or none was ready); nothing more happens then. */
class AdCallback(val kind: Int) {
    /**
     * Returns without doing anything.
     */
    fun onShowAdComplete() {}
}
