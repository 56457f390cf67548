/*
 * Bundles many unrelated one-argument callbacks in one class, choosing the behaviour by the
 * integer mode fixed at construction. Each branch casts the argument to the type it expects, so an
 * argument of the wrong type throws ClassCastException. The branches cover character tests, JSON
 * configuration and descriptors, navigation lookups, view-model factories, a fallback WebView and
 * animation specs. Branches that only cast and return Unit act as no-op callbacks, apart from the
 * type check.
 */
package app.image

import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.createSavedStateHandle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import app.config.DescriptorSupplier
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.json.DeferredDescriptor
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import app.jsonwriter.JsonQuoting
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.navigation.compose.ComposeNavigator.Destination as ComposeDestination
import androidx.navigation.compose.DialogNavigator.Destination as DialogDestination
import app.navcompose.EntryIdViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import app.navigation.NavigationViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher

class StatelessCallback(
    private val mode: Int,
) : (Any?) -> Any? {
    /**
     * Modes with no branch of their own fall into else, which expects an
     * AnimatedContentTransitionScope.
     */
    override fun invoke(arg: Any?): Any? =
        when (mode) {
            0 -> {
                arg as PlacementScope
                Unit
            }
            1 -> arg as ImageResult
            // nextInt yields 0..2147418111; adding 65536 gives a value in 65536..2147483647, so
            // the result is never below 65536.
            2 -> Random.nextInt(2147418112) + 65536
            3 -> arg == null
            4, 5 -> (arg as Char) == '-'
            6 -> {
                val charValue = arg as Char
                // Accepts T in either case.
                charValue == 'T' || charValue == 't'
            }
            7, 8 -> (arg as Char) == ':'
            // Only ASCII digits match, not other Unicode digits.
            9 -> (arg as Char) in '0'..'9'
            // Returns the element when it is a dispatcher, otherwise null.
            10 -> (arg as CoroutineContext.Element) as? CoroutineDispatcher
            // Four modes share this builder setting; mode 19 also turns on lenient parsing.
            11, 16, 17, 18 -> {
                (arg as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Checks only the first key in iteration order; an empty map throws
            // NoSuchElementException.
            12 -> (arg as Map<*, *>).keys.first() == "url"
            13 -> 400L
            14 -> {
                val context = arg as Context
                // Builds a WebView with JavaScript disabled that shows an inline HTML page telling
                // the user the app cannot load right now.
                val view = WebView(context)
                view.webViewClient = WebViewClient()
                view.settings.javaScriptEnabled = false
                view.loadDataWithBaseURL(
                    null,
                    "\n<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n<meta charset=\"UTF-8\" />\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n<style>\n  * { margin: 0; padding: 0; box-sizing: border-box; }\n  html, body {\n    width: 100%;\n    height: 100%;\n  }\n  body {\n    background: #ffffff;\n    font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;\n    display: flex;\n    flex-direction: column;\n    align-items: center;\n    justify-content: center;\n    position: fixed;\n    top: 0; left: 0; right: 0; bottom: 0;\n  }\n  .icon-wrap {\n    width: 60px;\n    height: 60px;\n    border-radius: 50%;\n    background: #fcebeb;\n    display: flex;\n    align-items: center;\n    justify-content: center;\n    margin-bottom: 1.25rem;\n  }\n  .msg {\n    font-size: 14px;\n    color: #6b6b66;\n    line-height: 1.7;\n    text-align: center;\n    padding: 0 2rem;\n  }\n</style>\n</head>\n<body>\n  <div class=\"icon-wrap\">\n    <svg width=\"26\" height=\"26\" viewBox=\"0 0 24 24\" fill=\"none\"\n      stroke=\"#a32d2d\" stroke-width=\"2\">\n      <rect x=\"3\" y=\"11\" width=\"18\" height=\"11\" rx=\"2\"/>\n      <path d=\"M7 11V7a5 5 0 0 1 10 0v4\"/>\n    </svg>\n  </div>\n  <p class=\"msg\">\n    We're unable to load the app right now. Please try again later or Contact App Developer.\n  </p>\n</body>\n</html>\n",
                    "text/html",
                    "UTF-8",
                    null,
                )
                view
            }
            15 -> {
                arg as Boolean
                Unit
            }
            19 -> {
                val config = arg as JsonBuilder
                config.ignoreUnknownKeys = true
                config.isLenient = true
                Unit
            }
            20, 21 -> {
                val context = arg as Context
                // Unwraps one level of ContextWrapper; a plain Context yields null. Modes 20 and
                // 21 behave the same way.
                if (context is ContextWrapper) context.baseContext else null
            }
            22 -> {
                arg as CreationExtras
                // The creation extras are only type-checked; the view model is built with no
                // arguments.
                NavigationViewModel()
            }
            // Null for a destination that has no parent graph, such as the root graph.
            23 -> (arg as NavDestination).parent
            24 -> {
                val destination = arg as NavDestination
                if (destination is NavGraph) {
                    val nodes = destination.nodes
                    // Only a NavGraph has a start node; any other destination yields null.
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }
            25 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Adds one element per JSON element kind, each wrapping a DescriptorSupplier with
                // modes 7 through 11 in a DeferredDescriptor.
                builder.element("JsonPrimitive", DeferredDescriptor(DescriptorSupplier(7)))
                builder.element("JsonNull", DeferredDescriptor(DescriptorSupplier(8)))
                builder.element("JsonLiteral", DeferredDescriptor(DescriptorSupplier(9)))
                builder.element("JsonObject", DeferredDescriptor(DescriptorSupplier(10)))
                builder.element("JsonArray", DeferredDescriptor(DescriptorSupplier(11)))
                Unit
            }
            26 -> {
                // Builds one object entry: the key as written by JsonQuoting.appendQuoted, then a
                // colon, then the JsonElement's own toString.
                val entry = arg as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                JsonQuoting.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            // Builds the view model around a SavedStateHandle created from the creation extras.
            27 -> EntryIdViewModel((arg as CreationExtras).createSavedStateHandle())
            28 -> {
                arg as AnimatedContentTransitionScope<*>
                // A 700 ms fade-in, regardless of the transition's initial and target states.
                fadeIn(tween(700))
            }
            else -> {
                // The casts throw if the target state is not a NavBackStackEntry, or if its
                // destination is not a compose destination.
                val destination =
                    ((arg as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry).destination as ComposeDestination
                // Walks the destination hierarchy; no destination supplies a value, so the result is null
                for (node in destination.hierarchy) {
                    when (node) {
                        is ComposeDestination -> Unit
                        is DialogDestination -> Unit
                    }
                }
                null
            }
        }
}
