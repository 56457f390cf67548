/*
 * Registers every navigation route of the app on a NavGraphBuilder. The class is itself a
 * (NavGraphBuilder) -> Unit, so an instance can be passed wherever a graph-builder lambda is
 * expected. Eleven routes each build a new SplashComposable on composition, with a different third
 * argument from 0 to 10, and invoke it at once. iapScreen delegates to IapScreenRoute, and
 * licenseBlockedScreen delegates to PreviewHelper.cachedContent. holdMillis only sets the fade
 * length of the splash exit.
 */
package app.loader

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.currentComposer
import app.webview.AppViewModel
import app.webview.SplashComposable

class NavGraphSetup(
    val host: AppViewModel,
    val stateHolder: MutableState<Any?>,
    val holdMillis: Int
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraph: NavGraphBuilder) {
        // Braced segments such as {url} are path arguments, so downloadScreen/abc matches this
        // route. The shown content does not read the argument.
        navGraph.composable("downloadScreen/{url}") { SplashComposable(host, 0, 5)() }
        navGraph.composable("passcodeScreen") { SplashComposable(host, 0, 9)() }
        // Only the splash route gets its own exit transition: a fade as long as the splash is held.
        navGraph.composable("splashScreen", exitTransition = SplashContent(holdMillis)) { SplashComposable(host, 0, 10)() }
        navGraph.composable("inAppUpdateScreen") { SplashComposable(host, 0, 0)() }
        navGraph.composable("mainScreen") { SplashComposable(host, 0, 1)() }
        navGraph.composable("notificationScreen/{url}") { SplashComposable(host, 0, 2)() }
        navGraph.composable("onboardingScreen") { SplashComposable(host, 0, 3)() }
        navGraph.composable("noInternetScreen") { SplashComposable(host, 0, 4)() }
        // A new IapScreenRoute is built on each composition; its handler stays stable because it
        // is remembered inside.
        navGraph.composable("iapScreen") { IapScreenRoute(host, stateHolder)(this, it) }
        navGraph.composable("pdfScreen") { SplashComposable(host, 0, 6)() }
        navGraph.composable("externalUrlsForLogin") { SplashComposable(host, 0, 7)() }
        navGraph.composable("googleGsiLoginScreen") { SplashComposable(host, 0, 8)() }
        navGraph.composable("licenseBlockedScreen/{blockType}") { PreviewHelper.cachedContent(this, it, currentComposer, 0) }
    }
}
