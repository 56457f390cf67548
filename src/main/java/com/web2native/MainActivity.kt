package com.web2native

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import app.config.AppConfig
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.loader.PreviewHelper
import app.webview2.ExitAction
import app.webview.DestroyedStateCoroutine
import app.webview.WebAppScreen
import com.google.android.gms.common.j_2
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The launcher activity: reads the app config (the intent's "config" extra, or the bundled asset), builds the screen
 * state and shows the Compose UI around its web view.
 */
class MainActivity : ComponentActivity() {
    lateinit var dataObject: WebAppScreen

    /** The network state source, over the ConnectivityManager. */
    var networkMonitor: j_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getStringExtra("config") ?: assets.open("app_config.json").bufferedReader().use { it.readText() }
        dataObject = WebAppScreen(this, this, Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), text))
        PreviewHelper.handleIntent(dataObject, intent)
        setContent { PreviewHelper.ShowPreview(dataObject) }
        networkMonitor = j_2(getSystemService(ConnectivityManager::class.java))
        lifecycleScope.launch { DestroyedStateCoroutine(this@MainActivity).run() }
        onBackPressedDispatcher.addCallback(this, PageBack(ExitAction(dataObject, mutableStateOf<Any?>(false), 4)))
    }

    /**
     * Back on the page: back in the web view's history, else (or on an exit URL, or the home URL with closeAppOnHomeUrl)
     * the exit action, which leaves on a second press when double back is allowed.
     */
    private inner class PageBack(val exit: ExitAction) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val config = dataObject.appConfig
            val url = dataObject.webView?.url
            val exitHere = url in config.exitAppUrls.orEmpty() || (config.closeAppOnHomeUrl == true && url == config.websiteLink)
            if (!exitHere && dataObject.webView?.canGoBack() == true) dataObject.webView?.goBack() else exit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PreviewHelper.handleIntent(dataObject, intent)
    }

    /** Checks the store for a newer version; comes with the in-app update job, until then there is none. */
    fun checkForAppUpdate(onNoUpdate: () -> Unit, onUpdated: () -> Unit) = onNoUpdate()
}
