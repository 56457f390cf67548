// Stand-in for Compose UI's Android DialogWrapper (not served here): only the members this app calls.
package app.ui.util

import androidx.activity.OnBackPressedCallback

abstract class DialogHost(val backCallback: OnBackPressedCallback, val onBack: () -> Unit) {
    abstract fun show()

    abstract fun dismiss()
}
