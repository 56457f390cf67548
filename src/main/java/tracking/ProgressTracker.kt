package tracking

/** Follows the progress of a screen. */
class ProgressTracker(@JvmField val screen: Any?)
