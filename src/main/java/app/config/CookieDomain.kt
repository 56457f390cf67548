/*
 * An optional domain with an optional list of key strings, and the element type of the domains
 * list that CookiePersistenceSerializer reads.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class CookieDomain(val domain: String? = null, val keys: List<String>? = null)
