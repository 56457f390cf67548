// Stand-in for ui-android's pooling-container listener of a compose view (not served here): `a.d()` disposes the
// composition of its view.
package E0

class X0_2(@JvmField val a: View) {
    fun interface View {
        fun d()
    }
}
