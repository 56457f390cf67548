/*
 * Bundles many small deferred actions into one Function0 that casts its two captured values to the
 * types the selected kind expects. A mismatched pair throws ClassCastException when invoked.
 * Branches that return Unit run only for side effects, while the rest return a result, such as the
 * JSON name map built in kind 7.
 */
package app.webview

import android.content.Intent
import android.net.ConnectivityManager
import app.config.SelectableOption
import app.config.UrlConfig
import app.navigation.AppHelper
import app.ui.JsonUtils
import app.loader.PageLoader
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import app.types.ValueDefinition
import app.util.ArrayUtils
import com.web2native.AppAutoLaunchUtil

// kind selects which deferred action runs on the two captured values
internal class DispatchingAction(private val kind: Int, private val first: Any?, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppAutoLaunchUtil.processIntent(first as AppAutoLaunchUtil, second as Intent)
        1 -> AppAutoLaunchUtil.processReference(first as AppAutoLaunchUtil, second as kotlin.jvm.internal.t_2)
        2 -> {
            val config = first as UrlConfig
            val ctx = second as WebAppScreen
            // The URL is loaded only when handleLivePreviewUrl returns true; a null URL does
            // nothing.
            config.url?.let { if (AppHelper.handleLivePreviewUrl(ctx, it)) JsonUtils.loadUrl(ctx, it) }
            Unit
        }
        3 -> {
            val networkHolder = first as com.google.android.gms.common.j_2
            val networkAvailabilityMonitor = second as NetworkStateCallback
            (networkHolder.n as ConnectivityManager).unregisterNetworkCallback(networkAvailabilityMonitor)
        }
        4 -> {
            val def = first as ValueDefinition
            val arg = second as kotlin.jvm.internal.e_2
            ArrayUtils.fromPair(Pair(def, arg))
        }
        5 -> {
            val onClick = first as Function0<*>
            val state = second as androidx.compose.runtime.MutableState<Boolean>
            onClick()
            // The flag is reset only after onClick returns, so if the handler throws, it stays
            // true.
            state.value = false
            Unit
        }
        6 -> {
            val navigator = first as NavigatorState
            val entry = second as NavBackStackEntry
            // Passing false pops the entry without saving its state.
            navigator.pop(entry, false)
            Unit
        }
        7 -> {
            val descriptor = first as kotlinx.serialization.descriptors.SerialDescriptor
            val json = second as kotlinx.serialization.json.Json
            // Maps each alternative JsonNames name to the index of the element that declares it,
            // in declaration order.
            val indexByName = LinkedHashMap<String?, Int?>()
            json.configuration.namingStrategy
            val count = descriptor.elementsCount
            var i = 0
            while (i < count) {
                val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                val matches = ArrayList<Any>()
                for (obj in annotations) {
                    if (obj is kotlinx.serialization.json.JsonNames) {
                        matches.add(obj)
                    }
                }
                // Only an element with exactly one JsonNames annotation counts; zero or several
                // give null and the element is skipped.
                val jsonNames = (if (matches.size == 1) matches.get(0) else null) as kotlinx.serialization.json.JsonNames?
                if (jsonNames != null) {
                    val collection = jsonNames.names
                    if (collection != null) {
                        for (suggestedName in collection) {
                            // The error message says "enum value" for enum descriptors and
                            // "property" otherwise.
                            val str = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
                            // A name may belong to only one element: if element 0 lists "a" and
                            // element 2 also lists "a", the second put is never reached and this
                            // throws.
                            if (indexByName.containsKey(suggestedName)) {
                                throw kotlinx.serialization.SerializationException("The suggested name '" + suggestedName + "' for " + str + " " + descriptor.getElementName(i) + " is already one of the names for " + str + " " + descriptor.getElementName(indexByName.getValue(suggestedName) as Int) + " in " + descriptor)
                            }
                            indexByName.put(suggestedName, i)
                        }
                    }
                }
                i++
            }
            // An empty map is replaced by the shared empty map.
            if (indexByName.isEmpty()) emptyMap<String, Int>() else indexByName
        }
        8 -> {
            (first as Function1<Any?, *>).invoke((second as SelectableOption).value)
            Unit
        }
        else -> {
            (first as PageLoader).load(second as String)
            Unit
        }
    }
}
