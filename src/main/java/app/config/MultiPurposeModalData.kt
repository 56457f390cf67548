package app.config

import kotlinx.serialization.Serializable

/**
 * Main container for multi-purpose modal configuration.
 */
@Serializable
data class MultiPurposeModalData(
    /** List of modal data configurations - optional */
    val data: List<MultiPurposeModalItem>? = null,
)
