/*
 * Renders an update dialog label: kind 0 shows updateButtonText or "Update now", and any other
 * kind shows dismissButtonText or "Later" in the same #A2A2A2 color as the sheet description.
 */
package app.webview2

import app.config.OverTheAirUpdateData
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class UpdateDialogButton(private val kind: Int, private val info: OverTheAirUpdateData) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> Text(text = info.updateButtonText ?: "Update now")
            else -> Text(
                text = info.dismissButtonText ?: "Later",
                color = Color(android.graphics.Color.parseColor("#A2A2A2"))
            )
        }
    }
}
