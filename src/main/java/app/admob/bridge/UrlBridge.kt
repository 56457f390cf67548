package app.admob.bridge

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import android.widget.Toast
import config.RegexRule
import app.webview.WebAppScreen
import regex.RegexHandling
import settings.ConfigStore
import androidx.browser.customtabs.CustomTabsIntent
import web.UrlRouting
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

/**
 * Routes the web view's links by the app's link rules: a rule
 * may send a link to another app, keep it in the web view, or leave it without a verdict (a custom tab).
 */
class UrlBridge {
    @JvmField
    val target: Any?
    @JvmField
    var extra: Any? = null
    @JvmField
    var holder: Any? = null
    /** Whether the rules parsed. */
    @JvmField
    var active: Boolean = false

    // Mode 9: URL handling for the web view
    constructor(warmUpHandler: WebAppScreen) {
        // handleUrlOverride casts target back to WebAppScreen, so only a WebAppScreen may be
        // stored here.
        this.target = warmUpHandler

        val customEvents = ArrayList<RegexHandling>()
        val a2 = warmUpHandler.config()
        val listOfEvents = a2?.regexRules

        // This starts as true, so a config without rules still counts as parsed and turns routing
        // on.
        var success = true
        if (listOfEvents != null) {
            // One bad rule stops parsing and marks the rules as failed; rules read before it stay
            // in the list.
            try {
                for (event in listOfEvents as List<RegexRule?>) {
                    // Null entries are skipped without counting as a failure.
                    if (event == null) continue
                    val eventName = event.name
                    val eventUrls = event.urls
                    val eventPayload = event.payload
                    // The arguments go in payload, urls, name order.
                    customEvents.add(RegexHandling(
                        eventPayload.toString(),
                        eventUrls.toString(),
                        eventName.toString()
                    ))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                success = false
            }
        }
        // A read-only copy is stored, so later changes to customEvents would not reach routing.
        val handlingList = customEvents.toList()
        this.active = success
        this.holder = handlingList

        val context = warmUpHandler.context
        val headersMap = HashMap<String, String>()
        val featureJson = ConfigStore.readConfig(context)
        if (featureJson != null) {
            // Malformed config JSON throws here; it is not caught.
            val json = JSONObject(featureJson)
            // Without a "customHeaders" key the map stays empty; a value there that is not an
            // object makes getJSONObject throw.
            if (json.has("customHeaders")) {
                val headersJson = json.getJSONObject("customHeaders")
                val iterator = headersJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // getString turns numbers and booleans into text.
                    val value = headersJson.getString(key)
                    // Placeholder values are replaced with device data
                    val mappedValue = when (value) {
                        "PLAYER_ID" -> null
                        "OS_TYPE" -> "Android"
                        "DEVICE_ID" -> Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        else -> headersJson.getString(key)
                    }
                    // A header whose value maps to null is dropped: "PLAYER_ID" always, and
                    // "DEVICE_ID" when the secure setting returns null.
                    if (mappedValue != null) {
                        headersMap[key] = mappedValue
                    }
                }
            }
        }
        // extra holds the headers, possibly none; handleUrlOverride casts it to HashMap.
        this.extra = headersMap
    }

    // ==========================================
    // Mode 9: URL handling for the web view
    // ==========================================

    fun handleUrlOverride(view: WebView, url: String): Boolean {
        // The constructor always stores a list in holder, so this throws only if holder was
        // replaced since then.
        val urlPatterns = holder as? List<*>
            ?: throw UninitializedPropertyAccessException("lateinit property allRegexHandling has not been initialized")
            val authHandler = target as WebAppScreen
            val isExternalTarget = active
            val clientHints = extra as HashMap<String, String>
            val supportedPatterns = holder as? List<*>
                ?: throw UninitializedPropertyAccessException("lateinit property allRegexHandling has not been initialized")
            val activityContext = authHandler.context
            // The verdict is true, false or null. urlRedirecting rules come first, so a link that
            // matches both lists goes to another app.
            val matchesTarget = UrlRouting.matchRegexHandling(url, supportedPatterns)

            // Active means the regex rules parsed without error; otherwise every URL is loaded in
            // the web view with the custom headers.
            if (isExternalTarget) {
                if (matchesTarget == true) {
                    return try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the launch work
                        // from a non-activity context.
                        intent.flags = 268435456

                        activityContext.startActivity(intent)
                        true
                    } catch (e: Exception) {
                        // 0 is Toast.LENGTH_SHORT. true is still returned, as for a launched link.
                        Toast.makeText(activityContext, "No apps available to handle the request", 0).show()
                        true
                    }
                }
                // A false verdict, and the start and alternate URLs even without a verdict, load in the web view
                // with the custom headers; true is returned, as the load is done here.
                if (matchesTarget == false || url == authHandler.config().startUrl || url == authHandler.config().alternateUrl) {
                    UrlRouting.loadUrl(url, view, clientHints, authHandler)
                    return true
                }
                // A non-null result reaching here returns false without loading; only a null
                // result goes on to open a custom tab.
                if (matchesTarget != null) {
                    return false
                }

                val trackerRef = CustomTabsIntent.Builder()
                val hostRef = authHandler.activity
                val p2 = trackerRef.build()
                val externalUri = Uri.parse(url)

                // Chrome is tried first; if that launch throws, a plain VIEW intent is used.
                try {
                    val p2Intent = p2.intent as Intent
                    // This pins the tab to Chrome. Without Chrome, launchUrl throws
                    // ActivityNotFoundException and the fallback runs.
                    p2Intent.setPackage("com.android.chrome")
                    p2.launchUrl(hostRef, externalUri)
                } catch (e: Exception) {
                    // The intent is started from the activity, so no NEW_TASK flag is set.
                    hostRef.startActivity(Intent("android.intent.action.VIEW", externalUri))
                }

                return true
            }

            UrlRouting.loadUrl(url, view, clientHints, authHandler)
            return true
    }
}

private fun WebAppScreen.config() = appConfig

/**
 * The link rules, first match wins: urlRedirecting patterns send links to other apps; internalExternalLinks patterns
 * and the app's own site keep them in the web view. Other links get no verdict.
 */
private val app.config.AppConfig.regexRules: List<RegexRule>
    get() = urlRedirecting.orEmpty().map { RegexRule("true", it, "urlRedirecting") } +
        (internalExternalLinks.orEmpty() + listOfNotNull(Uri.parse(websiteLink ?: "").host?.takeIf { it.isNotEmpty() }
            ?.let { "^https?://" + Regex.escape(it) + "([:/?#]|$)" })).map { RegexRule("false", it, "internalExternalLinks") }
/**
 * These URLs match only by exact string equality, so a trailing slash or a query string breaks the
 * match.
 */
private val app.config.AppConfig.startUrl get() = websiteLink
private val app.config.AppConfig.alternateUrl get() = testUrl
