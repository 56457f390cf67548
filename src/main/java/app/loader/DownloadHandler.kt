/*
 * Serves two roles, chosen by the constructor. Built from a WebAppScreen, it attaches a download
 * listener to the page's web view, reads per-download details from a JSON object keyed by download
 * id, and turns a finished download into a file opened with a viewer intent. Built from a
 * BlockAllocator, the same fields hold a chain of BufferNode blocks instead: downloadManager is
 * the oldest node, jsonResult a read node and fileName the write node. Blocks move between this
 * chain and the shared allocator. The static helpers walk such a chain to copy sample bytes and
 * parse encryption data into an input buffer.
 */
package app.loader

import app.webview.WebAppScreen
import buffer.BlockAllocator
import media.BufferNode

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.android.gms.internal.ads.M1_2
import com.google.android.gms.internal.ads.YB
import com.google.android.gms.internal.ads.Yn
import com.google.android.gms.internal.ads.b0_2
import com.google.android.gms.internal.ads.bs
import com.google.android.gms.internal.ads.op
import com.google.android.gms.internal.ads.wG

import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays

import org.json.JSONObject

/**
 * Fields are typed Any and cast where used, so each method works only in the mode its casts
 * expect.
 */
class DownloadHandler {
    /**
     * Download mode: a JSONObject mapping download ids, as strings, to objects with fileName and
     * an optional mimeType, read by getDownloadUri. Buffer mode: the read node, moved forward by
     * discardTo.
     */
    var jsonResult: Any? = null

    val dataObject: Any
    /**
     * The system DownloadManager, or in buffer mode the oldest node that still holds a block.
     */
    var downloadManager: Any? = null
    /**
     * Starts at -11 in download mode; prepareWriteCapacity treats it as the write position within
     * the chain.
     */
    var downloadId: Long = 0
    /**
     * The BlockAllocator in buffer mode; in download mode the receiver stores the latest
     * completion intent here.
     */
    var bufferPool: Any? = null
    /**
     * Name of the download to open, set by getDownloadUri; in buffer mode, the write node.
     */
    var fileName: Any? = null
    /** The mime type of the download to open. */
    var mimeType: String? = null

    /**
     * All three node fields start at one shared node at position 0, so reading, writing and
     * discarding begin at the same place.
     */
    constructor(pool: BlockAllocator) {
        bufferPool = pool
        dataObject = Yn(32)
        val node = BufferNode(0L)
        downloadManager = node
        jsonResult = node
        fileName = node
    }

    constructor(dataObject: WebAppScreen) {
        this.dataObject = dataObject
        downloadManager =
            dataObject.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        jsonResult = JSONObject()
        downloadId = -11
        dataObject.browserClient.initialize()
        val view = dataObject.webView
        // With no web view, no download listener is set.
        if (view != null) {
            view.setDownloadListener(DownloadListenerAdapter(this, view))
        }
    }

    fun getDownloadUri(intent: Intent): Uri? {
        var uri: Uri? = null
        // A missing extra reads as -1. Only a download the page started is queried; any other id returns null. A
        // successful one becomes the file to open, with its mime type; otherwise there is none.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        val download = (jsonResult as JSONObject).optJSONObject(id.toString())
        // Cleared first, so after an unknown id or an unsuccessful download, openDownloadedFile
        // does nothing.
        fileName = null
        if (download != null) {
            val query = DownloadManager.Query()
            query.setFilterById(id)
            val cursor = (downloadManager as DownloadManager).query(query)

            if (cursor.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(
                    cursor.getColumnIndex(
                        DownloadManager.COLUMN_STATUS
                    )
                )
            ) {
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                // getColumnIndex returns -1 for a missing column; uri then stays null, and
                // openDownloadedFile looks for fileName in the public Downloads folder instead.
                if (columnIndex >= 0) {
                    uri = Uri.parse(cursor.getString(columnIndex))
                }
                // getString throws JSONException if the stored entry has no fileName.
                fileName = download.getString("fileName")
                // optString gives an empty string for a missing type, which becomes null so
                // openDownloadedFile can work one out.
                mimeType = download.optString("mimeType").ifEmpty { null }
            }
            cursor.close()
        }
        return uri
    }

    // Function to open the downloaded file using Intent
    fun openDownloadedFile(uri: Uri?) {
        val viewModel = dataObject as WebAppScreen
        val fileName = fileName as String?
        fileName?.let {
            // Without a URI, the file is taken from the public Downloads directory under fileName;
            // otherwise the URI's path is used, so a file URI for /x/a.pdf gives that file.
            val file: File? = if (uri == null) {
                val downloadsDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                File(downloadsDirectory, fileName)
            } else {
                uri.path?.let { File(it) }
            }

            if (file != null) {
                val myMime = MimeTypeMap.getSingleton()
                val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
                var mimeType: String? = this.mimeType
                if (extension.isNullOrEmpty()) {
                    try {
                        // For "report v2.pdf" this looks up "pdf"; with no dot, lastIndexOf gives
                        // -1 and the whole name is looked up. The result replaces any type
                        // recorded with the download.
                        val fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1)
                        mimeType = myMime.getMimeTypeFromExtension(fileExtension)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val fileOpen = Intent(Intent.ACTION_VIEW)
                fileOpen.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException if no FileProvider with that authority exposes the
                // file's path.
                val uriForFile = FileProvider.getUriForFile(
                    viewModel.activity.applicationContext,
                    viewModel.activity.packageName + ".provider", file
                )

                // The type from the URL extension is used only when the download's type and the fallback gave none.
                // Otherwise mimeType, possibly null, is set.
                if ((mimeType == null && extension != null) && myMime.getMimeTypeFromExtension(
                        extension
                    ) != null
                ) {
                    fileOpen.setDataAndType(
                        uriForFile, myMime.getMimeTypeFromExtension(extension)
                    )
                } else {
                    fileOpen.setDataAndType(
                        uriForFile, mimeType
                    )
                }
                // Lets the receiving app read the content URI.
                fileOpen.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    // Start the activity to open the file
                    viewModel.context.startActivity(fileOpen)
                } catch (e: ActivityNotFoundException) {
                    // Handle the case where no app can handle the Intent
                    Toast.makeText(
                        viewModel.context,
                        "No application available to open this file",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // Returns the data blocks of all nodes that end at or before the given position to the allocator.
    fun discardTo(absolutePosition: Long) {
        if (absolutePosition == -1L) return
        var node: BufferNode = downloadManager as BufferNode
        // Stops at the first node that ends after the position, so a partly read node keeps its
        // block; with nodes ending at 100 and 200, position 150 frees only the first.
        while (absolutePosition >= node.end) {
            val block = node.block as wG // data block of the node
            // The pool is locked so the counts stay consistent with prepareWriteCapacity. That
            // method grows availableBlocks once allocations exceed its length, so the slot written
            // here exists. notifyAll wakes any thread waiting on the pool's monitor.
            synchronized(bufferPool as BlockAllocator) {
                (bufferPool as BlockAllocator).availableBlocks[(bufferPool as BlockAllocator).availableCount++] =
                    block // add the data block to the allocator's free array
                (bufferPool as BlockAllocator).allocatedCount--
                (bufferPool as java.lang.Object).notifyAll()
            }
            node.block = null // remove and invalidate dataBlock
            val nextNode = node.next as BufferNode // following node
            node.next = null // unlink the following node
            // The head moves to the next node, so the freed node is no longer held by this
            // handler.
            downloadManager = nextNode
            node = downloadManager as BufferNode
        }

        // If the read node was among the freed ones, it moves up to the new head.
        if ((jsonResult as BufferNode).start < node.start) {
            jsonResult = node
        }
    }

    // Gives the write node a data block if it has none and returns how many of the
    // requested bytes still fit into that node.
    fun prepareWriteCapacity(length: Int): Int {
        val node: BufferNode = fileName as BufferNode
        if (node.block == null) {
            val pool = bufferPool as BlockAllocator
            // The allocation is counted first. Then the most recently returned block is reused, or
            // a new 65536-byte block is made.
            val dataBlock = synchronized(pool) {
                val allocated = ++pool.allocatedCount
                if (pool.availableCount > 0) {
                    val blocks = pool.availableBlocks
                    pool.availableCount--
                    val block = blocks[pool.availableCount]!!
                    blocks[pool.availableCount] = null
                    block
                } else {
                    val block = wG(ByteArray(65536))
                    val blocks = pool.availableBlocks
                    // The free array doubles once allocations exceed its length, so 17 allocated
                    // with 16 slots gives 32. Every allocated block then has a slot to return to
                    // in discardTo.
                    if (allocated > blocks.size) {
                        pool.availableBlocks = Arrays.copyOf(blocks, blocks.size + blocks.size)
                    }
                    block
                }
            }
            node.block = dataBlock
            // A successor starting at this node's end is linked as soon as the block is attached,
            // so the copy helpers can step past a filled node.
            node.next = BufferNode(node.end)
        }
        // Space is measured from downloadId to the node's end: with end 65536 and downloadId
        // 65000, a request for 1000 returns 536.
        return Math.min(length, (node.end - downloadId).toInt())
    }

    companion object {
        /**
         * First skips nodes ending at or before position, then copies across nodes, reading each
         * block at offset pos minus start. With a node [0,100), position 90 and length 30, it
         * copies 10 bytes, then 20 from the next node, and returns that node.
         */
        fun copyToBuffer(node: BufferNode, position: Long, buffer: ByteBuffer, length: Int): BufferNode {
            var current = node
            var pos = position
            var remaining = length
            while (pos >= current.end) {
                current = current.next as BufferNode
            }
            while (remaining > 0) {
                val min = Math.min(remaining, (current.end - pos).toInt())
                val block = current.block as wG
                buffer.put(block.a, (pos - current.start).toInt(), min)
                remaining -= min
                pos += min.toLong()
                // Steps to the next node exactly at a node's end, so the returned node holds the
                // next unread byte.
                if (pos == current.end) {
                    current = current.next as BufferNode
                }
            }
            return current
        }

        /**
         * Same walk as copyToBuffer, but fills target from index 0; length - remaining is the
         * write offset, so after 10 of 30 bytes the next copy starts at 10.
         */
        fun copyToArray(node: BufferNode, position: Long, target: ByteArray, length: Int): BufferNode {
            var current = node
            var pos = position
            var remaining = length
            while (pos >= current.end) {
                current = current.next as BufferNode
            }
            while (remaining > 0) {
                val min = Math.min(remaining, (current.end - pos).toInt())
                val block = current.block as wG
                System.arraycopy(block.a, (pos - current.start).toInt(), target, length - remaining, min)
                remaining -= min
                pos += min.toLong()
                if (pos == current.end) {
                    current = current.next as BufferNode
                }
            }
            return current
        }

        /**
         * Reads one sample starting at extras.p and spanning extras.o bytes, returning the node
         * that holds the next unread byte. An optional encryption header comes first, then the
         * data; extras.p and extras.o are advanced past every part consumed.
         */
        fun readSampleEncryption(
            node: BufferNode,
            inputBuffer: YB,
            extras: M1_2,
            scratch: Yn
        ): BufferNode {
            var node = node
            // position tracks reads inside the header; extras.p stays at the sample start until
            // the header is done.
            var position = extras.p
            if (inputBuffer.l(1073741824)) {
                scratch.f(1)
                node = copyToArray(node, position, scratch.a, 1)
                position += 1
                val signalByte = scratch.a[0].toInt()
                // The top bit of the first byte flags subsamples and the low seven bits give the
                // IV size, so 0x88 means subsamples with an 8-byte IV.
                val hasSubsamples = signalByte and 0x80 !=
                        0
                val ivSize = signalByte and 0x7f
                val existingIv = inputBuffer.q.iv
                if (existingIv == null) {
                    inputBuffer.q.iv = ByteArray(16)
                } else {
                    // An existing IV array is zeroed and reused, so a short IV leaves its
                    // remaining bytes at zero.
                    Arrays.fill(existingIv, 0.toByte())
                }
                val ivTarget = inputBuffer.q.iv!!
                // An IV size larger than the array, which is 16 bytes when newly made, throws
                // IllegalStateException.
                check(ivSize <= ivTarget.size) { "Invalid IV size: $ivSize" }
                node = copyToArray(node, position, ivTarget, ivSize)
                position += ivSize.toLong()
                // Without subsamples, the whole sample counts as one subsample.
                var subsampleCount = 1
                if (hasSubsamples) {
                    scratch.f(2)
                    node = copyToArray(node, position, scratch.a, 2)
                    position += 2
                    subsampleCount = scratch.y()
                }
                val cryptoFields = inputBuffer.q
                var clearDataSizes = cryptoFields.numBytesOfClearData
                // Size arrays are reused when long enough and may then be longer than
                // subsampleCount; otherwise new ones are made.
                if (clearDataSizes == null || clearDataSizes.size < subsampleCount) {
                    clearDataSizes = IntArray(subsampleCount)
                }
                var encryptedDataSizes = cryptoFields.numBytesOfEncryptedData
                if (encryptedDataSizes == null || encryptedDataSizes.size < subsampleCount) {
                    encryptedDataSizes = IntArray(subsampleCount)
                }
                if (hasSubsamples) {
                    // Each entry takes 6 bytes, so 3 subsamples read 18 bytes; y() gives the clear
                    // size and x() the encrypted size.
                    val subsampleDataLength = subsampleCount * 6
                    scratch.f(subsampleDataLength)
                    node = copyToArray(node, position, scratch.a, subsampleDataLength)
                    position += subsampleDataLength.toLong()
                    scratch.i(0)
                    for (index in 0 until subsampleCount) {
                        clearDataSizes[index] = scratch.y()
                        encryptedDataSizes[index] = scratch.x()
                    }
                } else {
                    clearDataSizes[0] = 0
                    // Without subsamples, everything after the header is encrypted: with o = 500
                    // and a 9-byte header (1 flag byte plus an 8-byte IV), that is 491 bytes.
                    encryptedDataSizes[0] = extras.o - (position - extras.p).toInt()
                }
                val cryptoData = extras.q as b0_2
                val key = cryptoData.b
                val ivBytes = inputBuffer.q.iv
                val mode = cryptoData.a
                val encryptBlocks = cryptoData.c
                val skipBlocks = cryptoData.d
                // The values are written to inputBuffer.q and mirrored into its cryptoInfo, which
                // gets the same array objects, not copies.
                inputBuffer.q.numSubSamples = subsampleCount
                inputBuffer.q.numBytesOfClearData = clearDataSizes
                inputBuffer.q.numBytesOfEncryptedData = encryptedDataSizes
                inputBuffer.q.key = key
                inputBuffer.q.iv = ivBytes
                inputBuffer.q.mode = mode
                inputBuffer.q.encryptBlocks = encryptBlocks
                inputBuffer.q.skipBlocks = skipBlocks
                val sampleCrypto = inputBuffer.q
                val cryptoInfo = sampleCrypto.cryptoInfo
                cryptoInfo.numSubSamples = subsampleCount
                cryptoInfo.numBytesOfClearData = clearDataSizes
                cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes
                cryptoInfo.key = key
                cryptoInfo.iv = ivBytes
                cryptoInfo.mode = mode
                // The encrypt and skip block pattern is set only when op.a is at least 24.
                if (op.a >= 24) {
                    val holder = sampleCrypto.patternHolder as bs
                    val pattern = holder.o as MediaCodec.CryptoInfo.Pattern
                    pattern.set(encryptBlocks, skipBlocks)
                    (holder.n as MediaCodec.CryptoInfo).setPattern(pattern)
                }
                // The header is removed from the front: with o = 500 and 9 header bytes, p moves
                // up by 9 and o becomes 491.
                val bytesRead = (position - extras.p).toInt()
                extras.p += bytesRead
                val remainingSize = extras.o - bytesRead
                extras.o = remainingSize
            }
            // In this branch, a 4-byte length read by x() comes first; that many bytes go into
            // inputBuffer.r and the rest into inputBuffer.u.
            if (inputBuffer.l(268435456)) {
                scratch.f(4)
                node = copyToArray(node, extras.p, scratch.a, 4)
                position = extras.p + 4
                extras.p = position
                val sizeAfterLength = extras.o - 4
                extras.o = sizeAfterLength
                val sampleSize = scratch.x()
                // The length must fit in what is left after those 4 bytes, or
                // IllegalStateException is thrown; o = 491 leaves 487, and a 400-byte sample
                // leaves 87 bytes for u.
                check(sampleSize >= 0 && sampleSize <= sizeAfterLength) { "Invalid sample size: $sampleSize" }
                inputBuffer.p(sampleSize)
                node = copyToBuffer(node, position, inputBuffer.r, sampleSize)
                extras.p += sampleSize.toLong()
                val supplementalSize = extras.o - sampleSize
                extras.o = supplementalSize
                val supplementalBuffer = inputBuffer.u
                // u is replaced only when it is missing or too small; otherwise it is cleared and
                // reused.
                if (supplementalBuffer == null || supplementalBuffer.capacity() < supplementalSize) {
                    inputBuffer.u = ByteBuffer.allocate(supplementalSize)
                } else {
                    (inputBuffer.u as Buffer).clear()
                }
                node = copyToBuffer(node, extras.p, inputBuffer.u, extras.o)
            } else {
                // Otherwise all remaining bytes go to inputBuffer.r.
                inputBuffer.p(extras.o)
                node = copyToBuffer(node, extras.p, inputBuffer.r, extras.o)
            }
            return node
        }
    }

}
