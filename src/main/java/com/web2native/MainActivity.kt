package com.web2native

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.config.AppConfig
import app.loader.PreviewHelper
import app.userdata.UserDataManager
import app.webview.WebAppScreen
import kotlinx.serialization.json.Json
import settings.ConfigStore

/**
 * The launcher activity: reads the app config (the intent's "config" extra, or the bundled asset), builds the screen
 * state and shows the Compose UI around its web view.
 */
class MainActivity : ComponentActivity() {
    lateinit var dataObject: WebAppScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserDataManager.init(this)
        val text = ConfigStore.readConfig(this)!!
        dataObject = WebAppScreen(this, this, Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), text))
        PreviewHelper.handleIntent(dataObject, intent)
        setContent { PreviewHelper.ShowPreview(dataObject) }
        dataObject.jsBridge.kioskManager.run { if (isKioskOn()) kioskController.start() }
    }

    /** Volume keys (when the page asked for them) and, with smart-TV support, every key go to the page first. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val config = dataObject.appConfig
        val volume = event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        if (config.SMART_TV_SUPPORT == null && !(volume && config.enableVolumeEventCallback == true)) {
            return super.dispatchKeyEvent(event)
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            dataObject.jsBridge.keyEventDispatcher.checkKeyHandler(event.keyCode, KeyEvent.keyCodeToString(event.keyCode))
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        dataObject.resumeHook(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PreviewHelper.handleIntent(dataObject, intent)
    }

    /** Checks the store for a newer version; comes with the in-app update job, until then there is none. */
    fun checkForAppUpdate(onNoUpdate: () -> Unit, onUpdated: () -> Unit) = onNoUpdate()
}
