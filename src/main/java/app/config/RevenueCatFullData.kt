/*
 * Serializable wrapper holding one optional RevenueCatData, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RevenueCatFullData(
    val data: RevenueCatData? = null
)
