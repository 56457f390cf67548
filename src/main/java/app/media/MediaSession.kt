package app.media

/** The media session of played page media; its members come with the media job. */
class MediaSession
