// Stand-in for Compose text's AndroidParagraphIntrinsics (Android-only, not served here): only the members this app
// calls, `r` its font family resolver and `w` the head of its typeface-tracker list.
package app.adapters

import app.misc.e_2

abstract class d_2(val r: Any) {
    var w: e_2? = null
}
