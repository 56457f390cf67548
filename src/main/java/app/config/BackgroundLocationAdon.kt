/*
 * Wraps optional background location settings under the "data" key and encodes them with
 * BackgroundLocationAdonSerializer.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BackgroundLocationAdonSerializer::class)
data class BackgroundLocationAdon(
    @SerialName("data") val data: BackgroundLocationAdonData? = null
) {
    companion object
}
