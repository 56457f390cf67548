// Stand-in for a Media3 player holder (not served here): only the members this app calls, under the names it uses.
package player

import media.TrackMetadata

class PlayerHolder(val player: Player) {
    class Player(val metadata: TrackMetadata)
}
