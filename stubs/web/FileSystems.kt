// Stand-in for Coil's internal FileSystem.createFile (not public in the served jar): only the member the app calls.
package web

import okio.FileSystem
import okio.Path

object FileSystems {
    @JvmStatic
    fun createFile(fileSystem: FileSystem, file: Path) {
        if (!fileSystem.exists(file)) io.IoHelpers.closeQuietly(fileSystem.sink(file))
    }
}
