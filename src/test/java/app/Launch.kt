package app

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.compose.renderContent
import com.web2native.MainActivity
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.time.Duration

/**
 * Starts the app as its launcher would: -Dconfig=<file> (the bundled config by default), runs the main looper for
 * -Dseconds (3), writes the screen to -Dpng (target/screen.png) after 0.5 s as splash.png beside it, and prints the web view's URL and the last script it was sent.
 * With -Doffline the network goes away after those 0.5 s.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // Without -Dconfig no extra is set, and the app reads its bundled app_config.json.
        System.getProperty("config")?.let { intent.putExtra("config", File(it).readText()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val png = File(System.getProperty("png") ?: "target/screen.png").absoluteFile
        // Renders the activity's content to PNG bytes, capturing the screen as it is at that
        // moment.
        fun save(file: File) = file.writeBytes(activity.renderContent().encodeToData(EncodedImageFormat.PNG)!!.bytes)
        // The first 500 ms are for the splash capture.
        looper.idleFor(Duration.ofMillis(500))
        save(File(png.parentFile, "splash.png"))
        // Offline on both paths: there is no active network, and every registered callback is told
        // the network was lost.
        if (System.getProperty("offline") != null) shadowOf(activity.getSystemService(ConnectivityManager::class.java)).run {
            setActiveNetworkInfo(null)
            networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        }
        // The 500 ms already run are taken off, so -Dseconds=3 idles 2500 ms more, 3000 ms in all.
        looper.idleFor(Duration.ofMillis((System.getProperty("seconds")?.toDouble() ?: 3.0).times(1000).toLong() - 500))
        save(png)
        println("Route: " + activity.webScreen.pushClient?.currentDestination?.route)
        println("WebView URL: " + shadowOf(activity.webScreen.webView).lastLoadedUrl)
        println("Last script sent to the page: " + shadowOf(activity.webScreen.webView).lastEvaluatedJavascript)
        println("Screen: $png")
    }
}
