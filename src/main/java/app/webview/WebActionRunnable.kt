/*
 * Performs one host action chosen by a number: screen flags and flows, WebView reloads, handler
 * calls, keep-screen-on, orientation, the connectivity watcher, a rejection reply or printing. The
 * secondary constructors drop their message and either pass a number through or fix one, so the
 * overload called decides the action. Several branches use !! and throw if the WebView, screen
 * helper or pending URL is missing.
 */
package app.webview

import android.content.Context
import android.content.pm.ActivityInfo
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.view.WindowManager
import app.print.PrintHelper
import app.webview2.LifecycleHelper
import org.json.JSONException
import org.json.JSONObject

class WebActionRunnable(
    @JvmField val host: WebAppHost,
    @JvmField val actionNumber: Int,
) : Runnable {
    constructor(host: WebAppHost, message: String?, actionNumber: Int) : this(host, actionNumber)

    /**
     * A nullable Boolean argument resolves to this overload, which fixes action 27 (the rejection
     * reply) and discards the result value.
     */
    constructor(host: WebAppHost, message: String?, result: Boolean?) : this(host, 27)

    /**
     * A non-null Boolean argument picks this overload over the nullable one and fixes the action
     * to 20.
     */
    constructor(host: WebAppHost, message: String?, enabled: Boolean) : this(host, 20)

    override fun run() {
        when (actionNumber) {
            // Marks the screen ready and shows both the splash and content layouts. A missing
            // layout is skipped.
            0 -> {
                host.screen.isReady = true
                host.screen.splashLayout?.visibility = View.VISIBLE
                host.screen.contentLayout?.visibility = View.VISIBLE
            }
            1 -> host.screen.cacheState.signalFlow.value = true
            2 -> {
                host.screen.isForeground = true
                host.screen.cacheState.foregroundFlow.value = true
            }
            3 -> {
                host.screen.isStopped = true
                host.screen.cacheState.setFlag(true)

            }
            4 -> host.screen.tabState
            5 -> host.screen.versionState
            6 -> host.screen.viewState
            // Reloads by loading the current URL again and throws if the WebView or its URL is
            // null. Case 14, by contrast, does nothing without a WebView.
            7 -> {host.screen.webView!!.loadUrl(host.screen.webView!!.url!!)}
            8 -> host.screen.cacheState.triggerFlow.value = true
            9 -> host.screen.errorState
            10 -> host.screen.imageState
            11 -> {host.orufyHandler?.widgetLogout()}
            12 -> host.screen.queueState
            13 -> {
               host.orufyHandler?.isUserLoggedIn()
            }
            14 -> {
                host.screen.webView?.reload()
            }
            15 -> {
                // A null anywhere in the config chain counts as not accepted, so the user is
                // fetched only on an explicit true.
                if (host.screen.appConfig?.connectData?.consent?.accepted == true) {
                    host.orufyHandler?.getUser()
                }
            }
            16 -> host.screen.imageState
            17 -> print()
            18 -> {
                val screenHelper = host.screenHelper!!
                try {
                    // A failure while adding the flag is printed and swallowed. A null screen
                    // helper still throws on the line above.
                    screenHelper.activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            19 -> host.orufyHandler?.onUnreadChatCountsChange()
            20 -> host.screen.queueState
            21 -> host.screen.imageState
            22 -> LifecycleHelper.handle(host.screen)
            23 -> host.screen.activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            24 -> {
                host.orufyHandler?.isInitializationDone()
            }
            25 -> {
                // The watcher is created once and kept on the host, so later starts and stops
                // reuse the same instance.
                if (host.connectivityWatcher == null) {
                    host.connectivityWatcher = ConnectivityWatcher(host.activity, host.screen, 1)
                }
                host.connectivityWatcher!!.start()
            }
            26 -> {
                host.screen.resetState()
            }
            27 -> {
                // A null pending URL throws here, before any reply is built.
                host.pendingUrl!!
                val jsonObject = JSONObject()
                try{
                    jsonObject.put("isSuccess", false)
                    jsonObject.put("value", "Domain is not in whitelisted")
                    // The reply always reports failure with a fixed message. If building the JSON
                    // throws, the exception is printed and nothing is sent.
                    host.reply(jsonObject)
                }
                catch (e:JSONException){
                    e.printStackTrace()
                }


            }
            28 -> host.orufyHandler?.getUnreadChatsCount()
            else -> {
                // Any unlisted number, negatives included, lands here and stops the watcher,
                // creating it first if it does not exist yet.
                if (host.connectivityWatcher == null) {
                    host.connectivityWatcher = ConnectivityWatcher(host.activity, host.screen, 1)
                }
                host.connectivityWatcher!!.stop()
        }
    }
    }

    private fun print() {
        val context = host.context
        // force a white page background in the printed output
        host.screen.webView!!.loadUrl("javascript:(function() {var style = document.createElement('style');style.type = 'text/css';style.innerHTML = '@media print { body { background-color: #FFFFFF; } }';document.head.appendChild(style);})()")
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The print helper is created on the first print and reused afterwards. Its media size
        // sets the paper size of the job.
        if (host.printHelper == null) {
            host.printHelper = PrintHelper(host.activity)
        }
        val builder = PrintAttributes.Builder()

        val printAttributes = builder.setMediaSize(host.printHelper!!.media(context)).build()
        // The style script is requested before this adapter is made. The adapter is then wrapped
        // together with the host and passed to the print manager under the same job name.
        val printAdapter = host.screen.webView!!.createPrintDocumentAdapter("W2N_DOC Document")

        printManager.print(
            "W2N_DOC Document",
            PrintAdapterWrapper(
                printAdapter,
                host
            ),
            printAttributes
        )
    }


}
