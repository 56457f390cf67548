package app.webview2

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.savedstate.read
import app.ui.UrlLoader
import app.webview.WebAppScreen
import com.google.android.gms.auth.api.signin.GoogleSignIn

/** The screens of the navigation graph's routes that show a page, a form or a state. */
internal object RouteScreens {
    /** A web view of its own showing url (nothing without one); back goes back in its history, else leaves the screen. */
    @Composable
    fun Page(screen: WebAppScreen, url: String?) {
        val page = remember { mutableStateOf<Any?>(null) }
        AndroidView({ WebView(it).apply { webViewClient = WebViewClient(); url?.let(::loadUrl); page.value = this } }, Modifier.fillMaxSize())
        BackHandler(onBack = remember { ExitAction(screen, page, 0) })
    }

    @Composable
    fun Centered(background: Color = Color.White, content: @Composable () -> Unit) {
        Column(
            Modifier.fillMaxSize().background(background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { content() }
    }

    /** notificationScreen/{url}: the page named by the url parameter of the app link the route was opened with. */
    @Composable
    fun Notification(screen: WebAppScreen) {
        val link = remember { screen.pushClient?.currentBackStackEntry?.arguments?.read { getStringOrNull("url") } }
        Page(screen, link?.let { Uri.parse(it).getQueryParameter("url") })
    }

    /** onboardingScreen: the onboarding colour on the screen and the bars, and its action buttons. */
    @Composable
    fun Onboarding(screen: WebAppScreen) {
        val data = screen.appConfig.ONBOARDING_SCREEN?.data
        val state = remember { mutableStateOf<Any?>(data) }
        if (data?.bgColor != null) LaunchedEffect(data) { ConfigChangeHandler(screen, state, 4)(null) }
        Centered(data?.bgColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.White) {
            data?.actionButtons?.forEach { tab ->
                Button(onClick = {
                    tab.link?.let { UrlLoader.openUrl(screen, it) }
                    screen.pushClient?.popBackStack()
                }) { Text(tab.label ?: "") }
            }
        }
    }

    /** pdfScreen (showPdfInternally): the document waiting to be opened, in the embedded document viewer. */
    @Composable
    fun Pdf(screen: WebAppScreen) = Page(screen, screen.pendingUrl?.let { "https://drive.google.com/viewerng/viewer?embedded=true&url=$it" })

    /** googleGsiLoginScreen: the signed-in Google account, or that none is signed in. */
    @Composable
    fun GoogleLogin(screen: WebAppScreen) {
        val account = remember { GoogleSignIn.getLastSignedInAccount(screen.activity) }
        Centered { Text(account?.email ?: "Not signed in") }
    }

    /** passcodeScreen: the passcode prompt (the PASSCODE config carries no code). */
    @Composable
    fun Passcode() {
        val code = remember { mutableStateOf("") }
        Centered {
            Text("Enter passcode")
            OutlinedTextField(code.value, { code.value = it }, visualTransformation = PasswordVisualTransformation())
        }
    }
}

/** The update sheet's "Update now": the app's page in the store. */
fun WebAppScreen.startUpdate(activity: com.web2native.MainActivity) {
    activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
}
