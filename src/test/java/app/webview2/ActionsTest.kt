@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.webview2

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import androidx.activity.compose.contentScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import com.web2native.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActionsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path returns "hello", so any file name downloads those five bytes.
        createContext("/") { ex -> "hello".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.write(it) }; ex.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * The storage root is set to the parent of Downloads, so the public Downloads folder resolves
     * to this directory.
     */
    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .also { ShadowEnvironment.setExternalStorageDirectory(it.parentFile!!.toPath()) }

    /**
     * Each test starts its own server on a free port, so each must stop it.
     */
    @After fun stop() = server.stop(0)

    private fun start(extra: String = "") = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("config", """{"websiteLink":"$base/","splashTiming":0,"downloadScreen":{"settings":{"enabled":true}}$extra}""")).setup().get()
        .also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    private fun nodes(a: MainActivity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return a.contentScene().semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
    }
    private fun texts(a: MainActivity) = nodes(a).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    /**
     * Finds the first clickable node whose direct children show the label and runs its click
     * action.
     */
    private fun press(a: MainActivity, label: String) = nodes(a).first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
        label in it.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun theDownloadScreenShowsItsUrlAndDownloadsIt() {
        val activity = start()
        // The address is encoded to fit in the route's single {url} segment.
        activity.webScreen.pushClient!!.navigate("downloadScreen/" + URLEncoder.encode("$base/notes.txt", "UTF-8"))
        idle()
        assert("$base/notes.txt" in texts(activity))
        press(activity, "Download")
        val file = File(downloads, "notes.txt")
        // Waits up to 100 × 20 ms for the file to appear; the idle after lets the write finish.
        repeat(100) { if (!file.exists()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        idle()
        assertEquals("hello", file.readText())
    }

    @Test
    fun theNoInternetDownloadButtonOpensTheDownloadScreenUnderItsTitle() {
        val activity = start(""","noInternet":true,"noInternetData":{"color":"#FFEEDD"},
            "downloadButton":{"data":{"visible":true,"enabled":true,"label":"Get","title":"Files & more","titleBarBgColor":"#112233"}}""")
        // With no active network, the no-internet screen has a reason to stay up.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.webScreen.navigationGuard.showNoInternetScreen()
        idle()
        press(activity, "Get")
        idle()
        // The button opens the download screen under the title set in downloadButton.
        assertEquals("downloadScreen/{url}", activity.webScreen.pushClient!!.currentDestination!!.route)
        assert("Files & more" in texts(activity))
    }
}
