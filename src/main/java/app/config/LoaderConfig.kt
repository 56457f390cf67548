/*
 * Holds loader settings as nullable fields with defaults. When a key is missing from the input,
 * decoding uses the default given here, and an explicit null in the input replaces it with null.
 */
package app.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LoaderConfig(
    @SerialName("enable") val enable: Boolean? = false,
    @SerialName("animationSize") val animationSize: String? = "MEDIUM",
    @SerialName("animationShape") val animationShape: String? = "RECTANGLE",
    @SerialName("animationBgColor") val animationBgColor: String? = "",
    @SerialName("animationJsonUrl") val animationJsonUrl: String? = null,

    @SerialName("type") val type: String? = "",
    @SerialName("loadPercentOffset") val loadPercentOffset: Double? = 0.8,
    @SerialName("loaderColor") val loaderColor: String? = "#FFFFFF",
    @SerialName("bgColor") val bgColor: String? = "#00ffffff",
    @SerialName("enableShadow") val enableShadow: Boolean? = false
)
