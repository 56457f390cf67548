package app.state

/** The screen's visited pages. */
class HistoryStore

/** The screen's open tabs. */
class TabStore

/** The screen's downloads. */
class DownloadStore

/** The screen's session values. */
class SessionStore
