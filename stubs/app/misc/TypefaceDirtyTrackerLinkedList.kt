// Stand-in for Compose text's TypefaceDirtyTrackerLinkedList (Android-only, not served here): a list of resolved typefaces.
package app.misc

import androidx.compose.runtime.State

class TypefaceDirtyTrackerLinkedList(val resolveResult: State<Any>, val next: TypefaceDirtyTrackerLinkedList?) {
    val typeface: Any get() = resolveResult.value
}
