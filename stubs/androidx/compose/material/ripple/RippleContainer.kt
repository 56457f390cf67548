// Stand-in for Compose material's RippleContainer (Android only, not served here): only the members this app calls.
// An empty view group that holds the ripple views.
package androidx.compose.material.ripple

import android.content.Context
import android.view.ViewGroup

class RippleContainer(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
