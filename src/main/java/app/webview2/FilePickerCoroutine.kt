package app.webview2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.webview.WebAppScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Follows the picker's launch: the file-chooser sheet, when one shows, is hidden. */
@OptIn(ExperimentalMaterial3Api::class)
class FilePickerCoroutine(
    private val sheetState: SheetState?,
    private val host: WebAppScreen,
    private val pendingState: MutableState<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a sheet state nothing happens. hide() suspends until the sheet's hide animation
        // ends.
        sheetState?.hide()
    }
}
