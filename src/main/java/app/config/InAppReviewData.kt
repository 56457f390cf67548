package app.config

import kotlinx.serialization.Serializable

/**
 * In-app review prompt configuration.
 */
@Serializable
data class InAppReviewData(
    /** Whether in-app review prompts are enabled - optional, default: null */
    val enable: Boolean? = null
) {
    /** Builds the data from decoded values; [enable] is taken only when bit 0 of [seen] is set. */
    constructor(seen: Int, enable: Boolean?) : this(if ((seen and 1) == 0) null else enable)
}
