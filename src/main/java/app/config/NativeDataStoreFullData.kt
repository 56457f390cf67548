package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wraps the native data store settings under the "data" key
@Serializable
data class NativeDataStoreFullData(
    @SerialName("data") val data: NativeDataStoreData? = null
) {
    /**
     * Empty companion kept so extensions can be declared on NativeDataStoreFullData.Companion.
     */
    companion object
}
