package config

/** A button of the no-internet screen: its label and looks, and the link it opens. */
data class BannerItem(
    val label: String?,
    val cornerRadius: Int,
    val labelColor: String?,
    val widthPercent: Int,
    val backgroundColor: String?,
    val iconUrl: String?,
    val url: String,
)
