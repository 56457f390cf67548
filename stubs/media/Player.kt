// Stand-in for Media3 player pieces (not served here): only the members this app calls, under the names it uses.
package media

import text.CueBatch

class PlaybackSettings
class PlaybackStats
class TrackMetadata

interface PlayerListener {
    fun onMetadata(metadata: TrackMetadata)
    fun onCues(cues: CueBatch)
    fun onStats(stats: PlaybackStats)
    fun onItems(items: List<*>)
}
