// Stand-in for a second copy of a DiskLruCache and its Entry (not served here): only the members the app calls.
package app.admob.bridge

import okio.FileSystem
import okio.Path

class DiskCache(@JvmField val fileSystem: FileSystem) {
    companion object {
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: MultiModeHandler, success: Boolean) {}
    }
}

class CacheEntry(@JvmField val dirtyFiles: List<Path>) {
    @JvmField
    var currentEditor: MultiModeHandler? = null
}
