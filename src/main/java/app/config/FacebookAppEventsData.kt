package app.config

import kotlinx.serialization.Serializable

/**
 * Facebook App Events tracking configuration.
 *
 * Enable toggle, automatic logging switch and SDK credentials.
 */
@Serializable
data class FacebookAppEventsData(
    /** Whether Facebook App Events tracking is enabled - optional, default: null */
    val enable: Boolean? = null,
    /** Whether automatic event logging via Facebook SDK is enabled - optional, default: null */
    val autoLogging: Boolean? = null,
    /** Facebook client token - optional, default: null */
    val clientToken: String? = null,
    /** Facebook app ID - optional, default: null */
    val appId: String? = null,
)
