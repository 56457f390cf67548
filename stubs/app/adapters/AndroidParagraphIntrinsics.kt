// Stand-in for Compose text's AndroidParagraphIntrinsics (Android-only, not served here): only the members this app
// uses, its font family resolver and the head of its list of resolved typefaces.
package app.adapters

import app.misc.TypefaceDirtyTrackerLinkedList

abstract class AndroidParagraphIntrinsics(val fontFamilyResolver: Any) {
    var resolvedTypefaces: TypefaceDirtyTrackerLinkedList? = null
}
