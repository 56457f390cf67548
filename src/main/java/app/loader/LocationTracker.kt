package app.loader

/** The page's location requests; its members come with the location job. */
class LocationTracker
