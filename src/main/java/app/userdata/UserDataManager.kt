/*
 * Keeps a user JSON object in shared preferences, mirrors it in a state flow, and fills {{ user.…
 * }} placeholders from it. init must run first, since it sets sharedPrefs and loads the saved
 * object. The save and clear methods write preferences and then publish to the flow, and Compose
 * callers collect that flow to re-resolve text.
 */
package app.userdata

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.content.edit
import app.navigation.AppHelper
import app.image.StatelessCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.JsonPrimitive
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

object UserDataManager {

    /**
     * Set only by init; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: SharedPreferences
    val userJson = AppHelper.buildJsonConfig(StatelessCallback(19))

    val userDataFlow = MutableStateFlow<Map<String, JsonElement>>(emptyMap())
    val userDataStore = userDataFlow.asStateFlow()

    // Opens the preferences that keep the user JSON and reads back what was saved there.
    fun init(context: Context) {
        sharedPrefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        sharedPrefs.getString("user_data_json", null)?.let { userDataFlow.value = userJson.decodeFromString(JsonObject.serializer(), it) }
    }

    fun clearUserData() {
        sharedPrefs.edit { clear() }
        userDataFlow.value = emptyMap()
    }

    // Replaces {{ user.path | 'default' }} placeholders with values from the stored user data
    fun resolveTemplate(dataString: String): String {
        if (!dataString.contains("{{")) return dataString

        return try {
            // Group 1 is the dotted path and group 2 the optional quoted default, so "{{ user.a.b
            // | 'x' }}" yields a.b and x. A pipe without quotes leaves the default empty.
            val pattern = Pattern.compile("""\{\{\s*user\.([\w.]+)(?:\s*\|\s*(?:'([^']*)')?)?\s*\}\}""")
            val matcher = pattern.matcher(dataString)
            val sb = StringBuffer()

            while (matcher.find()) {
                val path = matcher.group(1) ?: ""
                val defaultValue = matcher.group(2) ?: ""

                // Each segment steps into an object; a missing key or a non-object on the way
                // leaves current null.
                var current: JsonElement? = JsonObject(userDataStore.value)
                path.split(".").forEach { key ->
                    current = (current as? JsonObject)?.get(key)
                }

                // Blank, absent, object or array values fall back to the default, so
                // "{{ user.name | 'Guest' }}" gives "Guest" when name is "".
                val resolvedValue = (current as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() } ?: defaultValue
                // The whole input starting with http, not the match, decides encoding, so a space
                // in a value becomes +.
                val finalValue = if (dataString.startsWith("http")) {
                    URLEncoder.encode(resolvedValue, "UTF-8")
                } else {
                    resolvedValue
                }

                // quoteReplacement stops $ and \ in values from being read as group references.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(finalValue))
            }

            matcher.appendTail(sb)
            sb.toString()
        } catch (e: Exception) {
            // Any failure returns the input unchanged instead of a partly replaced string.
            dataString
        }
    }

    fun saveUserData(currentMap: LinkedHashMap<String, JsonElement>) {
        val str = userJson.encodeToString(JsonObject.serializer(), JsonObject(currentMap))
        sharedPrefs.edit { putString("user_data_json", str) }
        userDataFlow.value = currentMap
    }

    @Composable
    fun rememberResolvedText(text: String): String {
        val userData by userDataStore.collectAsState()
        // Keyed on text and the collected map, so text re-resolves when either changes;
        // non-template text is returned as is.
        return remember(text, userData) {
            if (AppHelper.isTemplateVariable(text)) {
                resolveTemplate(text)
            } else {
                text
            }
        }
    }
}
