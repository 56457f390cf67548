/*
 * Gathers unrelated static helpers in the companion of an abstract class, so they are called
 * without an instance. The Parcel readers work as a group: readObjectHeader yields an end offset,
 * each field reader uses readFieldSize to learn the body length and then jumps past the body, and
 * enforceReadEnd compares the final position with that end offset. writeResponseHead and
 * parseHeaders use one newline-separated format to write and read a network response head through
 * okio. handleLivePreviewUrl decides whether the WebView loads a URL itself or the app acts on it,
 * and it uses handleGoBack for back requests. In the Compose part, RenderNavigationMenu draws a
 * footer pill and opens RenderBottomSheet, whose rows come from DrawHeaderItem and
 * DrawAvatarLetter; the only mutable shared state is appContext and cachedInstantApp, which the
 * synchronized isInstantApp2 reads and writes.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.allViews
import androidx.core.view.autofill.AutofillIdCompat
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.wav.WavHeaderReader
import app.config.MenuItem
import app.navigation.SecondaryFooterMenusItems
import app.userdata.UserDataManager
import app.webview.AppViewModel
import coil3.compose.rememberAsyncImagePainter
import coil3.network.NetworkHeaders
import coil3.network.NetworkResponse
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.ads.X6_2
import com.google.android.gms.internal.ads.Xs
import com.google.android.gms.internal.ads.Ys
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.web2native.MainActivity
import com.web2native.R
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.TlsVersion
import okio.BufferedSink
import okio.BufferedSource
import org.json.JSONArray
import org.json.JSONException

/**
 * The instance side is a set of hooks for window setup, margins, animation, modifier locals and
 * window state that subclasses fill in; every helper with a body sits in the companion.
 */
abstract class AppHelper
{
    // Members here are reached as AppHelper.name, and the two fields below are process-wide,
    // shared by every caller.
    companion object
    {
        // Holds the application context for which cachedInstantApp was last computed;
        // isInstantApp2 compares it by identity (===), not equality.
        var appContext: Context? = null

        // Null means no answer has been cached yet; isInstantApp2 writes it only while holding its
        // lock.
        var cachedInstantApp: Boolean? = null

        // Returns null when the field declares zero bytes; otherwise the Parcel builds the array
        // and the position is forced to the declared field end, whatever the creator actually
        // consumed.
        fun <T> readTypedArray(parcel: Parcel, fieldHeader: Int, creator: Parcelable.Creator<T>): Array<T>?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            // The start is taken after readFieldSize because an extended header consumes one more
            // int; taking it earlier would shift every following field by 4 bytes.
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val createTypedArray = parcel.createTypedArray(creator)
            // Example: a body declared as 24 bytes that starts at position 100 always leaves the
            // parcel at 124, ready for the next field header.
            parcel.setDataPosition(dataPosition + readFieldSize)
            return createTypedArray
        }

        // Pass the offset returned by readObjectHeader once all fields are read; any mismatch
        // throws, whether the position fell short of the end or passed it.
        fun enforceReadEnd(parcel: Parcel, expectedEnd: Int)
        {
            if (parcel.dataPosition() != expectedEnd)
            {
                throw SafeParcelReader.ParseException("Overread allowed size end=$expectedEnd", parcel)
            }
        }

        // Only these five exact, case-sensitive names are accepted; any other string, including
        // "tlsv1.2", throws IllegalArgumentException.
        fun parseTlsVersion(javaName: String): TlsVersion
        {
            return when (javaName)
            {
                "SSLv3" -> TlsVersion.SSL_3_0
                "TLSv1" -> TlsVersion.TLS_1_0
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.3" -> TlsVersion.TLS_1_3
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        // Autofill ids exist only from API 26, so older devices get null and callers must allow
        // for that.
        fun toAutofillId(view: View): AutofillIdCompat?
        {
            return if (Build.VERSION.SDK_INT >= 26)
            {
                ViewCompat.getAutofillId(view)
            } else null
        }

        // The class and method are looked up by reflection, so on platforms without them the
        // lookup throws and the catch turns that into an empty set.
        fun loadEmojiConsistencySet(): Set<Any>
        {
            return try
            {
                // A null return from the reflective call also ends as an empty set, so callers
                // never see null.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null) ?: return emptySet()
                val setRet = result as Set<*>
                // Only a set made entirely of code point arrays is usable
                if (setRet.all { it is IntArray }) setRet as Set<Any> else emptySet()
            } catch (_: Throwable)
            {
                emptySet()
            }
        }


        // Vertical lists report viewport height and every other orientation reports width, so the
        // result is always the length along the scroll direction.
        fun getMainAxisSize(layoutInfo: LazyListLayoutInfo): Int
        {
            // Extract the main axis from the packed long
            val value = if (layoutInfo.orientation == Orientation.Vertical)
            {
                // height is kept in the lower 32 bits
                layoutInfo.viewportSize.height.toLong()
            } else
            {
                // width is kept in the upper 32 bits
                layoutInfo.viewportSize.width.toLong()
            }
            // The widening to Long and back does not change the value; a 1080-pixel viewport
            // height returns 1080.
            return value.toInt()
        }

        // Blank input and names without an extension return null; the lookup tries Coil's own
        // table first and the platform MimeTypeMap only when Coil has no entry.
        @OptIn(coil3.annotation.InternalCoilApi::class)
        fun getMimeType(filename: String): String?
        {
            if (filename.isBlank()) return null

            // The fragment is cut before the query, so both "a.png#x?y" and "a.png?y#x" reduce to
            // "a.png".
            var name = filename.substringBefore('#').substringBefore('?')
            // Only the last path segment is searched for a dot, so "dir.v2/file" gives "" (no
            // extension) rather than "v2/file"; "a/b/Photo.JPG?size=2#top" gives "JPG".
            name = name.substringAfterLast('/').substringAfterLast('.', "")

            // A trailing dot or a missing dot both leave an empty name here, which ends the
            // lookup.
            if (name.isBlank()) return null

            // Normalize to lowercase for lookup.
            val lowerCaseName = name.lowercase(Locale.ROOT)
            // Example: "JPG" is looked up as "jpg"; for "archive.tar.gz" only "gz" is looked up.
            return coil3.util.MimeTypeMap.getMimeTypeFromExtension(lowerCaseName) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCaseName)
        }

        // Creates the holder on first use and stores it under a fixed view tag id, so later calls
        // on the same view return the same holder; disposeAll relies on this.
        fun getOrCreateViewTag(view: View): PoolingContainerListenerHolder
        {
            // If some other object is already stored under this tag id, the cast throws
            // ClassCastException.
            var tag = view.getTag(R.id.compose_view_saveable_id_tag) as PoolingContainerListenerHolder?
            if (tag == null)
            {
                tag = PoolingContainerListenerHolder()
                view.setTag(R.id.compose_view_saveable_id_tag, tag)
            }
            return tag
        }

        /**
         * Handles w2n://, tel:, sms: and mailto: links opened in the WebView.
         *
         * Returns true when the WebView should load the url itself.
         */
        fun handleLivePreviewUrl(appViewModel: AppViewModel, uri: String?): Boolean
        {
            // A missing URL is left to the WebView.
            uri ?: return true

            // The "w2n" test has no "://", so any URL starting with those three letters counts as
            // special; ordinary web URLs return true right away.
            val isSpecialScheme = uri.startsWith("w2n") || uri.startsWith("tel:") || uri.startsWith("mailto:") || uri.startsWith("sms:")

            if (!isSpecialScheme) return true

            Log.e("LIVE_PREVIEW_LOG_W2N", uri)

            // tel:, sms: and mailto: always return false, so the WebView never tries to load them,
            // even when no app can handle the intent.
            if (uri.startsWith("tel:") || uri.startsWith("mailto:") || uri.startsWith("sms:"))
            {
                if (!uri.startsWith("http") && !uri.startsWith("w2n://"))
                {
                    val context = appViewModel.context

                    when
                    {
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call and needs no call permission.
                        uri.startsWith("tel:") ->
                        {
                            try
                            {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse(uri)
                                context.startActivity(intent)
                            } catch (exception: Exception)
                            {
                                exception.printStackTrace()
                            }
                            // Any failure to start the activity is printed and the URL is still
                            // consumed.
                            return false
                        }

                        uri.startsWith("sms:") ->
                        {
                            try
                            {
                                // The SMS intent is wrapped in a chooser titled "Share", so the
                                // user picks the app each time instead of a default being used.
                                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                context.startActivity(Intent.createChooser(sendIntent, "Share"))
                            } catch (exception: Exception)
                            {
                                exception.printStackTrace()
                            }
                            return false
                        }

                        // ACTION_SENDTO with a mailto: URI matches only email apps; when none is
                        // installed, startActivity throws and the user sees the toast instead.
                        uri.startsWith("mailto:") ->
                        {
                            try
                            {
                                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
                                context.startActivity(emailIntent)
                            } catch (_: Exception)
                            {
                                // The toast needs a context that can show UI; appViewModel.context
                                // is used as given.
                                Toast.makeText(context, "No apps available to handle mails", Toast.LENGTH_LONG).show()
                            }
                            return false
                        }
                    }
                }
                return false
            }

            when
            {
                // This branch does nothing and falls through to the final return false, so the
                // WebView does not load the URL.
                uri.startsWith("w2n://open-sidebar") ->
                {
                    // consumed without any action
                }

                // When the feature is off, control leaves the when and reaches the final return
                // false, so the URL is still swallowed, just without opening a conversation.
                uri.startsWith("w2n://orufy-connect") ->
                {
                    val orufyConnectEnabled = appViewModel.appConfig?.orufyConnect?.settings?.enabled == true
                    if (orufyConnectEnabled)
                    {
                        appViewModel.orufyConnectHandler?.showConversation(appViewModel.activity)
                        return false
                    }

                }

                uri.startsWith("https") || uri.startsWith("http") || uri.contains("w2n://live-preview-app") -> return true

                // The text after the prefix is run as-is, with no URL-decoding, and any result is
                // ignored; an empty script does nothing; both cases end at the final return false.
                uri.contains("w2n://jsFunction:") ->
                {
                    val script = uri.removePrefix("w2n://jsFunction:")
                    if (script != "")
                    {
                        appViewModel.webView?.evaluateJavascript(script, null)
                    }
                }

                // When the navigation controller does not exist yet, the route and its argument
                // are parked in pendingRoute and pendingRouteArgs; otherwise the controller
                // navigates right away.
                uri.contains("w2n://notification-screen") ->
                {
                    val encodedUrl = URLEncoder.encode(uri, StandardCharsets.UTF_8.toString())

                    // Remember the route until the navigation host exists
                    if (appViewModel.pushClient == null)
                    {
                        // The leading "/" in the argument lets the consumer join pendingRoute and
                        // pendingRouteArgs into the same "notificationScreen/<encoded>" form used
                        // by the direct navigate call.
                        appViewModel.pendingRoute = "notificationScreen"
                        appViewModel.pendingRouteArgs = "/$encodedUrl"
                    }
                    val navController = appViewModel.pushClient
                    if (navController != null)
                    {
                        navController.navigate("notificationScreen/$encodedUrl")
                    }

                    return false
                }

                // Works like the notification branch, but only when the download screen is enabled
                // in the config; when it is disabled, control reaches the final return false and
                // nothing opens.
                uri.contains("w2n://download-screen") ->
                {
                    val downloadScreenEnabled = appViewModel.appConfig?.downloadScreen?.settings?.enabled == true
                    if (downloadScreenEnabled)
                    {
                        val encodedUrl = URLEncoder.encode(uri, StandardCharsets.UTF_8.toString())

                        if (appViewModel.pushClient == null)
                        {
                            appViewModel.pendingRoute = "downloadScreen"
                            appViewModel.pendingRouteArgs = "/$encodedUrl"
                        }
                        val navController = appViewModel.pushClient
                        if (navController != null)
                        {
                            navController.navigate("downloadScreen/$encodedUrl")
                        }

                        return false
                    }

                }

                // Whether or not the URL mentions topBar, handleGoBack runs and the URL is
                // consumed.
                uri.contains("w2n://go_back") ->
                {
                    if (uri.contains("topBar"))
                    {
                        handleGoBack(appViewModel)
                        return false
                    } else
                    {
                        handleGoBack(appViewModel)
                        return false
                    }
                }

                // The full URI, not just its path, goes to the permission handler; with no
                // handler, nothing happens, but the URL is still consumed.
                uri.contains("w2n://permission") ->
                {
                    appViewModel.permissionHandler?.requestPermission(uri, false)
                    return false
                }

                else -> return true
            }

            // Reached by the branches that do not return on their own: open-sidebar, a disabled
            // orufy-connect or download-screen, and jsFunction.
            return false
        }

        /**
         * To inject customCSS into the webview
         */
        fun injectCustomCss(
            webView: WebView,
            appViewModel: AppViewModel
        )
        {
            // Any exception, including the NullPointerException from appConfig!! when no config is
            // loaded, is printed and swallowed, so a failed injection never breaks page loading.
            try
            {

                // if customCss is not empty
                if (appViewModel.appConfig!!.globalCssString != "")
                {
                    val parentTag = "parent"
                    // The CSS goes to the page as Base64 so that quotes, backslashes and newlines
                    // in it cannot end the single-quoted JavaScript string early; window.atob
                    // decodes it in the page.
                    val cssBytes = appViewModel.appConfig!!.globalCssString?.toByteArray(Charsets.UTF_8)

                    var script = "javascript:(function() {var " + parentTag + " = document.getElementsByTagName('head').item(0);"

                    var cssCode = "var style = document.createElement('style');style.type = 'text/css';"
                    // Tell the browser to BASE64-decode the string into your script !!!

                    val encodedBytes = Base64.encodeToString(cssBytes, Base64.NO_WRAP)
                    // Example: the CSS "body{margin:0}" travels as "Ym9keXttYXJnaW46MH0=".
                    cssCode += "style.innerHTML = window.atob('$encodedBytes');"

                    script += cssCode
                    script += parentTag + ".appendChild(style)})()"

                    // A "javascript:" URL runs in the page currently loaded, so this must be
                    // called after the document has a head element; each call appends one more
                    // style element.
                    webView.loadUrl(script)
                    return
                }

                if (appViewModel.appConfig?.globalCssString != "")
                {
                    val parentTag = "parent"
                    val messageBytes = appViewModel.appConfig?.globalCssString!!.toByteArray(Charsets.UTF_8)

                    var script = "javascript:(function() {var " + parentTag + " = document.getElementsByTagName('head').item(0);"

                    var cssCode = "var style = document.createElement('style');style.type = 'text/css';"
                    // Tell the browser to BASE64-decode the string into your script !!!

                    val encodedBytes = Base64.encodeToString(messageBytes, Base64.NO_WRAP)
                    cssCode += "style.innerHTML = window.atob('$encodedBytes');"

                    script += cssCode
                    script += parentTag + ".appendChild(style)})()"

                    webView.loadUrl(script)
                }

            } catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        /**
         * Returns true when a feature with the given name is supported by the framework or by the WebView.
         *
         * @throws RuntimeException if no feature has the given name.
         */
        fun isFeatureEnabled(featureName: String): Boolean
        {
            // Collects every entry of C3.c_2.c whose mPublicFeatureValue equals the requested
            // name; several entries may share one name.
            val featuresFound = C3.c_2.c.filter { (it as C3.c_2).mPublicFeatureValue == featureName }.toHashSet()
            when
            {
                featuresFound.isEmpty() ->
                {
                    // An unknown name is a caller error, so it throws instead of returning false.
                    throw RuntimeException("Unknown feature $featureName")
                }

                // Reports true if any matching entry answers true to either of its two support
                // checks.
                featuresFound.any { (it as C3.c_2).isSupportedByFramework() || it.isSupportedByWebView() } -> return true
                else -> return false
            }
        }

        // The lock serialises the read and the update of the two shared cache fields across
        // threads.
        @Synchronized
        fun isInstantApp2(context: Context): Boolean
        {
            val currentAppContext = context.applicationContext

            // Reuse the cached result while the application context is unchanged.
            if (appContext != null && cachedInstantApp != null && appContext === currentAppContext)
            {
                // Cache hit: the same application context object as last time gets the stored
                // answer without asking the system again.
                return cachedInstantApp as Boolean
            }

            // The cache is cleared before recomputing, so an exception below does not leave the
            // old answer paired with a new context.
            cachedInstantApp = null
            // When m5.b_2.e() is true, the package manager answers directly; otherwise the
            // presence of the instant-apps runtime class on the context's class loader decides.
            if (m5.b_2.e())
            {
                cachedInstantApp = currentAppContext.packageManager.isInstantApp
            } else
            {
                try
                {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException)
                {
                    cachedInstantApp = false
                }

            }

            // The context is recorded only after an answer exists, so the next call with the same
            // context hits the cache.
            appContext = currentAppContext
            return cachedInstantApp ?: false;
        }

        // The field must declare exactly 4 bytes; any non-zero int reads as true.
        fun readBoolean(parcel: Parcel, fieldHeader: Int): Boolean
        {
            checkReadSize(parcel, fieldHeader, 4)
            // Example: a stored 2 returns true and a stored 0 returns false.
            return parcel.readInt() != 0
        }

        // Reads the exact format that writeResponseHead writes: status code, request time,
        // response time, header count, then that many "name:value" lines.
        fun parseHeaders(source: BufferedSource): NetworkResponse
        {
            // readUtf8LineStrict throws if a newline is missing, and toInt/toLong throw
            // NumberFormatException on text that is not a number, so a truncated or foreign entry
            // fails instead of giving partial data.
            val statusCode = source.readUtf8LineStrict().toInt()
            val sentRequestAtMillis = source.readUtf8LineStrict().toLong()
            val receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
            // Header parsing
            val headersBuilder = mutableMapOf<String, MutableList<String>>()
            // The count is the number of header lines, so a name that repeats is counted once per
            // value.
            val headersSize = source.readUtf8LineStrict().toInt()
            for (i in 0 until headersSize)
            {
                val line = source.readUtf8LineStrict()
                val index = line.indexOf(':')
                require(index != -1) { "Unexpected header: $line" }
                // Names are trimmed and lowercased so lookups ignore case; "Content-Type" and
                // "content-type" end in one list.
                val key = line.substring(0, index).trim().lowercase(Locale.ROOT)
                // The value keeps everything after the first colon untrimmed, so "Content-Type:
                // text/html" yields " text/html", and a value that itself holds a colon stays
                // whole.
                val value = line.substring(index + 1)
                // Repeated names keep their values in file order under one key.
                headersBuilder.getOrPut(key) { mutableListOf() }.add(value)

            }
            // Each name is set once with its full value list, so no value is lost when the builder
            // is filled.
            val headers = NetworkHeaders.Builder().apply { headersBuilder.forEach { (key, values) -> set(key, values) } }.build()

            // The last two constructor arguments are passed null; this result carries only the
            // head.
            return NetworkResponse(
                statusCode,
                sentRequestAtMillis,
                receivedResponseAtMillis,
                headers,
                null,
                null
            )
        }

        // Same pattern as readTypedArray: null for a zero-size field, otherwise the binder is read
        // and the position jumps to the declared field end.
        fun readStrongBinder(parcel: Parcel, fieldHeader: Int): IBinder?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val readStrongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return readStrongBinder
        }

        // The field must be exactly 4 bytes wide or checkReadSize throws before anything is read.
        fun readInt(parcel: Parcel, fieldHeader: Int): Int
        {
            checkReadSize(parcel, fieldHeader, 4)
            return parcel.readInt()
        }

        // The field must be exactly 8 bytes wide; a 4-byte int field here fails with "Expected
        // size 8 got 4 (0x4)".
        fun readLong(parcel: Parcel, fieldHeader: Int): Long
        {
            checkReadSize(parcel, fieldHeader, 8)
            return parcel.readLong()
        }

        // The low 16 bits are not used here. Example: header 0x00080003 gives size 8 with nothing
        // more read; header 0xFFFF0003 makes the size come from the next int, which moves the
        // parcel forward by 4.
        fun readFieldSize(parcel: Parcel, fieldHeader: Int): Int
        {
            // The size is packed into the upper 16 bits unless they are all set
            return if ((fieldHeader and 0xffff.inv()) != -65536)
            {
                (fieldHeader shr 16) and 0xffff
            } else
            {
                // Callers must record dataPosition only after this call, since this branch
                // consumes an int.
                parcel.readInt()
            }
        }

        // The overlay shade depends on absolute height, so the drawable is given the sum of the
        // elevations of every View ancestor; nothing is done unless an overlay provider is present
        // and enabled.
        fun updateElevation(view: View, shapeDrawable: MaterialShapeDrawable)
        {
            val overlayProvider = shapeDrawable.drawableState.elevationOverlayProvider
            if (overlayProvider != null && overlayProvider.elevationOverlayEnabled)
            {
                var parent: Any? = view.parent
                var elevation = 0f
                // The loop stops at the first parent that is not a View, such as the view root, so
                // only real View ancestors add elevation.
                while (parent is View)
                {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                // Example: parents with elevations 2 and 4 give 6; updateZ runs only when that
                // differs from the stored value, which skips repeated work on every layout.
                if (shapeDrawable.drawableState.parentAbsoluteElevation != elevation)
                {
                    shapeDrawable.drawableState.parentAbsoluteElevation = elevation
                    shapeDrawable.updateZ()
                }
            }
        }

        // Peeks one chunk header at a time, and while the id differs from chunkId it advances the
        // input past that whole chunk and peeks again; it returns the first header whose id
        // matches.
        @Throws(W1.N_2::class)
        fun findWavChunk(
            chunkId: Int,
            input: p2.l,
            scratch: ParsableByteArray
        ): WavHeaderReader.ChunkHeader
        {
            var chunk = WavHeaderReader.ChunkHeader.peek(input, scratch)
            // A stream that never contains chunkId ends with whatever the peek or the advance
            // throws at the end of input.
            while (chunk.id != chunkId)
            {
                B4.q_2.u("Ignoring unknown WAV chunk: ", "WavHeaderReader", chunk.id)
                // The 8 added to the payload size covers the chunk header itself (4-byte id plus
                // 4-byte size); a 100-byte payload means 108 bytes are passed on.
                val size = chunk.size + 8L
                // Totals above 2147483647 would turn negative in toInt, so they throw here
                // instead.
                if (size > 2147483647L)
                {
                    throw W1.N_2.b("Chunk is too large (~2GB+) to skip; id: ${chunk.id}")
                }
                input.v(size.toInt())
                chunk = WavHeaderReader.ChunkHeader.peek(input, scratch)
            }
            // The returned header has only been peeked; its bytes are still ahead of the input's
            // read position.
            return chunk
        }

        // Moves past a field without reading it; readFieldSize has already consumed any extended
        // size int, so the jump is measured from the true body start.
        fun skipField(parcel: Parcel, fieldHeader: Int)
        {
            val fieldSize = readFieldSize(parcel, fieldHeader)
            parcel.setDataPosition(parcel.dataPosition() + fieldSize)
        }

        // Draws one 65dp sheet row with an icon or letter avatar and a title of up to two lines;
        // the colour strings must be valid for Color.parseColor, which otherwise throws
        // IllegalArgumentException during composition.
        @Composable
        fun DrawHeaderItem(
            item: MenuItem,
            rowColor: String,
            labelTextColor: String,
            activity: MainActivity,
            onItemClick: (MenuItem) -> Unit,
            showNotificationIcons: Boolean,
            closeSheet: () -> Unit
        )
        {
            // A tap anywhere on the row first calls closeSheet and then onItemClick, so the sheet
            // starts closing before the item's action runs; the inner background blends a pure
            // black row 10% towards white and any other colour 10% towards black, so it stays
            // visible against the sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .padding(5.dp)
                    .pointerInput(Unit)
                    {
                        detectTapGestures()
                        {
                            closeSheet()
                            onItemClick(item)
                        }
                    }
            )
            {
                // Slightly lighter background for black, slightly darker otherwise
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            if (rowColor == "#000000") ComposeColor(ColorUtils.blendARGB(Color.parseColor(rowColor), Color.WHITE, 0.1f))
                            else ComposeColor(ColorUtils.blendARGB(Color.parseColor(rowColor), Color.BLACK, 0.1f))
                        )
                )
                {
                    Row(modifier = Modifier.padding(7.dp))
                    {
                        // Displaying the image header items icons
                        val iconAsset = item.iconAsset
                        val iconUrl = item.iconUrl
                        // An icon is tried when either an asset name or a URL is non-empty;
                        // otherwise the letter avatar is shown.
                        if (iconAsset != null && iconAsset != "" || (iconUrl != "" && iconUrl != null))
                        {
                            // Remote images are used only when showNotificationIcons is set and
                            // the URL starts with "http"; every other case falls back to the
                            // bundled asset.
                            if (showNotificationIcons && iconUrl != null && iconUrl.startsWith("http") && iconUrl != "")
                            {
                                Image(
                                    painter = rememberAsyncImagePainter(iconUrl),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(40.dp)
                                        .padding(5.dp)
                                        .clip(CircleShape),
                                    contentScale = ContentScale.Crop
                                )
                            } else
                            {
                                // Stays null when the asset is missing or unreadable, and also
                                // when iconAsset is null (the !! throws inside the try), which
                                // leads to the letter avatar.
                                var imageDrawable: Drawable? = null
                                try
                                {
                                    // use closes the asset stream whether or not decoding
                                    // succeeds.
                                    imageDrawable = activity.assets.open(item.iconAsset!!).use { inputStream -> Drawable.createFromStream(inputStream, null) }
                                } catch (e: Exception)
                                {
                                    e.printStackTrace()
                                }

                                if (imageDrawable != null)
                                {
                                    val bitmap = imageDrawable.toBitmap()
                                    Image(
                                        painter = BitmapPainter(bitmap.asImageBitmap()),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(40.dp)
                                            .padding(5.dp)
                                            .clip(CircleShape),
                                        contentScale = ContentScale.Crop
                                    )
                                } else
                                {
                                    // The arguments cross over: the label colour fills the circle
                                    // and the row colour paints the letter, so the letter
                                    // contrasts with its circle.
                                    DrawAvatarLetter(labelTextColor, rowColor, item)
                                }
                            }
                        } else
                        {
                            DrawAvatarLetter(labelTextColor, rowColor, item)
                        }

                        // Displaying the text
                        item.title?.let()
                        { title ->
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f),
                                contentAlignment = Alignment.Center
                            )
                            {
                                // Titles such as "Hi {{user.name}}" are resolved through
                                // UserDataManager before display; other titles are shown
                                // unchanged.
                                var text = title
                                if (isTemplateVariable(text))
                                {
                                    text = UserDataManager.resolveTemplate(text)
                                }
                                // Long titles are cut to two lines ending in an ellipsis, so every
                                // row keeps its 65dp height.
                                Text(
                                    text = text,
                                    modifier = Modifier.wrapContentSize(),
                                    color = ComposeColor(Color.parseColor(labelTextColor)),
                                    fontSize = 13.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = TextStyle(lineHeight = 16.sp)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Draws a 40dp circle holding the first character of the title; a null title gives an
        // empty circle.
        @Composable
        fun DrawAvatarLetter(
            circleColor: String,
            letterColor: String,
            menuItem: MenuItem
        )
        {
            // should display the colored text upon the box
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .padding(5.dp)
                    .clip(CircleShape)
                    .background(ComposeColor(Color.parseColor(circleColor))),
                contentAlignment = Alignment.Center
            )
            {
                // Displaying the first letter of the title
                val itemTitle = menuItem.title
                // Templates are resolved first, so the avatar shows the first character of the
                // resolved text, not "{".
                val resolvedText =
                    if (isTemplateVariable(itemTitle) && itemTitle != null)
                    {
                        val resolved = UserDataManager.resolveTemplate(itemTitle)
                        // An empty or whitespace-only resolved value shows nothing; otherwise its
                        // first character, which may be a leading space.
                        if (!resolved.isBlank()) resolved.substring(0, 1) else ""
                    }
                    else itemTitle?.take(1) ?: ""

                Text(
                    text = resolvedText,
                    modifier = Modifier.wrapContentSize(),
                    color = ComposeColor(Color.parseColor(letterColor)),
                    fontSize = 16.sp
                )

            }
        }

        // All three fragments must appear somewhere, in any order: "Hi {{user.name}}" passes,
        // "{{name}}" fails for lacking "user.".
        fun isTemplateVariable(value: String?): Boolean
        {
            return value != null && value.contains("{{") && value.contains("}}") && value.contains("user.")
        }

        // Density 1 with font scale 1 makes dp and sp equal to pixels, so sizes computed with it
        // are pixel values.
        fun unitSize(): Density
        {
            return Density(1f, 1f)
        }

        // Reads the object's own header first and returns the offset where the object's body ends,
        // which callers later pass to enforceReadEnd.
        fun readObjectHeader(parcel: Parcel): Int
        {
            val objectHeader = parcel.readInt()
            val readFieldSize = readFieldSize(parcel, objectHeader)
            val dataPosition = parcel.dataPosition()
            // The low 16 bits of the header, taken as a char, must equal the expected object
            // marker; anything else is rejected before sizes are trusted.
            if (objectHeader.toChar() != '\u4f45')
            {
                throw SafeParcelReader.ParseException("Expected object header. Got 0x" + Integer.toHexString(objectHeader), parcel)
            }
            // Example: a body starting at 40 with size 100 ends at 140; if the parcel holds only
            // 120 bytes, the next check throws.
            val objectEnd = readFieldSize + dataPosition
            // An end below the start means the sum wrapped past Int range, and an end beyond
            // dataSize points outside the parcel; both are rejected.
            if (objectEnd < dataPosition || objectEnd > parcel.dataSize())
            {
                throw SafeParcelReader.ParseException(
                    "Size read is invalid start=$dataPosition end=$objectEnd", parcel
                )
            }
            // Positioned at the first field, with the end offset still to be checked by
            // enforceReadEnd after the fields are read.
            return objectEnd
        }

        /**
         * Creates a JSON instance from the default one, adjusted by the given builder action.
         */
        fun buildJsonConfig(builderAction: (JsonBuilder) -> Any?): Json
        {
            // Starts from Json.Default's settings so only what builderAction changes differs, e.g.
            // an action that sets ignoreUnknownKeys.
            val from = Json.Default
            val json = Json(from) { builderAction(this) }
            return json
        }

        /**
         * Writes the status values, the header count and every header line to the sink.
         */
        fun writeResponseHead(response: NetworkResponse, sink: BufferedSink)
        {
            // Each value is written as decimal text and ended with byte 10, a newline, matching
            // the readUtf8LineStrict calls in parseHeaders.
            sink.writeDecimalLong(response.code.toLong())
            sink.writeByte(10)
            sink.writeDecimalLong(response.requestMillis)
            sink.writeByte(10)
            sink.writeDecimalLong(response.responseMillis)
            sink.writeByte(10)
            // The same entries are walked twice, first to count and then to write, so the count
            // always matches the lines that follow.
            val entries = response.headers.asMap().entries
            var headerCount = 0
            for (entry in entries)
            {
                headerCount += entry.value.size
            }
            // Counts values, not names: a name with two values adds 2, and parseHeaders reads
            // exactly that many lines back.
            sink.writeDecimalLong(headerCount.toLong())
            sink.writeByte(10)
            // Each value becomes its own "name:value" line with no space after the colon, so a
            // value round-trips unchanged.
            for (entry in entries)
            {
                for (value in entry.value)
                {
                    sink.writeUtf8(entry.key)
                    sink.writeUtf8(":")
                    sink.writeUtf8(value)
                    sink.writeByte(10)
                }
            }
        }


        // Registers one back callback for the life of this composition that runs the latest onBack
        // in a scope tied to the composition; the callback is enabled only while enabled is true.
        @Composable
        fun BackHandlerEffect(
            enabled: Boolean,
            onBack: suspend (Flow<*>) -> Unit
        )
        {
            // rememberUpdatedState lets the long-lived callback call the newest lambda without
            // being recreated on every recomposition.
            val currentOnBack by rememberUpdatedState(onBack)
            val onBackScope = rememberCoroutineScope()

            // The callback is built once, from the initial enabled value, and then only its fields
            // are updated; e.h receives enabled, d holds the scope and e the handler.
            val backCallback = remember()
            {
                e.h(enabled).also()
                {
                    it.d = onBackScope
                    it.e = currentOnBack
                }
            }

            // keep the same callback, updated with the latest handler and scope
            remember(currentOnBack, onBackScope)
            {
                // This keyed remember runs again during composition whenever the handler or scope
                // changes, writing them into the same callback object.
                backCallback.e = currentOnBack
                backCallback.d = onBackScope
            }

            // isEnabled follows enabled; while false, the dispatcher passes back presses on to
            // other callbacks.
            LaunchedEffect(enabled)
            {
                backCallback.isEnabled = enabled
            }

            // Composing this without an OnBackPressedDispatcherOwner in the tree throws
            // IllegalStateException with this message.
            val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current)
            {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }.onBackPressedDispatcher

            val lifecycleOwner = LocalLifecycleOwner.current

            // Registering with the lifecycle owner makes the dispatcher use the callback only
            // while that lifecycle is at least started; a new owner or dispatcher removes the
            // callback and registers it again.
            DisposableEffect(lifecycleOwner, backDispatcher)
            {
                // Adding the same callback again after onDispose is allowed, because remove()
                // detached it first.
                backDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose { backCallback.remove() }
            }
        }

        // The input is a JSON array of objects whose "bk" names the bundle key, "sk" names the
        // stored preference and "type" selects the value kind; each readable, type-matching
        // preference is copied into the bundle.
        fun parsePrefsToBundle(context: Context, rawJson: String?): Bundle
        {
            // Null or empty input and unparseable JSON all return Bundle.EMPTY, a shared immutable
            // bundle that callers must not put values into.
            val items = if (TextUtils.isEmpty(rawJson))
            {
                null
            } else
            {
                try
                {
                    JSONArray(rawJson)
                } catch (e: JSONException)
                {
                    P4.i_2.e("JSON parsing error", e)
                    null // parsing error
                }
            }
            // Past this point the array parsed, so a fresh, writable bundle is built even if no
            // entry ends up in it.
            if (items == null) return Bundle.EMPTY
            val bundle = Bundle()
            for (i in 0 until items.length())
            {
                // Missing keys read as "" and a missing type as -1, so incomplete entries are
                // skipped by the check below rather than throwing.
                val prefObj = items.optJSONObject(i)
                val externalKey = prefObj.optString("bk")
                val prefsKey = prefObj.optString("sk")
                val typeInt = prefObj.optInt("type", -1)
                // The JSON codes are shifted up by one so that 0 can mark an unknown kind.
                val type = when (typeInt)
                {
                    0 -> 1 // String
                    1 -> 2 // Int, Long or Float
                    2 -> 3 // Boolean
                    else -> 0                 // Invalid / unknown
                }
                // Entries without either key or with an unknown type are skipped silently.
                if (TextUtils.isEmpty(externalKey) || TextUtils.isEmpty(prefsKey) || type == 0) continue
                // "key" reads the default preferences, "file/key" a named preferences file
                val prefsInfo = prefsKey.split('/')
                // One or two parts are accepted; "a/b/c" has three parts and yields no value.
                val prefValue: Any? = if (prefsInfo.size <= 2 && !prefsInfo.isEmpty())
                {
                    val prefs: SharedPreferences
                    val prefName: String
                    if (prefsInfo.size == 1)
                    {
                        // A bare key such as "theme" is looked up in the app's default preferences
                        // file.
                        prefs = PreferenceManager.getDefaultSharedPreferences(context)
                        prefName = prefsInfo[0] as String
                    } else
                    {
                        // "settings/theme" opens the private preferences file "settings" and reads
                        // its key "theme".
                        prefs = context.getSharedPreferences(prefsInfo[0] as String, Context.MODE_PRIVATE)
                        prefName = prefsInfo[1] as String
                    }
                    // all returns every stored entry, so the value comes back with its stored
                    // type, or null when the key is absent.
                    prefs.all[prefName]
                } else
                {
                    null
                }


                // Absent preferences add nothing to the bundle.
                if (prefValue != null)
                {
                    when (type)
                    {
                        // A value whose stored type does not match the requested kind is dropped;
                        // an Int stored under a string request is not converted.
                        1 -> if (prefValue is String) bundle.putString(externalKey, prefValue)
                        // Numeric requests accept Int, Long or Float, each kept in its own type;
                        // any other stored type is dropped.
                        2 -> when (prefValue)
                        {
                            is Int ->
                            {
                                bundle.putInt(externalKey, prefValue)
                            }

                            is Long ->
                            {
                                bundle.putLong(externalKey, prefValue)
                            }

                            is Float ->
                            {
                                bundle.putFloat(externalKey, prefValue)
                            }
                        }

                        else -> if (prefValue is Boolean) bundle.putBoolean(externalKey, prefValue)
                    }
                }
            }
            return bundle
        }

        // Shows a rounded footer pill with up to three menu titles and an overflow button, and a
        // bottom sheet with the whole list when the holder asks for it; menu must not be null,
        // since the inset read below uses !!.
        @Composable
        fun RenderNavigationMenu(
            activity: MainActivity,
            menuIndex: Int,
            mainActivity: MainActivity,
            height: Int,
            menu: SecondaryFooterMenusItems?,
            handleUrl: (MenuItem) -> Unit
        )
        {
            // The three states are collected from the holder, so visibility, sheet and data
            // changes recompose this function.
            val sheetVisibleState = menu?.isSheetVisible?.collectAsState()
            val menuVisibleState = menu?.isMenuVisible?.collectAsState()
            val menuDataState = menu?.menuData?.collectAsState()

            // An index past the list gives null, and then the fallbacks below apply: height 30,
            // white text, black background.
            val selectedMenu = menuDataState?.value?.items?.menus?.getOrNull(menuIndex)
            val bottomHeight = selectedMenu?.height ?: 30
            val navigationMenus = selectedMenu?.items
            val textColor = selectedMenu?.textColor ?: "#ffffff"
            val backgroundColor = selectedMenu?.backgroundColor ?: "#000000"

            // Throws NullPointerException when menu is null, even though the parameter type allows
            // it.
            val bottomInsetState = menu?.bottomInset!!.collectAsState()

            // The key never changes, so menus are loaded once each time this function enters the
            // composition.
            LaunchedEffect(true)
            {
                menu.loadMenus(mainActivity)
            }

            // The pill needs the visible flag, an index other than -1, and a menu that actually
            // exists at that index.
            if (menuVisibleState != null && menuVisibleState.value && menuIndex != -1)
            {
                val size = menuDataState?.value?.items?.menus?.size ?: 0
                if (size > menuIndex)
                {
                    // The pill sits above the footer and the system inset: a 30 height with a 24
                    // inset gives 54dp of bottom padding.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = (bottomHeight.toFloat() + bottomInsetState.value).dp),
                        contentAlignment = Alignment.BottomCenter
                    )
                    {
                        Row(
                            modifier = Modifier
                                .height(35.dp)
                                .wrapContentWidth()
                                .clip(RoundedCornerShape(60.dp))
                                .background(ComposeColor(Color.parseColor(backgroundColor)))
                        )
                        {
                            Spacer(Modifier.size(10.dp))
                            Log.e("Secadasfs", navigationMenus.toString())

                            // The separator colour is the background blended 20% towards white,
                            // with the first two hex digits (alpha) removed: a black background
                            // gives "#333333".
                            navigationMenus?.forEachIndexed()
                            { index, item ->
                                // to manage the separator color
                                val separatorColor = "#" + Integer.toHexString(ColorUtils.blendARGB(Color.parseColor(backgroundColor), Color.WHITE, 0.2f)).substring(2)

                                // only the first three menus are shown, the fourth slot opens the rest
                                if (index <= 3)
                                {
                                    // The overflow button appears only when there are at least
                                    // four items; items beyond the fourth are never drawn in the
                                    // pill, and the sheet lists every item, including the first
                                    // three.
                                    if (index == 3)
                                    {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxHeight()
                                                .pointerInput(Unit)
                                                {
                                                    detectTapGestures()
                                                    {
                                                        // The outer tap area and the IconButton both open
                                                        // the same sheet.
                                                        menu.showBottomSheet()
                                                    }
                                                },
                                            contentAlignment = Alignment.Center
                                        )
                                        {
                                            Box(
                                                modifier = Modifier
                                                    .size(20.dp)
                                                    .clip(CircleShape)
                                            )
                                            {
                                                IconButton(
                                                    onClick = { menu.showBottomSheet() },
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .background(ComposeColor(Color.parseColor(separatorColor)))
                                                        .clip(CircleShape)
                                                )
                                                {
                                                    Icon(
                                                        imageVector = Icons.Filled.MoreVert,
                                                        contentDescription = null,
                                                        tint = ComposeColor(Color.parseColor(textColor))
                                                    )
                                                }
                                            }
                                        }
                                    } else
                                    {
                                        // Titles are resolved only when they look like templates;
                                        // other titles are shown as they are.
                                        val title = item.title
                                        val text = if (isTemplateVariable(title) && title != null) UserDataManager.resolveTemplate(title) else title

                                        // A "|" goes before every text item except the first, and
                                        // it is drawn even when that item's title is null.
                                        if (index > 0)
                                        {
                                            Text(
                                                text = "|",
                                                modifier = Modifier
                                                    .fillMaxHeight()
                                                    .padding(top = 5.dp),
                                                color = ComposeColor(Color.parseColor(separatorColor))
                                            )
                                        }

                                        // Displaying the Text
                                        if (title != null)
                                        {
                                            // Each title is limited to 100dp and one line, so long
                                            // labels end in an ellipsis instead of widening the
                                            // pill.
                                            Text(
                                                text = text ?: "",
                                                modifier = Modifier
                                                    .widthIn(max = 100.dp)
                                                    .fillMaxHeight()
                                                    .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                                                    .pointerInput(Unit)
                                                    {
                                                        detectTapGestures()
                                                        {
                                                            handleUrl(item)
                                                        }
                                                    },
                                                color = ComposeColor(Color.parseColor(textColor)),
                                                fontSize = 14.sp,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }
                            }

                            Spacer(Modifier.size(10.dp))
                        }
                    }
                }
            }

            // The sheet gets the full item list; navigationMenus!! throws if the sheet is shown
            // while the selected menu is missing.
            if (sheetVisibleState != null && sheetVisibleState.value)
            {
                // The trailing lambda is closeSheet, so a dismissal or a row tap clears the
                // holder's sheet flag.
                RenderBottomSheet(
                    navigationMenus!!,
                    backgroundColor,
                    textColor,
                    menu,
                    height,
                    activity,
                    mainActivity,
                    handleUrl
                )
                {
                    menu.hideBottomSheet()
                }
            }
        }


        // Shared by the fixed-width readers: the declared size must equal the expected byte count
        // before the value is read.
        fun checkReadSize(parcel: Parcel, fieldHeader: Int, expected: Int)
        {
            val fieldSize = readFieldSize(parcel, fieldHeader)
            // Failing here stops the read before it starts; an extended header has already
            // consumed its size int by this point.
            if (fieldSize != expected)
            {
                val str = Integer.toHexString(fieldSize)
                throw SafeParcelReader.ParseException("Expected size $expected got $fieldSize (0x$str)", parcel)
            }
        }

        // Shows a modal sheet listing menuItems as tappable rows, capped in height and scrollable
        // beyond the cap.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun RenderBottomSheet(
            menuItems: List<MenuItem>,
            backgroundColor: String,
            textColor: String,
            menuHolder: SecondaryFooterMenusItems,
            iconSize: Int,
            activity: MainActivity,
            mainActivity: MainActivity,
            onItemClick: (MenuItem) -> Unit,
            closeSheet: () -> Unit
        )
        {
            // Starts true, so the sheet opens expanded on first composition.
            val state = remember { mutableStateOf(true) }

            // skipHiddenState = false allows the sheet to reach the hidden state when dismissed.
            val sheetState = rememberStandardBottomSheetState(skipHiddenState = false,
                initialValue = if (state.value) SheetValue.Expanded else SheetValue.Hidden
            )

            // Screen orientation
            val configuration = LocalConfiguration.current
            val orientation: Int = configuration.orientation

            // Landscape allows 80% of screen height and portrait 60%: an 800dp portrait screen
            // caps the list at 480dp.
            val heightValue =
                (if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.8 else 0.6)
            val maxSheetHeight = (configuration.screenHeightDp * heightValue).toFloat()

            // Menus are reloaded once each time the sheet enters composition, and state is set
            // true again.
            LaunchedEffect(true)
            {
                menuHolder.loadMenus(mainActivity)
                state.value = true
            }

            // The scrim is transparent, so the page stays fully visible behind the sheet; a swipe
            // or an outside tap still dismisses it through onDismissRequest.
            ModalBottomSheet(
                onDismissRequest = {
                    state.value = false
                    closeSheet()
                },
                sheetState = sheetState,
                containerColor = ComposeColor(Color.parseColor(backgroundColor)),
                scrimColor = ComposeColor.Transparent
            )
            {
                // Content of the bottom sheet
                Column(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxSheetHeight.dp)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 5.dp)
                )
                {
                    // Every row shows remote icons (showNotificationIcons is true) and closes the
                    // sheet before running onItemClick.
                    menuItems.forEach()
                    { item ->
                        DrawHeaderItem(item, backgroundColor, textColor, activity, onItemClick, true)
                        {
                            state.value = false
                            closeSheet()
                        }
                    }
                }
            }
        }

        // Works only through the shown calls: deletes the "OfflineUpload.db" database when the
        // first flag is set, then runs the steps below; a null context simply skips the delete.
        fun clearOfflineStorage(context: Context?)
        {
            val clearDatabaseFlag = X6_2.B5
            val adsConfig = L4.r_2.d
            // The flag value is cast to Boolean, so a value of another type throws
            // ClassCastException here.
            if (adsConfig.c.a(clearDatabaseFlag) as Boolean)
            {
                context?.deleteDatabase("OfflineUpload.db")
            }
            try
            {
                val vs = Xs.f(context)
                val instance = Ys.f(context)
                // The two calls on vs each hold the lock of the Xs class, so they cannot
                // interleave with other code that locks on that class.
                synchronized(Xs::class.java)
                {
                    vs.d(false)
                }
                synchronized(Xs::class.java)
                {
                    vs.d(true)
                }
                instance.g()
                if (adsConfig.c.a(X6_2.J2) as Boolean)
                {
                    instance.f.e("paidv2_publisher_option")
                }
                if (adsConfig.c.a(X6_2.K2) as Boolean)
                {
                    instance.f.e("paidv2_user_option")
                }
            } catch (e: IOException)
            {
                // Only IOException is caught and reported here; any other exception from the try
                // block reaches the caller.
                K4.n_2.A.g.h("clearStorageOnIdlessMode", e)
            }
        }

        // Reuses the first RippleContainer among the parent's direct children, so repeated calls
        // add at most one.
        fun getOrAddPlaceholder(parent: ViewGroup): RippleContainer
        {
            for (i in 0 until parent.childCount)
            {
                val child = parent.getChildAt(i)
                if (child is RippleContainer)
                {
                    return child
                }
            }
            // A new container is added as the parent's last child and returned.
            return RippleContainer(parent.context).apply(parent::addView)
        }

        // Returns the view itself when it is a ViewGroup, otherwise the nearest ViewGroup
        // ancestor.
        fun findParentViewGroup(view: View): ViewGroup
        {
            var lastView = view
            do
            {
                if (lastView is ViewGroup)
                {
                    return lastView
                }
                val parent = lastView.parent
                // Stops with IllegalArgumentException when the chain ends without a ViewGroup, for
                // instance at a detached view whose parent is null or at a root whose parent is
                // not a View.
                require(parent is View)
                {
                    // Fails when the view is not attached to a view hierarchy.
                    "Couldn't find a valid parent for $lastView. Are you overriding LocalView " +
                            "and providing a View that is not attached to the view hierarchy?"
                }
                lastView = parent

            } while (true)
        }

        // Steps the WebView back one page when its history allows, and otherwise leaves the
        // decision to backNavigationHandler.
        fun handleGoBack(appViewModel: AppViewModel)
        {

            // A null handler makes the handler calls below do nothing; only WebView history
            // navigation still happens.
            val backHandler = appViewModel.backNavigationHandler

            // Nothing to do on the home page
            if (appViewModel.webView?.url == appViewModel.appConfig!!.websiteLink)
            {
                return
            }
            // webView!! and appConfig!! above throw when either is missing, so this must run after
            // both exist.
            if (appViewModel.webView!!.canGoBack())
            {
                val shouldExitOnBack =
                    appViewModel.appConfig?.enableCustomBackHandling?.enable == true

                // With custom handling enabled, the handler decides even when the WebView could go
                // back.
                if (shouldExitOnBack)
                {
                    backHandler?.handleBack(appViewModel)
                } else
                {
                    backHandler?.beforeGoBack()
                    // canGoBack is checked again after beforeGoBack, so goBack runs only if
                    // history still allows it at that moment.
                    if (appViewModel.webView!!.canGoBack())
                    {
                        appViewModel.webView?.goBack()
                    }
                }
            } else
            {
                // No WebView history is left, so the handler decides what back means.
                backHandler?.handleBack(appViewModel);
            }
        }

        /**
         * Calls the release callback of every listener held in the tag of the view and of its
         * descendants, the last added listener first.
         */
        fun disposeAll(view: View)
        {
            view.allViews.forEach()
            { child ->
                val listeners = getOrCreateViewTag(child).listeners
                // getOrCreateViewTag leaves an empty holder on every visited view that had none;
                // each stored listener must be an E0.X0_2, or the cast throws.
                for (index in listeners.lastIndex downTo 0)
                {
                    (listeners[index] as E0.X0_2).a.d()
                }
            }
        }

        // Accepts a half-open range within 0..size. With size 5: (0, 5) and (2, 2) pass, (-1, 2)
        // throws IndexOutOfBoundsException, and (6, 5) passes the bounds test but throws
        // IllegalArgumentException.
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int)
        {
            if (startIndex < 0 || endIndex > size)
            {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, " + "size: $size")
            }

            // Ordering is checked only after the bounds, so an out-of-range pair always reports as
            // an index error first.
            if (startIndex > endIndex)
            {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        // Returns true only when the first chunk id is one of the two accepted container ids and
        // the form type that follows is accepted; any other input returns false.
        fun isWavHeader(input: p2.l): Boolean
        {
            // Eight bytes hold one chunk header, and the same buffer is reused for the 4-byte form
            // type.
            val scratch = ParsableByteArray(8)
            val chunkHeader = WavHeaderReader.ChunkHeader.peek(input, scratch).id
            // RIFF or RF64 container
            if (chunkHeader != 1380533830 && chunkHeader != 1380333108)
            {
                return false
            }

            // The form type is parsed from the first 4 bytes of scratch, with the position reset
            // to 0 first so the earlier peek does not offset the read.
            input.I(scratch.data, 0, 4)
            scratch.setPosition(0)
            val riffFormat = scratch.readInt()
            // WAVE form type
            if (riffFormat != 1463899717)
            {
                // A readable container with a different form type is logged and reported as not
                // WAV, not thrown.
                Z1.a_2.m("WavHeaderReader", "Unsupported form type: $riffFormat")
                return false
            }
            return true
        }

        // Same rules as checkStartEndIndex with the from/to wording: toIndex may equal size, and
        // fromIndex may equal toIndex.
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int)
        {
            if (fromIndex < 0 || toIndex > size)
            {
                throw IndexOutOfBoundsException(
                    "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
                )
            }
            if (fromIndex > toIndex)
            {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Returns null for a zero-size field; otherwise the bundle is read and the position moved
        // to the declared end.
        fun readBundle(parcel: Parcel, fieldHeader: Int): Bundle?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val readBundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return readBundle
        }

        // A zero-size field gives null; otherwise the array is created and the position jumps to
        // the declared field end.
        fun readByteArray(parcel: Parcel, fieldHeader: Int): ByteArray?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val createByteArray = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return createByteArray
        }

        // The body holds a count followed by that many byte arrays; a negative count makes
        // arrayOfNulls throw.
        fun readByteArrays(parcel: Parcel, fieldHeader: Int): Array<ByteArray?>?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            // The count is read after the body start was recorded, so the final jump still covers
            // the count itself.
            val readInt = parcel.readInt()
            val arrays = arrayOfNulls<ByteArray>(readInt)
            for (i in 0 until readInt)
            {
                // Each element may come back null, which is why the element type is nullable.
                arrays[i] = parcel.createByteArray()
            }
            parcel.setDataPosition(dataPosition + readFieldSize)
            return arrays
        }

        // Family 1 gives cut corners; 0 and every unknown value give rounded corners.
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment
        {
            return when (cornerFamily)
            {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        // Pairs a font loader with a resolve interceptor into the returned Q0.f_2.
        fun createPlatformConfig(context: Context): Q0.f_2
        {
            val loader = AndroidFontLoader(0)
            context.applicationContext
            // Below API 31 the interceptor always gets 0; from 31 on, the value comes from
            // Q0.l.a.a(context).
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) Q0.l.a.a(context) else 0
            val interceptor = AndroidFontResolveInterceptor(weightAdjustment)

            return Q0.f_2(loader, interceptor)
        }

        // Null for a zero-size field; otherwise the array is read and the position set to the
        // declared field end.
        fun readIntArray(parcel: Parcel, fieldHeader: Int): IntArray?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val createIntArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return createIntArray
        }

        // Whatever the creator reads, the position ends at the declared field end, so a creator
        // that reads too little or too much does not shift later fields.
        fun readParcelable(parcel: Parcel, fieldHeader: Int, creator: Parcelable.Creator<*>): Parcelable?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            // The cast throws ClassCastException if the creator returns something that is not
            // Parcelable.
            val createFromParcel = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(dataPosition + readFieldSize)
            return createFromParcel
        }

        // A zero-size field returns null without touching the parcel body.
        fun readString(parcel: Parcel, fieldHeader: Int): String?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return readString
        }

        // Null for a zero-size field; otherwise the array is created and the position moved to the
        // declared end.
        fun readStringArray(parcel: Parcel, fieldHeader: Int): Array<String>?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val createStringArray = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return createStringArray
        }

        // Same pattern, producing an ArrayList rather than an array.
        fun readStringArrayList(parcel: Parcel, fieldHeader: Int): ArrayList<String>?
        {
            val readFieldSize = readFieldSize(parcel, fieldHeader)
            val dataPosition = parcel.dataPosition()
            if (readFieldSize == 0)
            {
                return null
            }
            val createStringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + readFieldSize)
            return createStringArrayList
        }

        /**
         * Formats the value rounded to one decimal place.
         */
        fun toOneDecimalString(value: Float): String
        {
            // NaN and both infinities get fixed text, since scaling them would not give a usable
            // number.
            if (value.isNaN())
            {
                return "NaN"
            }
            if (value.isInfinite())
            {
                return if (value < 0f) "-Infinity" else "Infinity"
            }
            // decimals is always 1, so the multiplier is always 10 and the decimal branch below is
            // the one taken.
            val decimals = Math.max(1, 0)
            val multiplier = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * multiplier
            val truncated = scaled.toInt()
            // Halves round away from zero: 1.25 scales to 12.5 and becomes 1.3, -1.25 becomes
            // -1.3, and 1.24 becomes 1.2.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else if (scaled - truncated <= -0.5f) truncated - 1 else truncated) / multiplier
            if (decimals > 0)
            {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        /** Screen variant 12: no route of the navigation graph shows it, so it draws nothing. */
        @Composable
        fun renderTwelve(viewModel: AppViewModel, composer: androidx.compose.runtime.Composer, changed: Int)
        {
        }
    }

    // The default does nothing; subclasses override it when the window needs setup.
    open fun configureWindow(window: Window)
    {

    }

    // These abstract members have no shared behaviour; each subclass supplies its own, and nothing
    // in this class calls them.
    abstract fun getFlags(): Int

    abstract fun getHorizontalMargin(
        targetView: View,
        marginParams: ViewGroup.MarginLayoutParams
    ): Int
    abstract fun animateView(
        view: View,
        flags: Int
    ): ViewPropertyAnimator

    abstract fun getLocal(modifierLocal: ModifierLocal<*>): Any?
    abstract fun shouldApply(
        modifierLocal: ModifierLocal<*>
    ): Boolean

    abstract fun applyWindowState(
        statusBarStyle: d.A_2,
        navigationBarStyle: d.A_2,
        window: Window,
        view: View,
        statusBarVisible: Boolean,
        navigationBarVisible: Boolean
    )


}
