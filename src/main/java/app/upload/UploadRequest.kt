package app.upload

/** A pending upload from the page; it holds nothing of its own. */
class UploadRequest
