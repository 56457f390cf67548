package app.webview

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.admob.bridge.BridgeLambda
import app.print.PrintHelper
import app.userdata.UserDataManager
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * The page's bridge, registered on each web view as "JavascriptBridge". Each method runs one native action on the UI
 * thread; a page from another site than the app's gets the whitelist denial instead. Replies reach the page as a
 * window message.
 */
class WebAppHost(@JvmField val screen: WebAppScreen) {
    val activity: MainActivity get() = screen.activity
    val context: Context get() = activity
    val appContext: Context get() = activity.applicationContext
    var activityHolder: ActivityHolder? = ActivityHolder(screen.activity)
    val screenHelper: ActivityHolder? get() = activityHolder
    var printHelper: PrintHelper? = null
    var printJob: CompletableDeferred<File>? = null
    var pageUrl: String? = null
    var pendingUrl: String? = null
    val orufyHandler: OrufyConnectHandlerUtil? get() = screen.orufyConnectHandler
    val connectHandler: OrufyConnectHandlerUtil? get() = orufyHandler
    var connectivityWatcher: ConnectivityWatcher? = null
    val keyEventDispatcher = KeyEventDispatcher(screen)
    val kioskManager = KioskManager(screen)

    /** Hands a reply to the page from any thread. */
    fun reply(json: JSONObject) = activity.runOnUiThread(JsonCallbackRunnable(this, json, 0))

    /**
     * Must run on the UI thread; the JSONObject's text is a script object literal, posted with
     * target origin '*'.
     */
    fun handleJson(json: JSONObject) {
        screen.webView?.evaluateJavascript("window.postMessage($json, '*')", null)
    }

    /**
     * The web view's url is read on the UI thread, as web view calls require.
     */
    private fun post(action: Runnable) = activity.runOnUiThread {
        pageUrl = screen.webView?.url.orEmpty()
        if (Uri.parse(pageUrl).host == Uri.parse(screen.appUrl).host) {
            action.run()
        } else {
            // The denied page's url is kept, and the action is dropped, not queued.
            pendingUrl = pageUrl
            WebActionRunnable(this, pageUrl, null).run()
        }
    }

    @JavascriptInterface
    fun keepScreenOn(on: Boolean) = post(if (on) WebActionRunnable(this, 18) else UiActionRunnable(this, 0))

    @JavascriptInterface
    fun unlockOrientation() = post(WebActionRunnable(this, 23))

    @JavascriptInterface
    fun disableScreenshot(on: Boolean) = post(WindowFlagRunnable(activity, on))

    @JavascriptInterface
    fun statusBar(theme: String, color: String?, fullScreen: Boolean) =
        post(StatusBarRunnable(this, theme, color?.let { Color.parseColor(it) }, fullScreen))

    @JavascriptInterface
    fun navigationBarColor(color: String?) = post(UiTask(activity, color, 1))

    @JavascriptInterface
    fun allowPinchZoom(on: Boolean) = post(ZoomCacheRunnable(on, this, 0))

    @JavascriptInterface
    fun clearCache(reload: Boolean) = post(ZoomCacheRunnable(this, reload))

    @JavascriptInterface
    fun showBanner(show: Boolean) = post(if (show) WebActionRunnable(this, 0) else UiActionRunnable(this, 9))

    @JavascriptInterface
    fun showOfflineView(show: Boolean) = post(UiActionRunnable(this, if (show) 13 else 7))

    @JavascriptInterface
    fun print() = post(WebActionRunnable(this, 17))

    @JavascriptInterface
    fun reload() = post(WebActionRunnable(this, 14))

    @JavascriptInterface
    fun resetState() = post(WebActionRunnable(this, 26))

    /**
     * Each call makes a new ConnectivityWatcher rather than using connectivityWatcher.
     */
    @JavascriptInterface
    fun layOutUnderSystemBars() = post(InsetsRunnable(ConnectivityWatcher(activity, screen, 0), 0))

    /** The page's ads (json "adId"); the results go back to the page. */
    @JavascriptInterface
    fun interstitialAd(json: String) = post { screen.adBridge.loadAd(JSONObject(json), 0) }

    @JavascriptInterface
    fun bannerAd(json: String) = post { screen.adBridge.loadAd(JSONObject(json), 1) }

    @JavascriptInterface
    fun rewardedAd(json: String) = post { screen.adBridge.loadAd(JSONObject(json), 2) }

    /** Downloads the file at url for a print job, then prints it. */
    @JavascriptInterface
    fun printFile(url: String) = post {
        // Stored before either coroutine starts; a second call replaces the stored job.
        val job = CompletableDeferred<File>().also { printJob = it }
        screen.mainScope.launch { PrintSessionCoroutine(this@WebAppHost, url).run() }
        // Printing waits until the job is completed with the file; if it never is, this waits
        // until mainScope is cancelled.
        screen.mainScope.launch { printDocument(job.await()) }
    }

    /** Prints the file at the helper's media size, as print() does for the page. */
    private fun printDocument(file: File) {
        // Made on the first print and kept for later ones.
        if (printHelper == null) printHelper = PrintHelper(activity)
        // The remembered or configured size, else ISO A4.
        val attributes = PrintAttributes.Builder().setMediaSize(printHelper!!.media(context)).build()
        (context.getSystemService(Context.PRINT_SERVICE) as PrintManager)
            .print(file.name, ContextPrintAdapter(FileDocumentAdapter(file), printHelper!!, appContext), attributes)
    }

    @JavascriptInterface
    fun systemBars(show: Boolean) = post(InsetsRunnable(ConnectivityWatcher(activity, screen, 0), if (show) 2 else 1))

    /** Saves the page's file (base64) in the cache dir and shares it through a chooser. */
    @JavascriptInterface
    fun shareFile(fileName: String, base64: String) = post {
        UiTask(activity, null, 0).run()
        @Suppress("UNCHECKED_CAST")
        val job = SaveFileJob(activity, fileName, Base64.decode(base64, Base64.DEFAULT), null) as suspend (CoroutineScope) -> File?
        screen.mainScope.launch {
            // Saving runs on IO; a null file ends the share without a message.
            val file = withContext(Dispatchers.IO) { job(this) } ?: return@launch
            // The authority must match the manifest's FileProvider entry: packageName +
            // ".provider".
            val send = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".provider", file))
                .setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(send, "Share"))
        }
    }

    /** The user's data as a JSON object, kept for the {{ user.… }} templates of the menus' titles. */
    @JavascriptInterface
    fun saveUserData(json: String) = UserDataManager.saveUserData(LinkedHashMap(Json.parseToJsonElement(json).jsonObject))

    /**
     * The user-data calls do not go through post, so they run on the bridge thread without the
     * host check.
     */
    @JavascriptInterface
    fun clearUserData() = UserDataManager.clearUserData()

    @JavascriptInterface
    fun datePicker() = picker(0)

    @JavascriptInterface
    fun timePicker() = picker(1)

    @JavascriptInterface
    fun dateTimePicker() = picker(2)

    /** Opens the picker of kind 0 date, 1 time, else date then time; the picked values go back to the page. */
    private fun picker(kind: Int) = post {
        // Pickers open at the current date and time; c then goes to the listeners.
        val c = Calendar.getInstance()
        val reply = BridgeLambda(0, this)
        val (y, m, d) = Triple(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        val dialog: Dialog = when (kind) {
            0 -> DatePickerDialog(activity, DateSetListener(c, reply), y, m, d)
            // false: 12-hour clock.
            1 -> TimePickerDialog(activity, R.style.TimePickerTheme, TimeSetListener(c, reply), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false)
            else -> DatePickerDialog(activity, DateThenTimeListener(c, activityHolder!!, reply), y, m, d)
        }
        dialog.show()
    }
}

/** A downloaded file as the document to print. */
private class FileDocumentAdapter(val file: File) : PrintDocumentAdapter() {
    /**
     * true: the content changed, so the framework asks for a write.
     */
    override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) =
        callback.onLayoutFinished(PrintDocumentInfo.Builder(file.name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true)

    override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
        // The whole file is copied whatever pages are asked for, so ALL_PAGES is reported.
        file.inputStream().use { it.copyTo(FileOutputStream(destination.fileDescriptor)) }
        callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
    }
}
