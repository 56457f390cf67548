// Stand-in for a library loader that a shared lambda of DispatchingAction calls (not served here): only the
// members this app calls, under the names it uses.
package app.loader

open class PageLoader {
    open fun load(url: String) {}
}
