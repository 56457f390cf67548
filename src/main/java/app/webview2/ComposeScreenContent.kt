package app.webview2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import config.BannerItem
import app.config.SplashConfig2
import androidx.activity.compose.BackHandler
import util.UiHelper
import webapp.DownloadClickHandler
import app.webview.WebAppScreen

/**
 * Holds everything the screen reads; backState is handed to the back action and not read here.
 */
class ComposeScreenContent(
    val item: SplashConfig2,
    val state: WebAppScreen,
    val extraBottomPadding: Boolean,
    val onBannerClick: (BannerItem) -> Unit,
    val backState: MutableState<Any?>
) {

    /**
     * Lets the holder be called like a composable function, as content().
     */
    @Composable
    operator fun invoke() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as a
        // missing leading hash.
        val color = item.color
        val noInternetTabs = item.tabs

        Column(
            modifier = WebViewHelpers.screenModifier(
                Modifier
                    .fillMaxSize()
                    .background(Color(android.graphics.Color.parseColor(color)))
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WebViewHelpers.SplashLogo(color = color!!)

            Column(modifier = Modifier.fillMaxSize().weight(1f)) {
                // Only the first tab is read; null tabs or an empty list give no urls and a null
                // count.
                val urls = noInternetTabs?.firstOrNull()?.urls?.toList() ?: emptyList()
                val count = noInternetTabs?.firstOrNull()?.count
                WebViewHelpers.ArrangeItems(urls, count)
            }

            // Leave room below the content unless the download button is shown.
            val downloadData = state.appConfig?.downloadButton?.data
            // With no button data the inner check reads visible as null, so the padding is 50;
            // data with visible true gives 0; data with visible false gives 50.
            val bottomPadding = if (downloadData == null || downloadData.visible) {
                if (state.appConfig?.downloadButton?.data?.visible != null) 0 else 50
            } else {
                50
            }

            Box(modifier = Modifier.padding(bottom = bottomPadding.dp)) {
                val items = item.items
                if (items != null) {
                    UiHelper.BannerList(items, onBannerClick)
                }
            }

            val downloadBar = state.appConfig?.downloadButton?.data
            if (downloadBar != null && downloadBar.visible) {
                if (state.appConfig?.downloadButton?.data?.enabled == true) {
                    val button = state.appConfig?.downloadButton?.data
                    val label = button?.label
                    // Radius is clamped to 0..15, so 20 becomes 15 and a missing value becomes 0.
                    val cornerRadius = (button?.cornerRadius ?: 0).coerceIn(0, 15)
                    val labelColor = button?.labelColor
                    // Width is clamped to 0..100, so 120 becomes 100 and a missing value becomes
                    // 0.
                    val widthPercent = (button?.widthPercent ?: 0).coerceIn(0, 100)
                    val backgroundColor = button?.backgroundColor
                    val iconUrl = button?.iconUrl
                    val title = button?.title
                    val titleBarBgColor = button?.titleBarBgColor
                    val titleBarContentColor = button?.titleBarContentColor
                    // Each value is encoded for the query string; null title or colour fields are
                    // put in as the text "null".
                    val downloadUrl = "w2n://download-screen?title=${Uri.encode(title)}&titleBarBgColor=${Uri.encode(titleBarBgColor)}" +
                        "&titleBarContentColor=${Uri.encode(titleBarContentColor)}"
                    val downloadItem = BannerItem(
                        label,
                        cornerRadius,
                        labelColor,
                        widthPercent,
                        backgroundColor,
                        iconUrl,
                        downloadUrl
                    )
                    // The flag picks 50 dp of bottom room instead of 25.
                    Box(modifier = Modifier.padding(bottom = (if (extraBottomPadding) 50 else 25).dp)) {
                        val downloadItems = listOf(downloadItem)
                        // Keyed on the item and the state, so a new handler is made only when
                        // either key changes between compositions.
                        val onClick = remember(downloadItem, state) { DownloadClickHandler(downloadItem, state) }
                        UiHelper.BannerList(downloadItems, onClick)
                    }
                }
            }
        }

        // Remembered per state, so recomposing keeps the same back callback unless the state
        // object changes.
        val onBack = remember(state) { ExitAction(state, backState, 2) }
        BackHandler(onBack = onBack)
    }
}
