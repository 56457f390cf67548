// Stand-in for Compose material's RippleContainer (ui-android, not served here): only the members this app calls, under
// the names it uses. An empty view group that holds the ripple views.
package N

import android.content.Context
import android.view.ViewGroup

class h(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
