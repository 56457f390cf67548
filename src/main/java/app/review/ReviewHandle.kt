package app.review

/** A pending in-app review request; its members come with the review job. */
class ReviewHandle
