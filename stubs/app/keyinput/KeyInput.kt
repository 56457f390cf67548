// Stand-in for Compose UI's Android KeyEvent wrapper and Key constants (Android-only, not served here).
package app.keyinput

import android.view.KeyEvent

class KeyInput(val nativeEvent: KeyEvent)

object Keys {
    const val TAB = KeyEvent.KEYCODE_TAB
    const val DIRECTION_RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT
    const val DIRECTION_LEFT = KeyEvent.KEYCODE_DPAD_LEFT
    const val DIRECTION_UP = KeyEvent.KEYCODE_DPAD_UP
    const val DIRECTION_DOWN = KeyEvent.KEYCODE_DPAD_DOWN
    const val PAGE_UP = KeyEvent.KEYCODE_PAGE_UP
    const val PAGE_DOWN = KeyEvent.KEYCODE_PAGE_DOWN
    const val DIRECTION_CENTER = KeyEvent.KEYCODE_DPAD_CENTER
    const val ENTER = KeyEvent.KEYCODE_ENTER
    const val NUMPAD_ENTER = KeyEvent.KEYCODE_NUMPAD_ENTER
    const val BACK = KeyEvent.KEYCODE_BACK
    const val ESCAPE = KeyEvent.KEYCODE_ESCAPE

    fun matches(key: Int, other: Int): Boolean = key == other
}
