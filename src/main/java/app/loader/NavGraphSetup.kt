package app.loader

import R.W_2
import Y2.NavGraphBuilder
import app.webview.AppViewModel

class NavGraphSetup(
    val host: AppViewModel,
    val stateHolder: W_2,
    val splashFlag: Int
) : y7.c_2 {

    override fun invoke(navGraph: NavGraphBuilder) {
        // Routes with a "{url}" placeholder expect that argument filled in by whoever navigates to
        // them.
        A7.a_2.o(navGraph, "downloadScreen/{url}", null, Z.d_2(-1166575971, TaskHost(host, 5), true), 254);
        A7.a_2.o(navGraph, "passcodeScreen", null, Z.d_2(605313350, TaskHost(host, 9), true), 254);
        // Only the splash route gets a custom transition object; its flag value differs from the
        // 254 used by every other route.
        A7.a_2.o(navGraph, "splashScreen", SplashContent(splashFlag), Z.d_2(-1435361755, TaskHost(host, 10), true), 238);
        A7.a_2.o(navGraph, "inAppUpdateScreen", null, Z.d_2(818930436, TaskHost(host, 0), true), 254);
        A7.a_2.o(navGraph, "mainScreen", null, Z.d_2(-1221744669, TaskHost(host, 1), true), 254);
        A7.a_2.o(navGraph, "notificationScreen/{url}", null, Z.d_2(1032547522, TaskHost(host, 2), true), 254);
        A7.a_2.o(navGraph, "onboardingScreen", null, Z.d_2(-1008127583, TaskHost(host, 3), true), 254);
        A7.a_2.o(navGraph, "noInternetScreen", null, Z.d_2(1246164608, TaskHost(host, 4), true), 254);
        A7.a_2.o(navGraph, "iapScreen", null, Z.d_2(-794510497, IapScreenRoute(host, stateHolder), true), 254);
        A7.a_2.o(navGraph, "pdfScreen", null, Z.d_2(1459781694, TaskHost(host, 6), true), 254);
        A7.a_2.o(navGraph, "externalUrlsForLogin", null, Z.d_2(635731666, TaskHost(host, 7), true), 254);
        A7.a_2.o(navGraph, "googleGsiLoginScreen", null, Z.d_2(-1404943439, TaskHost(host, 8), true), 254);
        // This route takes shared content instead of a TaskHost, so it does not depend on the
        // host.
        A7.a_2.o(navGraph, "licenseBlockedScreen/{blockType}", null, ScreenContents.licenseBlocked, 254);
    }
}
