// Stand-in for Media3 analytics pieces (not served here): only the members this app calls, under the names it uses.
package analytics

import media.PlaybackSettings

class EventAccumulator {
    var settings: PlaybackSettings? = null
    var x = 0
    var y = 0
}

class EventSnapshot
