package app.upload

/** A pending upload from the page; its members come with the uploads job. */
class UploadRequest
