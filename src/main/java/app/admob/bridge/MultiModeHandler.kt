/*
 * Groups several helpers in one class: each constructor fixes an integer mode and gives the four
 * untyped fields target, extra, holder and active a mode-specific meaning. Each method casts those
 * fields to the types its own constructor stored, so it must only be called on an instance built
 * for that mode. The helpers cover cache entry editing, per-counter change tracking, track
 * selection, DRM key and provisioning POSTs with redirect following, spatializer capability checks
 * and queued log sending. Log senders come from create(), which starts the background task that
 * every sendLog call queues its work behind.
 */
package app.admob.bridge

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebView
import android.widget.Toast
import com.google.android.gms.internal.ads.D3_2
import com.google.android.gms.internal.ads.Eu
import com.google.android.gms.internal.ads.T2_2
import com.google.android.gms.internal.ads.Ti
import com.google.android.gms.internal.ads.Wm
import com.google.android.gms.internal.ads.dm
import com.google.android.gms.internal.ads.ee
import com.google.android.gms.internal.ads.fG
import com.google.android.gms.internal.ads.g3_2
import com.google.android.gms.internal.ads.hG
import com.google.android.gms.internal.ads.hu
import com.google.android.gms.internal.ads.lG
import com.google.android.gms.internal.ads.nu
import com.google.android.gms.internal.ads.oB
import com.google.android.gms.internal.ads.oG
import com.google.android.gms.internal.ads.op
import com.google.android.gms.internal.ads.rG
import com.google.android.gms.internal.ads.z0_2
import config.RegexRule
import datasource.DataRequest
import datasource.HttpStatusException
import datasource.SourceInputStream
import datasource.TrackingDataSource
import drm.DrmRequestException
import drm.LicenseRequest
import drm.ProvisioningRequest
import io.IoHelpers
import logging.LogTask
import media.AudioAttributesWrapper
import media.DrmSchemes
import media.TrackFormat
import network.SourceFactory
import okio.Path
import regex.RegexHandling
import settings.ConfigStore
import store.DiskStore
import store.StoreEntry
import tasks.ExecutorListener
import tasks.PendingTask
import tasks.TaskSource
import util.Checks
import util.PlatformUtils
import util.TimedQueue
import web.FileSystems
import web.UrlRouting
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import org.json.JSONObject

/**
 * Shared handler class; the meaning of the fields depends on [mode].
 */
class MultiModeHandler : oG {

    /**
     * Set once by the chosen constructor; only dirtyFile and finishEdit branch on it, and they
     * treat every mode other than 0 as the DiskStore variant.
     */
    @JvmField
    val mode: Int
    /**
     * The main object of the mode: the cache or store entry, the data source factory, the Context,
     * the selection parameters, the Spatializer or the counter array.
     */
    @JvmField
    val target: Any?
    @JvmField
    var extra: Any? = null
    @JvmField
    var holder: Any? = null
    /**
     * Per mode: "editor is closed" for modes 0 and 3, "counters changed" for mode 4, "always use
     * the default URL" for mode 10, "logging enabled" for mode 6, and "immersive level nonzero"
     * for the Spatializer wrapper.
     */
    @JvmField
    var active: Boolean = false

    // Mode 0: editor of a DiskCache entry
    constructor(diskCache: DiskCache, cacheEntry: CacheEntry) {
        this.mode = 0
        this.holder = diskCache
        this.target = cacheEntry
        // Two write flags, one per file index; dirtyFile sets the flag for each index it hands
        // out.
        this.extra = BooleanArray(2)
    }

    // Mode 3: editor of a DiskStore entry
    constructor(diskStore: DiskStore, storeEntry: StoreEntry) {
        this.mode = 3
        this.holder = diskStore
        this.target = storeEntry
        this.extra = BooleanArray(2)
    }

    // Mode 5
    constructor(activeManager: g3_2) {
        this.mode = 5
        this.active = false
        this.target = null
        this.extra = null
        this.holder = activeManager
    }

    // Mode 5
    constructor(adapter: Any, callback: T2_2) {
        this.mode = 5
        this.active = false
        this.target = adapter
        this.extra = callback
        this.holder = null
    }

    // Mode 10: DRM license and provisioning requests
    constructor(defaultLicenseUrl: String, legacyFallback: Boolean, dataSourceFactory: SourceFactory) {
        this.mode = 10
        // Legacy fallback needs a default URL to fall back to, so ("", true, factory) fails this
        // check, while ("", false, factory) is accepted.
        Checks.requireArgument(!legacyFallback || !TextUtils.isEmpty(defaultLicenseUrl))
        this.target = dataSourceFactory
        this.extra = defaultLicenseUrl
        this.active = legacyFallback
        // Extra request headers; executeKeyRequest copies them into every license request while
        // holding this map's lock.
        this.holder = HashMap<String, Any>()
    }

    // Mode 6: log sender
    constructor(context: Context, executor: Executor, clientTask: PendingTask, isEnabled: Boolean) {
        this.mode = 6
        this.target = context
        this.extra = executor
        this.holder = clientTask
        // sendLog reads this flag on every call to decide whether to build a log message at all.
        this.active = isEnabled
    }

    // Mode 7: track selection
    constructor(selectionParams: rG, selectionSource: lG, flag: Boolean, supportFlags: IntArray) {
        this.mode = 7
        this.target = selectionParams
        this.extra = selectionSource
        this.active = flag
        // Per-renderer int values, looked up by renderer index in i().
        this.holder = supportFlags
    }

    // Spatializer wrapper
    constructor(spatializer: Spatializer, mode: Int) {
        this.mode = mode
        when (mode) {
            11 -> {
                this.target = spatializer
                // Captured once here; later changes to the immersive audio level are not seen by
                // this instance.
                this.active = spatializer.immersiveAudioLevel != 0
            }
            else -> {
                this.target = spatializer
                this.active = spatializer.immersiveAudioLevel != 0
            }
        }
    }

    // Mode 4: change tracking for counters
    constructor(dataSourceCount: Int) {
        this.mode = 4
        // Counter values are supplied from outside; the three arrays share one index per data
        // source.
        this.target = LongArray(dataSourceCount)
        // Last-seen "is positive" state per counter, compared against the current values on each
        // collectChangedIndices call.
        this.extra = BooleanArray(dataSourceCount)
        // Result buffer reused across calls; collectChangedIndices returns a copy of it.
        this.holder = IntArray(dataSourceCount)
    }

    /**
     * The Byte parameter only keeps this overload distinct from the single-Int constructor.
     */
    constructor(loggerType: Int, unused: Byte) {
        this.mode = loggerType
        when (loggerType) {
            12 -> {
                // Mode 12 holds two 4x4 float matrices, the same size lookAtMatrix fills.
                this.target = FloatArray(16)
                this.extra = FloatArray(16)
                this.holder = TimedQueue(0)
            }
            else -> {
                // Every mode other than 12 gets a plain lock object, two empty lists and starts
                // active.
                this.target = Any()
                this.extra = ArrayList<Any>()
                this.holder = ArrayList<Any>()
                this.active = true
            }
        }
    }

    // ==========================================
    // Modes 0 and 3: cache editor methods
    // ==========================================

    fun dirtyFile(fileIndex: Int): Path {
        // Marks the file index as written and returns the entry's dirty path, under the owner's
        // lock so that edit completion cannot run at the same time.
        when (mode) {
            0 -> {
                val diskCache = holder as DiskCache
                synchronized(diskCache) {
                    // Once finishEdit has run, active is true and every further call on this
                    // editor throws.
                    if (active) throw IllegalStateException("editor is closed")
                    (extra as BooleanArray)[fileIndex] = true
                    val entryFile = (target as CacheEntry).dirtyFiles[fileIndex] as Path
                    val fileSystem = diskCache.fileSystem
                    // Opening and immediately closing a sink leaves an empty file, so the returned
                    // path exists even if the caller never writes to it.
                    if (!fileSystem.exists(entryFile)) {
                        IoHelpers.closeQuietly(fileSystem.sink(entryFile, false))
                    }
                    return entryFile
                }
            }
            else -> {
                val diskStore = holder as DiskStore
                synchronized(diskStore.lock) {
                    if (active) throw IllegalStateException("editor is closed")
                    (extra as BooleanArray)[fileIndex] = true
                    val entryFile = (target as StoreEntry).dirtyFiles[fileIndex] as Path
                    // The store variant leaves file creation to FileSystems.createFile instead of
                    // opening a sink.
                    FileSystems.createFile(diskStore.fileSystem, entryFile)
                    return entryFile
                }
            }
        }
    }

    /**
     * Commits (applyChanges true) or discards the edit, but only if this editor is still the
     * entry's current editor.
     */
    fun finishEdit(applyChanges: Boolean) {
        if (mode == 0) {
            val diskCache = holder as DiskCache
            synchronized(diskCache) {
                if (active) throw IllegalStateException("editor is closed")
                val cacheEntry = target as CacheEntry
                // If the entry has since lost or replaced its editor, nothing is completed and
                // this editor is only marked closed.
                if (cacheEntry.currentEditor === this) {
                    DiskCache.completeEdit(diskCache, this, applyChanges)
                }
                // Set even when no completion ran, so a second finishEdit always throws.
                active = true
            }
        } else {
            val diskStore = holder as DiskStore
            synchronized(diskStore.lock) {
                if (active) throw IllegalStateException("editor is closed")
                val storeEntry = target as StoreEntry
                if (storeEntry.currentEditor === this) {
                    DiskStore.completeEdit(diskStore, this, applyChanges)
                }
                active = true
            }
        }
    }

    // ==========================================
    // Mode 7: track selection
    // ==========================================

    override fun i(rendererIndex: Int, trackGroup: ee, formatSupports: IntArray): Eu {
        // Built from the selection parameters and shared by every track in the group.
        val config = fG(target as rG)
        val index = (holder as IntArray)[rendererIndex]
        // Starts with four slots and grows on demand below.
        var trackInfos = arrayOfNulls<Any>(4)

        var trackInfoCount = 0
        for (groupTrackIndex in 0 until trackGroup.a) {
            // One hG per track, using that track's entry from formatSupports, so formatSupports
            // must have at least trackGroup.a entries.
            val trackInfo = hG(rendererIndex, trackGroup, groupTrackIndex, extra as lG, formatSupports[groupTrackIndex], active, config)
            val nextIndex = trackInfoCount + 1
            val currentInfos = trackInfos
            // Grows only when the next slot would overflow; hu.i picks the new capacity from the
            // old size and the needed count.
            if (currentInfos.size < nextIndex) {
                trackInfos = Arrays.copyOf(currentInfos, hu.i(currentInfos.size, nextIndex))
            }
            trackInfos[trackInfoCount] = trackInfo
            trackInfoCount = nextIndex
        }

        // Only the first trackInfoCount slots are filled; the count is passed along with the
        // array.
        return nu.z(trackInfoCount, trackInfos)
    }

    // ==========================================
    // Mode 4: change tracking for counters
    // ==========================================

    // Per index: 1 when the counter became positive, 2 when it dropped to zero, 0 when unchanged.
    fun collectChangedIndices(): IntArray? {
        // Example: counters [0, 5, 3] with last-seen [false, false, true] give [0, 1, 0]; if
        // counter 1 then drops to 0, the next flagged call gives [0, 2, 0].
        synchronized(this) {
            // With no pending change the method returns null and leaves the last-seen state
            // untouched.
            if (active) {
                val counterValues = target as LongArray
                var counterIndex = 0
                for (counterValue in counterValues) {
                    val nextCounterIndex = counterIndex + 1
                    val isPositive = counterValue > 0L
                    if (isPositive != (extra as BooleanArray)[counterIndex]) {
                        (holder as IntArray)[counterIndex] = if (isPositive) 1 else 2
                    } else {
                        (holder as IntArray)[counterIndex] = 0
                    }
                    (extra as BooleanArray)[counterIndex] = isPositive
                    counterIndex = nextCounterIndex
                }
                // Cleared so the next call returns null until the flag is raised again from
                // outside.
                active = false
                // A copy is returned because the buffer is overwritten on the next call.
                return (holder as IntArray).clone()
            }
        }
        return null
    }

    // ==========================================
    // Mode 10: DRM license and provisioning requests
    // ==========================================

    @Throws(DrmRequestException::class)
    fun executeKeyRequest(uuid: UUID, request: LicenseRequest): ByteArray {
        var licenseUrl = request.url
        // With legacy fallback the default URL always wins; without it, the request URL is used
        // unless it is empty.
        if (active || TextUtils.isEmpty(licenseUrl)) {
            licenseUrl = extra as String?
        }
        if (!TextUtils.isEmpty(licenseUrl)) {
            val headers = HashMap<String, String>()
            val playReadyUuid = DrmSchemes.PLAYREADY_UUID
            // The Content-Type follows the DRM scheme: XML for PlayReady, JSON for ClearKey and a
            // binary type for any other UUID.
            headers["Content-Type"] =
                if (playReadyUuid == uuid) "text/xml"
                else if (DrmSchemes.CLEARKEY_UUID == uuid) "application/json" else "application/octet-stream"
            if (playReadyUuid == uuid) {
                headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            // These headers go in after the scheme headers, so a stored header with the same name
            // replaces Content-Type or SOAPAction.
            synchronized(holder as HashMap<*, *>) {
                headers.putAll(holder as HashMap<String, String>)
            }
            // licenseUrl is non-empty at this point, so the non-null assertion holds.
            return executePost(target as SourceFactory, licenseUrl!!, request.data, headers)
        }
        val uri = Uri.EMPTY
        Checks.requireNonNull("The uri must be set.", uri)
        DataRequest(uri, 1, null, Collections.emptyMap<String, String>(), 0L, -1L, null, 0)
        // Reached when both the request URL and the default URL are empty.
        throw DrmRequestException(IllegalStateException("No license URL"))
    }

    @Throws(DrmRequestException::class)
    fun executeProvisionRequest(request: ProvisioningRequest): ByteArray {
        // The request data is turned into text by PlatformUtils.bytesToString and joined to the
        // URL with "&".
        val url = request.url + "&signedRequest=" + PlatformUtils.bytesToString(request.data)
        // Provisioning sends no body and no extra headers; any failure surfaces as
        // DrmRequestException.
        return executePost(target as SourceFactory, url, null, Collections.emptyMap<String, String>())
    }

    // ==========================================
    // Spatializer checks
    // ==========================================

    fun canSpatialize(playbackAttributes: AudioAttributesWrapper, trackFormat: TrackFormat): Boolean {
        val mimeType = trackFormat.sampleMimeType
        val rawChannelCount = trackFormat.channelCount
        // A 16-channel E-AC-3 JOC track is checked as a 12-channel layout; any other MIME type or
        // count is used unchanged.
        val normalizedChannelCount = if ("audio/eac3-joc" == mimeType && rawChannelCount == 16) 12 else rawChannelCount

        val format = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(PlatformUtils.channelMaskForCount(normalizedChannelCount))

        val sampleRate = trackFormat.sampleRate
        // -1 means the sample rate is unknown, and then the builder's default rate is kept.
        if (sampleRate != -1) {
            format.setSampleRate(sampleRate)
        }

        // Asks the platform Spatializer stored in target, using the wrapper's underlying
        // AudioAttributes.
        return (target as Spatializer).canBeSpatialized(playbackAttributes.platformAttributes().audioAttributes as AudioAttributes, format.build())
    }

    /**
     * Same check as canSpatialize, but on the other format and attributes types and with its own
     * mask lookup.
     */
    fun canSpatializeFormat(trackFormat: z0_2, playbackAttributes: oB): Boolean {
        val mimeTypeCandidate = trackFormat.m
        val rawChannelCount = trackFormat.z
        val normalizedChannelCount = if ("audio/eac3-joc" == mimeTypeCandidate && rawChannelCount == 16) 12 else rawChannelCount

        val channelMask = op.o(normalizedChannelCount)
        // A zero mask means op.o has no layout for this channel count, so the format is rejected
        // without asking the Spatializer.
        if (channelMask == 0) {
            return false
        }

        val audioFormatBuilder = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(channelMask)

        val sampleRate = trackFormat.A
        if (sampleRate != -1) {
            audioFormatBuilder.setSampleRate(sampleRate)
        }

        return (target as Spatializer).canBeSpatialized(playbackAttributes.a().o as AudioAttributes, audioFormatBuilder.build())
    }

    // ==========================================
    // Mode 6: log sender
    // ==========================================

    fun logError(jobTag: Int, eventLog: Long, loggedException: Exception?) {
        // Both shortcuts leave the job and log IDs unset.
        sendLog(jobTag, eventLog, loggedException, null, null)
    }

    fun logEvent(jobTag: Int, eventLog: Long) {
        sendLog(jobTag, eventLog, null, null, null)
    }

    fun sendLog(jobTag: Int, eventLog: Long, loggedException: Exception?, jobId: String?, logId: String?): PendingTask {
        // When logging is disabled, no message is built; a Ti task is queued instead and its
        // PendingTask returned, so callers get a task either way.
        if (!active) {
            val clientTask = holder as PendingTask
            val executor = extra as Executor
            val task = Ti(26, 0.toByte())
            val asyncTask = PendingTask()
            val logTask = ExecutorListener(executor, task, asyncTask, 0)
            clientTask.listenerQueue.enqueue(logTask)
            clientTask.dispatch()
            return asyncTask
        }

        val logContext = target as Context
        // The message is filled field by field, and each write is preceded by logMessage.d().
        val logMessage = D3_2.x()
        val appPackageName = logContext.packageName
        logMessage.d()
        D3_2.D(logMessage.o as D3_2, appPackageName)

        logMessage.d()
        D3_2.y(logMessage.o as D3_2, eventLog)

        // The current value of the shared HANDLER_COUNT is stored as the logger ID.
        val loggerId = HANDLER_COUNT
        logMessage.d()
        D3_2.E(logMessage.o as D3_2, loggerId)

        if (loggedException != null) {
            // The full stack trace is stored as text, together with the exception's class name
            // below.
            val stringWriter = StringWriter()
            loggedException.printStackTrace(PrintWriter(stringWriter))
            val stackTraceString = stringWriter.toString()
            logMessage.d()
            D3_2.z(logMessage.o as D3_2, stackTraceString)

            val className = loggedException.javaClass.name
            logMessage.d()
            D3_2.A(logMessage.o as D3_2, className)
        }

        if (logId != null) {
            logMessage.d()
            D3_2.B(logMessage.o as D3_2, logId)
        }

        if (jobId != null) {
            logMessage.d()
            D3_2.C(logMessage.o as D3_2, jobId)
        }

        val clientTask = holder as PendingTask
        val executor = extra as Executor
        val task = LogTask(jobTag, 10, logMessage)
        val asyncTask = PendingTask()
        val logTask = ExecutorListener(executor, task, asyncTask, 0)
        // The work is queued as a listener on the client task started by create() and then
        // dispatched with the executor; the new PendingTask is handed to that listener and
        // returned to the caller.
        clientTask.listenerQueue.enqueue(logTask)
        clientTask.dispatch()
        return asyncTask
    }

    companion object {
        @JvmField
        @Volatile
        var HANDLER_COUNT: Int = 1

        @JvmStatic
        fun lookAtMatrix(matrix: FloatArray, distance: FloatArray) {
            Matrix.setIdentityM(matrix, 0)
            // Uses only the horizontal components 8 and 10: for 3 and 4, mag is 5, so matrix[0]
            // and matrix[10] become 0.8, matrix[2] becomes 0.6 and matrix[8] becomes -0.6, a
            // rotation about the Y axis on top of the identity.
            val d2 = distance[8] * distance[8] + distance[10] * distance[10]
            val mag = Math.sqrt(d2.toDouble()).toFloat()
            matrix[0] = distance[10] / mag
            matrix[2] = distance[8] / mag
            matrix[8] = -distance[8] / mag
            matrix[10] = distance[10] / mag
        }

        @JvmStatic
        @Throws(DrmRequestException::class)
        fun executePost(sourceFactory: SourceFactory, url: String, body: ByteArray?, requestHeaders: Map<String, String>): ByteArray {
            val upstream = sourceFactory.createDataSource()
            // Wrapped so the last opened URI and the upstream response headers can be read when
            // the request fails.
            val dataSource = TrackingDataSource(upstream)
            val uri = Uri.parse(url)
            Checks.requireNonNull("The uri must be set.", uri)
            var request = DataRequest(uri, 2, body, requestHeaders, 0L, -1L, null, 1)
            var redirectCount = 0
            try {
                while (true) {
                    val inputStream = SourceInputStream(dataSource, request)
                    try {
                        // The whole response body is copied into memory in 4096-byte chunks until
                        // read returns -1.
                        val buffer = ByteArray(4096)
                        val output = ByteArrayOutputStream()
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                        }
                        return output.toByteArray()
                    } catch (statusError: HttpStatusException) {
                        // Follow temporary and permanent redirects, at most five times
                        val responseCode = statusError.responseCode
                        var redirectUrl: String? = null
                        // The count is checked before it is incremented, so five redirects are
                        // followed and a sixth 307 or 308 is rethrown.
                        if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                            val headerFields = statusError.headerFields
                            if (headerFields != null) {
                                // Only the first Location value is used; a response without one is
                                // rethrown as it stands.
                                val locations = headerFields["Location"] as List<*>?
                                if (locations != null && !locations.isEmpty()) {
                                    redirectUrl = locations[0] as String
                                }
                            }
                        }
                        if (redirectUrl == null) {
                            throw statusError
                        }
                        redirectCount++
                        val builder = request.toBuilder()
                        builder.uri = Uri.parse(redirectUrl)
                        Checks.requireNonNull("The uri must be set.", builder.uri)
                        // The rebuilt request keeps the method, body, headers, range, key and
                        // flags, so the same body is sent again to the new URI.
                        request = DataRequest(
                            builder.uri as Uri,
                            builder.httpMethod,
                            builder.httpBody as ByteArray?,
                            builder.headers as Map<String, String>,
                            builder.position,
                            builder.length,
                            builder.key as String?,
                            builder.flags
                        )
                    } finally {
                        try {
                            // Each attempt's stream is closed before a retry or return; a close
                            // failure is ignored so that it does not hide the result.
                            inputStream.close()
                        } catch (ignored: IOException) {
                        }
                    }
                }
            } catch (error: Exception) {
                Objects.requireNonNull(dataSource.lastOpenedUri)
                dataSource.upstream.responseHeaders()
                // Any failure, including a rethrown HTTP status error, reaches the caller wrapped
                // in DrmRequestException.
                throw DrmRequestException(error)
            }
        }

        @JvmStatic
        fun create(context: Context, executor: Executor, enabled: Boolean): MultiModeHandler {
            // The task is started on the executor before the handler exists, so log work queued
            // through sendLog waits behind it.
            val taskSource = TaskSource()
            if (enabled) {
                executor.execute(Wm(10, context, taskSource))
            } else {
                executor.execute(dm(15, taskSource))
            }
            // Returns right away; the handler keeps the enabled flag and the pending task that
            // sendLog queues on.
            return MultiModeHandler(context, executor, taskSource.task, enabled)
        }
    }
}
