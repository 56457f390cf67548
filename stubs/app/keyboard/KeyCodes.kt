// Stand-in for Compose UI's Android key helpers (Key(nativeKeyCode), KeyEvent.type; Android-only, not served here).
package app.keyboard

import android.view.KeyEvent

object KeyCodes {
    /**
     * The code is returned unchanged; Compose's Key(nativeKeyCode) packs it into the upper 32
     * bits.
     */
    fun keyOf(nativeKeyCode: Int): Int = nativeKeyCode
}

object KeyEventTypes {
    // 2 = KeyDown, 1 = KeyUp, 0 = Unknown, as Compose's KeyEventType.
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
