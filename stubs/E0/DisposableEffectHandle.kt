// Stand-in for a shared Compose DisposableEffectResult (not served here): kind 7 disposes a dialog.
package E0

import androidx.compose.runtime.DisposableEffectResult
import app.ui.util.DialogHost

class DisposableEffectHandle(val kind: Int, val owner: Any) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 7) (owner as DialogHost).dismiss()
    }
}
