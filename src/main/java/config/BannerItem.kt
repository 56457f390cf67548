package config

import kotlinx.serialization.Serializable

/** A button of a screen's banner list; a tap opens [url]. */
@Serializable
data class BannerItem(
    val label: String? = null,
    val cornerRadius: Int? = null,
    val labelColor: String? = null,
    val widthPercent: Int? = null,
    val backgroundColor: String? = null,
    val iconUrl: String? = null,
    val url: String? = null,
)
