package app.loader

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

class SplashContent(
    val fadeMillis: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    // Exit transition of the splash route, timed by the given duration
    override fun invoke(routeScope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeOut(tween(fadeMillis))
}
