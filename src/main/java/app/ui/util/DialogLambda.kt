package app.ui.util

import E0.DisposableEffectHandle
import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Lambda

// kind 0 shows the dialog and hands back its dispose handle; any other kind handles a back press
class DialogLambda : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val owner: DialogHost

    constructor(owner: DialogHost, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = this.owner
                dialog.show()
                // The returned handle wraps this same dialog, so disposing the effect acts on the
                // shown dialog.
                return DisposableEffectHandle(7, dialog)
            }
            else -> {
                (obj as OnBackPressedCallback)
                // Back presses reach onBack only while backCallback is enabled; otherwise they are
                // ignored here.
                if (this.owner.backCallback.isEnabled) {
                    this.owner.onBack.invoke()
                }
                return Unit
            }
        }
    }
}
