// Stand-in for kotlinx.serialization.json's internal printQuoted (not reachable here).
package app.jsonwriter

import kotlinx.serialization.json.JsonPrimitive

object JsonQuoting {
    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}
