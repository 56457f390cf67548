/*
 * Wraps another print adapter and passes each layout, write and finish call straight through. It
 * also notes the media size from every layout after the first. When printing finishes, the last
 * noted size is handed to the settings helper for the given context, so only a size seen on a
 * later layout pass is ever stored.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import app.print.PrintHelper

/** Print adapter that remembers the chosen media size for the given context. */
internal class ContextPrintAdapter(
    private val wrapped: PrintDocumentAdapter,
    private val settings: PrintHelper,
    private val context: Context
) : PrintDocumentAdapter() {

    /**
     * Stays null until a second onLayout brings a media size; if layout runs only once, onFinish
     * stores nothing.
     */
    private var lastMediaSize: PrintAttributes.MediaSize? = null

    override fun onFinish() {
        super.onFinish()
        wrapped.onFinish()
        lastMediaSize?.let { settings.rememberMediaSize(context, it) }
    }

    private var firstLayout = true

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttr: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        if (firstLayout) {
            firstLayout = false
        } else {
            newAttr.mediaSize?.let { lastMediaSize = it }
        }
        wrapped.onLayout(oldAttributes, newAttr, cancellationSignal, callback, extras)
    }

    override fun onWrite(
        ranges: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        wrapped.onWrite(ranges, destination, cancellationSignal, callback)
    }
}
