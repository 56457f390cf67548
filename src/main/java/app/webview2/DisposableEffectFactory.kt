/*
 * Serves as a DisposableEffect body that does no setup and just returns a HostDisposableResult
 * carrying the enabled flag and host.
 */
package app.webview2

import app.webview.WebAppScreen
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory(private val enabled: Boolean, private val host: WebAppScreen) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return HostDisposableResult(enabled, host)
    }
}
