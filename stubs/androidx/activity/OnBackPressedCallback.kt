// Stand-in for androidx.activity's OnBackPressedCallback (not served here): only the members this app calls.
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
