package app.media

/** The media session of played page media; it holds nothing of its own. */
class MediaSession
