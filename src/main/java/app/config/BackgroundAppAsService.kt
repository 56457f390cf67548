/*
 * Serializable wrapper holding one optional BackgroundAppAsServiceData, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAppAsService(
    val data: BackgroundAppAsServiceData? = null
)
