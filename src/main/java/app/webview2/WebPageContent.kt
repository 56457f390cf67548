/*
 * Builds the web page screen from a shared WebAppScreen: it first writes the reserved bottom space
 * into the caller's holder, then lays out a column with progress, header and top section above a
 * weighted area that hosts the WebView under its controls, footer and bottom bar. Children of the
 * outer Box are drawn in order, so the loading header, the outside-tap layer, the floating content
 * and the overlay content each sit above everything emitted before them. Overlay, dialog, dim
 * layer, popup and snackbar are emitted after the Box, into the caller's layout.
 */
package app.webview2

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.controls.ControlsPanel
import app.empty.EmptyContent
import app.webview.WebAppScreen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@Composable
fun WebPageContent(innerPadding: PaddingValues, bottomSpace: Ref.FloatRef, heightPx: Dp, isOverlayShown: Boolean, webState: WebAppScreen, maxHeight: Dp, showBanner: MutableState<Boolean>?, context: Context, viewState: MutableState<View?>, showOutsideTapLayer: Boolean?, extraOffset: Dp, viewClassName: MutableState<String?>, progressRes: MutableState<Int>, isLoading: MutableState<Boolean>, isHidden: MutableState<Boolean>, isReady: MutableState<Boolean>, modifier: Modifier, configuration: Configuration, progress: MutableState<Int?>, isFullWidth: MutableState<Boolean>) {
    // Bottom space reserved for the bottom bar; the holder is shared with the caller.
    bottomSpace.element = if (viewState.value == null && heightPx <= 50.dp && isOverlayShown) {
        // A reserve is only set with no stored view, heightPx at most 50dp and the overlay shown,
        // and then only if advanced bottom navigation has an entry; e.g. maxHeight 56dp stores
        // 56f, which later paddings read back as 56dp.
        if ((webState.appConfig.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0) > 0) maxHeight.value else 0f
    } else {
        0f
    }
    Box(Modifier.fillMaxSize()) {
        // The argumentless padding() adds no inset.
        Column(Modifier.fillMaxSize().padding()) {
            // The indicator is drawn only when the stored class name is "ProgressBar" and
            // forceProgressBar is true.
            if (viewClassName.value != null && viewClassName.value == "ProgressBar") {
                if (webState.appConfig.forceProgressBar == true) {
                    ProgressIndicator(progressRes.value, webState)
                } else {
                    webState.progressVisible.value
                }
            }
            // This header and the one in the outer Box depend on opposite values of isLoading, so
            // at most one is drawn.
            if (!isLoading.value && webState.headerSlot != null && !isHidden.value) {
                webState.headerSlot?.Header { }
            }
            if (isReady.value) {
                TopSection(webState)
            }
            // weight(1f) gives the web area whatever height the rows above and below it leave.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The factory throws if getWebView returns null; heightPx above 50dp is used as
                // bottom padding, otherwise the reserve, e.g. heightPx 40dp with a reserve of 56f
                // gives 56dp.
                AndroidView(
                    factory = { webState.getWebView()!! },
                    modifier = Modifier.fillMaxSize().then(modifier).padding(bottom = if (heightPx > 50.dp) heightPx else Dp(bottomSpace.element)),
                    update = { it.dispatchConfigurationChanged(configuration) },
                )
                // The stored progress value is scaled by the screen density before use as padding.
                Box(Modifier.padding(bottom = if ((progress.value ?: 0).dp > 0.dp && isOverlayShown) (progress.value ?: 0).dp * webState.context.resources.displayMetrics.density else Dp(bottomSpace.element))) {
                    if (isReady.value) {
                        ControlsPanel(webState)
                        webState.bannerSlot?.Banner()
                        BottomSection(webState)
                    }
                    // Consent UI needs both an accepted consent in the config and the ready flag.
                    if (webState.appConfig.connectData?.consent?.accepted == true && isReady.value) {
                        ConsentSection(webState)
                    }
                }
                // The footer uses the same inset rule as the box above, e.g. progress 20 at
                // density 2.5 gives 50dp; a null or zero progress, or a hidden overlay, falls back
                // to the reserve.
                Box(Modifier.padding(bottom = if ((progress.value ?: 0).dp > 0.dp && isOverlayShown) (progress.value ?: 0).dp * webState.context.resources.displayMetrics.density else Dp(bottomSpace.element))) {
                    webState.footerSlot?.Footer()
                }
                if (webState.bottomBarSlot != null) {
                    if ((webState.appConfig.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0) > 0 && heightPx < 50.dp) {
                        // The bar is pinned to the bottom centre only with advanced navigation
                        // entries and heightPx under 50dp.
                        Box(Modifier.wrapContentHeight().align(Alignment.BottomCenter), contentAlignment = Alignment.BottomCenter) {
                            webState.bottomBarSlot?.BottomBar()
                        }
                    }
                }
            }
            // With a short heightPx and a ready page, EmptyContent is shown when advanced
            // navigation has no entries.
            if (heightPx < 50.dp && isReady.value) {
                if ((webState.appConfig.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0) == 0) {
                    EmptyContent(webState)
                }
                if (webState.showHint) {
                    HintSection(webState)
                }
            }
        }
        if (webState.appConfig.cookiePersistence?.days != null) {
            if (webState.appConfig.cookiePersistence?.domains != null) {
                val syncer = webState.syncer
                if (syncer != null) {
                    // The non-null assertions re-read the same config fields checked just above.
                    val cookieDomains = webState.appConfig.cookiePersistence?.domains!!
                    val cookieDays = webState.appConfig.cookiePersistence?.days!!
                    // Cookie sync runs on the syncer's own scope and is launched again on every
                    // recomposition while the days and domains are set.
                    syncer.scope.launch { syncer.sync(cookieDays, cookieDomains) }
                }
            }
        }
        if (isLoading.value && webState.headerSlot != null && !isHidden.value) {
            webState.headerSlot?.Header { }
        }
        // A transparent full-screen layer without ripple sends taps to onOutsideClick and keeps
        // them from the page beneath.
        if (showOutsideTapLayer == true) {
            Box(Modifier.fillMaxSize().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { webState.onOutsideClick() })
        }
        // Example: progress 20, extraOffset 8dp, density 2 gives (28dp)*2 = 56dp; otherwise full
        // width with bottom navigation items and no overlay gives 55dp plus extraOffset, else the
        // reserve plus extraOffset, unscaled.
        Box(Modifier.fillMaxWidth().padding(bottom = if ((progress.value ?: 0).dp > 0.dp && isOverlayShown) ((progress.value ?: 0).dp + extraOffset) * webState.context.resources.displayMetrics.density else (if (isFullWidth.value) { if ((webState.appConfig.bottomNavigation?.items?.size ?: 0) > 0 && !isOverlayShown) 55.dp else Dp(bottomSpace.element) } else Dp(bottomSpace.element)) + extraOffset)) {
            if (isReady.value) {
                webState.floatingSlot?.FloatingContent()
            }
        }
        if (webState.overlayContent.value != null) {
            // Overlay content fills the screen inset by innerPadding and is drawn over every
            // earlier child.
            Box(Modifier.fillMaxSize().padding(innerPadding)) {
                webState.overlayContent.value?.Content()
            }
        }
    }
    if (webState.overlaySlot != null) {
        webState.overlaySlot?.Overlay()
    }
    if (webState.dialogSlot != null) {
        webState.dialogSlot!!.Dialog()
    }
    if (showBanner != null && showBanner.value) {
        // Dims the whole screen with a faint black layer while the banner flag is true.
        Box(Modifier.fillMaxSize().background(Color(android.graphics.Color.parseColor("#22000000"))))
    }
    // The popup needs both a slot and a visible popup state, and receives the caller's context.
    if (webState.popupSlot != null && webState.popupState.isVisible.value) {
        webState.popupSlot?.Popup(context)
    }
    webState.snackbarSlot?.Snackbar()
}
