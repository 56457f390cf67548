package app.review

/** A pending in-app review request; it holds nothing of its own. */
class ReviewHandle
