// Stand-in for activity-compose's PredictiveBackHandlerCallback (not served here): only the members this app calls,
// under the names it uses. A back press runs the handler `e` in the scope `d` with a progress flow that ends at once.
package e

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class h(enabled: Boolean) : OnBackPressedCallback(enabled) {
    lateinit var d: CoroutineScope
    lateinit var e: suspend (Flow<*>) -> Unit

    override fun handleOnBackPressed() {
        d.launch { e(emptyFlow<Any>()) }
    }
}
