/*
 * Optional link and type strings, converted only through FloatingActionMenuMappingSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = FloatingActionMenuMappingSerializer::class)
data class FloatingActionMenuMapping(
    val link: String? = null,
    val type: String? = null
)
