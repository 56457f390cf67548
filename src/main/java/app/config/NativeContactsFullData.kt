/*
 * Serializable wrapper holding one optional NativeContactsData, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class NativeContactsFullData(
    val data: NativeContactsData? = null
)
