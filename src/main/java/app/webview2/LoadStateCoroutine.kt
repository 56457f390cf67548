/*
 * Acts only when centerShown is set, then clears the host's cacheState if state is true, or
 * otherwise sets its mutableState to true.
 */
package app.webview2

import app.webview.WebAppScreen
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class LoadStateCoroutine(
    private val host: WebAppScreen,
    private val state: MutableState<Boolean>,
    private val centerShown: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isCold = centerShown.element
        if (!isCold) return
        if (state.value) {
            host.cacheState.clear()
        } else {
            host.cacheState.mutableState.value = true
        }
    }
}
