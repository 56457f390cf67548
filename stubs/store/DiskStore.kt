// Stand-in for Coil's DiskLruCache and its Entry (internal in the served jar): only the members the app calls.
package store

import app.admob.bridge.MultiModeHandler
import okio.FileSystem
import okio.Path

class DiskStore(@JvmField val fileSystem: FileSystem) {
    @JvmField
    val lock = Any()

    companion object {
        @JvmStatic
        fun completeEdit(store: DiskStore, editor: MultiModeHandler, success: Boolean) {}
    }
}

class StoreEntry(@JvmField val dirtyFiles: List<Path>) {
    @JvmField
    var currentEditor: MultiModeHandler? = null
}
