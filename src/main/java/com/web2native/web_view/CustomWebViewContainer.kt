package com.web2native.web_view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout

/** Shows a stack of web views: the last one added is the current one. */
class CustomWebViewContainer(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val webViews = mutableListOf<WebView>()
    var currentWebView: WebView? = null
    var onWebViewChanged: ((WebView) -> Unit)? = null

    @JvmName("listenOnWebViewChanged")
    fun setOnWebViewChanged(listener: (WebView) -> Unit) {
        onWebViewChanged = listener
    }

    /** Puts view on top; animate slides it in from the right, as popping slides it out. */
    fun addWebView(view: WebView, animate: Boolean) {
        webViews.add(view)
        addView(view)
        if (animate) {
            // Starts one container width to the right. Before the first layout the width is 0, so
            // the view does not slide.
            view.translationX = width.toFloat()
            view.animate().translationX(0f).setDuration(300L).setInterpolator(DecelerateInterpolator()).start()
        }
        // Set before the listener runs, so the listener already sees the new view as current.
        currentWebView = view
        onWebViewChanged?.invoke(view)
    }
}
