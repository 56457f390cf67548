package app.loader

import v.l
import v.z_2
import w.d_2

class SplashContent(
    val logoSize: Int
) : y7.c_2 {

    // Enter transition of the splash route, timed by the given duration
    override fun invoke(routeScope: l) = z_2.b(d_2.p(logoSize, 6, null))
}
