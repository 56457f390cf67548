// Stand-in for a library's function interface, as a shared lambda names it (not served here): only the members this app calls, under the names it uses.
package functions

interface Transformer {
    fun apply(value: Any?): Any?
}
