package app.webview2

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
import iap.ModalDisplay
import util.UiHelper
import webapp.DownloadClickHandler
import app.webview.WebAppScreen

class ComposeScreenContent(
    val item: SplashConfig2,
    val state: WebAppScreen,
    val extraBottomPadding: Boolean,
    val builder: (BannerItem) -> Unit,
    val castMode: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // parseColor and color!! both throw if this colour is missing or cannot be parsed.
        val color = item.color
        val tabFilterBuilder = item.tabs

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
                val urls = tabFilterBuilder?.let { k7.l.K0(it) }?.urls?.let { k7.l.I0(it) } ?: emptyList()
                val count = tabFilterBuilder?.let { k7.l.K0(it) }?.count
                WebViewHelpers.ArrangeItems(urls, count)
            }

            // Leave room below the content unless the download button is shown.
            val bar = state.getAppConfig()?.downloadButton?.data
            // Padding is 0 when the download button data exists and is visible; missing data or a
            // hidden button gives 50.
            val bottomPadding = if (bar == null || bar.visible) {
                if (state.getAppConfig()?.downloadButton?.data?.visible != null) 0 else 50
            } else {
                50
            }

            Box(modifier = Modifier.padding(bottom = bottomPadding.dp)) {
                val items = item.items
                if (items != null) {
                    UiHelper.BannerList(items, builder)
                }
            }

            val downloadBar = state.getAppConfig()?.downloadButton?.data
            if (downloadBar != null && downloadBar.visible) {
                if (state.getAppConfig()?.downloadButton?.data?.enabled == true) {
                    val button = state.getAppConfig()?.downloadButton?.data
                    val label = button?.label
                    // Corner radius is clamped to 0..15 and width percent to 0..100; missing
                    // values become 0.
                    val cornerRadius = android.support.v4.media.session.b_2.r(button?.cornerRadius ?: 0, 0, 15)
                    val labelColor = button?.labelColor
                    val widthPercent = android.support.v4.media.session.b_2.r(button?.widthPercent ?: 0, 0, 100)
                    val backgroundColor = button?.backgroundColor
                    val iconUrl = button?.iconUrl
                    val title = button?.title
                    val titleBarBgColor = button?.titleBarBgColor
                    val titleBarContentColor = button?.titleBarContentColor
                    // Null title or colour fields are put into the query string as the text
                    // "null".
                    val downloadUrl = "w2n://download-screen?title=$title&titleBarBgColor=$titleBarBgColor" +
                        "&titleBarContentColor=$titleBarContentColor"
                    val downloadItem = BannerItem(
                        label,
                        cornerRadius,
                        labelColor,
                        widthPercent,
                        backgroundColor,
                        iconUrl,
                        downloadUrl
                    )
                    // The bottom gap is 50 dp with extraBottomPadding, otherwise 25 dp.
                    Box(modifier = Modifier.padding(bottom = (if (extraBottomPadding) 50 else 25).dp)) {
                        val downloadItems = q8.b_2.S(downloadItem)
                        // Keyed on the item and state so the handler is rebuilt only when they
                        // change.
                        val onClick = remember(downloadItem, state) { DownloadClickHandler(downloadItem, state) }
                        UiHelper.BannerList(downloadItems, onClick)
                    }
                }
            }
        }

        // Remembered per state, so recompositions reuse one back action.
        val onBack = remember(state) { ExitAction(state, castMode, 2) }
        ModalDisplay(false, onBack)
    }
}
