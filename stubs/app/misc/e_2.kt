// Stand-in for Compose text's TypefaceDirtyTrackerLinkedList (Android-only, not served here): `q` the typeface.
package app.misc

import androidx.compose.runtime.State

class e_2(val result: State<Any>, val next: e_2?) {
    val q: Any get() = result.value
}
