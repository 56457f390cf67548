/*
 * Adapts one stored target object to many listener and callback interfaces, where each method
 * casts target to the type that method needs and acts on it. Callers choose a method by the
 * interface they hold, and invoke also branches on kind. The methods share no state beyond the two
 * constructor values, so they can be called in any order. A target of the wrong type for the
 * method called throws ClassCastException.
 */
package app.listener

import core.CompletionBridge

import pipeline.PipelineStage
import pipeline.StageResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import app.webview.ConnectivityWatcher
import app.webview.InsetsHideTask
import app.webview.WebAppScreen
import app.webview.SwipeLayout

import media.PlaybackSettings
import media.PlaybackStats
import media.PlayerListener
import media.TrackFormat
import media.TrackMetadata

import util.ListenerEvent
import util.Logger
import util.MathUtil
import util.Receiver

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowInsets

import androidx.lifecycle.lifecycleScope

import registry.BlockRegistry

import com.google.android.gms.internal.ads.MC
import com.google.android.gms.internal.ads.N_2

import futures.FutureResolver
import futures.ResultCompleter

import player.PlayerHolder

import codec.CodecInfo
import codec.CodecScorer
import codec.CodecSelector

import events.EventSink

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import ui.ComposableBlock

import viewcompat.ContentBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import viewcompat.LegacyContentBuilder
import androidx.core.view.ViewCompat

import analytics.EventAccumulator
import analytics.EventSnapshot
import content.PlatformContentBuilder
import functions.Transformer
import outcome.ActivityOutcome
import outcome.ResultCallback
import payload.EventPayload
import seek.TimeMapper
import text.CueBatch

/**
 * kind is read only by invoke, and target is cast afresh in every method, so one instance serves a
 * single role.
 */
class ListenerAdapter(
    val kind: Int,
    val target: Any?,
) : Transformer, OnApplyWindowInsetsListener, ResultCallback,
    Receiver, OnRefreshListener, ListenerEvent, FutureResolver,
    CodecScorer, TimeMapper {

    /**
     * source is ignored, so this builds the same adapter as the primary constructor.
     */
    constructor(source: EventSnapshot, target: Any?, kind: Int) : this(kind, target)

    /**
     * timestamp and source are ignored and kind is fixed at 17, which matches no case in invoke
     * and so falls to its else branch.
     */
    constructor(source: EventSnapshot, target: Any?, timestamp: Long) : this(17, target)

    override fun matches(candidate: Any?): Int {
        val request = target as TrackFormat
        val item = candidate as CodecInfo
        // A codec passes if its MIME type equals the request's or the selector's alternative for
        // it; a codec matching neither scores 0 before the format check runs.
        if (item.mimeType != request.mimeType && item.mimeType != CodecSelector.alternativeMimeType(request)) return 0
        if (!item.supportsFormat(request, false)) return 0
        return 1
    }

    override fun accept(value: Any?) {
        (target as EventSink).send(value as EventPayload)
    }

    /**
     * Returns value unchanged after the cast, so null passes through and a non-StageResult value
     * throws.
     */
    override fun apply(value: Any?): Any? {
        val request = target as PipelineStage
        val response = value as StageResult?
        return response
    }

    fun unregister() {
        val block = target as ComposableBlock
        // Reading blocks and assigning the new list happen under one lock, so removals by other
        // code that takes the same lock cannot interleave and lose an update.
        synchronized(BlockRegistry.lock) {
            // drops only the first entry equal to this block
            BlockRegistry.blocks = BlockRegistry.blocks - block
        }
    }

    fun commitContent(contentInfo: com.google.android.gms.common.j_2, flags: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val connection = target as View
        // Before API 25 the permission step is skipped and the caller's bundle is passed on as
        // given.
        if (Build.VERSION.SDK_INT >= 25) {
            // bit 1: the IME asks for read permission on the content URI
            if (flags and 1 != 0) {
                try {
                    (contentInfo.n as InputContentHandle).requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    // A failed permission request ends the commit without handing any content to
                    // the view.
                    return false
                }
                val inputContentInfo = (contentInfo.n as InputContentHandle).inputContentInfo() as Parcelable
                // The extras are copied, so the caller's bundle is never modified.
                val bundle2 = if (bundle == null) Bundle() else Bundle(bundle)
                bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
                bundle = bundle2
            }
        }
        val info = contentInfo.n as InputContentHandle
        val clipData = ClipData(info.getDescription(), ClipData.Item(info.contentUri()))
        val builder: ContentBuilder
        // API 31 and later use the platform builder; older versions fill the legacy builder's
        // fields, and both use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = PlatformContentBuilder(clipData, 2)
        } else {
            builder = LegacyContentBuilder()
            builder.clip = clipData
            builder.source = 2
        }
        builder.setLinkUri(info.linkUri())
        builder.setExtras(bundle)
        // performReceiveContent returns whatever content the view did not consume, so true means
        // all of it was taken.
        return ViewCompat.performReceiveContent(connection, builder.build()) == null
    }

    override fun onRefresh() {
        (target as SwipeLayout).setRefreshing(false)
    }

    fun updateRefreshRate(display: Display?) {
        val helper = target as com.google.android.gms.internal.ads.j_2
        if (display != null) {
            // Frame duration in nanoseconds: a 60 Hz display gives 1000000000 / 60 = 16666666.
            helper.h = (1000000000.0 / display.refreshRate).toLong()
            // 80% of the frame duration
            helper.i = (helper.h * 80) / 100
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Both fields get the same value, so no duration from an earlier display remains.
            helper.h = -9223372036854775807L
            helper.i = -9223372036854775807L
        }
    }

    override fun onResult(result: Any?) {
        val screen = target as WebAppScreen
        val r = result as ActivityOutcome
        screen.offlineState
    }

    override fun clampIndex(position: Long): Long {
        val source = target as N_2
        // Scales position by source.e, divides by one million and clamps to 0..j-1: position
        // 2500000 with e = 30 gives 75, which becomes 49 when j is 50.
        return MathUtil.constrain(position * source.e / 1000000L, 0, source.j - 1)
    }

    override fun asListenableFuture(completer: ResultCompleter): Any {
        val deferred: Job = target as Deferred<*>
        // The completer is only resolved when the deferred finishes; the returned string is a
        // fixed label.
        deferred.invokeOnCompletion(CompletionBridge(21, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val watcher = target as ConnectivityWatcher
        val insets = windowInsets
        val screen = watcher.screen
        // Comparing with false means a null loading value counts as still loading and skips
        // hiding.
        val pageLoading = screen.cacheState.loading.value
        if (pageLoading == false && (screen.cacheState.statusBarVisible.value || screen.appConfig.immersiveMode == true)) {
            // The hide task is launched only while at least one system bar is actually showing, so
            // insets with both bars hidden start nothing.
            if (insets.isVisible(WindowInsets.Type.navigationBars()) || insets.isVisible(WindowInsets.Type.statusBars())) {
                val attached = screen.hostActivity.lifecycleScope
                attached.launch(block = InsetsHideTask(watcher, null))
            }
        }
        // The view's default inset handling runs whether or not a hide task was launched.
        return ViewCompat.onApplyWindowInsets(view, windowInsets)
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            9 -> {
                val metadata = target as TrackMetadata
                (listener as PlayerListener).onMetadata(metadata)
            }
            10 -> {
                val cues = target as CueBatch
                (listener as PlayerListener).onCues(cues)
            }
            11 -> {
                val holder = target as PlayerHolder
                (listener as PlayerListener).onMetadata(holder.player.metadata)
            }
            12 -> {
                val stats = target as PlaybackStats
                (listener as PlayerListener).onStats(stats)
            }
            13 -> {
                val items = target as List<*>
                (listener as PlayerListener).onItems(items)
            }
            15 -> {
                val settings = target as PlaybackSettings
                (listener as EventAccumulator).settings = settings
            }
            16 -> {
                val stats = target as MC
                val accumulator = listener as EventAccumulator
                // Adds to the accumulator's running totals, so each call for the same stats counts
                // them again.
                accumulator.x += stats.h
                accumulator.y += stats.f
            }
            else -> listener as EventAccumulator
        }
    }
}
