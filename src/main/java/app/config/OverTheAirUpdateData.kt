package app.config

import kotlinx.serialization.Serializable

/**
 * OTA (Over-The-Air) update configuration data.
 *
 * Texts, accent color and enable toggle of the update prompt.
 */
@Serializable
data class OverTheAirUpdateData(
    /** Whether OTA update prompts are enabled - default: false */
    val enable: Boolean? = false,
    /** Update prompt title - optional, default: null */
    val title: String? = null,
    /** Update prompt description - optional, default: null */
    val description: String? = null,
    /** Text for update button - optional, default: null */
    val updateButtonText: String? = null,
    /** Text for dismiss button - optional, default: null */
    val dismissButtonText: String? = null,
    /** Accent color for UI elements - optional, default: null */
    val accentColor: String? = null,
)
