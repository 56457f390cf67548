/*
 * Wraps another print adapter and forwards layout, write and finish, keeping the media size from
 * each layout after the first. On finish it stores that size through the host's print helper. It
 * then posts a main-thread action that shows a completion toast.
 */
package app.webview

import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter

/** Print adapter that remembers the chosen media size and reports completion. */
internal class PrintAdapterWrapper(
    private val wrapped: PrintDocumentAdapter,
    private val handler: WebAppHost,
) : PrintDocumentAdapter() {

    private var lastMediaSize: PrintAttributes.MediaSize? = null

    override fun onFinish() {
        super.onFinish()
        wrapped.onFinish()
        lastMediaSize?.let {
            // The host's print helper must be set whenever a size was noted, or this throws.
            handler.printHelper!!.rememberMediaSize(handler.appContext, it)
        }
        // Action 16 has no case of its own in UiActionRunnable, so it falls to the else branch and
        // shows the Print Completed toast.
        handler.activity.runOnUiThread(UiActionRunnable(handler, 16))
    }

    private var firstLayout = true

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttr: PrintAttributes,
        cancellationSignal: android.os.CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?,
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
        cancellationSignal: android.os.CancellationSignal?,
        callback: WriteResultCallback?,
    ) {
        wrapped.onWrite(ranges, destination, cancellationSignal, callback)
    }
}
