package app.state

/** The screen's visited pages; members come with the jobs that keep them. */
class HistoryStore

/** The screen's open tabs. */
class TabStore

/** The screen's downloads: a finished download's broadcast waits here until the screen handles it. */
class DownloadStore {
    var pendingIntent: android.content.Intent? = null

    /** The download the broadcast tells of. */
    fun process(intent: android.content.Intent) = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1L)

    /** Handles a finished download; comes with the downloads job. */
    fun handle(downloadId: Long) {}
}

/** The screen's session values. */
class SessionStore
