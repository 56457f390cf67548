package W6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.loader.NavGraphSetup
import app.webview.WebAppScreen

/** The root content: the app's navigation graph, starting at the splash, whose exit lasts holdTime ms. */
class ContentLambda(
    val navController: NavHostController,
    val screen: WebAppScreen,
    val holdTime: Int,
    val deepLink: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The cast only widens the star-projected deepLink state to MutableState<Any?> for
        // NavGraphSetup; "splashScreen" must name a route that the graph defines.
        NavHost(navController, "splashScreen", builder = NavGraphSetup(screen, deepLink as MutableState<Any?>, holdTime))
    }
}
