/*
 * Writes a downloaded byte array to storage and returns its Uri, or null when an I/O error occurs.
 * On API 29 the whole job goes to the helper's saveFile, and its result is returned. On other
 * levels it opens the target file and signals the download start on the main thread. It then
 * writes the bytes, asks the media scanner to index images, and reports completion on the main
 * thread.
 */
package app.webview

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** File write coroutine — file I/O and media scan. */
internal class FileWriteCoroutine(
    private val owner: DownloadHelper,
    private val bytes: ByteArray,
    private val fileName: Ref.ObjectRef<String>,
    private val mimeType: String?,
    private val autoOpen: Boolean,
    private val extensions: Array<String>,
    private val title: String?
) {

    suspend fun run(): Uri? {
        val extension = extensions
        return try {
            if (Build.VERSION.SDK_INT == 29) {
                val activity = owner.screen.activity
                return owner.saveFile(activity, null, bytes, mimeType ?: "*/*", fileName.element, autoOpen)
            } else {
                val file = owner.targetFile(fileName.element)
                val fos = if (Build.VERSION.SDK_INT >= 26) {
                    java.nio.file.Files.newOutputStream(owner.targetFile(fileName.element).toPath())
                } else {
                    FileOutputStream(owner.targetFile(fileName.element))
                }

                withContext(Dispatchers.Main) {
                    owner.startDownload()
                }
                fos.use { it.write(bytes) }

                // scan image to gallery
                if (extension[0].contains("png") || extension[0].contains("jpg")) {
                    // Only the first extension entry decides the scan, so a png or jpg listed
                    // later triggers none.
                    val paths = arrayOf(owner.mediaFile(fileName.element).path)
                    MediaScannerConnection.scanFile(
                        owner.context, paths, null,
                        MediaScanListener()
                    )
                }

                // The stream is closed after the write (also when it fails), before finishDownload,
                // so the file is complete when it is opened or reported.
                withContext(Dispatchers.Main) {
                    owner.finishDownload(autoOpen, fileName, title)
                }
                Uri.fromFile(file)
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            null
        }
    }
}
